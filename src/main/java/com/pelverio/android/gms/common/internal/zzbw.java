/*
 * Styles a plain Button as a sign-in button. After construction, a(Resources, int, int) sets the
 * typeface and minimum size, then picks the background, tint, text color and label from the button
 * size and color scheme. It uses the private four-int a to map a scheme to one of three resource
 * ids.
 */
package com.pelverio.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.pelverio.android.gms.R;
import com.pelverio.android.gms.common.util.h;

public final class zzbw extends Button {
    public zzbw(Context context) {
        this(context, null);
    }

    private zzbw(Context context, AttributeSet attributeSet) {
        super(context, null, android.R.attr.buttonStyle);
    }

    /**
     * Scheme 0 returns the first id, 1 the second and 2 the third. Any other value throws, so an
     * unknown scheme fails before any drawable is loaded.
     */
    private static int a(int colorScheme, int darkResId, int lightResId, int thirdResId) {
        switch (colorScheme) {
            case 0:
                return darkResId;
            case 1:
                return lightResId;
            case 2:
                return thirdResId;
            default:
                throw new IllegalStateException(new StringBuilder(33).append("Unknown color scheme: ").append(colorScheme).toString());
        }
    }

    public final void a(Resources resources, int buttonSize, int colorScheme) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(14.0f);
        float density = resources.getDisplayMetrics().density;
        // 48 is scaled by screen density and rounded to nearest by adding 0.5 before truncation.
        // Density 1.5 gives 72.5, stored as 72, and density 2.0 gives 96.
        setMinHeight((int) ((48.0f * density) + 0.5f));
        setMinWidth((int) ((density * 48.0f) + 0.5f));
        // Every call passes the same light resource for schemes 1 and 2, so those two schemes
        // style the button identically.
        int iconResId = a(colorScheme, R.drawable.common_google_signin_btn_icon_dark, R.drawable.common_google_signin_btn_icon_light, R.drawable.common_google_signin_btn_icon_light);
        int backgroundResId = a(colorScheme, R.drawable.common_google_signin_btn_text_dark, R.drawable.common_google_signin_btn_text_light, R.drawable.common_google_signin_btn_text_light);
        // Size 2 replaces the text background with the icon drawable, while sizes 0 and 1 keep the
        // text background. An unknown size throws here, before any resource is fetched.
        switch (buttonSize) {
            case 0:
            case 1:
                break;
            case 2:
                backgroundResId = iconResId;
                break;
            default:
                throw new IllegalStateException(new StringBuilder(32).append("Unknown button size: ").append(buttonSize).toString());
        }
        Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(resources.getDrawable(backgroundResId));
        android.support.v4.graphics.drawable.DrawableCompat.setTintList(drawable, resources.getColorStateList(R.color.common_google_signin_btn_tint));
        android.support.v4.graphics.drawable.DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        setBackgroundDrawable(drawable);
        setTextColor(o.a(resources.getColorStateList(a(colorScheme, R.color.common_google_signin_btn_text_dark, R.color.common_google_signin_btn_text_light, R.color.common_google_signin_btn_text_light))));
        switch (buttonSize) {
            case 0:
                setText(resources.getString(R.string.common_signin_button_text));
                break;
            case 1:
                setText(resources.getString(R.string.common_signin_button_text_long));
                break;
            case 2:
                setText(null);
                break;
            default:
                throw new IllegalStateException(new StringBuilder(32).append("Unknown button size: ").append(buttonSize).toString());
        }
        // Removes any text transformation set by the button style, so the label shows as given.
        setTransformationMethod(null);
        if (h.a(getContext())) {
            setGravity(19);
        }
    }
}
