/*
 * Keeps a current item and a drag offset in pixels. onMeasure makes the view visibleItems rows
 * tall, and onDraw writes the rows around the current item, shifted by the offset. onTouchEvent
 * adds each move to the offset and turns every whole row of it into one setCurrentItem step, which
 * clamps the index and notifies the listeners. On release the offset drops back to zero, so the
 * text snaps back into its row.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvobex.user.listener.OnWheelChangedListener;
import com.dorvobex.user.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing the texts of its adapter with the current item in the middle row.
 * Dragging moves the current item one row per row height. Each change of the current item, by
 * setCurrentItem or by dragging, is reported to the changing listeners.
 */
public class WheelView extends View {
    /**
     * Listeners are called in the order added; a listener added twice is called twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private float lastY;
    /**
     * The part of the drag not yet turned into a step; after each move it lies strictly between
     * minus one and plus one row height.
     */
    private float dragOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The current item is kept; callers set it again for the new texts.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    /**
     * The index is kept within the adapter's items. With no items nothing changes.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        // Setting the same index notifies no one.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onWheelChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is visibleItems rows, for example 5 x 80px = 400px at density 2, unless the
        // parent fixes the height or allows less. The width follows the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - rowHeight / 2, getWidth(), center - rowHeight / 2, paint);
        canvas.drawLine(0, center + rowHeight / 2, getWidth(), center + rowHeight / 2, paint);
        if (viewAdapter == null) {
            return;
        }
        // One extra row on each side (3 for 5 visible rows), so a row sliding in during a drag is
        // already drawn; indices outside the items are skipped.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= viewAdapter.getItemsCount()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Row i sits i row heights from the middle, plus the drag; adding a third of the text
            // size lowers the baseline so the text looks centered in its row.
            float y = center + i * rowHeight + dragOffset + paint.getTextSize() / 3;
            canvas.drawText(String.valueOf(viewAdapter.getItemText(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from taking the drag for the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a 170px move with 80px rows and no earlier offset steps back twice
                // and leaves 10px.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by a row shows the previous item, up by a row the next one.
                while (dragOffset >= rowHeight) {
                    dragOffset -= rowHeight;
                    // At the first or last item the clamp keeps the index while the offset is
                    // still reduced, so the text never drifts more than a row past the end.
                    setCurrentItem(currentItem - 1);
                }
                while (dragOffset <= -rowHeight) {
                    dragOffset += rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                break;
            // Up, cancel and any other action drop the leftover drag, with no animation.
            default:
                dragOffset = 0;
                break;
        }
        invalidate();
        return true;
    }
}
