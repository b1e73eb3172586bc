/*
 * Concrete adapter whose only job is to supply item_share_grid as the row layout for the base
 * adapter.
 */
package com.prirovik.common.a;

import android.content.Context;

import com.sysazo.video.slide.effect.maker.R;

public class ShareTargetAdapter extends BaseShareTargetAdapter {
    public ShareTargetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_share_grid;
    }
}
