// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): one page per item made by the holder, turning every 3 s, with dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.ViewHolder;

import java.util.List;

public class BannerViewPager extends FrameLayout {

    private static final long INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private com.zhpan.bannerview.holder.HolderCreator<? extends ViewHolder> holderCreator;
    private OnPageClickListener pageClickListener;
    private int current;
    private int gap;
    private int normalWidth;
    private int checkedWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The indicator style; the stand-in draws circle dots whatever the style. */
    public BannerViewPager setIndicatorStyle(int style) {
        return this;
    }

    /** The gap between indicator dots, in px. */
    public BannerViewPager setIndicatorGap(int gap) {
        this.gap = gap;
        return this;
    }

    /** The normal and the checked indicator dot width, in px. */
    public BannerViewPager setIndicatorWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager setHolderCreator(com.zhpan.bannerview.holder.HolderCreator<? extends ViewHolder> creator) {
        this.holderCreator = creator;
        return this;
    }

    public BannerViewPager setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    /** Replaces the pages with one made by a new holder for each item, and shows the first. */
    public void create(List<?> items) {
        removeCallbacks(turn);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ViewHolder holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), this, false);
            holder.onBind(page, items.get(i), i, items.size());
            final int position = i;
            page.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(position);
                }
            });
            addView(page);
        }
        show(0);
        if (items.size() > 1 && isAttachedToWindow()) {
            postDelayed(turn, INTERVAL);
        }
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Pages switch by visibility alone, so they cannot be swiped and change without
            // animation, unlike the library's pager.
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        if (getChildCount() > 1) {
            postDelayed(turn, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        int total = normalWidth * (count - 1) + checkedWidth + gap * (count - 1);
        float x = (getWidth() - total) / 2f;
        float y = getHeight() - checkedWidth;
        for (int i = 0; i < count; i++) {
            int width = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + width / 2f, y, width / 2f, paint);
            x += width + gap;
        }
    }
}
