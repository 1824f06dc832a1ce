/*
 * Shows a grid of drawable resources, each int in mImages being a resource id, loaded through
 * Glide at 60 by 60 pixels into an inflated grid_item view. Like the file grid, it keeps the
 * caller's array, so later edits to it appear only after a notify call.
 */
package fenlevia.logomaker3d.AppAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fenlevia.logomaker3d.R;

/**
 * Grid of resource images, one per int in mImages.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    int[] mImages;
    Context context;

    public MyAdapter(int[] imageList, Context context) {
        mImages = imageList;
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
    public MyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide's load(Integer) overload treats the value as an Android resource id, which is why
        // the int is boxed here. The override caps the decoded size at 60 by 60.
        Glide.with(context)
                .load(Integer.valueOf(mImages[position]))
                .override(60, 60)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        // mImages must be non-null. There is no guard here.
        return mImages.length;
    }


}
