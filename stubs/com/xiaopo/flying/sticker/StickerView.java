/*
 * Stand-in for the sticker library's view: it draws its stickers in the order they were added,
 * selects the top sticker under a tap and frames the selected one. While locked it takes no touch
 * and draws no frame.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps stickers in the order they were added, draws each through its matrix about the view
 * centre, and on a press selects the topmost sticker hit. Unlike the library's view, it never
 * drags, zooms, rotates, flips or deletes, so the listener only ever receives added and clicked
 * calls.
 */
public class StickerView extends View {
    final List<Sticker> stickers = new ArrayList<>();
    Sticker handlingSticker;
    OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private final Paint borderPaint = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    void addSticker(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix(getWidth() / 2f, getHeight() / 2f));
            sticker.draw(canvas);
            if (sticker == handlingSticker && !locked) {
                canvas.drawRect(0, 0, sticker.getWidth(), sticker.getHeight(), borderPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.contains(event.getX(), event.getY(), getWidth() / 2f, getHeight() / 2f)) {
                handlingSticker = sticker;
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerClicked(sticker);
                }
                invalidate();
                return true;
            }
        }
        return false;
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
