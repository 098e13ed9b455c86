// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder under its obfuscated name b_2: one row's views, their setters, and the child views that report clicks.
package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class b_2 extends RecyclerView.ViewHolder {
    BaseQuickAdapter adapter;

    public b_2(View view) {
        super(view);
    }

    /** getView(viewId). */
    public View d(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** getConvertView(). */
    public View d() {
        return itemView;
    }

    /** setText(viewId, value). */
    public b_2 a(int viewId, CharSequence value) {
        ((TextView) d(viewId)).setText(value);
        return this;
    }

    /** setImageResource(viewId, imageResId); 0 clears the image. */
    public b_2 b(int viewId, int imageResId) {
        ((ImageView) d(viewId)).setImageResource(imageResId);
        return this;
    }

    /** setBackgroundRes(viewId, backgroundRes). */
    public b_2 c(int viewId, int backgroundRes) {
        d(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** setVisible(viewId, visible). */
    public b_2 c(int viewId, boolean visible) {
        d(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setTextColor(viewId, textColor). */
    public b_2 d(int viewId, int textColor) {
        ((TextView) d(viewId)).setTextColor(textColor);
        return this;
    }

    /** addOnClickListener(viewId): a click on that view reaches the adapter's child-click listener with this row's position. */
    public b_2 c(int viewId) {
        d(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(adapter, view, getAdapterPosition());
                }
            }
        });
        return this;
    }
}
