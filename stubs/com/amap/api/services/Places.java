// Place table behind the AMap search and location stand-ins: places.json beside this file, on the class path; system property dorvobex.search ("fail[:CODE]") fails the searches.
package com.amap.api.services;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Places {

    public static class Place {
        public String id;
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public String citycode;
        public double lat;
        public double lng;

        /** Province, city and district, e.g. 广西壮族自治区南宁市良庆区. */
        public String area() {
            return province + city + district;
        }
    }

    private static List<Place> places;

    /** The setting: "fail" or "fail:CODE" makes every search answer that error code and no result. */
    public static final String SEARCH_PROPERTY = "dorvobex.search";
    /** Error code of "fail" without a code: 1806, a failed connection. */
    public static final int DEFAULT_FAIL_CODE = 1806;

    /** The code that searches answer with: 1000 (success), or the failure that the setting names. */
    public static int answerCode() {
        String setting = System.getProperty(SEARCH_PROPERTY, "").trim();
        if (!setting.startsWith("fail")) {
            return 1000;
        }
        int colon = setting.indexOf(':');
        return colon < 0 ? DEFAULT_FAIL_CODE : Integer.parseInt(setting.substring(colon + 1).trim());
    }

    private static synchronized List<Place> all() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(
                    Places.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8)) {
                places = Arrays.asList(new Gson().fromJson(reader, Place[].class));
            } catch (Exception e) {
                throw new IllegalStateException("place table /com/amap/api/services/places.json unreadable", e);
            }
        }
        return places;
    }

    /**
     * Places that the keyword names: the keyword is part of a place's area, address and name, or
     * holds its name or its district and address. With cityLimit only places in the city (a name
     * such as 南宁市 or 南宁, a citycode or an adcode) count. A blank keyword finds nothing.
     */
    public static List<Place> search(String keyword, String city, boolean cityLimit) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        keyword = keyword.trim();
        for (Place p : all()) {
            boolean named = (p.area() + p.address + p.name).contains(keyword)
                    || keyword.contains(p.name) || keyword.contains(p.district + p.address);
            if (named && (!cityLimit || inCity(p, city))) {
                found.add(p);
            }
        }
        return found;
    }

    private static boolean inCity(Place p, String city) {
        return city == null || city.isEmpty() || p.city.startsWith(city)
                || city.equals(p.citycode) || city.equals(p.adcode);
    }

    /** The place closest to a point. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double dx = (p.lng - lng) * Math.cos(Math.toRadians(lat));
            double dy = p.lat - lat;
            double distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        return best;
    }
}
