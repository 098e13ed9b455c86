/*
 * Draws a timeline marker in the left padding of a row. setState stores the row's state and
 * redraws; onDraw uses that state to choose which half-lines to draw, and how large and what color
 * the dot is. The lines are drawn before the dot, so the dot covers the point where they meet.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorvobex.user.R;

/**
 * One row of a status timeline: its children on the right, and on the left a dot with the line
 * that joins it to the rows above and below. States: 0 first row, 1 middle row, 2 last row; 3 and
 * 4 a highlighted first row, 5 a highlighted last row.
 */
public class LogisticsLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int state = 2;

    public LogisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // LinearLayout skips onDraw by default; without this call nothing here would be drawn.
        setWillNotDraw(false);
        // The left padding holds the line and the dot.
        setPadding(Math.max(getPaddingLeft(), (int) (32 * density)), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 16dp is the middle of the 32dp padding. At density 2 the line runs at x 32px, the dot
        // sits at y 32px and the stroke is 2px wide.
        float x = 16 * density;
        float dotY = 16 * density;
        boolean highlighted = state >= 3;
        paint.setStrokeWidth(density);
        paint.setColor(getResources().getColor(R.color.gray_color_eb));
        // Rows with a row above them (1, 2, 5) get the segment from the top edge down to the dot.
        if (state == 1 || state == 2 || state == 5) {
            canvas.drawLine(x, 0, x, dotY, paint);
        }
        // Rows with a row below them (0, 1, 3, 4) get the segment from the dot down to the bottom
        // edge.
        if (state == 0 || state == 1 || state == 3 || state == 4) {
            canvas.drawLine(x, dotY, x, getHeight(), paint);
        }
        // The color changes only after both lines are drawn, so the lines stay gray while a
        // highlighted dot takes the theme color and a 6dp radius instead of 4dp.
        if (highlighted) {
            paint.setColor(getResources().getColor(R.color.theme_bule_color_i));
        }
        canvas.drawCircle(x, dotY, (highlighted ? 6 : 4) * density, paint);
    }
}
