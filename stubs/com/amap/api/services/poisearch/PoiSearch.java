// Stand-in for AMap's PoiSearch (search SDK): only its Query is built by the app, and no search is run.
package com.amap.api.services.poisearch;

public class PoiSearch {

    public static class Query {
        final String keyword;
        final String category;
        final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }
    }
}
