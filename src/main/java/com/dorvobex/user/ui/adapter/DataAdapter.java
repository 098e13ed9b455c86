/*
 * Contract for a source of list rows: a count, a row view per position, a drop-down view, and
 * observer registration for data-change notices.
 */
package com.dorvobex.user.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface DataAdapter {

    // 获取数据的数量
    int getCount();

    View getView(int position, View convertView, ViewGroup parent);

    View getDropDownView(View convertView, ViewGroup parent);

    void registerObserver(DataSetObserver observer);

    void unregisterObserver(DataSetObserver observer);

}
