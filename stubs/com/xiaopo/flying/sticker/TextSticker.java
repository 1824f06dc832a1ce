/*
 * Stand-in for the sticker library's text sticker: one line of text in a colour or filled with an
 * image.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Draws the text as one unwrapped line from the sticker's top edge, whereas the library's text
 * sticker wraps text over lines and shrinks it to fit.
 */
public class TextSticker extends Sticker {
    final String text;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextSticker(String text, float textSize) {
        this.text = text;
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
    }

    /** A colour replaces any image fill. */
    public void setTextColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Fills the letters with the image, repeated across the text. */
    public void setTextImage(Bitmap bitmap) {
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    int getWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    int getHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
    }
}
