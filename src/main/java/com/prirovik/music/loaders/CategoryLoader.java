/*
 * Loads one section's categories and passes each stage to a CategoryFragmentListener. The start
 * goes to showLoading, and a failure goes to onCategoryListError. A finished load triggers two
 * calls in a fixed order. The one CategoryListResult, built on the same presenter, is the list
 * every callback receives.
 */
package com.prirovik.music.loaders;

import com.prirovik.http.RequestParams;
import com.prirovik.http.list.ListPresenter;
import com.prirovik.music.beans.AudioCategory;
import com.prirovik.music.data.CategoryListResult;
import com.prirovik.music.listeners.CategoryFragmentListener;

/**
 * Loads the category list of one catalogue section and reports to a CategoryFragmentListener.
 * The server sends all categories in one page.
 */
public abstract class CategoryLoader extends PresenterLoader<AudioCategory> {
    private final CategoryFragmentListener listener;
    private final CategoryListResult result;

    protected CategoryLoader(String section, CategoryFragmentListener listener) {
        // For example, section "dubs" gives the path "dubs/categories", resolved later against the
        // base URL.
        super(new CataloguePager<>(section + "/categories", CataloguePager.CATEGORIES));
        this.listener = listener;
        // Wraps the presenter the superclass holds, so the listener always sees the items loaded
        // so far.
        this.result = new CategoryListResult(presenter);
    }

    @Override
    public void onLoadStart(ListPresenter presenter) {
        listener.showLoading();
    }

    @Override
    void onError(RequestParams params) {
        listener.onCategoryListError(result, params);
    }

    @Override
    void onLoaded() {
        listener.onCategoryListLoaded(result);
        // Comes after onCategoryListLoaded, so the listener has bound the list before it reacts to
        // the result.
        listener.onCategoryListResult(result);
    }
}
