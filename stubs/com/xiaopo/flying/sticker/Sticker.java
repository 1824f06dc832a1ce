/*
 * Stand-in for the sticker library the editor was built on, which no registry serves: the base of
 * every sticker, a box of its own size placed in the middle of the view and transformed there.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    float scale = 1f;
    float rotation;
    float dx;
    float dy;
    float skew;
    boolean flippedHorizontally;
    boolean flippedVertically;

    abstract int getWidth();

    abstract int getHeight();

    /** Draws the sticker in its own box, from (0, 0) to (getWidth(), getHeight()). */
    abstract void draw(Canvas canvas);

    /** Maps the sticker's box onto a view whose centre is (cx, cy). */
    Matrix getMatrix(float cx, float cy) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-getWidth() / 2f, -getHeight() / 2f);
        matrix.postSkew(skew, 0);
        matrix.postScale(flippedHorizontally ? -scale : scale, flippedVertically ? -scale : scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(cx + dx, cy + dy);
        return matrix;
    }

    boolean contains(float x, float y, float cx, float cy) {
        Matrix inverse = new Matrix();
        if (!getMatrix(cx, cy).invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
