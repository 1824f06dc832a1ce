/*
 * Hosts the logo editor: a sticker canvas over a background view, with five tool tabs swapped into
 * one fragment container. Fragments and dialogs report each user choice back through the listener
 * interfaces this activity implements, and each callback writes to one target: stickerLayout,
 * mainBack, the effect image or cornerLayout. The shared field selectedView tracks the sticker
 * that colour, font, pattern and transform callbacks act on, and the sticker layout's add, click
 * and delete events keep it current. Background images take two activity results, first a pick and
 * then a square crop. Saving goes from the size dialog through saveQuality to SaveImage.
 */
package fenlevia.logomaker3d;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gcssloop.widget.RCRelativeLayout;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.soundcloud.android.crop.Crop;
import com.xiaopo.flying.sticker.CurveText;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;

import fenlevia.logomaker3d.AdsLib.AdsHelper;
import fenlevia.logomaker3d.AppDialogs.AppDialogs;
import fenlevia.logomaker3d.AppFragments.BacksFragment;
import fenlevia.logomaker3d.AppFragments.EffectFragment;
import fenlevia.logomaker3d.AppFragments.Fragment3d;
import fenlevia.logomaker3d.AppFragments.LogoFragment;
import fenlevia.logomaker3d.AppFragments.TextFragment;
import fenlevia.logomaker3d.AppInterface.OnComponentAddedListener;
import fenlevia.logomaker3d.AppInterface.OnComponentChangeListener;
import fenlevia.logomaker3d.Utility.AppPermissions;
import fenlevia.logomaker3d.Utility.Constants;
import fenlevia.logomaker3d.Utility.SaveImage;

