/*
 * Fills a list with one row per entry of the fonts array, drawing each row's text view in a
 * typeface loaded from the app's assets. The row count comes from fonts, while the asset path is
 * read from Constants.FONTS at the same position, so Constants.FONTS needs at least as many
 * entries as fonts.
 */
package fenlevia.logomaker3d.AppAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fenlevia.logomaker3d.R;
import fenlevia.logomaker3d.Utility.Constants;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {

    /**
     * The caller's array is kept, not copied, and only its length is read.
     */
    private String[] fonts;
    Context mContext;

    public FontAdapter(Context context, String[] groupData){
        mContext = context;
        fonts = groupData;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_v);
        }
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_sample, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A new Typeface is created from assets on every bind, including each time a recycled row
        // scrolls back into view.
        Typeface myFont = Typeface.createFromAsset(mContext.getAssets(), Constants.FONTS[position]);
        holder.textView.setTypeface(myFont);
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
