// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api.RefreshLayout).
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here. The library's RefreshLayout declares the layout's methods, such as finishRefresh, so
 * a listener must cast to SmartRefreshLayout to call them.
 */
public interface RefreshLayout {
}
