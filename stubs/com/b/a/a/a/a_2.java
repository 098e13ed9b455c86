// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name a_2: one row per item from the layout, filled by the subclass's convert a(holder, item).
package com.b.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class a_2<T, K extends b_2> extends BaseQuickAdapter<T, K> {
    private final int layoutResId;

    public a_2(int layoutResId, List<T> data) {
        super(data);
        this.layoutResId = layoutResId;
    }

    /** convert(holder, item). */
    protected abstract void a(K holder, T item);

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b_2 holder = new b_2(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, mData.get(position));
    }

    /** setNewData(data). */
    public void a(List<T> data) {
        setNewData(data);
    }

    /** setOnItemChildClickListener(listener). */
    public void a(final a listener) {
        setOnItemChildClickListener(listener == null ? null : new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listener.a(a_2.this, view, position);
            }
        });
    }

    /** OnItemChildClickListener. */
    public interface a {
        void a(a_2 adapter, View view, int position);
    }
}
