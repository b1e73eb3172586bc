/*
 * Shows a progress wheel above an optional text, stacked vertically and centered, with size,
 * colors, text and margins read from XML attributes. Each attribute falls back to a dimension or
 * color resource. The view starts hidden, and showing or hiding it also shows or hides the wheel.
 * The public setters change the wheel or text after construction without touching the stored
 * attribute fields.
 */
package com.prirovik.widgets.prompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.prirovik.widgets.R2;

public class LoadProgressView extends LinearLayout {

    /**
     * The fields below hold the values read once in init; the setters do not update them.
     */
    private int progressWidth;
    private int progressHeight;
    private int progressColor;
    private boolean progressIndeterminate;

    private int progressBackgroundColor;

    private CharSequence progressText;
    private float progressTextSize;
    private int progressTextColor;
    private int progressTextMarginLeft;
    private int progressTextMarginRight;

    private ProgressWheel progressWheel;
    private TextView progressTextView;

    public LoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Every read must happen before the recycle call below, which releases the array.
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R2.styleable.LoadProgressView);
        // init progress
        progressWidth = attr.getDimensionPixelSize(R2.styleable.LoadProgressView_progressWidth, getResources().getDimensionPixelSize(R2.dimen.loading_progress_view_default_progress_width));
        // Width and height are pixel sizes that become the wheel's fixed layout size.
        progressHeight = attr.getDimensionPixelSize(R2.styleable.LoadProgressView_progressHeight, getResources().getDimensionPixelSize(R2.dimen.loading_progress_view_default_progress_height));
        progressColor = attr.getColor(R2.styleable.LoadProgressView_progressColor, getResources().getColor(R2.color.primary_color));
        // Missing attribute means indeterminate, so the wheel spins by default.
        progressIndeterminate = attr.getBoolean(R2.styleable.LoadProgressView_progressIndeterminate, true);

        // The wheel gets the same AttributeSet as this view.
        progressWheel = new ProgressWheel(context, attrs);
        progressWheel.setId(R2.id.widget_progress_wheel);
        LayoutParams progressLayoutParams = new LayoutParams(progressWidth, progressHeight);
        progressWheel.setLayoutParams(progressLayoutParams);
        progressWheel.setBarColor(progressColor);
        if (progressIndeterminate) {
            // switch the wheel to indeterminate mode
            progressWheel.spin();
        }
        // Added first, so with vertical orientation the wheel sits above the text.
        addView(progressWheel);

        // init progress text
        progressBackgroundColor = attr.getColor(R2.styleable.LoadProgressView_progressBackgroundColor, getResources().getColor(R2.color.white_color));

        progressText = attr.getText(R2.styleable.LoadProgressView_progressText);
        // The pixel size comes back as an int and is kept as a float; it is applied in raw pixels,
        // not scaled units.
        progressTextSize = attr.getDimensionPixelSize(R2.styleable.LoadProgressView_progressTextSize, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_size));
        progressTextColor = attr.getColor(R2.styleable.LoadProgressView_progressTextColor, getResources().getColor(R2.color.primary_color));
        progressTextMarginLeft = attr.getDimensionPixelSize(R2.styleable.LoadProgressView_progressTextMarginLeft, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_margin_left));
        progressTextMarginRight = attr.getDimensionPixelSize(R2.styleable.LoadProgressView_progressTextMarginRight, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_margin_right));
        attr.recycle();

        setBackgroundColor(progressBackgroundColor);

        // Text may be null when the attribute is absent; the TextView is still added and keeps its
        // place in the layout.
        progressTextView = new TextView(context);
        progressTextView.setText(progressText);

        progressTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, progressTextSize);
        progressTextView.setTextColor(progressTextColor);
        progressTextView.setGravity(Gravity.CENTER);
        addView(progressTextView);

        // A new TextView has no layout params until addView assigns this LinearLayout's defaults,
        // so margins can only be set after adding it.
        LayoutParams textViewLayoutParams = (LayoutParams) progressTextView.getLayoutParams();
        textViewLayoutParams.leftMargin = progressTextMarginLeft;
        textViewLayoutParams.rightMargin = progressTextMarginRight;
        progressTextView.setLayoutParams(textViewLayoutParams);

        // Starts hidden; the override below hides the wheel too.
        setVisibility(GONE);

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the wheel in step with the container.
        progressWheel.setVisibility(visibility);
    }

    public void setProgressIndeterminate(boolean progressIndeterminate) {
        // Always stops first, so passing false leaves the wheel stopped and true restarts the
        // indeterminate spin.
        progressWheel.stopSpinning();
        if (progressIndeterminate) {
            // switch the wheel to indeterminate mode
            progressWheel.spin();
        }
    }

    public void setProgressText(int resId) {
        progressTextView.setText(resId);
    }

    public void setProgressText(String progressText) {
        progressTextView.setText(progressText);
    }

    public void setProgressTextSize(float px) {
        // Size is in raw pixels, matching the attribute handling in init.
        progressTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setProgressTextColor(int color) {
        progressTextView.setTextColor(color);
    }

    public void setProgressTextMarginLeft(int progressTextMargin) {
        // The cast holds because addView gave the text view LinearLayout params; setLayoutParams
        // re-applies them so the new margin takes effect.
        LayoutParams textLayoutParams = (LayoutParams) progressTextView.getLayoutParams();
        textLayoutParams.leftMargin = progressTextMargin;
        progressTextView.setLayoutParams(textLayoutParams);
    }

    public void setProgressTextMarginRight(int progressTextMargin) {
        LayoutParams textLayoutParams = (LayoutParams) progressTextView.getLayoutParams();
        textLayoutParams.rightMargin = progressTextMargin;
        progressTextView.setLayoutParams(textLayoutParams);
    }

    public void setProgressBackgroundColor(int color) {
        // Changes only the drawn background; progressBackgroundColor keeps the value from XML.
        setBackgroundColor(color);
    }
}
