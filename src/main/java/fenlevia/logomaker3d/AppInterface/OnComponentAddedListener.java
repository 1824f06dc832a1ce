/*
 * Callback contract reporting that a logo, effect, text, arc text, gradient, solid color,
 * background or background image was added, mostly by list position.
 */
package fenlevia.logomaker3d.AppInterface;

public interface OnComponentAddedListener {
    void OnLogoAdded(int position);

    void OnEffectAdded(int effect);

    void OnTextAdded(String text);

    void OnGradientAdded(int position);

    void OnSolidBackgroundAdded(int position);

    void OnBackgroundImageAdded();

    void OnArcAdded(String text);

    void OnBackgroundAdded(int position);
}
