package com.prirovik.music.listeners;

import com.prirovik.http.RequestParams;
import com.prirovik.music.data.CategoryListResult;

/**
 * What a CategoryLoader reports, on the main thread. At the end of each load
 * onCategoryListLoaded hands over the live list to bind, then onCategoryListResult follows.
 */
public interface CategoryFragmentListener {
    void onCategoryListLoaded(CategoryListResult listResult);

    void showLoading();

    void onCategoryListResult(CategoryListResult listResult);

    void onCategoryListError(CategoryListResult listResult, RequestParams requestParams);
}
