/*
 * BaseAdapter for a ListView of cities held as ValueHolder pairs. getView shows a row's letter
 * header only when that row is the first whose tag has the same first character, found by
 * getPositionForSection scanning from the top. Rows of one letter must therefore sit together, or
 * the header appears only at the first of them.
 */
package com.dorvobex.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvobex.user.R;
import com.dorvobex.user.model.ValueHolder;

import java.util.List;

/**
 * City rows sorted by their letter tag (secondValue). The first row of each letter shows that
 * letter above the city name (firstValue).
 */
public class CityListAdapter extends BaseAdapter {
    private Context context;
    private List<ValueHolder> cities;

    public CityListAdapter(Context context, List<ValueHolder> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * The rows change on the next notifyDataSetChanged.
     */
    public void setData(List<ValueHolder> cities) {
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no recycled view is offered; the header's visibility is
        // set on every bind, so a reused row never keeps the previous row's header.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_city_list_layout, parent, false);
        }
        ValueHolder city = cities.get(position);
        String letter = city.getSecondValue();
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        tvLetter.setText(letter);
        // Example: tags A, A, B give headers on rows 0 and 2 and none on row 1. The tag must be
        // non-empty, since charAt(0) is read.
        tvLetter.setVisibility(position == getPositionForSection(letter.charAt(0)) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(city.getFirstValue());
        return convertView;
    }

    /**
     * The first row whose letter tag is the given letter, or -1 if there is none.
     */
    public int getPositionForSection(char letter) {
        for (int i = 0; i < getCount(); i++) {
            if (cities.get(i).getSecondValue().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
