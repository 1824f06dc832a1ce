/*
 * Stand-in for the sticker library's layout, the editor's canvas: it adds text, curved text and
 * image stickers and sets each sticker's transforms to the values given.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public class StickerLayout extends StickerView {
    private static final float TEXT_SIZE_DP = 40;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float textSize() {
        return TEXT_SIZE_DP * getResources().getDisplayMetrics().density;
    }

    public void addTextSticker(String text) {
        addSticker(new TextSticker(text, textSize()));
    }

    public void addCurveTextSticker(String text) {
        addSticker(new CurveText(text, textSize()));
    }

    public void addImageSticker(int drawableId) {
        addSticker(new DrawableSticker(ContextCompat.getDrawable(getContext(), drawableId)));
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /** Redraws after a sticker's colour, typeface or fill has changed. */
    public void replace(Sticker sticker) {
        invalidate();
    }

    /** Percent of the sticker's own size. */
    public void scaleSticker(Sticker sticker, int percent) {
        sticker.scale = percent / 100f;
        invalidate();
    }

    public void rotateSticker(Sticker sticker, int degrees) {
        sticker.rotation = degrees;
        invalidate();
    }

    /** Pixels down from the middle of the view. */
    public void verticalSticker(Sticker sticker, int distance) {
        sticker.dy = distance;
        invalidate();
    }

    /** Pixels right of the middle of the view. */
    public void horizontalSticker(Sticker sticker, int distance) {
        sticker.dx = distance;
        invalidate();
    }

    /** Horizontal shear in percent of the height. */
    public void skewSticker(Sticker sticker, int percent) {
        sticker.skew = percent / 100f;
        invalidate();
    }

    /** Turns the sticker over: 1 horizontally, any other direction vertically; no sticker, no flip. */
    public void flip(Sticker sticker, int direction) {
        if (sticker == null) {
            return;
        }
        // Unlike StickerView.flip in the sticker library, which treats direction as bit flags (1
        // horizontal, 2 vertical, 3 both), any value but 1 flips only vertically here.
        if (direction == 1) {
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
        } else {
            sticker.flippedVertically = !sticker.flippedVertically;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
        invalidate();
    }
}
