/*
 * Binds a list of EffectItem values to item views that show an icon and a name. It turns each
 * item's long press and release into EffectListener calls, and the long-press call carries the
 * item's position. The carousel effect shows a lock icon until the shared unlock preference is
 * set, so calling notifyDataSetChanged after unlocking brings in its real icon.
 */
package com.prirovik.funimate.effect.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.prirovik.funimate.effect.beans.EffectItem;
import com.prirovik.funimate.effect.widget.EffectView;

import java.util.List;

public class EffectListAdapter extends RecyclerView.Adapter<EffectListAdapter.EffectViewHolder> {

    private List<EffectItem> effects;
    private LayoutInflater inflater;
    private EffectListener listener;
    /**
     * This is a separate preferences instance that reads the same unlock flag EffectActivity
     * writes.
     */
    private SlideShowPreferences unlockManager;

    public EffectListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        unlockManager = new SlideShowPreferences(context);
    }

    public void setEffects(List<EffectItem> effects) {
        this.effects = effects;
        // Rebinds every row; a null list shows no rows.
        notifyDataSetChanged();
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.effect_list_item, parent, false);
        return new EffectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, final int position) {
        EffectItem effectItem = getEffect(position);
        // This is the same lock test as in EffectActivity.onEffectClick, so an item that shows the
        // lock icon also brings up the unlock dialog when pressed.
        if (effectItem.getNameResId() == R.string.effect_carousel_text && !unlockManager.isUnlockEffect().getOr(false)) {
            holder.effectView.setImageResource(R.mipmap.effect_carousel_lock);
        } else {
            holder.effectView.setImageResource(effectItem.getIconResId());
        }
        // A new callback is set at each bind, so a recycled view always reports the position it is
        // bound to now.
        holder.effectView.setEffectViewCallback(new EffectView.EffectViewCallback() {
            @Override
            public void onLongPress() {
                if (listener != null) {
                    listener.onEffectClick(position);
                }
            }

            @Override
            public void onRelease() {
                if (listener != null) {
                    listener.onRecordClick();
                }
            }
        });
        holder.nameView.setText(effectItem.getNameResId());
    }

    public EffectItem getEffect(int position) {
        // With no list, or a position at or past its end, the result is null.
        if (effects != null && effects.size() > position) {
            return effects.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return effects != null ? effects.size() : 0;
    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    public interface EffectListener {

        void onEffectClick(int position);

        void onRecordClick();

    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        EffectView effectView;
        TextView nameView;

        public EffectViewHolder(View itemView) {
            super(itemView);
            effectView = (EffectView) itemView.findViewById(com.facebook.R.id.icon);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }

}
