/*
 * Combines a horizontal strip of frame thumbnails, the effect timeline view and a SeekBar into one
 * layout inflated from resources. setRecordPresenter feeds one controller to all three: the
 * adapter gets its frame list, the timeline view its segments and duration, and the seek bar its
 * max. Seek progress and timeline positions therefore share one scale. Callers move the position
 * with setProgress, or with setProgressAndRefresh when the timeline must also repaint.
 */
package com.prirovik.funimate.effect.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.funimate.effect.list.PhotoListAdapter;
import com.prirovik.funimate.effect.preview.EffectPreviewController;

public class EffectSeekBar extends FrameLayout {
    private RecyclerView photoList;
    private SeekBar seekBar;
    private PhotoListAdapter adapter;
    private EffectProgressView progressView;

    public EffectSeekBar(Context context) {
        super(context);
        init();
    }

    public EffectSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Views must be found first, because initAdapter attaches the adapter to photoList.
        initViews();
        initAdapter();
    }

    private void initViews() {
        inflate(getContext(), R.layout.effect_seek_bar, this);
        photoList = (RecyclerView) findViewById(R.id.photo_list);
        photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        progressView = (EffectProgressView) findViewById(R.id.effect_view);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        int seekThumbMargin = getResources().getDimensionPixelSize(R.dimen.seek_bar_margin);
        seekBar.setThumbOffset(seekThumbMargin);
    }

    private void initAdapter() {
        adapter = new PhotoListAdapter(getContext());
        photoList.setAdapter(adapter);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public void setRecordPresenter(EffectPreviewController presenter) {
        adapter.setPhotos(presenter.buildFrameList());
        progressView.setRecordPresenter(presenter);
        // The max equals the controller's duration, the same value the timeline view divides by,
        // so thumb and timeline line up.
        seekBar.setMax(presenter.getDuration());
    }

    public void setProgressAndRefresh(int progress) {
        seekBar.setProgress(progress);
        // invalidate schedules a redraw of the timeline so newly recorded ranges appear;
        // setProgress alone leaves the timeline as last drawn.
        progressView.invalidate();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }
}
