/*
 * Shows saved images in a ViewPager and acts on the page currently shown. shareImage sends that
 * file through a chooser. deleteImage removes the file and closes the activity with RESULT_OK.
 */
package fenlevia.logomaker3d;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

import fenlevia.logomaker3d.AppAdapters.MyPagerAdapter;

/**
 * Pages through the library from the IMG_ID position; the shown image can be shared or deleted.
 */
public class ShareActivity extends AppCompatActivity {
    ViewPager viewPager;
    MyPagerAdapter myPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        viewPager = findViewById(R.id.pager);
        myPagerAdapter = new MyPagerAdapter(this);
        viewPager.setAdapter(myPagerAdapter);
        // Without the IMG_ID extra, the pager opens on the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("IMG_ID", 0));
    }

    public void shareImage(View view) {
        File image = myPagerAdapter.getImage(viewPager.getCurrentItem());
        // A content uri, since file uris can't leave the app from Android 7 on.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content uri; without this flag, the share target cannot
        // open the file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share Logo"));
    }

    public void deleteImage(View view) {
        // RESULT_OK is set whatever delete returns.
        myPagerAdapter.getImage(viewPager.getCurrentItem()).delete();
        setResult(RESULT_OK);
        finish();
    }
}
