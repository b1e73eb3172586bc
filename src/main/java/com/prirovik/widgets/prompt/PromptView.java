/*
 * Shows a vertical, centered stack of an image above a text, with the background, image, text and
 * text margins taken from XML attributes or resource defaults. Both child views are always added,
 * even without an image or text, so their order stays fixed. Subclasses such as NetworkErrorView
 * add their own views after these two. The setters change the child views after construction and
 * leave the stored attribute fields unchanged.
 */
package com.prirovik.widgets.prompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovik.widgets.R2;

public class PromptView extends LinearLayout {

    /**
     * The fields below are read once in init and are not updated by the setters.
     */
    private int promptBackgroundColor;

    private int promptImageResId;

    private CharSequence promptText;
    private float promptTextSize;
    private int promptTextColor;
    private int promptTextMarginLeft;
    private int promptTextMarginTop;
    private int promptTextMarginRight;

    private ImageView promptImageView;
    private TextView promptTextView;

    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R2.styleable.PromptView);
        promptBackgroundColor = attr.getColor(R2.styleable.PromptView_promptBackgroundColor, getResources().getColor(R2.color.white_color));
        // A default of -1 marks an absent image; the check below skips it.
        promptImageResId = attr.getResourceId(R2.styleable.PromptView_promptImage, -1);

        promptText = attr.getText(R2.styleable.PromptView_promptText);
        // A pixel size kept as a float and applied in raw pixels, not scaled units.
        promptTextSize = attr.getDimensionPixelSize(R2.styleable.PromptView_promptTextSize, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_size));
        promptTextColor = attr.getColor(R2.styleable.PromptView_promptTextColor, getResources().getColor(R2.color.prompt_default_text_color));
        promptTextMarginLeft = attr.getDimensionPixelSize(R2.styleable.PromptView_promptTextMarginLeft, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_margin_left));
        promptTextMarginTop = attr.getDimensionPixelSize(R2.styleable.PromptView_promptTextMarginTop, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_margin_top));
        promptTextMarginRight = attr.getDimensionPixelSize(R2.styleable.PromptView_promptTextMarginRight, getResources().getDimensionPixelSize(R2.dimen.prompt_default_text_margin_right));
        attr.recycle();

        // Set here in the constructor, so subclass views added later also stack vertically and
        // centered.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        setBackgroundColor(promptBackgroundColor);

        promptImageView = new ImageView(context);
        // Only a positive id is loaded, so -1 and 0 leave the image view empty but still present.
        if (promptImageResId > 0) {
            promptImageView.setImageResource(promptImageResId);
        }
        addView(promptImageView);

        promptTextView = new TextView(context);
        promptTextView.setText(promptText);
        promptTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, promptTextSize);
        promptTextView.setTextColor(promptTextColor);
        promptTextView.setGravity(Gravity.CENTER);
        // Explicit wrap-content LinearLayout params carry the three margins; the margin setters
        // below cast back to this type.
        LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.leftMargin = promptTextMarginLeft;
        textViewLayoutParams.topMargin = promptTextMarginTop;
        textViewLayoutParams.rightMargin = promptTextMarginRight;
        promptTextView.setLayoutParams(textViewLayoutParams);
        addView(promptTextView);
    }

    public void setPromptImage(int resId) {
        promptImageView.setImageResource(resId);
    }

    public void setPromptText(int resId) {
        promptTextView.setText(resId);
    }

    public void setPromptTextSize(float px) {
        promptTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setPromptTextColor(int color) {
        promptTextView.setTextColor(color);
    }

    public void setPromptTextMarginLeft(int promptTextMargin) {
        // The cast holds because init gave the text view LinearLayout params; setLayoutParams
        // re-applies them so the new margin takes effect.
        LayoutParams textLayoutParams = (LayoutParams) promptTextView.getLayoutParams();
        textLayoutParams.leftMargin = promptTextMargin;
        promptTextView.setLayoutParams(textLayoutParams);
    }

    public void setPromptTextMarginTop(int promptTextMargin) {
        LayoutParams textLayoutParams = (LayoutParams) promptTextView.getLayoutParams();
        textLayoutParams.topMargin = promptTextMargin;
        promptTextView.setLayoutParams(textLayoutParams);
    }

    public void setPromptTextMarginRight(int promptTextMargin) {
        LayoutParams textLayoutParams = (LayoutParams) promptTextView.getLayoutParams();
        textLayoutParams.rightMargin = promptTextMargin;
        promptTextView.setLayoutParams(textLayoutParams);
    }
}
