/*
 * Static arrays the editor's lists are built from: font asset paths and drawable ids for each
 * picker grid. Adapters and tap handlers index the same array, so moving an entry changes both
 * what a cell shows and what its tap applies.
 */
package fenlevia.logomaker3d.Utility;

import fenlevia.logomaker3d.R;

/**
 * Font assets and drawable ids behind the editor's lists. A list position is the index into its
 * array.
 */
public class Constants {
    /**
     * Paths are relative to the assets folder, as Typeface.createFromAsset expects.
     */
    public static final String[] FONTS = {"fonts/DejaVuSansMono-Oblique.ttf",
            "fonts/DejaVuSerifCondensed-Bold.ttf", "fonts/DejaVuSansMono-Bold.ttf"};
    public static final int[] TEXTPATTERN = {R.drawable.text_pattern_1, R.drawable.text_pattern_2,
            R.drawable.text_pattern_3};
    public static final int[] LOGOCAT = {R.drawable.logo_1, R.drawable.logo_2, R.drawable.logo_3};
    public static final int[] SOLID = {R.drawable.solid_1, R.drawable.solid_2, R.drawable.solid_3};
    public static final int[] SOLIDGRA = {R.drawable.solid_gradient_1, R.drawable.solid_gradient_2,
            R.drawable.solid_gradient_3};
    public static final int[] PATTREN = {R.drawable.pattern_1, R.drawable.pattern_2,
            R.drawable.pattern_3};
    public static final int[] Effects = {R.drawable.effect_1, R.drawable.effect_2,
            R.drawable.effect_3};
}
