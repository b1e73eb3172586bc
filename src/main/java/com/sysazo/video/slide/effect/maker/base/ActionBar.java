/*
 * A FrameLayout that hosts a title-bar group, a content area and a wait overlay, all found by id
 * after inflation. setActionBarLayout inflates a bar layout into the group, and bindViews wires
 * that layout's left and right views. Their clicks go to the host activity's onOptionsItemSelected
 * through a stub MenuItem. With the LINEAR style the content is re-measured and placed below the
 * bar; COVER leaves the plain FrameLayout stacking, so the bar overlaps the content. setActivity
 * must be called before setActionBarLayout, because bindViews and the click handlers use the
 * activity.
 */
package com.sysazo.video.slide.effect.maker.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

public class ActionBar extends FrameLayout {

    private View leftView;

    private TextView titleView;

    private View rightView;

    /**
     * Starts true; hide() is the only code that changes it.
     */
    private boolean barVisible = true;

    private View contentView;

    private FrameLayout groupView;
    private int barHeight;
    /**
     * Read during measure and layout; init() sets it to LINEAR.
     */
    private LayoutStyle layoutStyle;
    private Activity activity;

    public enum LayoutStyle {
        LINEAR,
        COVER
    }

    public ActionBar(Context context) {
        super(context);
        init(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setRightViewVisibility(int visibility){
        if (rightView != null){
            rightView.setVisibility(visibility);
        }
    }

    public void setLeftIcon(int iconResId) {
        // The left view may be any kind of view; only an ImageView receives the icon, and any
        // other view is left unchanged.
        if (leftView != null && leftView instanceof ImageView) {
            ((ImageView) leftView).setImageResource(iconResId);
        }
    }

    public void setRightIcon(int iconResId) {
        if (rightView != null && rightView instanceof ImageView) {
            ((ImageView) rightView).setImageResource(iconResId);
        }
    }

    /**
     * requestLayout is needed so onMeasure and onLayout run again and apply or drop the offset
     * below the bar.
     */
    public void setLayoutStyle(LayoutStyle layoutStyle) {
        this.layoutStyle = layoutStyle;
        requestLayout();
    }

    /**
     * Stored for bindViews, which reads its title and sends the bar's clicks to it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void init(Context context) {
        barHeight = context.getResources().getDimensionPixelSize(R.dimen.action_bar_height);
        layoutStyle = LayoutStyle.LINEAR;
    }

    private View waitContainer;
    private View waitProgress;

    @Override
    protected void onFinishInflate() {
        // Child views exist only once inflation has finished, so the ids can be looked up here.
        initViews();
        super.onFinishInflate();
    }

    private void initViews() {
        // The null check makes the lookup run only once, even if onFinishInflate is called again.
        if (groupView == null) {
            contentView = findViewById(R.id.fun_action_bar_content);
            groupView = (FrameLayout) findViewById(R.id.fun_action_bar_group);
            waitContainer = findViewById(R.id.fun_action_bar_wait_container);
            // This empty listener makes the wait overlay consume taps, so views underneath don't
            // get them while it is shown.
            waitContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no op.
                }
            });
            waitProgress = findViewById(R.id.fun_action_bar_wait_progress_wheel);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setActionBarLayout(int layoutResId) {
        // Earlier bar layouts are hidden, not removed, so the group keeps every layout inflated so
        // far.
        for(int i = 0; i < groupView.getChildCount(); i++) {
            groupView.getChildAt(i).setVisibility(View.GONE);
        }
        // Inflating with groupView as root appends the new layout as the group's last child, which
        // is where bindViews and getTitleContainer look for it.
        inflate(getContext(), layoutResId, groupView);
        bindViews();
    }

    protected void bindViews() {
        // The last child is the layout just inflated by setActionBarLayout.
        View titleContainer = groupView.getChildAt(groupView.getChildCount() - 1);
        leftView = titleContainer.findViewById(R.id.action_bar_left);
        if (leftView != null){
            leftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left view reports the standard home id, which SlideShowActionBarActivity
                    // handles by finishing.
                    activity.onOptionsItemSelected(new ActionMenuItem(android.R.id.home));
                }
            });
        }
        rightView = titleContainer.findViewById(R.id.action_bar_right);
        if (rightView != null){
            rightView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right view reports its own view id, so the activity tells it apart from
                    // home with the same switch on getItemId.
                    activity.onOptionsItemSelected(new ActionMenuItem(R.id.action_bar_right));
                }
            });
        }
        titleView = (TextView) titleContainer.findViewById(R.id.action_bar_title);
        if (titleView != null) {
            // Sets the initial title from the activity; later changes arrive through setTitleText.
            titleView.setText((activity.getTitle()));
        }
    }

    /**
     * Returns the most recently inflated bar layout, the same view that bindViews searched.
     */
    public View getTitleContainer() {
        return groupView.getChildAt(groupView.getChildCount() - 1);
    }

    /**
     * Acts only on the first call. Once barVisible is false, onMeasure and onLayout skip the
     * LINEAR adjustment, so the content fills the whole frame.
     */
    public void hide() {
        if (barVisible) {
            barVisible = false;
            groupView.setVisibility(View.GONE);
            requestLayout();
        }
    }

    /**
     * Shows both the overlay and its progress view; initViews must have run first, or these fields
     * are still null.
     */
    public void showWait() {
        waitContainer.setVisibility(View.VISIBLE);
        waitProgress.setVisibility(View.VISIBLE);
    }

    public void hideWait() {
        waitContainer.setVisibility(View.GONE);
        waitProgress.setVisibility(View.GONE);
    }

    public boolean isBarVisible() {
        return barVisible;
    }


    /**
     * Goes through the activity, whose onTitleChanged in SlideShowActionBarActivity calls
     * setTitleText, so the activity title and the bar text stay the same.
     */
    public void setTitle(CharSequence title){
        activity.setTitle(title);
    }

    /**
     * Does nothing until bindViews has found a title view.
     */
    protected void setTitleText(CharSequence title){
        if (this.titleView != null) {
            titleView.setText((title));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The FrameLayout measure has already given the content the full height. For LINEAR it is
        // measured again with the bar's height taken off; for example, 1920 px of content under a
        // 168 px bar becomes exactly 1752 px.
        if (isBarVisible()
                && layoutStyle == LayoutStyle.LINEAR) {
            contentView.measure(
                    MeasureSpec.makeMeasureSpec(contentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight() - groupView.getMeasuredHeight(),
                            MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isBarVisible()
                && layoutStyle == LayoutStyle.LINEAR) {
            // Places the content right under the bar. With the numbers above it spans 168 to 1920
            // and keeps the full width of this view.
            contentView.layout(0, groupView.getMeasuredHeight(),
                    right - left, groupView.getMeasuredHeight() + contentView.getMeasuredHeight());
        }
    }

    /**
     * A minimal MenuItem. Only getItemId carries data; every setter ignores its argument and
     * returns this, and every getter returns null, 0 or false.
     */
    private static class ActionMenuItem implements MenuItem {
        private final int itemId;

        public ActionMenuItem(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public int getItemId() {
            return itemId;
        }

        @Override
        public int getGroupId() {
            return 0;
        }

        @Override
        public int getOrder() {
            return 0;
        }

        @Override
        public MenuItem setTitle(CharSequence title) {
            return this;
        }

        @Override
        public MenuItem setTitle(int title) {
            return this;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public MenuItem setTitleCondensed(CharSequence title) {
            return this;
        }

        @Override
        public CharSequence getTitleCondensed() {
            return null;
        }

        @Override
        public MenuItem setIcon(Drawable icon) {
            return this;
        }

        @Override
        public MenuItem setIcon(int iconRes) {
            return this;
        }

        @Override
        public Drawable getIcon() {
            return null;
        }

        @Override
        public MenuItem setIntent(Intent intent) {
            return this;
        }

        @Override
        public Intent getIntent() {
            return null;
        }

        @Override
        public MenuItem setShortcut(char numericChar, char alphaChar) {
            return this;
        }

        @Override
        public MenuItem setNumericShortcut(char numericChar) {
            return this;
        }

        @Override
        public char getNumericShortcut() {
            return 0;
        }

        @Override
        public MenuItem setAlphabeticShortcut(char alphaChar) {
            return this;
        }

        @Override
        public char getAlphabeticShortcut() {
            return 0;
        }

        @Override
        public MenuItem setCheckable(boolean checkable) {
            return this;
        }

        @Override
        public boolean isCheckable() {
            return false;
        }

        @Override
        public MenuItem setChecked(boolean checked) {
            return this;
        }

        @Override
        public boolean isChecked() {
            return false;
        }

        @Override
        public MenuItem setVisible(boolean visible) {
            return this;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public MenuItem setEnabled(boolean enabled) {
            return this;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean hasSubMenu() {
            return false;
        }

        @Override
        public SubMenu getSubMenu() {
            return null;
        }

        @Override
        public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
            return this;
        }

        @Override
        public ContextMenu.ContextMenuInfo getMenuInfo() {
            return null;
        }

        @Override
        public void setShowAsAction(int actionEnum) {

        }

        @Override
        public MenuItem setShowAsActionFlags(int actionEnum) {
            return this;
        }

        @Override
        public MenuItem setActionView(View view) {
            return this;
        }

        @Override
        public MenuItem setActionView(int resId) {
            return this;
        }

        @Override
        public View getActionView() {
            return null;
        }

        @Override
        public MenuItem setActionProvider(ActionProvider actionProvider) {
            return this;
        }

        @Override
        public ActionProvider getActionProvider() {
            return null;
        }

        @Override
        public boolean expandActionView() {
            return false;
        }

        @Override
        public boolean collapseActionView() {
            return false;
        }

        @Override
        public boolean isActionViewExpanded() {
            return false;
        }

        @Override
        public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
            return this;
        }
    }
}
