/*
 * Callback contract for edits to the selected component: font, scale, rotation, offsets, skew,
 * text pattern, flip, effect opacity, corner radius and background gradient or color, with integer
 * amounts from controls, plus an output size.
 */
package fenlevia.logomaker3d.AppInterface;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

public interface OnComponentChangeListener {
    void onFontChanged(Typeface typeface);
    void onScaleChanged(int distance);
    void onRotateChanged(int distance);
    void onVerticalChanged(int distance);
    void onHorizontalChanged(int distance);
    void onSkewBarChanged(int distance);
    void onTextPatternChanged(int position);
    void onFlipChanged(int id);
    void onEffectsOpacityChanged(int alpha);
    void onRoundProgressChanged(int radius);
    void onBackGradientChanged(GradientDrawable gradientDrawable);
    void onBackColorChanged(int color);
    void saveQuality(int size);
}
