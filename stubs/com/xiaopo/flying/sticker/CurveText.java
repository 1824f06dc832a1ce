/*
 * Stand-in for the sticker library's curved text: the text runs along the upper half of a circle
 * whose half circumference is the text's width.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class CurveText extends TextSticker {

    CurveText(String text, float textSize) {
        super(text, textSize);
    }

    private float radius() {
        return Math.max(paint.measureText(text) / (float) Math.PI, 1f);
    }

    @Override
    int getWidth() {
        return (int) Math.ceil(2 * (radius() + paint.getTextSize()));
    }

    @Override
    int getHeight() {
        return (int) Math.ceil(radius() + 2 * paint.getTextSize());
    }

    @Override
    void draw(Canvas canvas) {
        float size = paint.getTextSize();
        float diameter = 2 * radius();
        Path arc = new Path();
        arc.addArc(new RectF(size, size, size + diameter, size + diameter), 180, 180);
        canvas.drawTextOnPath(text, arc, 0, 0, paint);
    }
}
