/*
 * Robolectric tests of the Editor activity, drawn with native graphics so that pixel colours on
 * the sticker layout can be counted. Each test starts a fresh Editor, whose launch opens the
 * add-text dialog. The helpers type into that dialog, answer the latest alert dialog and tap the
 * canvas centre, and they idle the main looper after each action so the UI settles before
 * assertions. The tests read Editor fields such as selectedView, picker and mainBack directly.
 */
package fenlevia.logomaker3d;

import static fenlevia.logomaker3d.Screen.count;
import static fenlevia.logomaker3d.Screen.draw;
import static fenlevia.logomaker3d.Screen.idle;
import static fenlevia.logomaker3d.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;

import com.xiaopo.flying.sticker.CurveText;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fenlevia.logomaker3d.AppFragments.TextFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    Editor editor;

    @Before
    public void start() {
        editor = Robolectric.buildActivity(Editor.class).setup().get();
        // Drains work queued during launch, so the first dialog is already showing when a test
        // starts.
        idle();
    }

    /** Types into the add-text dialog on screen and presses one of its buttons. */
    static Dialog type(String text, int buttonId) {
        // Assumes the add-text dialog is the newest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(buttonId).performClick();
        idle();
        return dialog;
    }

    static void answer(int button) {
        // Takes DialogInterface.BUTTON_POSITIVE, NEGATIVE or NEUTRAL and clicks it on the newest
        // alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** A tap in the middle of the canvas, where new stickers are placed, selects what lies there. */
    void tapCanvasMiddle() {
        // Cleared first, so a tap that hits nothing leaves null instead of the sticker selected
        // earlier.
        editor.selectedView = null;
        tap(editor.stickerLayout, editor.stickerLayout.getWidth() / 2f, editor.stickerLayout.getHeight() / 2f);
    }

    @Test
    public void startShowsTextTabAndAddTextDialogAndAsksForStorage() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.fragments) instanceof TextFragment);
        // The latest request must name write storage as its first permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedStorageIsNotAskedAgain() {
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second Editor built after both grants must make no request at all.
        assertNull(shadowOf(Robolectric.buildActivity(Editor.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void addPutsTextStickerOnCanvas() {
        Dialog dialog = type("Logo", R.id.enterTextBtn);
        assertFalse(dialog.isShowing());
        assertTrue(editor.selectedView instanceof TextSticker);
        assertFalse(editor.selectedView instanceof CurveText);
        // The threshold of 50 asks for more than a few stray pixels of the default black.
        assertTrue(count(draw(editor.stickerLayout), Color.BLACK) > 50);
    }

    @Test
    public void emptyTextKeepsDialogOpenAndCancelClosesIt() {
        // Empty input with either button must leave the dialog open, show the toast and select
        // nothing.
        assertTrue(type("", R.id.enterTextBtn).isShowing());
        assertTrue(type("", R.id.arcTextBtn).isShowing());
        assertEquals("Enter Text .....", ShadowToast.getTextOfLatestToast());
        assertNull(editor.selectedView);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());

        // The first child of R.id.controls is passed to changeFragment and must open a new
        // add-text dialog, not reshow the cancelled one.
        editor.changeFragment(((ViewGroup) editor.findViewById(R.id.controls)).getChildAt(0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void arcPutsCurvedTextOnCanvas() {
        type("Curved", R.id.arcTextBtn);
        assertTrue(editor.selectedView instanceof CurveText);
        assertTrue(count(draw(editor.stickerLayout), Color.BLACK) > 50);
    }

    @Test
    public void pickerColoursSelectedTextThenBackground() {
        type("Logo", R.id.arcTextBtn);
        // With curved text selected, the picker recolours the text: no black remains, and the
        // background stays white.
        editor.picker.setColor(Color.RED);
        assertTrue(count(draw(editor.stickerLayout), Color.RED) > 50);
        assertEquals(0, count(draw(editor.stickerLayout), Color.BLACK));
        assertEquals(Color.WHITE, ((ColorDrawable) editor.mainBack.getBackground()).getColor());

        // backgroundColorHelper switches the picker's target, so the next colour goes to mainBack
        // and none of it to the text.
        editor.backgroundColorHelper(null);
        editor.picker.setColor(Color.BLUE);
        assertEquals(Color.BLUE, ((ColorDrawable) editor.mainBack.getBackground()).getColor());
        assertEquals(0, count(draw(editor.stickerLayout), Color.BLUE));
    }

    @Test
    public void clearAllRemovesStickersOnlyAfterYes() {
        type("Logo", R.id.enterTextBtn);
        editor.clearAll(null);
        // A negative answer keeps the sticker: tapping the centre, where it was placed, still
        // selects it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        tapCanvasMiddle();
        assertNotNull(editor.selectedView);

        editor.clearAll(null);
        // After a yes, the same tap finds nothing, and no black pixels remain.
        answer(DialogInterface.BUTTON_POSITIVE);
        tapCanvasMiddle();
        assertNull(editor.selectedView);
        assertEquals(0, count(draw(editor.stickerLayout), Color.BLACK));
    }

    @Test
    public void exitAsksFirstAndRateUsOpensStorePage() {
        editor.exitFunc(null);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());

        // The back key must raise the same exit dialog; neutral opens the app's store page through
        // an ACTION_VIEW intent and leaves the activity running.
        editor.onBackPressed();
        answer(DialogInterface.BUTTON_NEUTRAL);
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=fenlevia.logomaker3d", store.getDataString());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        // Only the positive answer finishes the activity.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }
}
