package fenlevia.logomaker3d.AppAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fenlevia.logomaker3d.R;
import fenlevia.logomaker3d.Utility.UtilitiFunctions;

/**
 * Grid of 80 by 80 thumbnails, one per entry of mEffects. The array is held, not copied, so
 * later changes to it show only after a notify call.
 */
public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.MyViewHolder> {

    int[] mEffects;
    Context context;

    public EffectsAdapter(int[] effectList, Context context) {
        mEffects = effectList;
        this.context = context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }



    @Override
    @NonNull
    public EffectsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.effects_grid_item, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getScaledBitmap runs on every bind, including rebinds while scrolling, and nothing here
        // caches the result.
        Bitmap bmp = UtilitiFunctions.getScaledBitmap(mEffects[position], context, 80, 80);
        holder.imageView.setImageBitmap(bmp);


    }

    @Override
    public int getItemCount() {
        // mEffects must be non-null. Unlike LibraryAdapter, there is no null guard here.
        return mEffects.length;
    }


}
