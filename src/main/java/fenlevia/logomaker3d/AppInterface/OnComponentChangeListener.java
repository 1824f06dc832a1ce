package fenlevia.logomaker3d.AppInterface;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

/**
 * Receives edits to the current design; each int argument is forwarded as given, with its range
 * set by the caller.
 */
public interface OnComponentChangeListener {
    void onFontChanged(Typeface typeface);
    void onScaleChanged(int i);
    void onRotateChanged(int i);
    void onVerticalChanged(int i);
    void onHorizontalChanged(int i);
    void onSkewBarChanged(int i);
    void onTextPatternChanged(int i);
    void onFlipChanged(int i);
    void onEffectsOpacityChanged(int i);
    void onRoundProgressChanged(int i);
    void onBackGradientChanged(GradientDrawable b);
    void onBackColorChanged(int i);
    void saveQuality(int i);
}
