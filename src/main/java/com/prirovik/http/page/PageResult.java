package com.prirovik.http.page;

import java.util.List;

/**
 * One page of a list as the server sends it: {"items":[...], "nextUrl":"..."}. An empty nextUrl
 * means this is the last page.
 */
public class PageResult<T> {
    private List<T> items;
    private String nextUrl;

    public List<T> getItems() {
        return items;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
