/*
 * Wires the trim view's handle fields. The constructor registers the view on its own
 * OnViewChangedNotifier, and onFinishInflate inflates video_trim_view into the view and fires that
 * notifier. onViewChanged then fills startHandle, endHandle and rangeView before the parent first
 * lays them out.
 */
package com.prirovik.funimate.trim.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the handles' layout into the view once the view itself is inflated, and binds them. A
 * View's findViewById is final and generic, so the view is handed to the notifier as a HasViews.
 */
public final class VideoTrimView_ extends VideoTrimView implements OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from inflating the handles again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoTrimView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.video_trim_view, this);
            onViewChangedNotifier_.notifyViewChanged(new HasViews() {
                @Override
                public View findViewById(int id) {
                    return VideoTrimView_.this.findViewById(id);
                }
            });
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current. The view's own notifier is therefore
        // swapped in for the registration, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These ids must exist in video_trim_view, or the fields stay null when VideoTrimView lays
        // out its handles.
        startHandle = hasViews.findViewById(R.id.trim_start);
        endHandle = hasViews.findViewById(R.id.trim_end);
        rangeView = hasViews.findViewById(R.id.trim_range);
    }
}
