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
public abstract class CategoryLoader implements ListPresenter.ListPresenterListener {
    private final ListPresenter<AudioCategory> presenter;
    private final CategoryFragmentListener listener;
    private final CategoryListResult result;
    private boolean loading;

    protected CategoryLoader(String section, CategoryFragmentListener listener) {
        this.presenter = new CataloguePager<>(section + "/categories", CataloguePager.CATEGORIES);
        this.listener = listener;
        this.result = new CategoryListResult(presenter);
        presenter.addListener(this);
    }

    public void load() {
        if (!loading) {
            loading = presenter.tryLoad();
        }
    }

    /**
     * Empties the list and loads it again.
     */
    public void reload() {
        presenter.cancelPending();
        presenter.reload();
        loading = false;
        load();
    }

    public void release() {
        presenter.clearAll();
    }

    @Override
    public void onLoadStart(ListPresenter presenter) {
        listener.showLoading();
    }

    @Override
    public void onRefresh(ListPresenter presenter, RequestParams params) {
        loading = false;
        listener.onCategoryListError(result, params);
    }

    @Override
    public void onLoadEnd(ListPresenter presenter) {
        loading = false;
        listener.onCategoryListLoaded(result);
        listener.onCategoryListResult(result);
    }
}
