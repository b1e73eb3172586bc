/*
 * Colors each character of a TextView's text from a cycling list of up to ten colors read from XML
 * attributes. The XML constructors read the colors after the superclass has already applied the
 * XML text. They color that text at once only when coloring is on and both the colors and the text
 * are non-empty. setColors and setColorsText both go through applyColors, which builds one span
 * per character and stores the list. In the shown code, only the colorsText attribute can turn the
 * enabled flag off.
 */
package com.prirovik.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ColorsTextView have colors
 *
 */
public class ColorsTextView extends TextView {

    /**
     * While false, every applyColors call throws until enableColors sets it back.
     */
    private boolean enabled = true;

    /**
     * Colors in effect; after readAttributes it is a subList view over the list filled there.
     */
    private List<Integer> colors = new ArrayList<>();

    public ColorsTextView(Context context) {
        super(context);
        // Code-only construction is refused: super builds the view and then this throws, so
        // instances must come from XML.
        throw new RuntimeException("Not support colors text");
    }

    public ColorsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ColorsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ColorsTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray attr = context.obtainStyledAttributes(attrs, R2.styleable.ColorsTextView);
        try {
            enabled = attr.getBoolean(R2.styleable.ColorsTextView_colorsText, true);

            // Each unset slot falls back to white, which the loop below treats as the end of the
            // list.
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText1, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText2, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText3, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText4, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText5, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText6, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText7, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText8, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText9, Color.WHITE));
            colors.add(attr.getColor(R2.styleable.ColorsTextView_colorsText10, Color.WHITE));

            // Finds the first white entry and cuts the list there, so an explicit white also ends
            // it: red, blue, white, green gives [red, blue]; ten non-white colors give index 10.
            int index;
            // 最多有10种颜色可供设置
            for (index = 0; index < colors.size() && colors.get(index) != Color.WHITE; index++) {
            }
            colors = colors.subList(0, index);

        } finally {
            attr.recycle();
        }

        // An empty list or empty XML text skips coloring here instead of reaching applyColors,
        // which would throw.
        if (isColorsEnabled() && colors != null && colors.size() > 0 &&
                getText() != null && getText().length() > 0) {
            setColors(colors);
        }
    }

    /**
     * 应用颜色，这是最终的逻辑实现
     *
     * @param text   文本内容
     * @param colors 颜色集合
     */
    protected void applyColors(CharSequence text, List<Integer> colors) {
        if (enabled == false) {
            throw new RuntimeException("Disable colors text now.");
        }
        // Empty input is an error, so callers with possibly empty text must check first, as
        // readAttributes does.
        if (colors == null || colors.size() <= 0 || text == null || text.length() <= 0) {
            throw new IllegalArgumentException("Illegal colors list");
        }
        this.colors = colors;
        SpannableString ss = new SpannableString(text);
        // Colors repeat in order per character: "Hello" with [red, blue] becomes red, blue, red,
        // blue, red.
        for (int i = 0; i < ss.length(); i++) {
            ss.setSpan(new ForegroundColorSpan(colors.get(i % colors.size())), i, i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Replaces the shown text with the spanned copy, so a later getText returns the colored
        // text.
        setText(ss);
    }

    /**
     * 设置颜色
     */
    public ColorsTextView setColors(List<Integer> colors) {
        // Recolors the text currently shown; it throws if that text is empty or coloring is
        // disabled.
        return setColorsText(getText(), colors);
    }

    /**
     * 设置内容和颜色
     *
     * @param text   文本内容
     * @param colors 颜色集合
     */
    public ColorsTextView setColorsText(CharSequence text, List<Integer> colors) {
        applyColors(text, colors);
        return this;
    }

    public void enableColors() {
        enabled = true;
    }

    public boolean isColorsEnabled() {
        return enabled;
    }

}
