/*
 * Pages through the image files in a DCIM subfolder, building one ImageView per page and removing
 * it again when the pager lets the page go. The folder is listed once, when the adapter is
 * created, so files saved later appear only in a new adapter.
 */
package fenlevia.logomaker3d.AppAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class MyPagerAdapter extends PagerAdapter{

    /**
     * listFiles returns null when the folder is missing or unreadable, and getCount turns that
     * into zero pages.
     */
    File[] imageFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator
            + "Logo 3d Library Folder 101").listFiles();
    Context mContext;

    public MyPagerAdapter(Context context) {
        mContext = context;

    }

    @Override
    public int getCount() {
        try {
            return imageFiles.length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // decodeFile is called without options, so the file is decoded at its full size with no
        // sampling.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFiles[position].getAbsolutePath());
        imageView.setImageBitmap(bitmap);
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    public File getImage(int position) {
        return imageFiles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }
}
