/*
 * Robolectric tests, with native graphics, that drive the app as a user would and check what comes
 * out: the editor canvas saved as a PNG through the media store and then opened in ShowSaved, a
 * save the media store cannot open, and the Library grid that lists, shares and deletes PNGs kept
 * in a DCIM folder. Each test builds its activity with setup(), then runs the main looper with
 * Screen.idle() so that posted work runs. The save tests also sleep in 10 ms steps, up to 500
 * times (about five seconds), because the save's result arrives only after the click has returned.
 */
package fenlevia.logomaker3d;

import static fenlevia.logomaker3d.Screen.count;
import static fenlevia.logomaker3d.Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    /**
     * The DCIM folder these tests fill and expect the library to list. Its name also appears,
     * URL-encoded, in the share URI asserted below, so both must change together.
     */
    static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Logo 3d Library Folder 101");
    }

    @Test
    public void saveWritesSquarePngOfCanvasAndShowsIt() throws Exception {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        // setup() takes the activity through create, start and resume; idle() then runs whatever
        // those steps posted to the main looper.
        idle();
        // The typed text is what gives the saved image the black pixels counted below.
        EditorTest.type("Logo", R.id.enterTextBtn);
        // Android 10 and later save through MediaStore, which Robolectric leaves to the test.
        Uri inserted = Uri.parse("content://media/external/images/media/1");
        // Whatever the app writes to the inserted URI lands in png, which is decoded for the size
        // and colour checks and later fed back as ShowSaved's input.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(editor.getContentResolver()).registerOutputStream(inserted, png);

        // Called as a click handler with no view; the dialog it opens offers lowBtn, which is
        // clicked next to start the save.
        editor.saveFunc(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lowBtn).performClick();
        // shown stays null or component-less until an explicit intent is started; if none comes
        // within the 500 tries, the assertions on shown fail.
        Intent shown = null;
        // The first activity started is the storage permission request.
        for (int i = 0; i < 500 && (shown == null || shown.getComponent() == null); i++) {
            Thread.sleep(10);
            idle();
            shown = shadowOf(editor).getNextStartedActivity();
        }

        // decodeByteArray gives null when no valid image was written, so a save that never reached
        // png fails here.
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(512, saved.getWidth());
        assertEquals(512, saved.getHeight());
        // 512 x 512 is 262144 pixels, so more than 512 * 256 = 131072 white means over half the
        // square is white, while more than 100 black pixels shows the text was drawn.
        assertTrue(count(saved, Color.BLACK) > 100);
        assertTrue(count(saved, Color.WHITE) > 512 * 256);

        assertEquals(ShowSaved.class.getName(), shown.getComponent().getClassName());
        // The saved entry's content URI travels to ShowSaved as the SAVED_FILE extra.
        assertEquals(inserted.toString(), shown.getStringExtra("SAVED_FILE"));
        // ShowSaved reads that URI back through the resolver, so the same bytes are registered as
        // its input before it is built.
        shadowOf(editor.getContentResolver()).registerInputStream(inserted, new ByteArrayInputStream(png.toByteArray()));
        ShowSaved showSaved = Robolectric.buildActivity(ShowSaved.class, shown).setup().get();
        assertNotNull(((ImageView) showSaved.findViewById(R.id.saved_image)).getDrawable());
    }

    @Test
    public void saveThatCannotOpenItsFileSaysSoAndShowsNothing() throws Exception {
        Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
        idle();
        // The media store takes the new entry but cannot open it for writing.
        Robolectric.buildContentProvider(ClosedMediaStore.class).create("media");
        editor.saveFunc(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lowBtn).performClick();
        // The latest dialog after the quality choice is the one that must close once the failed
        // save ends; the loop waits up to about five seconds for that.
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && progress.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(progress.isShowing());
        assertEquals("Picture Not Saved", ShadowToast.getTextOfLatestToast());
        // Drains every started intent: only implicit ones without a component, such as a
        // permission request, may appear, never ShowSaved.
        for (Intent started; (started = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    /**
     * Registered under the authority media, so the app's insert succeeds, but it does not override
     * openFile, whose ContentProvider default throws FileNotFoundException, so opening the entry
     * for writing fails.
     */
    public static class ClosedMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void libraryListsFolderAndSharesAndDeletesTappedImage() throws Exception {
        // As on a device, DCIM lies in external storage, which the share provider serves.
        ShadowEnvironment.setExternalStorageDirectory(folder().getParentFile().getParentFile().toPath());
        // folder() is evaluated again after the storage root moved; mkdirs also creates DCIM when
        // it is missing.
        folder().mkdirs();
        // Two small PNGs, so the grid must show exactly two items.
        for (String name : new String[]{"1.png", "2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Library library = Robolectric.buildActivity(Library.class).setup().get();
        idle();
        RecyclerView grid = library.findViewById(R.id.recycleViewLibrary);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The banner container's first child must be a MoPubView.
        assertTrue(((ViewGroup) library.findViewById(R.id.banner_container)).getChildAt(0) instanceof MoPubView);

        // Tapping the second item starts ShareActivity for a result; the test builds that activity
        // from the same intent, since Robolectric does not run started activities itself.
        Screen.tapItem(grid, 1);
        Intent open = shadowOf(library).getNextStartedActivityForResult().intent;
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        File image = share.myPagerAdapter.getImage(share.viewPager.getCurrentItem());
        // The pager opens on the tapped file: grid position 1 matches libraryFiles[1].
        assertEquals(library.libraryFiles[1], image);

        share.shareImage(null);
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the file's path below the storage root, under the provider's library root,
        // with spaces encoded as %20; a file x.png ends in
        // .../Logo%203d%20Library%20Folder%20101/x.png.
        assertEquals("content://fenlevia.logomaker3d.fileprovider/library/DCIM/Logo%203d%20Library%20Folder%20101/"
                + image.getName(), stream.toString());

        // Deleting must remove the file and finish ShareActivity; passing RESULT_OK back to
        // Library must then shrink the grid from 2 to 1.
        share.deleteImage(null);
        assertFalse(image.exists());
        assertTrue(share.isFinishing());
        shadowOf(library).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void missingFolderGivesEmptyLibrary() {
        // The folder is never created here, and the next line asserts that it is absent, so the
        // library must come up with zero items instead of failing on a missing directory.
        Library library = Robolectric.buildActivity(Library.class).setup().get();
        assertFalse(folder().exists());
        assertEquals(0, ((RecyclerView) library.findViewById(R.id.recycleViewLibrary)).getAdapter().getItemCount());
    }
}
