/*
 * Builds, sorts and filters the city list shown by CityListAdapter. parseCityList flattens a JSON
 * array of provinces into ValueHolder entries (name in the first value, code in the third,
 * province in the fourth). sortCities then stores the upper-case first letter of each name's
 * pinyin in the second value and orders the entries with CityComparator. filterCities narrows that
 * tagged list by a search string and hands the result to the adapter.
 */
package com.dorvobex.user.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorvobex.user.model.ValueHolder;
import com.dorvobex.user.ui.adapter.CityListAdapter;

/**
 * @Description: 城市列表工具类
 */
public class CityListUtils {

    private static String TAG = "DataUtil";

    public static List<ValueHolder> sortCities(List<ValueHolder> cities) {
        PinyinUtils pinyinUtils = PinyinUtils.getInstance();
        CityComparator cityComparator = new CityComparator();

        List<ValueHolder> valueHolders = new ArrayList<>();

        for (int j = 0; j < cities.size(); j++) {
            ValueHolder valueHolder = cities.get(j);
            String pinYin = pinyinUtils.getPinyin(cities.get(j).getFirstValue());

            String sortString = pinYin.substring(0, 1).toUpperCase();
            // Any first character outside A–Z, such as a digit, gets the "#" tag, which
            // CityComparator places last.
            if (sortString.matches("[A-Z]")) {
                valueHolder.setSecondValue(sortString.toUpperCase());
            } else {
                valueHolder.setSecondValue("#");
            }
            // The same holder objects are tagged and collected, so the caller's entries are
            // changed in place.
            valueHolders.add(valueHolder);
        }

        Collections.sort(valueHolders, cityComparator);
        return valueHolders;
    }

    public static List<ValueHolder> parseCityList(JSONArray cityArray) {
        if (cityArray == null) {
            // Null input gives null; every other path returns a list, possibly empty.
            return null;
        }

        List<ValueHolder> mCities = new ArrayList<>();
        try {
            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject province = (JSONObject) cityArray.get(i);
                String proName = province.getString("name");
                JSONArray areaList = province.getJSONArray("areaList");
                for (int j = 0; j < areaList.length(); j++) {
                    JSONObject city = (JSONObject) areaList.get(j);
                    String cityCode = city.getString("code");
                    String cityName = city.getString("name");
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode)) {
                        // An entry whose name contains either jurisdiction marker takes the
                        // province name instead, so it is listed under the province.
                        if (cityName.contains("辖区") || cityName.contains("辖县")) {
                            cityName = proName;
                        }

                        ValueHolder valueHolder = new ValueHolder();
                        valueHolder.setFirstValue(cityName);
                        valueHolder.setThirdValue(cityCode);
                        valueHolder.setFourthValue(proName);
                        mCities.add(valueHolder);
                    }
                }
            }
            if (mCities.size() > 0) {
                mCities = CityListUtils.sortCities(mCities);
            }
        } catch (Exception e) {
            // On any parse error the entries gathered so far are returned, unsorted if the failure
            // came before sortCities.
            e.printStackTrace();
            Log.e(TAG, "getCityList: " + e.toString());
        }
        return mCities;
    }

    public static void filterCities(CityListAdapter mCityListAdapter, List<ValueHolder> mCities, String filterStr) {
        if (mCities == null || mCities.size() == 0) {
            return;
        }

        PinyinUtils pinyinUtils = PinyinUtils.getInstance();
        CityComparator cityComparator = new CityComparator();

        List<ValueHolder> filteredArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(filterStr)) {
            filteredArrayList.clear();
            for (ValueHolder valueHolder : mCities) {
                String name = valueHolder.getFirstValue();
                // Matches when the name contains the filter text or its pinyin starts with it.
                if (name.indexOf(filterStr.toString()) != -1 || pinyinUtils.getPinyin(name).startsWith(filterStr.toString())) {
                    filteredArrayList.add(valueHolder);
                }
            }
        } else {
            // With an empty filter the caller's list itself is used, so the sort below reorders it
            // in place.
            filteredArrayList = mCities;
        }
        Collections.sort(filteredArrayList, cityComparator);
        mCityListAdapter.setData(filteredArrayList);
    }

}
