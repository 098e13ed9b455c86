// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds its content, calls the refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.d;

/**
 * No header or footer is drawn. The pull gestures are the two public triggers refresh() and
 * loadMore(), which call the listeners set with a(d) and a(b).
 */
public class SmartRefreshLayout extends FrameLayout implements j {

    private d refreshListener;
    private b loadMoreListener;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout a(d listener) {
        this.refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout a(b listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** The pull down: calls the refresh listener, if one is set. */
    public void refresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.a(this);
        }
    }

    /** The pull up at the end: calls the load-more listener, if one is set. */
    public void loadMore() {
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.a(this);
        }
    }

    /** finishRefresh: no header is shown, so there is nothing to hide. */
    public SmartRefreshLayout b() {
        refreshing = false;
        return this;
    }

    /** finishLoadMore: no footer is shown, so there is nothing to hide. */
    public SmartRefreshLayout c() {
        loading = false;
        return this;
    }

    /** A pull down not yet finished with b(). */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** A pull up not yet finished with c(). */
    public boolean isLoading() {
        return loading;
    }
}
