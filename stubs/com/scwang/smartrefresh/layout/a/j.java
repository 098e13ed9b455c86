// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.a.j).
package com.scwang.smartrefresh.layout.a;

public interface j {
}