public class Editor extends AppCompatActivity implements TextFragment.OnFragmentInteractionListener,
        EffectFragment.OnFragmentInteractionListener,
        LogoFragment.OnFragmentInteractionListener,
        BacksFragment.OnFragmentInteractionListener,
        Fragment3d.OnFragmentInteractionListener,
        OnComponentAddedListener,
        OnComponentChangeListener,
        StickerView.OnStickerOperationListener, ColorPicker.OnColorChangedListener {

    AppPermissions appPermissions;
    StickerLayout stickerLayout;
    /**
     * Set to true at creation and each time the text tab is chosen.
     */
    boolean textFragmentStateSaver;
    ImageView effectImage;
    RCRelativeLayout cornerLayout;
    ColorPicker picker;
    SVBar svBar;
    OpacityBar opacityBar;
    /**
     * Kept as a field so that saveQuality can dismiss the same dialog that saveFunc opened.
     */
    AppDialogs.AddSaveDialog saveDialog;
    /**
     * Sticker that editing callbacks apply to. onStickerAdded and onStickerClicked set it;
     * onStickerDeleted, clearAll and backgroundColorHelper reset it to null. While it is null or
     * not a text sticker, picker colours go to the background instead.
     */
    Sticker selectedView;
    /**
     * View behind the stickers; solid, gradient, pattern, picked-colour and cropped-image
     * backgrounds each replace its background.
     */
    ImageView mainBack;
    AdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // The text tab is the container's first fragment, outside the back stack.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragments, new TextFragment()).commit();
        }

        adsHelper = new AdsHelper(Editor.this);
        // The interstitial is requested up front; the same helper is later handed to SaveImage in
        // saveNow.
        adsHelper.loadFbInterstitialAd();
        textFragmentStateSaver = true;

        picker = findViewById(R.id.color_picker);
        svBar = findViewById(R.id.svbar);
        opacityBar = findViewById(R.id.opacitybar);

        // Linking the SV and opacity bars makes their moves change the picker's colour, and each
        // resulting colour arrives in onColorChanged.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.setOnColorChangedListener(this);

        stickerLayout = findViewById(R.id.drawing_space);
        // Add, click and delete events from the canvas come back here and keep selectedView in
        // step with the canvas.
        stickerLayout.setOnStickerOperationListener(this);

        mainBack = findViewById(R.id.main_back);

        cornerLayout = findViewById(R.id.cornerLayout);
        // Editing starts with the add-text dialog, shown over the text tab.
        openTextDailog();

        appPermissions = new AppPermissions(this);
        appPermissions.checkForReadPermission();
        appPermissions.checkForWritePermission();

        initListener();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Paints every child of the controls bar grey; activeFragementButton later repaints them in
     * the default and active colours once a tab is chosen.
     */
    private void initListener() {
        for (int i = 0; i < ((ViewGroup) findViewById(R.id.controls)).getChildCount(); ++i) {
            View nextChild = ((ViewGroup) findViewById(R.id.controls)).getChildAt(i);
            nextChild.setBackgroundColor(Color.GRAY);
        }
    }

    public void changeFragment(View view) {
        // Each control button carries its tab number as its view tag, so tag "4" opens
        // EffectFragment. Any other number shows the error toast; a null or non-numeric tag throws
        // before any branch runs.
        int fragmentNumber = Integer.parseInt(view.getTag().toString());

        if (fragmentNumber == 1) {
            activeFragementButton(view);
            textFragmentStateSaver = true;
            // Pops back-stack entry 0 and everything above it, back to the text tab's fragment,
            // and shows the text dialog over it.
            getSupportFragmentManager().popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            openTextDailog();
        } else if (fragmentNumber == 2) {
            activeFragementButton(view);
            // Tabs 2 to 5 each replace the container's fragment and push that transaction onto the
            // back stack, so tab 1's inclusive pop from entry 0 can unwind any number of them at
            // once.
            LogoFragment logoFragment = new LogoFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragments, logoFragment);
            transaction.addToBackStack(null);
            // Commit the transaction
            transaction.commit();
        } else if (fragmentNumber == 3) {
            activeFragementButton(view);
            Fragment3d fragment3d = new Fragment3d();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragments, fragment3d);
            transaction.addToBackStack(null);
            // Commit the transaction
            transaction.commit();
        } else if (fragmentNumber == 4) {
            activeFragementButton(view);
            EffectFragment effectFragment = new EffectFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragments, effectFragment);
            transaction.addToBackStack(null);
            // Commit the transaction
            transaction.commit();
        } else if (fragmentNumber == 5) {
            activeFragementButton(view);
            BacksFragment backsFragment = new BacksFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragments, backsFragment);
            transaction.addToBackStack(null);
            // Commit the transaction
            transaction.commit();
        } else {
            Toast.makeText(this, "Unknown Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call builds a new AddTextDialog; the text entered there returns through OnTextAdded as
     * a new text sticker.
     */
    public void openTextDailog() {

        AppDialogs.AddTextDialog addTextDialog = new AppDialogs.AddTextDialog(this);
        addTextDialog.setOnComponentAddedListener(this);
        addTextDialog.show();

    }

    /**
     * Asks for confirmation first; only "Yes" clears the canvas, and "No" leaves stickers and
     * selection as they were.
     */
    public void clearAll(View view) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("Remove All Elements");
        alertbox.setMessage("Unsaved Data Will Be Lost");
        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                stickerLayout.removeAllStickers();
                // Without this, colour, font and transform callbacks would keep acting on a
                // sticker that is no longer on the canvas.
                selectedView = null;
            }
        });
        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertbox.show();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * The crop is written to one fixed file named "cropped" in the cache dir, so each crop
     * overwrites the last. asSquare forces a 1:1 crop, and the result returns to onActivityResult
     * under Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri resultUri = Crop.getOutput(result);
            // setBackground(Drawable) exists only from API 16; below that a successful crop leaves
            // the background unchanged.
            if (Build.VERSION.SDK_INT >= 16) {
                mainBack.setBackground(Drawable.createFromPath(resultUri.getPath()));
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            // A cancelled crop matches neither branch and changes nothing.
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Click handler for the exit button; it shares the confirmation dialog with the back key.
     */
    public void exitFunc(View view) {
        exit();
    }

    /**
     * Because super is not called, the back key never pops the tab back stack; it always opens the
     * exit dialog.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Offers three choices: "Rate Us" opens the store, "Yes" finishes the activity, and "No" only
     * closes the dialog.
     */
    public void exit() {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("Exit");
        alertbox.setMessage("Unsaved Data Will Be Lost");
        alertbox.setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Builds the Play Store details address from this app's own package name, so the
                // link follows whatever package the app is built under.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(marketIntent);
            }
        });
        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });
        alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertbox.show();
    }

    /**
     * Two-step image flow: a successful pick starts the crop, and a crop result with any code goes
     * to handleCrop, which sorts success from error. A cancelled pick ends the flow with no
     * change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Crop.REQUEST_PICK || requestCode == Crop.REQUEST_CROP) {
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            }
        }
    }

    @Override
    public void OnTextAdded(String Msg) {
        stickerLayout.addTextSticker(Msg);
    }

    @Override
    public void OnLogoAdded(int Id) {
        // Id indexes Constants.LOGOCAT directly, so it must lie within that array's bounds.
        stickerLayout.addImageSticker(Constants.LOGOCAT[Id]);
    }

    @Override
    public void OnGradientAdded(int Id) {
        mainBack.setBackgroundResource(Constants.SOLIDGRA[Id]);
    }

    @Override
    public void OnBackgroundImageAdded() {
        // Starts the pick step of the pick-then-crop flow; the image reaches mainBack only after
        // onActivityResult and handleCrop.
        Crop.pickImage(this);
    }

    @Override
    public void OnSolidBackgroundAdded(int Id) {
        mainBack.setBackgroundResource(Constants.SOLID[Id]);
    }

    @Override
    public void OnBackgroundAdded(int Id) {
        mainBack.setBackgroundResource(Constants.PATTREN[Id]);
    }

    @Override
    public void OnEffectAdded(int Id) {
        ImageView effectImage = findViewById(R.id.effect);
        effectImage.setImageResource(Constants.Effects[Id]);
        // A new effect starts faint, at alpha 30 out of 255; onEffectsOpacityChanged later
        // overrides it.
        effectImage.setImageAlpha(30);
    }

    @Override
    public void OnArcAdded(String text) {
        stickerLayout.addCurveTextSticker(text);
    }

    /**
     * For a curved or plain text sticker, the colour goes to its text and replace redraws it on
     * the canvas. With no selection or an image sticker selected, the else branch colours the
     * background.
     */
    @Override
    public void onColorChanged(int color) {

        if (selectedView instanceof CurveText) {
            ((CurveText) selectedView).setTextColor(color);
            stickerLayout.replace(selectedView);

        } else if (selectedView instanceof TextSticker) {
            ((TextSticker) selectedView).setTextColor(color);
            stickerLayout.replace(selectedView);
        } else {
            mainBack.setBackgroundColor(color);
        }


    }

    /**
     * Clearing the selection sends the next picker colours to the background rather than to a
     * sticker.
     */
    public void backgroundColorHelper(View v) {
        selectedView = null;
    }


    /**
     * Only text and curved-text stickers take a font; with an image sticker or nothing selected,
     * the call is ignored.
     */
    @Override
    public void onFontChanged(Typeface typeface) {

        if (selectedView != null && selectedView instanceof CurveText) {
            ((CurveText) selectedView).setTypeface(typeface);
            stickerLayout.replace(selectedView);
        } else if (selectedView != null && selectedView instanceof TextSticker) {
            ((TextSticker) selectedView).setTypeface(typeface);
            stickerLayout.replace(selectedView);
        }
    }

    /**
     * Decodes the pattern resource into a bitmap on each call and fills the selected sticker's
     * text with it; other selections are ignored.
     */
    @Override
    public void onTextPatternChanged(int Id) {
        if (selectedView != null && selectedView instanceof TextSticker) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Constants.TEXTPATTERN[Id]);
            ((TextSticker) selectedView).setTextImage(bitmap);
            stickerLayout.replace(selectedView);
        } else if (selectedView != null && selectedView instanceof CurveText) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Constants.TEXTPATTERN[Id]);
            ((CurveText) selectedView).setTextImage(bitmap);
            stickerLayout.replace(selectedView);
        }
    }

    @Override
    public void onEffectsOpacityChanged(int Value) {
        // Value is applied as image alpha, where 0 is invisible and 255 fully opaque.
        effectImage = findViewById(R.id.effect);
        effectImage.setImageAlpha(Value);
    }

    @Override
    public void onBackColorChanged(int color) {
        mainBack.setBackgroundColor(color);
    }

    @Override
    public void onBackGradientChanged(GradientDrawable gradientDrawable) {
        mainBack.setBackground(gradientDrawable);
    }

    /**
     * This and the next four callbacks each pass the control's value straight to the matching
     * StickerLayout transform for the selected sticker, and do nothing when no sticker is
     * selected.
     */
    @Override
    public void onSkewBarChanged(int distance) {
        if (selectedView != null) {
            stickerLayout.skewSticker(selectedView, distance);
        }
    }

    @Override
    public void onHorizontalChanged(int distance) {
        if (selectedView != null) {
            stickerLayout.horizontalSticker(selectedView, distance);
        }
    }

    @Override
    public void onVerticalChanged(int distance) {
        if (selectedView != null) {
            stickerLayout.verticalSticker(selectedView, distance);
        }
    }

    @Override
    public void onScaleChanged(int distance) {
        if (selectedView != null) {
            stickerLayout.scaleSticker(selectedView, distance);
        }
    }

    @Override
    public void onRotateChanged(int distance) {
        if (selectedView != null) {
            stickerLayout.rotateSticker(selectedView, distance);
        }
    }

    @Override
    public void onFlipChanged(int id) {
        // Id 1 gives flip mode 1; any other id, not only 2, gives mode 2.
        if (id == 1)
            stickerLayout.flip(selectedView, 1);
        else
            stickerLayout.flip(selectedView, 2);
    }

    /**
     * The size chosen in this dialog returns through saveQuality.
     */
    public void saveFunc(View view) {
        saveDialog = new AppDialogs.AddSaveDialog(this);
        saveDialog.setOnSizeAddedListener(this);
        saveDialog.show();
    }

    public void saveNow(int id) {
        // A new SaveImage is built for each save from the corner layout, the sticker layout and
        // the ad helper, along with the chosen id.
        SaveImage saveImage = new SaveImage(this, cornerLayout, stickerLayout, adsHelper);
        saveImage.SaveNow(id);
    }


    @Override
    public void onRoundProgressChanged(int radius) {
        // The radius from the rounding control is applied to cornerLayout, the container that
        // clips the design's corners.
        cornerLayout.setRadius(radius);
    }

    @Override
    public void saveQuality(int id) {
        // The dialog is dismissed before saving starts.
        saveDialog.dismiss();
        saveNow(id);
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
        // A newly added sticker becomes the selection, so the next edits apply to it straight
        // away.
        selectedView = sticker;
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
        selectedView = sticker;
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
        // Any deletion clears the selection, even when the deleted sticker was not the selected
        // one.
        selectedView = null;
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {

    }

    /**
     * Resets every control button to the default colour, then marks only the tapped one as active,
     * so exactly one tab looks selected.
     */
    public void activeFragementButton(View view) {
        for (int i = 0; i < ((ViewGroup) findViewById(R.id.controls)).getChildCount(); ++i) {
            View nextChild = ((ViewGroup) findViewById(R.id.controls)).getChildAt(i);
            nextChild.setBackgroundColor(Color.rgb(213, 227, 229)); // set all colors to default
        }

        view.setBackgroundColor(Color.rgb(131, 189, 198)); // set active button color
    }
}
