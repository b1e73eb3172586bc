/*
 * Supplies the fixed catalogue of thirteen effects offered on the effect screen, each tying an
 * icon, a label string and a highlight color together as resource ids.
 */
package com.prirovik.funimate.effect.preview;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.funimate.effect.EffectActivity;
import com.prirovik.funimate.effect.beans.EffectItem;
import com.prirovik.funimate.effect.recorder.RecordView;

import java.util.ArrayList;
import java.util.List;

public class EffectListProvider {
    /**
     * Assigned from the constructor's EffectActivity, so that activity must be a RecordView.
     */
    private RecordView activity;

    public EffectListProvider(EffectActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new list on each call, so callers may reorder or trim it without affecting later
     * calls. The list order is the display order. Each string id here has a matching case in
     * EffectHelper.createEffect, and each color a matching branch in
     * EffectHelper.getColorForEffect; an entry added here needs both.
     */
    public static List<EffectItem> buildEffects() {
        List<EffectItem> result = new ArrayList<EffectItem>();
        result.add(new EffectItem(R.mipmap.effect_x_ray, R.string.effect_x_ray_text, R.color.effect_x_ray_color));
        result.add(new EffectItem(R.mipmap.effect_soulstuff, R.string.effect_soulstuff_text, R.color.effect_soulstuff_color));
        result.add(new EffectItem(R.mipmap.effect_blur_mirror, R.string.effect_blur_mirror_text, R.color.effect_blur_mirror_color));
        result.add(new EffectItem(R.mipmap.effect_carousel, R.string.effect_carousel_text, R.color.effect_carousel_color));
        result.add(new EffectItem(R.mipmap.effect_2_mirror, R.string.effect_2_mirror_text, R.color.effect_2_mirror_color));
        result.add(new EffectItem(R.mipmap.effect_reveal_all, R.string.effect_reveal_all_text, R.color.effect_reveal_all_color));
        result.add(new EffectItem(R.mipmap.effect_4_mirror, R.string.effect_4_mirror_text, R.color.effect_4_mirror_color));
        result.add(new EffectItem(R.mipmap.effect_ghost_trail, R.string.effect_ghost_trail_text, R.color.effect_ghost_trail_color));
        result.add(new EffectItem(R.mipmap.effect_dizzy, R.string.effect_dizzy_text, R.color.effect_dizzy_color));
        result.add(new EffectItem(R.mipmap.effect_ghost, R.string.effect_ghost_text, R.color.effect_ghost_color));
        result.add(new EffectItem(R.mipmap.effect_9_mirror, R.string.effect_9_mirror_text, R.color.effect_9_mirror_color));
        result.add(new EffectItem(R.mipmap.effect_blend, R.string.effect_blend_text, R.color.effect_blend_color));
        result.add(new EffectItem(R.mipmap.effect_flashback, R.string.effect_flashback_text, R.color.effect_flashback_color));
        return result;
    }
}
