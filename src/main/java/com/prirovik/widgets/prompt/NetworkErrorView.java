/*
 * Extends the image-and-text prompt with a reload button placed below them. PromptView's
 * constructor runs first and adds the image and text, and then this view reads its own attributes,
 * with resource defaults, and appends the button. Clicks are passed to a listener that can be set
 * at any time. The view starts hidden.
 */
package com.prirovik.widgets.prompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prirovik.widgets.R2;

public class NetworkErrorView extends PromptView {

    /**
     * The fields below keep the XML values from init; the setters change the button directly and
     * leave the fields alone.
     */
    private int reloadButtonWidth;
    private int reloadButtonHeight;
    private int reloadButtonBackground;
    private int reloadButtonMarginTop;
    private CharSequence reloadButtonText;
    private int reloadButtonTextSize;
    private int reloadButtonTextColor;

    private Button reloadButton;

    private ReloadClickListener reloadListener;

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // reload button
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R2.styleable.NetworkErrorView);
        reloadButtonWidth = attr.getDimensionPixelSize(R2.styleable.NetworkErrorView_reloadButtonWidth, getResources().getDimensionPixelSize(R2.dimen.network_error_default_reload_button_width));
        reloadButtonHeight = attr.getDimensionPixelSize(R2.styleable.NetworkErrorView_reloadButtonHeight, getResources().getDimensionPixelSize(R2.dimen.network_error_default_reload_button_height));
        // Takes a drawable resource id rather than a color, with a bundled drawable as the
        // default.
        reloadButtonBackground = attr.getResourceId(R2.styleable.NetworkErrorView_reloadButtonBackground, R2.drawable.network_error_reload_button_bg);
        reloadButtonMarginTop = attr.getDimensionPixelSize(R2.styleable.NetworkErrorView_reloadButtonMarinTop, getResources().getDimensionPixelSize(R2.dimen.network_error_default_reload_button_margin_top));
        reloadButtonText = attr.getText(R2.styleable.NetworkErrorView_reloadButtonText);
        // Covers both an absent attribute and an empty string by falling back to the string
        // resource.
        if (TextUtils.isEmpty(reloadButtonText)) {
            reloadButtonText = getResources().getText(R2.string.network_error_reload);
        }
        // Pixel size stored as an int and applied in raw pixels.
        reloadButtonTextSize = attr.getDimensionPixelSize(R2.styleable.NetworkErrorView_reloadButtonTextSize, getResources().getDimensionPixelSize(R2.dimen.network_error_default_reload_button_text_size));
        reloadButtonTextColor = attr.getColor(R2.styleable.NetworkErrorView_reloadButtonTextColor, getResources().getColor(R2.color.black_color));
        attr.recycle();

        reloadButton = new Button(context);
        reloadButton.setGravity(Gravity.CENTER);
        reloadButton.setBackgroundResource(reloadButtonBackground);
        reloadButton.setText(reloadButtonText);
        reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, reloadButtonTextSize);
        reloadButton.setTextColor(reloadButtonTextColor);
        // Shows the text in the case it was given instead of the button's default upper case.
        reloadButton.setAllCaps(false);
        reloadButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks before a listener is set, or after it is set to null, do nothing.
                if (NetworkErrorView.this.reloadListener != null) {
                    NetworkErrorView.this.reloadListener.onReload(v);
                }
            }
        });
        // LayoutParams here is LinearLayout's, inherited through PromptView. The cast in
        // setReloadButtonMarginTop relies on this.
        LayoutParams layoutParams = new LayoutParams(reloadButtonWidth, reloadButtonHeight);
        layoutParams.topMargin = reloadButtonMarginTop;
        reloadButton.setLayoutParams(layoutParams);
        // Added after PromptView's image and text, so it appears last in the vertical stack.
        addView(reloadButton);

        // Starts hidden, like LoadProgressView.
        setVisibility(GONE);

    }

    public void setReloadButtonBackground(int resId) {
        reloadButton.setBackgroundResource(resId);
    }

    public void setReloadButtonText(int resId) {
        reloadButton.setText(resId);
    }

    public void setReloadButtonTextSize(float px) {
        reloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setReloadButtonTextColor(int color) {
        reloadButton.setTextColor(color);
    }

    public void setReloadButtonMarginTop(int margin) {
        // setLayoutParams re-applies the edited params so the new margin takes effect.
        LayoutParams layoutParams = (LayoutParams) reloadButton.getLayoutParams();
        layoutParams.topMargin = margin;
        reloadButton.setLayoutParams(layoutParams);
    }

    public void setReloadButtonClickListener(ReloadClickListener reloadListener) {
        // Replaces any earlier listener; null turns click forwarding off.
        this.reloadListener = reloadListener;
    }

    /**
     * Callback for the reload button; receives the clicked button as the view.
     */
    public interface ReloadClickListener {
        void onReload(View v);
    }
}
