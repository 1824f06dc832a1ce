/*
 * Helpers shared by the UI tests. idle() runs everything queued on Robolectric's paused main
 * looper, and tap() sends a down and up pair at view coordinates, then idles so click handlers
 * run. tapItem() aims that tap at the centre of a laid-out RecyclerView row, and draw() and
 * count() render a view into an ARGB bitmap and count exact colour matches.
 */
package fenlevia.logomaker3d;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What a person does and sees on a screen: taps, and the pixels a view draws. */
final class Screen {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void tapItem(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out, and the next line then
        // throws.
        View item = list.getLayoutManager().findViewByPosition(position);
        tap(list, item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight() / 2f);
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Exact ARGB match: anti-aliased edge pixels or a different alpha are not counted.
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }
}
