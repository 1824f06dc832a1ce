/*
 * Shows a grid of image files as 75 by 75 thumbnails, with Glide loading and scaling each file
 * from the array held in mFiles. The array is kept by reference, so changes to it appear only
 * after a notify call, and a null array gives an empty grid.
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

import java.io.File;

import fenlevia.logomaker3d.R;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.MyViewHolder> {

    File[] mFiles;
    Context context;

    public LibraryAdapter(File[] fileList, Context context) {
        mFiles = fileList;
        this.context = context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_image_view);
            imageView.getScaleType();
        }
    }

    @Override
    @NonNull
    public LibraryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.library_grid_item, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide decodes the file at this position and scales it down to 75 by 75 pixels before
        // putting it into the view.
        Glide.with(context)
                .load(mFiles[position])
                .override(75, 75)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        // A null array, which File.listFiles returns for a missing folder, counts as zero items.
        return (mFiles == null) ? 0 : mFiles.length;
    }


}
