/*
 * Touch listener that passes each touch event to a gesture detector and holds a fixed, ordered
 * list of nine filters. The list mixes filters built from raw resources with the shared gray and
 * null filter instances. The code shown creates no detector of its own.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.record.filters.GrayFilter;
import com.sysazo.video.slide.effect.maker.record.filters.NullFilter;
import com.sysazo.video.slide.effect.maker.record.filters.RawResourceFilter;
import com.prirovik.filter.Filter;

public class FilterController implements View.OnTouchListener {
    /**
     * Each entry that is built here pairs a raw resource with a string resource. The rest are
     * shared singleton instances.
     */
    private final Filter[] filters = new Filter[] {
            new RawResourceFilter(R.raw.pink, R.string.filter_pink),
            GrayFilter.INSTANCE,
			NullFilter.INSTANCE,
            new RawResourceFilter(R.raw.fogy_green, R.string.filter_fogy_green),
            new RawResourceFilter(R.raw.fresh, R.string.filter_fresh),
            new RawResourceFilter(R.raw.memory, R.string.filter_memory),
            new RawResourceFilter(R.raw.moonlight, R.string.filter_moonlight),
            new RawResourceFilter(R.raw.sweet, R.string.filter_sweet),
            new RawResourceFilter(R.raw.wine, R.string.filter_wine),
    };

    private GestureDetector gestureDetector;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the detector's result, which tells the view system whether the touch was
        // consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
