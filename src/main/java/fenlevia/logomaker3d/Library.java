/*
 * Lists the images in the app's DCIM library folder in a four-column grid and opens ShareActivity
 * for a tapped image. The folder is listed in onCreate and listed again in onActivityResult
 * whenever a started activity returns, with a new adapter each time, so the grid shows files
 * changed meanwhile. The tapped grid position, not a file path, is what ShareActivity receives.
 */
package fenlevia.logomaker3d;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import fenlevia.logomaker3d.AdsLib.AdsHelper;
import fenlevia.logomaker3d.AppAdapters.LibraryAdapter;
import fenlevia.logomaker3d.AppAdapters.RecyclerItemClickListener;

public class Library extends AppCompatActivity

{
    RecyclerView mRecyclerView;
    AdsHelper adsHelper;
    /**
     * Result of listFiles, in the order the file system returns; it is null when the folder is
     * missing or unreadable, and is passed to LibraryAdapter as it is.
     */
    File libraryFiles[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        adsHelper = new AdsHelper(this);
        adsHelper.showBanner();
        // Hides the status bar while the library is open.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Logo 3d Library Folder 101";
        File targetDirector = new File(targetPath);
        libraryFiles = targetDirector.listFiles();

        mRecyclerView = findViewById(R.id.recycleViewLibrary);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(new LibraryAdapter(libraryFiles, this));

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        openShareActivity(position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                })
        );
    }

    /**
     * Relists the folder for any returning activity, whatever the request and result codes,
     * including the 444 request from openShareActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Logo 3d Library Folder 101";
        File targetDirector = new File(targetPath);
        libraryFiles = targetDirector.listFiles();
        mRecyclerView.setAdapter(new LibraryAdapter(libraryFiles, this));
    }

    /**
     * id is the tapped grid position and is sent as the "IMG_ID" extra; request code 444 only
     * ensures onActivityResult runs when ShareActivity closes.
     */
    public void openShareActivity(int id) {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("IMG_ID", id);
        startActivityForResult(intent, 444);
    }
}
