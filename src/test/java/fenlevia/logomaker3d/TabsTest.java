/*
 * Robolectric tests of the editor's five tool tabs, each starting from a freshly set-up Editor.
 * tab(n) clicks the n-th child of the controls bar and keeps the fragment's view in the tab field,
 * which tapItem, slide and the flip lookups search, so a test must call tab before using them.
 * Results are read back from what is drawn: exact pixel colours from draw(), hit tests made by
 * tapping around the canvas centre, and the drawables set on the editor's background and effect
 * views.
 */
package fenlevia.logomaker3d;

import static fenlevia.logomaker3d.Screen.count;
import static fenlevia.logomaker3d.Screen.draw;
import static fenlevia.logomaker3d.Screen.idle;
import static fenlevia.logomaker3d.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsTest {
    /**
     * Colours expected where logo list items 1 and 2 are drawn; matches are exact, so any tint or
     * blending at the probed pixel fails.
     */
    static final int LOGO_2 = Color.rgb(30, 136, 229);
    static final int LOGO_3 = Color.rgb(67, 160, 71);
    Editor editor;
    /**
     * View of the tab last opened by tab(); tapItem, slide and the flip buttons look up their ids
     * in it.
     */
    View tab;

    @Before
    public void start() {
        editor = Robolectric.buildActivity(Editor.class).setup().get();
        idle();
    }

    /** Presses the tab button tagged with the number and returns the tab's view. */
    View tab(int number) {
        // The controls children are in tab order, so tab 1 is child 0. The button is handed
        // straight to changeFragment rather than tapped.
        editor.changeFragment(((ViewGroup) editor.findViewById(R.id.controls)).getChildAt(number - 1));
        idle();
        // Idling first lets the fragment transaction commit; before that, findFragmentById could
        // still return the previous tab.
        return tab = editor.getSupportFragmentManager().findFragmentById(R.id.fragments).getView();
    }

    void tapItem(int listId, int position) {
        Screen.tapItem((RecyclerView) tab.findViewById(listId), position);
    }

    /**
     * setProgress still calls the bar's OnSeekBarChangeListener, with fromUser false.
     */
    void slide(int barId, int progress) {
        ((SeekBar) tab.findViewById(barId)).setProgress(progress);
    }

    /** Whether a tap at (dx, dy) from the canvas middle lands on a sticker; the selection stays. */
    boolean hits(float dx, float dy) {
        // Clearing selectedView lets only this tap set it; restoring it afterwards keeps later
        // slides acting on the sticker chosen before.
        Sticker selected = editor.selectedView;
        editor.selectedView = null;
        tap(editor.stickerLayout, editor.stickerLayout.getWidth() / 2f + dx, editor.stickerLayout.getHeight() / 2f + dy);
        boolean hit = editor.selectedView != null;
        editor.selectedView = selected;
        return hit;
    }

    /**
     * Pixel at (dx, dy) from the view's centre; integer division puts the centre of a 1081-wide
     * view at x 540.
     */
    int canvasPixel(View view, int dx, int dy) {
        return draw(view).getPixel(view.getWidth() / 2 + dx, view.getHeight() / 2 + dy);
    }

    @Test
    public void textTabSetsFontAndPatternOfSelectedText() {
        EditorTest.type("Logo", R.id.enterTextBtn);
        // Tab 1 brings the text tab back after another tab.
        tab(2);
        tab(1);
        // Black pixels are counted before and after the font change; a different font must change
        // how many of the text's pixels are black.
        int plain = count(draw(editor.stickerLayout), Color.BLACK);
        tapItem(R.id.font_list, 1);
        assertNotEquals(plain, count(draw(editor.stickerLayout), Color.BLACK));

        // Pattern 0 must fill the text with pixels that include amber (255, 193, 7) and leave no
        // pure black.
        tapItem(R.id.text_pattern_list, 0);
        Bitmap canvas = draw(editor.stickerLayout);
        assertTrue(count(canvas, Color.rgb(255, 193, 7)) > 50);
        assertEquals(0, count(canvas, Color.BLACK));
    }

    @Test
    public void logoTabAddsTappedLogo() {
        tab(2);
        // The tapped logo must be added selected and centred, so the canvas middle takes its
        // colour.
        tapItem(R.id.logo_list, 1);
        assertNotNull(editor.selectedView);
        assertEquals(LOGO_2, canvasPixel(editor.stickerLayout, 0, 0));
    }

    @Test
    public void threeDTabTransformsAndFlipsSelectedSticker() {
        tab(2);
        tapItem(R.id.logo_list, 2);
        tab(3);
        // The logo is 96 pixels square, in the middle of the canvas.
        slide(R.id.scale_bar, 200);
        // At twice its size the box has half-width 96, so (80, 0) is inside; at its own size the
        // half-width is 48, so (40, 40) is inside and (80, 0) is not.
        assertTrue(hits(80, 0));
        slide(R.id.scale_bar, 100);
        assertTrue(hits(40, 40) && !hits(80, 0));

        slide(R.id.rotate_bar, 180 + 45);
        // Turned 45 degrees, (40, 40) maps to about 56.6 px along one axis, past the half-width of
        // 48, while (0, 60) maps to about (42.4, 42.4), which is inside.
        assertTrue(!hits(40, 40) && hits(0, 60));
        slide(R.id.rotate_bar, 180);

        slide(R.id.horizontal_bar, 150 + 100);
        slide(R.id.vertical_bar, 150 - 100);
        // With the centre moved to (100, -100), the canvas middle is about 141 px from it and
        // falls outside the box.
        assertTrue(hits(100, -100) && !hits(0, 0));
        slide(R.id.horizontal_bar, 150);
        slide(R.id.vertical_bar, 150);

        slide(R.id.skew_bar, 100 + 100);
        // At a shear of 1, x moves by y: the tap at (80, 40) comes from (40, 40), inside the box,
        // and the tap at (-40, 40) comes from (-80, 40), outside it.
        assertTrue(hits(80, 40) && !hits(-40, 40));
        slide(R.id.skew_bar, 100);

        // The logo fills its lower left half; flips move that half right, then up.
        assertEquals(LOGO_3, canvasPixel(editor.stickerLayout, -35, 10));
        tab.findViewById(R.id.flip_horizontal).performClick();
        // 0 is fully transparent, so the sticker layout itself must draw no background at the
        // probed point.
        assertEquals(0, canvasPixel(editor.stickerLayout, -35, 10));
        assertEquals(LOGO_3, canvasPixel(editor.stickerLayout, 35, 10));
        tab.findViewById(R.id.flip_vertical).performClick();
        assertEquals(LOGO_3, canvasPixel(editor.stickerLayout, 35, -10));
    }

    @Test
    public void effectsTabSetsOverlayAndOpacity() {
        tab(4);
        ImageView effect = editor.findViewById(R.id.effect);
        // A newly chosen effect must show at alpha 30 before any slide; the opacity bar then sets
        // the image alpha to its progress unchanged.
        tapItem(R.id.effect_list, 2);
        assertNotNull(effect.getDrawable());
        assertEquals(30, effect.getImageAlpha());
        slide(R.id.effect_opacity, 200);
        assertEquals(200, effect.getImageAlpha());
    }

    @Test
    public void backsTabSetsBackgroundsCornersAndColour() {
        tab(5);
        // Each list choice replaces the background, so the centre pixel follows whichever was
        // tapped last.
        tapItem(R.id.solid_list, 1);
        assertEquals(Color.rgb(33, 150, 243), canvasPixel(editor.mainBack, 0, 0));
        tapItem(R.id.solid_gradient_list, 0);
        assertEquals(Color.rgb(255, 152, 0), canvasPixel(editor.mainBack, 0, 0));
        tapItem(R.id.pattern_list, 2);
        assertEquals(Color.rgb(233, 30, 99), canvasPixel(editor.mainBack, 0, 0));

        // Pixel (1, 1) lies in the top-left corner: it is drawn while the corners are square and
        // becomes transparent once round_bar clips it away.
        assertNotEquals(0, draw(editor.cornerLayout).getPixel(1, 1));
        slide(R.id.round_bar, 100);
        assertEquals(0, draw(editor.cornerLayout).getPixel(1, 1));

        ((ColorPicker) tab.findViewById(R.id.back_color_picker)).setColor(Color.GREEN);
        // The colour picker's setColor must reach the background as a plain ColorDrawable.
        assertEquals(Color.GREEN, ((ColorDrawable) editor.mainBack.getBackground()).getColor());
    }

    @Test
    public void gradientDialogAppliesChosenGradient() {
        tab(5).findViewById(R.id.gradient_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radial).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.radial_opt).getVisibility());
        dialog.findViewById(R.id.apply_btn).performClick();
        GradientDrawable gradient = (GradientDrawable) editor.mainBack.getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, gradient.getGradientType());
        // A delta of 0 requires the radius to be exactly 400.
        assertEquals(400f, gradient.getGradientRadius(), 0);
    }

    @Test
    public void imageButtonCropsPickedPhotoIntoBackground() throws Exception {
        tab(5).findViewById(R.id.image_btn).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The photo URI is handed back as if the user had picked it; the editor must then start a
        // crop for a result.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));

        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // new File(output.getPath()) needs EXTRA_OUTPUT to be a file URI. The test writes an 8x8
        // PNG there itself, since no crop activity runs under Robolectric.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        assertTrue(editor.mainBack.getBackground() instanceof BitmapDrawable);
    }
}
