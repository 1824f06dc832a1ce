/*
 * Displays one saved image: onCreate parses the SAVED_FILE extra into a uri and hands it to an
 * ImageView.
 */
package fenlevia.logomaker3d;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the image just saved. SAVED_FILE holds a content or file uri.
 */
public class ShowSaved extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_saved);
        ImageView savedImage = findViewById(R.id.saved_image);
        // Uri.parse throws NullPointerException when the extra is absent.
        savedImage.setImageURI(Uri.parse(getIntent().getStringExtra("SAVED_FILE")));
    }
}
