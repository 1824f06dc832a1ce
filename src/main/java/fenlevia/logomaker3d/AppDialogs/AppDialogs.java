/*
 * Groups three dialogs that collect the user's choices and hand them back through listener
 * callbacks: a gradient editor, a text entry box and a save size picker. The outer class extends
 * Activity but only holds these static nested dialogs. Each dialog inflates its layout and wires
 * its buttons in the constructor. The caller must register the listener through the matching
 * setter before the user taps a button that reports a result, or the callback call throws a
 * NullPointerException. The gradient editor rebuilds its preview drawable on every change and
 * hands out the current one when apply is tapped.
 */
package fenlevia.logomaker3d.AppDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import fenlevia.logomaker3d.AppInterface.OnComponentAddedListener;
import fenlevia.logomaker3d.AppInterface.OnComponentChangeListener;
import fenlevia.logomaker3d.R;

public class AppDialogs extends Activity {



    /**
     * Editor for a two-color background gradient, with a live preview in demoColor. The color
     * pickers, the seek bar and the type buttons all go through gradientSetter, which replaces
     * gradientDrawable with a fresh drawable each time. The apply button sends whichever drawable
     * is current to onComponentChangeListener and closes the dialog.
     */
    public static class gradientDialog extends Dialog implements View.OnClickListener
    {

        /**
         * Preview colors used until either picker reports a change.
         */
        int stColor = Color.WHITE;
        int endColor = Color.GRAY;
        /**
         * Always the drawable most recently built by gradientSetter. A redraw replaces it rather
         * than changing it, and only the orientation buttons change it in place.
         */
        GradientDrawable gradientDrawable;
        OnComponentChangeListener onComponentChangeListener;
        /**
         * Selects the gradient kind: 0 is linear, 1 is radial and any other value is sweep.
         */
        int myGradientType = 0;
        /**
         * Only used as the radial gradient radius in pixels; linear and
         * sweep ignore it. gradientSetter overwrites it, so after the seek bar moves, the type
         * buttons and pickers reuse the last seek value instead of 400.
         */
        float gradientRadius = 400f;
        LinearLayout radialOpt, linearOpt, demoColor;
        ImageView leftBtn, rightBtn, topBtn, bottomBtn;

        public gradientDialog(@NonNull Context context) {

            super(context);
            // This must come before setContentView, because window features cannot be requested
            // once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.gradient_layout);
            Button applyBtn = findViewById(R.id.apply_btn);
            demoColor = findViewById(R.id.demoColor);
            ColorPicker picker_st = findViewById(R.id.start_color);
            SVBar svBar_st = findViewById(R.id.start_svbar);
            OpacityBar opacityBar_st = findViewById(R.id.start_opacitybar);
            ColorPicker picker_end = findViewById(R.id.end_color);
            SVBar svBar_end = findViewById(R.id.end_svbar);
            OpacityBar opacityBar_end = findViewById(R.id.end_opacitybar);
            SeekBar seekBar = findViewById(R.id.seekbar);
            RadioButton linearBtn = findViewById(R.id.linear);
            RadioButton radialBtn = findViewById(R.id.radial);
            RadioButton sweepBtn = findViewById(R.id.sweep);
            radialOpt = findViewById(R.id.radial_opt);
            linearOpt = findViewById(R.id.linear_opt);
            leftBtn = findViewById(R.id.leftFunc);
            rightBtn = findViewById(R.id.rightFunc);
            topBtn = findViewById(R.id.topFunc);
            bottomBtn = findViewById(R.id.bottomFunc);

            // The seek value is passed straight through as the radius in pixels, so progress 250
            // draws a radial gradient of radius 250. In linear or sweep mode the move only redraws
            // the preview and stores the value.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    gradientSetter(stColor, endColor, i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Each type button sets the kind, swaps the option panels and then redraws with the
            // kept radius. This order matters because gradientSetter reads myGradientType.
            linearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myGradientType = 0;
                    gradientPanels(myGradientType);
                    gradientSetter(stColor, endColor, gradientRadius);
                }
            });
            radialBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myGradientType = 1;
                    gradientPanels(myGradientType);
                    gradientSetter(stColor, endColor, gradientRadius);
                }
            });
            sweepBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myGradientType = 2;
                    gradientPanels(myGradientType);
                    gradientSetter(stColor, endColor, gradientRadius);
                }
            });

            // The orientation is set only on the current drawable. The next gradientSetter call
            // builds a new drawable with GradientDrawable's default orientation, so a later color
            // or seek change drops this choice.
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                }
            });

            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                }
            });


            topBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                }
            });

            bottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                }
            });


/*
* Add SVBar and OpacityBar to ColorPicker*/

            picker_st.addSVBar(svBar_st);
            picker_st.addOpacityBar(opacityBar_st);
            picker_end.addSVBar(svBar_end);
            picker_end.addOpacityBar(opacityBar_end);

