package fenlevia.logomaker3d.AppInterface;

/**
 * One callback per kind of added component; only the background image passes no argument.
 */
public interface OnComponentAddedListener {
    void OnLogoAdded(int position);

    void OnEffectAdded(int effect);

    void OnTextAdded(String s);

    void OnGradientAdded(int i);

    void OnSolidBackgroundAdded(int i);

    void OnBackgroundImageAdded();

    void OnArcAdded(String s);

    void OnBackgroundAdded(int i);
}
