package com.dorvobex.user.utils;

import java.util.Comparator;

import com.dorvobex.user.model.ValueHolder;

/**
 * 城市排序
 */
public class CityComparator implements Comparator {

    @Override
    public int compare(Object o, Object o1) {
        return compareCities((ValueHolder) o, (ValueHolder) o1);
    }

    /**
     * Orders by the letter tag: "@" first, "#" last, letters alphabetically. Two entries with the
     * same tag compare as equal.
     */
    public int compareCities(ValueHolder cityObj1, ValueHolder cityObj2) {
        if (cityObj1.getSecondValue().equals(cityObj2.getSecondValue())) {
            return 0;
        } else if (cityObj1.getSecondValue().equals("@") || cityObj2.getSecondValue().equals("#")) {
            return -1;
        } else if (cityObj1.getSecondValue().equals("#") || cityObj2.getSecondValue().equals("@")) {
            return 1;
        } else {
            return cityObj1.getSecondValue().compareTo(cityObj2.getSecondValue());
        }
    }

}
