// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout.b.d).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {

    /** onRefresh */
    void a(j refreshLayout);
}
