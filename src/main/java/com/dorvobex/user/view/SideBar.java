/*
 * Draws the letters in equal bands from top to bottom and maps the y of a touch to one band.
 * choose holds the touched band: onDraw colors it, and onTouchEvent uses it to report only
 * changes. An up or cancel clears it and hides the TextView without calling the listener.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Column of index letters A-Z and #. Touching or dragging over it reports each newly touched letter
 * to the LetterChangeListener and shows it in the TextView given by setTextView until the touch ends.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterChangeListener letterChangeListener;
    private TextView textView;
    /**
     * -1 means no letter is touched.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(LetterChangeListener letterChangeListener) {
        this.letterChangeListener = letterChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float letterHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            // The baseline is the middle of the band plus half the text size. For example, height
            // 540 and text size 24 put letter i at 20i + 22.
            canvas.drawText(LETTERS[i], getWidth() / 2f, letterHeight * i + (letterHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            // y as a fraction of the height, times 27: y 100 of 540 gives 5, which is F. The cast
            // truncates toward zero, so a touch just above the top still gives A, and one below
            // the bottom gives 27 or more, which the next check drops.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            // Moving within the same band reports nothing again.
            if (index != choose && index >= 0 && index < LETTERS.length) {
                choose = index;
                if (letterChangeListener != null) {
                    letterChangeListener.onTouchingLetterChanged(LETTERS[index]);
                }
                if (textView != null) {
                    textView.setText(LETTERS[index]);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
        invalidate();
        // Consuming the down event keeps the moves that follow coming to this view.
        return true;
    }

    public interface LetterChangeListener {
        void onTouchingLetterChanged(String s);
    }
}
