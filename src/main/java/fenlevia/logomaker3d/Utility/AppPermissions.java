/*
 * Wraps storage permission requests for one activity. Both public checks go through request. The
 * system answer reaches the activity's onRequestPermissionsResult with code 101 for read or 102
 * for write.
 */
package fenlevia.logomaker3d.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permissions that saving and the library need, only when not yet granted.
 */
public class AppPermissions {
    private static final int READ_REQUEST = 101;
    private static final int WRITE_REQUEST = 102;
    private Activity activity;

    public AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public void checkForReadPermission() {
        request(Manifest.permission.READ_EXTERNAL_STORAGE, READ_REQUEST);
    }

    public void checkForWritePermission() {
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_REQUEST);
    }

    private void request(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Asks for one permission per request, so each dialog and each result carries its own
            // code.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
