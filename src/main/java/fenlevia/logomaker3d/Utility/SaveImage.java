/*
 * Renders the rounded-corner layout into a square PNG, stores it in a shared DCIM folder, then
 * opens the saved-image screen and shows an interstitial ad. SaveNow locks the sticker layout,
 * captures the layout's drawing cache, resizes it and hands the bitmap to a local AsyncTask. The
 * task writes through MediaStore or a plain file off the main thread, and onPostExecute unlocks
 * the stickers and turns the cache off whether or not the write worked. SaveNow has to be called
 * on the UI thread, since it touches views and starts an AsyncTask.
 */
package fenlevia.logomaker3d.Utility;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;

import com.gcssloop.widget.RCRelativeLayout;
import com.xiaopo.flying.sticker.StickerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import fenlevia.logomaker3d.AdsLib.AdsHelper;
import fenlevia.logomaker3d.ShowSaved;

public class SaveImage {
    private RCRelativeLayout cornerLayout;
    private Context mContext;
    private StickerLayout stickerLayout;
    private int width;
    private int height;
    AdsHelper adsHelper;

    /**
     * Only stores references; nothing is captured until SaveNow runs.
     */
    public SaveImage(Context mContext, RCRelativeLayout cornerLayout, StickerLayout stickerLayout, AdsHelper adsHelper) {
        this.mContext = mContext;
        this.cornerLayout = cornerLayout;
        this.stickerLayout = stickerLayout;
        this.adsHelper = adsHelper;
    }

    /**
     * size is passed as both width and height, so a size of 1024 requests a 1024x1024 bitmap
     * whatever the layout's shape.
     */
    public void SaveNow(int size) {
        width = size;
        height = size;
        // Stickers stay locked for the whole save; both branches of onPostExecute unlock them.
        stickerLayout.setLocked(true);
        // Enabling and building the cache makes getDrawingCache return the layout as it is drawn
        // now; onPostExecute turns the cache off again.
        cornerLayout.setDrawingCacheEnabled(true);
        cornerLayout.buildDrawingCache();
        Bitmap b = cornerLayout.getDrawingCache();
        b = UtilitiFunctions.getResizedBitmap(b, width, height);
        saveImageInSdCard(b);

    }

    /**
     * The bitmap is final so the local task can read it; the task's result is the saved Uri, or
     * null on any failure.
     */
    private void saveImageInSdCard(final Bitmap image) {


        class Save extends AsyncTask<Void, Void, Uri> {
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                // Created on the UI thread and always dismissed first in onPostExecute.
                dialog = new ProgressDialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setMessage("Saving In Progress");
                dialog.show();
            }

            @Override
            protected Uri doInBackground(Void... voids) {
                Uri uri = null;
                OutputStream fos = null;
                // API 29 and up saves through MediaStore; older versions write the file directly.
                // Both land in DCIM/Logo 3d Library Folder 101, the folder the library lists.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentResolver resolver = mContext.getContentResolver();
                    ContentValues values = new ContentValues();
                    // The current time in milliseconds serves as the image name.
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + "Logo 3d Library Folder 101");

                     // insert creates the gallery entry and returns its content Uri, which is the
                     // task's result on success.
                     uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        fos = resolver.openOutputStream(uri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {

                    String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Logo 3d Library Folder 101";
                    File file = new File(imagesDir);
                    if (!file.exists()) {
                        // A folder that cannot be made shows up when the stream opens below,
                        // leaving fos null.
                        file.mkdirs();
                    }
                    File imageFile = new File(file, System.currentTimeMillis() + ".png");



                    try {
                        fos = new FileOutputStream(imageFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // On this branch uri is a file URI, not a content URI, and that string is
                    // what ShowSaved receives.
                    uri = Uri.fromFile(imageFile);





                }


                // A file that could not be opened gives null, which onPostExecute reports.
                if (fos == null) {
                    return null;
                }
                // PNG is lossless, so the quality value of 100 has no effect; compress returns
                // false if the write failed.
                boolean written = image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // Later flush or close errors can only turn a success into a failure, never the
                // reverse.
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    written = false;
                }


                // Close runs even after a failed compress or flush, so every opened stream is
                // released.
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    written = false;
                }

                return written ? uri : null;
            }


            @Override
            protected void onPostExecute(Uri uri) {

                // Runs on the UI thread with the Uri or null from doInBackground.
                dialog.dismiss();
                if (uri == null) {
                    // The failure path restores the same view state as success, cache off and
                    // stickers unlocked.
                    cornerLayout.setDrawingCacheEnabled(false);
                    stickerLayout.setLocked(false);
                    Toast.makeText(mContext, "Picture Not Saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(mContext, "Picture Saved Successfully", Toast.LENGTH_SHORT).show();
                cornerLayout.setDrawingCacheEnabled(false);
                // Asks the media scanner to index the new image so galleries list it.
                mContext.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                stickerLayout.setLocked(false);
                Toast.makeText(mContext, "" + uri, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, ShowSaved.class);
                // ShowSaved receives the Uri as a string under the SAVED_FILE key.
                intent.putExtra("SAVED_FILE", uri.toString());
                mContext.startActivity(intent);

                adsHelper.showFbInterstitialAd();


            }
        }
        // A new task is made for each save, because an AsyncTask instance can execute only once.
        Save savePicture = new Save();
        savePicture.execute();




    }

}
