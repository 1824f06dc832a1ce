/*
 * Resolves the launcher activities through the package manager, so the list follows the manifest
 * rather than a fixed set of classes, and builds each one by its class name. Each activity gets
 * 100 rounds of a 10 ms sleep plus a looper idle before its decor view is drawn. A dialog that is
 * showing is painted centred on top and then dismissed, so it cannot appear again in the next
 * activity's shot.
 */
package fenlevia.logomaker3d;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the system does, under Robolectric: App from the manifest, then each launcher
 * activity, whose screen, with any dialog it shows, is saved as target/NAME.png and, as a logo to
 * list, in the library folder. Not a test: run it with mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The same DCIM folder that LibraryTest.folder() names; it is made here so the second copy
        // of each shot has somewhere to go.
        File library = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Logo 3d Library Folder 101");
        library.mkdirs();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // Class.forName needs the activity on the test classpath, and asSubclass throws
            // ClassCastException if the manifest name is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
            // About one second in all, so delayed posts and work that reports back through the
            // main looper finish before the shot.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(10);
                Screen.idle();
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap shot = Screen.draw(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return an earlier activity's dismissed dialog, which the
            // isShowing check skips.
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(shot);
                // Centres the dialog: a 1080-wide screen with an 800-wide dialog shifts it right
                // by (1080 - 800) / 2 = 140 pixels.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                dialog.dismiss();
            }
            String name = "target/" + activity.getClass().getSimpleName() + ".png";
            // substring(7) drops the seven-character "target/" prefix, so the library copy is
            // named Editor.png for an Editor activity. The target directory must already exist, or
            // FileOutputStream throws.
            for (File file : new File[]{new File(name), new File(library, name.substring(7))}) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println("Started " + info.activityInfo.name + ", screen saved as " + name);
        }
    }
}
