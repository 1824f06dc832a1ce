/*
 * Stand-in for the rounded-corner layout the editor was built on, which no registry serves: a
 * RelativeLayout whose children are clipped to corners of setRadius pixels.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    private int radius;

    /**
     * Unlike the real layout, XML corner attributes are ignored; corners stay square until
     * setRadius.
     */
    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path clip = new Path();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