/*
* Get Starting Color*/

            picker_st.getColor();
            picker_end.getColor();

            // Each color change records the new start color and redraws the preview at once.
            picker_st.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
                @Override
                public void onColorChanged(int i) {
                    stColor = i;
                gradientSetter(stColor, endColor, gradientRadius);
                }
            });

            // The same happens for the end color. Both colors go into the drawable in start, end
            // order.
            picker_end.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
                @Override
                public void onColorChanged(int i) {
                    endColor = i;
                gradientSetter(stColor, endColor, gradientRadius);
                }
            });
       // setOnGradientChangeListener must have been called before this tap, or the call throws.
       // The drawable handed over is the same object the preview shows.
       applyBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onComponentChangeListener.onBackGradientChanged(gradientDrawable);
               dismiss();
           }
       });
            // Draws the first preview, a linear white-to-gray gradient, so demoColor is filled
            // before any input and gradientDrawable is non-null for the orientation and apply
            // buttons.
            gradientSetter(stColor, endColor, gradientRadius);
        }

        /**
         * Builds a rectangle gradient from the two colors and sets it as demoColor's background.
         * The radius matters only for the radial kind; for example, kind 1 with radius 400 gives a
         * radial gradient with a 400 pixel radius.
         */
        public void gradientSetter(int startColor, int endColor, float radius) {

            // Stores the value so later calls that pass gradientRadius keep the last seek value.
            gradientRadius = radius;
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(new int[]{startColor, endColor});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            if (myGradientType == 0) {
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            } else if (myGradientType == 1) {
                gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradientDrawable.setGradientRadius(gradientRadius);
            } else {
                gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
            }
            demoColor.setBackground(gradientDrawable);
        }

        /**
         * Shows the option panel for the chosen kind: 0 shows linearOpt and hides radialOpt, 1
         * does the reverse, and any other value hides both.
         */
        public void gradientPanels(int selectedType) {
            if (selectedType == 0) {
                radialOpt.setVisibility(View.GONE);
                linearOpt.setVisibility(View.VISIBLE);
            } else if (selectedType == 1) {
                linearOpt.setVisibility(View.GONE);
                radialOpt.setVisibility(View.VISIBLE);
            } else {
                linearOpt.setVisibility(View.GONE);
                radialOpt.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {

        }
        public void setOnGradientChangeListener(OnComponentChangeListener listener) {
            onComponentChangeListener = listener;
        }

    }
    /**
     * Asks for a line of text and reports it either as plain text or as arc text, depending on
     * which button is tapped.
     */
    public static class AddTextDialog extends Dialog {

        OnComponentAddedListener onComponentAddedListener;
        public AddTextDialog(@NonNull final Context context) {

            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.text_input_layout);
            // The transparent window background keeps the dialog's default window frame from
            // showing behind the layout.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            final Button enterTextBtn = findViewById(R.id.enterTextBtn);
            final Button arcTextBtn = findViewById(R.id.arcTextBtn);

            //Cancel Btn
            final Button cancelBtn = findViewById(R.id.cancelBtn);
            // Closes the dialog without calling the listener.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // Both add buttons read the same input field. Empty text keeps the dialog open and
            // shows a toast; otherwise the listener receives the text and the dialog closes, so
            // onComponentAddedListener must be set first.
            arcTextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = ((EditText)findViewById(R.id.input)).getText().toString();
                    if (text.length() < 1)
                    {
                        Toast.makeText(context, "Enter Text .....", Toast.LENGTH_SHORT).show();
                    } else if (text.length() >= 1)
                    {
                        onComponentAddedListener.OnArcAdded(text);
                        dismiss();
                    }
                }
            });

            // The same check as the arc button, but the text is reported through OnTextAdded.
            enterTextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = ((EditText)findViewById(R.id.input)).getText().toString();
                    if (text.length() < 1)
                    {
                        Toast.makeText(context, "Enter Text .....", Toast.LENGTH_SHORT).show();
                    } else if (text.length() >= 1)
                    {
                        onComponentAddedListener.OnTextAdded(text);
                        dismiss();
                    }
                }
            });



        }
        public void setOnComponentAddedListener(OnComponentAddedListener listener) {
            onComponentAddedListener = listener;
        }

    }

    /**
     * Offers three save sizes and reports the chosen one as an int through saveQuality: 512 for
     * low, 720 for normal and 1024 for high. None of the handlers dismisses the dialog, so the
     * caller must close it. setOnSizeAddedListener must be called before any tap.
     */
    public static class AddSaveDialog extends Dialog{

        OnComponentChangeListener onSizeAddedListener;
        LinearLayout lowBtn, norBtn, highBtn;
        public AddSaveDialog(@NonNull final Context context) {

            super(context);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.save_dialog);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lowBtn = findViewById(R.id.lowBtn);
            norBtn = findViewById(R.id.norBtn);
            highBtn = findViewById(R.id.highBtn);

            lowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSizeAddedListener.saveQuality(512);
                }
            });


            norBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSizeAddedListener.saveQuality(720);
                }
            });


            highBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSizeAddedListener.saveQuality(1024);
                }
            });


        }
        public void setOnSizeAddedListener(OnComponentChangeListener listener) {
            onSizeAddedListener = listener;
        }

    }
}
