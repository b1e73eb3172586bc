/*
 * Stacks a content view, a bottom bar and a footer as one vertically centred block. A record
 * button is centred over the band formed by the bar and footer, and clicks on the child views go
 * to one listener. The custom measure and layout run only when contentView is set; otherwise it
 * lays out as a plain FrameLayout. Measure fixes the child sizes, and layout then positions the
 * children from those measured sizes, so the two must agree.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovik.music.beans.Audio;

public class RecordControllerView extends FrameLayout implements View.OnClickListener {

    private View contentView;
    private View bottomBar;
    private View footer;
    private View recordButton;
    private TextView titleLabel;
    private TextView subtitleLabel;
    private View extraButton;
    private ImageView buttonIcon;
    private View closeButton;
    /**
     * onClick calls this without a null check, so it must be set before any click reaches onClick.
     */
    private RecordControllerListener listener;

    public RecordControllerView(Context context) {
        super(context);
    }

    public RecordControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void setListener(RecordControllerListener listener) {
        this.listener = listener;
    }

    public void setAudio(Audio audio) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a content view, the default FrameLayout measuring is used.
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        LayoutParams vlp = (LayoutParams) contentView.getLayoutParams();
        // Width excludes the horizontal margins: for example, 1080 minus margins of 40 each gives
        // a content width of exactly 1000.
        int contentWidth = viewWidth - vlp.leftMargin - vlp.rightMargin;

        int contentHeightSpec;
        // A negative layout height, such as match_parent (-1) or wrap_content (-2), lets the
        // content grow up to the full view height. A fixed height such as 600 is measured at
        // exactly 600.
        if (vlp.height < 0) {
            contentHeightSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST);
        } else {
            contentHeightSpec = MeasureSpec.makeMeasureSpec(vlp.height, MeasureSpec.EXACTLY);
        }
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        contentView.measure(contentWidthSpec, contentHeightSpec);
        // The footer is measured with the bar's layout height as well, so both come out at the
        // same height.
        int barHeight = bottomBar.getLayoutParams().height;
        bottomBar.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));

        footer.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));

        // The record button may take up to the whole view in each direction.
        recordButton.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST));

        // The view takes the full sizes from both specs, whatever their modes.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (contentView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int w = r - l;
        int h = b - t;
        int contentHeight = contentView.getMeasuredHeight();
        int barHeight = bottomBar.getMeasuredHeight();
        int footerHeight = footer.getMeasuredHeight();

        LayoutParams barParams = (LayoutParams) bottomBar.getLayoutParams();
        LayoutParams footerParams = (LayoutParams) footer.getLayoutParams();

        // Content, bar and footer are stacked and centered vertically as a block
        int barsHeight = barParams.topMargin + barParams.bottomMargin +
                footerParams.topMargin + footerParams.bottomMargin + barHeight + footerHeight;
        // Example: h 1000, content 600, bar and footer 100 each, no margins. barsHeight is 200
        // and contentTop is 100, so content spans 100-700, the bar 700-800 and the footer 800-900.
        int contentTop = (h - contentHeight - barsHeight) / 2;
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        contentView.layout(params.leftMargin, contentTop, w - params.rightMargin,
                contentTop + contentHeight);

        // Horizontal centring: w 1080 and a bar width of 800 give a left edge of 140 and a right
        // edge of 1080 - 140 = 940.
        int barLeft = (w - bottomBar.getMeasuredWidth()) / 2;
        int barBottom = contentTop + contentHeight + barParams.topMargin + barHeight;
        bottomBar.layout(
                barLeft,
                barBottom - barHeight,
                w - barLeft,
                barBottom);

        int footerLeft = (w - footer.getMeasuredWidth()) / 2;
        // The footer starts below the bar's bottom margin plus its own top margin.
        int footerBottom = barBottom + barParams.bottomMargin + footerParams.topMargin + footerHeight;
        footer.layout(
                footerLeft,
                footerBottom - footerHeight,
                w - footerLeft,
                footerBottom);

        int buttonLeft = (w - recordButton.getMeasuredWidth()) / 2;
        // Centres the button between the bar's top and the footer's bottom. In the example above,
        // the bar starts at 700 and the footer ends at 900, so a 120-high button gets (200 - 120)
        // / 2 + 700 = 740 and spans 740-860.
        int buttonTop = (footerBottom - (barBottom - barHeight) - recordButton.getMeasuredHeight()) / 2 + barBottom - barHeight;
        recordButton.layout(
                buttonLeft,
                buttonTop,
                w - buttonLeft,
                buttonTop + recordButton.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The icon, title, subtitle and extra button all lead to
        // onTitleClick, and clicks on any other view are ignored.
        if (v == recordButton) {
            listener.onRecordClick(this);
        } else if (v == bottomBar) {
            listener.onBarClick(this);
        } else if (v == footer) {
            listener.onFooterClick(this);
        } else if (v == buttonIcon || v == titleLabel || v == subtitleLabel || v == extraButton) {
            listener.onTitleClick(this);
        } else if (v == closeButton) {
            listener.onCloseClick(this);
        }
    }

    /**
     * Each callback receives the controller, so one listener can serve several controllers.
     */
    public interface RecordControllerListener {
        void onRecordClick(RecordControllerView view);

        void onFooterClick(RecordControllerView view);

        void onBarClick(RecordControllerView view);

        void onCloseClick(RecordControllerView view);

        void onTitleClick(RecordControllerView view);
    }
}
