/*
 * Concrete CategoryPhotoFragment built on the AndroidAnnotations view API: when the base class
 * supplies no view it inflates fragment_category_photo_container, and once the view is created it
 * binds the ListView with id category_photo_list and calls initialize. onCreate briefly installs
 * this fragment's own notifier so init_ registers the fragment as its view-change listener, and
 * onViewCreated then fires that notifier. findViewById looks only inside rootView, which is
 * cleared in onDestroyView, so lookups return null outside the view's lifetime.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sysazo.video.slide.effect.maker.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryPhotoFragment_
    extends CategoryPhotoFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is active only around init_, so the registration lands on it;
        // the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null and CategoryPhotoFragment does not override
        // it, so the layout below is what gets used.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_category_photo_container, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CategoryPhotoFragment_.CategoryPhotoFragmentBuilder builder() {
        return new CategoryPhotoFragment_.CategoryPhotoFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Runs on every view creation, so initialize and its Bus registration repeat each time the
        // view is rebuilt.
        listView = ((ListView) finder.findViewById(R.id.category_photo_list));
        initialize();
    }

    public static class CategoryPhotoFragmentBuilder
        extends FragmentBuilder<CategoryPhotoFragment_.CategoryPhotoFragmentBuilder, CategoryPhotoFragment>
    {


        @Override
        public CategoryPhotoFragment build() {
            CategoryPhotoFragment_ fragment_ = new CategoryPhotoFragment_();
            // args is the argument bundle collected by FragmentBuilder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
