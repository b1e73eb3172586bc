/*
 * Loads categories from "dubs/categories" relative to the catalogue base URL.
 */
package com.prirovik.music.loaders;

import com.prirovik.music.listeners.CategoryFragmentListener;

public class DubsCategoryLoader extends CategoryLoader {
    public DubsCategoryLoader(CategoryFragmentListener listener) {
        super("dubs", listener);
    }
}
