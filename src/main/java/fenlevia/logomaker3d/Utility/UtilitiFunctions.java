/*
 * Bitmap scaling helpers: getScaledBitmap decodes a resource and hands it to getResizedBitmap,
 * which makes a filtered copy at the requested size.
 */
package fenlevia.logomaker3d.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UtilitiFunctions {

    /**
     * Decodes a drawable resource and scales it to width by height.
     */
    public static Bitmap getScaledBitmap(int resId, Context context, int width, int height) {
        return getResizedBitmap(BitmapFactory.decodeResource(context.getResources(), resId), width, height);
    }

    /**
     * Returns a filtered copy of the bitmap at width by height; the source is left as it is.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int width, int height) {
        // Width and height must be above zero, or createScaledBitmap throws
        // IllegalArgumentException.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
