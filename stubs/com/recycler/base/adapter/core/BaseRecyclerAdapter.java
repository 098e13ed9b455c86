// Stand-in for the recycler base adapter com.recycler.base.adapter.core.BaseRecyclerAdapter: the quick adapter (com.b.a.a.a.a_2; subclasses fill a row in a(holder, item) and register child clicks with holder.c(id)) with its child clicks, data and refresh under the names its callers use.
package com.recycler.base.adapter.core;

import android.view.View;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends a_2<T, b_2> {

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnChildClickListener(final OnChildClickListener listener) {
        a(new a() {
            @Override
            public void a(a_2 adapter, View view, int position) {
                listener.onChildClick(BaseRecyclerAdapter.this, view, position);
            }
        });
    }

    public void setData(List<T> data) {
        a(data);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnChildClickListener {
        void onChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }
}
