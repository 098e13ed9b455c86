// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds its content, calls the refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer is drawn. The pull gestures are the two public triggers refresh() and
 * loadMore(), which call the listeners set with setOnRefreshListener and setOnLoadMoreListener.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** The pull down: calls the refresh listener, if one is set. */
    public void refresh() {
        // Calling refresh again before finishRefresh calls the listener again. The library's
        // autoRefresh only starts from the idle state.
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** The pull up at the end: calls the load-more listener, if one is set. */
    public void loadMore() {
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** No header is shown, so there is nothing to hide. */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    /** No footer is shown, so there is nothing to hide. */
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** A pull down not yet finished with finishRefresh(). */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** A pull up not yet finished with finishLoadMore(). */
    public boolean isLoading() {
        return loading;
    }
}
