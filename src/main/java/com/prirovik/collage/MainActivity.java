/*
 * Runs a collage editor: the user picks a template, fills its cells with gallery pictures through
 * a strip of preview slots, then decorates the square collage with a blurred background, stickers,
 * a caption, a mirror flip and optional music before saving. Slot images live in the parallel
 * arrays slotUris and slotBitmaps, indexed like the masked cells that refreshCollage builds, so
 * each path that changes one array also updates the other and the matching cell view. One
 * container hosts the grid, gallery and share fragments, and currentFragment decides where the
 * back key goes. Saving draws the editor into a 1024 square bitmap, stores it in the media store
 * on a background task, then opens the share screen or, with music chosen, exports a video and
 * opens its preview.
 */
package com.prirovik.collage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Selection;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.prirovik.collage.fragment.EditorShareFragment;
import com.prirovik.collage.fragment.GalleryAlbumFragment;
import com.prirovik.collage.fragment.GalleryFragment;
import com.prirovik.collage.fragment.GridFragment;
import com.prirovik.collage.video.VideoExporter;
import com.prirovik.common.AppConstants;
import com.prirovik.common.utils.AppSession;
import com.prirovik.common.utils.BlurHelper;
import com.prirovik.common.utils.DrawerLinks;
import com.prirovik.common.utils.MediaStoreHelper;
import com.prirovik.common.utils.ViewHitTester;
import com.prirovik.common.ui.CutImageView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerImageView;
import com.prirovik.common.ui.collage.MaskKey;
import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.Audio;
import com.prirovik.zenutilis.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Acts as the click listener for every toolbar, drawer and popup button through one switch in
 * onClick, and as the export callback that finishes a video save. The static instance and display
 * fields let other classes reach the running activity and its screen size.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener,
        VideoExporter.ExportCallback {

    /**
     * Sticker counts per group; only the array length (three groups) is read here, while picture
     * numbering inside each group starts at 1.
     */
    public static final int[] stickerGroupSizes = new int[]{20, 9, 18};

    /**
     * Decoded once in onCreate and shared statically; it stays set until the next onCreate.
     */
    public static Bitmap emptyBitmap = null;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no editor activity exists.
     */
    public static MainActivity instance = null;
    public static DisplayImageOptions displayOptions = null;
    /**
     * screenWidth is also the side of the square editor, and every size on this screen is scaled
     * from it as a fraction of 480.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    private static boolean firstRun = true;

    private DrawerLayout drawerLayout;

    private TextView topTextView;
    private View topMenu;
    private View bottomMenu;
    public View popMenu;

    private View editorImageView;
    private ImageView editorBgImageView;
    private ImageView editorFgImageView;
    public RelativeLayout editorContainer;
    public RelativeLayout cutContainer;
    private Bitmap loadedBitmap;

    private ImageButton fgButton;
    private ImageButton bgButton;
    private ImageButton textButton;
    private ImageButton musicButton;

    private HorizontalScrollView fgScrollView;
    private LinearLayout fgContainer;

    private HorizontalScrollView bgScrollView;
    private LinearLayout bgContainer;

    private LinearLayout musicSelector;
    private TextView musicNameText;

    private View stickerRootView;
    private GridView stickerGrid;
    private HorizontalScrollView stickerGroupScroll;
    private LinearLayout stickerGroupContainer;

    private View textRootView;
    private HorizontalScrollView textColorScroll;
    private LinearLayout textColorContainer;
    private HorizontalScrollView fontScroll;
    private LinearLayout fontContainer;
    private TextView watermarkText;

    /**
     * Double-tap state for the caption: tapCount is 0 or 1, and lastTapTime is the time of the
     * first tap in milliseconds.
     */
    private int tapCount;
    private long lastTapTime;

    private EditText editText;

    private View loadingView;
    private View loadingAdView;
    private TextView loadingTitleText;
    private ProgressWheel adProgressWheel;
    private ProgressWheel blurProgressWheel;

    private View galleryMenu;
    private HorizontalScrollView previewScroll;
    private LinearLayout previewContainer;
    private TextView previewCountText;
    private ImageView galleryAnimImage;

    /**
     * A non-null selectedAudio switches a save from a plain photo to a video export;
     * pendingSaveUri keeps the saved image until that export reports back.
     */
    private Audio selectedAudio;
    private VideoExporter videoExporter;
    private Uri pendingSaveUri;

    /**
     * The fragment shown in fragmentContainer, or null after closeFragment; onBackPressed branches
     * on its class.
     */
    public Fragment currentFragment;
    public FrameLayout fragmentContainer;

    /**
     * Template chosen by the user; its group plus one gives the number of picture slots, and group
     * and index name its mask and holder assets.
     */
    public MaskKey selectedTemplate;
    public String[] fontFileNames = null;
    public String[] textColors = null;

    /**
     * Nine entries; the first group + 1 are used by the current template, and index i matches the
     * tag of cell i and preview item i.
     */
    public Bitmap[] slotBitmaps = new Bitmap[]{
            null, null, null, null, null, null, null, null, null
    };
    public Uri[] slotUris = new Uri[]{
            null, null, null, null, null, null, null, null, null
    };

    private ImageButton selectedStickerGroupButton = null;
    /**
     * pendingFontIndex is the font picked while the text panel is open; it moves into
     * currentFontIndex only when the user confirms with OK.
     */
    private int pendingFontIndex = 0;
    private int currentFontIndex = 0;
    private Button selectedFontButton = null;
    /**
     * 0 or 180 degrees of Y rotation applied by the flip button.
     */
    private float flipRotation = 0f;
    /**
     * Preview slot that the next gallery pick fills.
     */
    private int selectedSlot = 0;
    private ImageButton activeTabButton = null;

    /**
     * Decides whether back from the album returns to the template grid (true) or to the editor
     * (false); opening the editor sets it false.
     */
    public boolean fromGalleryFlow = true;

    /**
     * Set by fillPreviewSlots to selectedTemplate.group + 1, and used as the loop bound for slot
     * counting and as the divisor in loadSlot.
     */
    int slotCount = 0;
    public boolean paused = false;

    /**
     * Drag state: dragImageView follows the finger, dragShadowView outlines the cell under it, and
     * dragSourceView and dropTargetView are the cells involved, all null when no drag is running.
     */
    public ImageView dragImageView;
    public ImageView dragShadowView;
    public ImageView dragSourceView;
    public ImageView dropTargetView;

    /**
     * Size of the popup background image, read in initViews and used by showPopMenu to keep the
     * popup on screen.
     */
    int popupWidth;
    int popupHeight;

    AnimatorSet previewAnimator = new AnimatorSet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: screen size and the font and color arrays must exist before
        // initViews and the populate methods, which size buttons from screenWidth and read
        // fontFileNames[0] and textColors.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Lets parcelable values in the restored bundle be unmarshalled with this app's class
            // loader.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
        }

        instance = this;

        emptyBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_empty_image);

        // getDisplayMetrics is called twice; both reads describe the same display.
        screenWidth = ViewHitTester.getDisplayMetrics(this).widthPixels;
        screenHeight = ViewHitTester.getDisplayMetrics(this).heightPixels;
        setContentView(R.layout.activity_collage_main);

        fontFileNames = getResources().getStringArray(R.array.font_file_name);
        textColors = getResources().getStringArray(R.array.font_color);

        initViews();
        // Views must be found and sized before the strips are filled, because the populate methods
        // add children to containers found in initViews.
        resizeEditorViews();
        populateTemplateList();
        populateBackgroundList();
        populateStickerGroups();
        populateTextColors();
        populateFontButtons();
        showGridFragment();
        setupDrawer();

        AppSession.start(this);
    }

    /**
     * Asks for external storage read access on Android 6.0 and later when it is not granted yet,
     * with request code 1. Returns true only when a request was issued; onResume ignores the
     * result.
     */
    private boolean requestStoragePermission() {
        String permission = "android.permission.READ_EXTERNAL_STORAGE";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                return true;
            }
        }
        return false;
    }

    private void initViews() {
        // Shared loader options with stub, empty and error placeholders; RGB_565 uses 2 bytes per
        // pixel instead of 4, halving the memory of each loaded picture.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_stub)
                .showImageForEmptyUri(R.mipmap.ic_empty)
                .showImageOnFail(R.mipmap.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Config.RGB_565)
                .build();

        topTextView = (TextView) findViewById(R.id.main_top_text_view);
        topMenu = findViewById(R.id.main_top_menu);
        bottomMenu = findViewById(R.id.main_bottom_menu);
        popMenu = findViewById(R.id.main_pop_menu);
        dragImageView = (ImageView) findViewById(R.id.main_drag_image_view);
        dragShadowView = (ImageView) findViewById(R.id.main_drag_shadow_image_view);
        fragmentContainer = (FrameLayout) findViewById(R.id.main_fragment_container);

        fgScrollView = (HorizontalScrollView) findViewById(R.id.main_fg_image_scroll_view);
        fgContainer = (LinearLayout) findViewById(
                R.id.main_fg_image_scroll_container_view);
        bgScrollView = (HorizontalScrollView) findViewById(R.id.main_bg_image_scroll_view);
        bgContainer = (LinearLayout) findViewById(
                R.id.main_bg_image_scroll_container_view);

        musicSelector = (LinearLayout) findViewById(R.id.music_selector);
        musicSelector.setOnClickListener(this);
        musicNameText = (TextView) findViewById(R.id.music_name);
        stickerRootView = findViewById(R.id.main_sticker_root_view);
        stickerGrid = (GridView) findViewById(R.id.editor_sticker_grid_view);
        stickerGroupScroll = (HorizontalScrollView) findViewById(
                R.id.editor_sticker_group_scroll_view);
        stickerGroupContainer = (LinearLayout) findViewById(
                R.id.editor_sticker_group_scroll_container_view);
        textRootView = findViewById(R.id.main_text_root_view);
        textColorScroll = (HorizontalScrollView) findViewById(
                R.id.editor_text_color_scroll_view);
        textColorContainer = (LinearLayout) findViewById(
                R.id.editor_text_color_scroll_container_view);
        fontScroll = (HorizontalScrollView) findViewById(
                R.id.editor_text_font_scroll_view);
        fontContainer = (LinearLayout) findViewById(
                R.id.editor_text_font_scroll_container_view);
        watermarkText = (TextView) findViewById(
                R.id.editor_watermark_text_view);

        // The caption starts in the first font, so the font array must have at least one entry.
        Typeface font = Typeface.createFromAsset(getAssets(),
                "collage/fonts/" + fontFileNames[0]);
        watermarkText.setTypeface(font);

        //Handle the onClick on TextView, allow us to use double tap to open up the keyboard right away
        watermarkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapCount == 0) {
                    lastTapTime = System.currentTimeMillis();
                    tapCount++;
                } else if (tapCount == 1) {
                    if ((System.currentTimeMillis() - lastTapTime) < 500) {
                        // Opening the panel through the text button copies the caption into
                        // editText before focus and the keyboard are requested.
                        textButton.performClick();
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                    tapCount = 0;
                    lastTapTime = 0;
                } else {
                    tapCount = 0;
                    lastTapTime = 0;
                }
            }
        });

        editText = (EditText) findViewById(R.id.editor_edit_text);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true on Done consumes the action after hiding the keyboard;
                // onBackPressed and the text panel buttons send IME_ACTION_DONE themselves to
                // reuse this path.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        // Decoded only to measure the popup size.
        Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_popup_menu_bg);
        popupWidth = bgBitmap.getWidth();
        popupHeight = bgBitmap.getHeight();

        loadingView = findViewById(R.id.fullscreen_load_view);
        loadingAdView = findViewById(R.id.fullscreen_load_ad_view);
        loadingTitleText = (TextView) findViewById(R.id.title_ad_loading_0);
        adProgressWheel = (ProgressWheel) findViewById(R.id.ad_progress_wheel);
        // Both wheels start still; LoadBlurTask and SaveCollageTask start and stop them.
        adProgressWheel.stopSpinning();
        blurProgressWheel = (ProgressWheel) findViewById(R.id.main_blur_progress_wheel);
        blurProgressWheel.stopSpinning();

        galleryMenu = findViewById(R.id.gallery_menu_view);
        previewContainer = (LinearLayout) findViewById(R.id.preview_image_scroll_container_view);
        previewCountText = (TextView) findViewById(R.id.preview_image_text_view);
        previewScroll = (HorizontalScrollView) findViewById(R.id.preview_image_scroll_view);
        galleryAnimImage = (ImageView) findViewById(R.id.gallery_animation_image_view);

        findViewById(R.id.drawer_menu_button).setOnClickListener(this);
        findViewById(R.id.main_button_clear).setOnClickListener(this);
        findViewById(R.id.main_button_save).setOnClickListener(this);
        fgButton = (ImageButton) findViewById(R.id.button_change_fg);
        // The foreground tab starts selected, and activeTabButton records which strip
        // toggleBackgroundTabs should restore.
        fgButton.setSelected(true);
        activeTabButton = fgButton;
        fgButton.setOnClickListener(this);
        bgButton = (ImageButton) findViewById(R.id.button_change_bg);
        bgButton.setOnClickListener(this);
        findViewById(R.id.button_sticker).setOnClickListener(this);
        findViewById(R.id.button_flip).setOnClickListener(this);
        textButton = (ImageButton) findViewById(R.id.button_text);
        textButton.setOnClickListener(this);
        musicButton = (ImageButton) findViewById(R.id.button_music);
        musicButton.setOnClickListener(this);

        findViewById(R.id.button_sticker_back).setOnClickListener(this);
        findViewById(R.id.button_sticker_ok).setOnClickListener(this);
        findViewById(R.id.button_text_back).setOnClickListener(this);
        findViewById(R.id.button_text_ok).setOnClickListener(this);

        findViewById(R.id.main_popup_button_edit).setOnClickListener(this);
        findViewById(R.id.main_popup_button_change).setOnClickListener(this);
        findViewById(R.id.main_popup_button_delete).setOnClickListener(this);
        findViewById(R.id.main_popup_button_cancel).setOnClickListener(this);
        findViewById(R.id.preview_image_count_view).setOnClickListener(this);
    }

    /**
     * Makes the editor view and its background and foreground layers a square of screen width, the
     * same square refreshCollage lays the cells out in.
     */
    private void resizeEditorViews() {
        editorContainer = (RelativeLayout) findViewById(R.id.main_editor_view);
        editorImageView = findViewById(R.id.editor_image_view);
        cutContainer = (RelativeLayout) findViewById(R.id.editor_cut_image_container);
        editorBgImageView = (ImageView) findViewById(R.id.editor_bg_image_view);
        editorFgImageView = (ImageView) findViewById(R.id.editor_fg_image_view);
        ViewGroup.LayoutParams lp = editorImageView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth;
        editorImageView.setLayoutParams(lp);

        lp = editorBgImageView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth;
        editorBgImageView.setLayoutParams(lp);

        lp = editorFgImageView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth;
        editorFgImageView.setLayoutParams(lp);
    }

    /**
     * Rebuilds the cell views for selectedTemplate: one CutImageView per rectangle, masked by an
     * asset named group_index_cell and showing that slot's bitmap, which may be null. Each
     * rectangle holds left, top, width and height as fractions of the square side; with
     * screenWidth 1080, a rectangle of 0.5, 0, 0.5, 1 becomes a 540 by 1080 cell with a left
     * margin of 540. selectedTemplate must be set before this runs.
     */
    private void refreshCollage() {
        popMenu.setVisibility(View.GONE);
        editorFgImageView.setImageBitmap(
                MediaStoreHelper.getInstance().loadAssetBitmap(this, selectedTemplate.getForegroundPath()));

        float[][] rects = CollageLayouts.getCellRects(selectedTemplate);
        cutContainer.removeAllViews();
        for (int i = 0; i < rects.length; i++) {
            CutImageView cutImage = new CutImageView(this);
            // The tag is the slot index; drag and drop read it to know which array entries to
            // swap.
            cutImage.setTag(i);
            cutImage.setMaskBitmap(MediaStoreHelper.getInstance().loadAssetBitmap(this, "collage/images/mask/" +
                    selectedTemplate.group + "_" + selectedTemplate.index + "_" + i + ".png"));
            cutImage.setImageBitmap(slotBitmaps[i]);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    (int) (screenWidth * rects[i][2]), (int) (screenWidth * rects[i][3]));
            lp.leftMargin = (int) (screenWidth * rects[i][0]);
            lp.topMargin = (int) (screenWidth * rects[i][1]);
            cutContainer.addView(cutImage, lp);
        }
    }

    /**
     * Adds one button per template, looping over each group and each variant of
     * CollageLayouts.variantCounts, sized 90/480 of the screen width (202 px on a 1080 px screen).
     * A template whose preview asset cannot be opened gets no button, because the loop continues
     * before adding it.
     */
    private void populateTemplateList() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewHitTester.getDisplayMetrics(this).widthPixels * 90 / 480,
                ViewHitTester.getDisplayMetrics(this).widthPixels * 90 / 480);
        for (int group = 0; group < CollageLayouts.variantCounts.length; group += 1) {
            for (int i = 0; i < CollageLayouts.variantCounts[group]; i++) {
                ImageButton btn = new ImageButton(this);
                String path = "collage/images/mask/" + group + "_" + i + "_preview.png";
                try (InputStream in = getAssets().open(path)) {
                    btn.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }
                fgContainer.addView(btn);
                // Scrolling back to the start after each addition keeps the strip at its first
                // item.
                fgScrollView.scrollTo(0, 0);
                btn.setScaleType(ScaleType.CENTER_INSIDE);
                btn.setBackgroundDrawable(null);
                btn.setLayoutParams(lp);
                btn.setTag(new MaskKey(group, i));

                btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching templates keeps the slot arrays; refreshCollage hands the
                        // existing bitmaps to the new cells by index.
                        selectedTemplate = (MaskKey) v.getTag();
                        clearStickerActive();
                        refreshCollage();
                    }
                });
            }
        }
    }

    /**
     * Adds background buttons numbered 1 to 14 with the same sizing as the templates; unlike that
     * list, a missing preview still adds a button, just without a picture.
     */
    private void populateBackgroundList() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewHitTester.getDisplayMetrics(this).widthPixels * 90 / 480,
                ViewHitTester.getDisplayMetrics(this).widthPixels * 90 / 480);

        for (int i = 1; i <= 14; i++) {
            ImageButton btn = new ImageButton(this);
            String path = "collage/images/bg/bg_" + i + "_preview.png";
            try (InputStream in = getAssets().open(path)) {
                btn.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
            bgContainer.addView(btn);
            bgScrollView.scrollTo(0, 0);
            btn.setScaleType(ScaleType.CENTER_INSIDE);
            btn.setBackgroundDrawable(null);
            btn.setLayoutParams(lp);
            btn.setTag(i);

            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearStickerActive();
                    int bgIndex = (Integer) v.getTag();
                    // Background 1 shows the album fragment, created with true, in place of a
                    // bundled picture; every other number decodes collage/images/bg/bg_<n>.jpg and
                    // hands it to loadBackground for blurring.
                    if (bgIndex == 1) {
                        GalleryAlbumFragment galleryFragment = GalleryAlbumFragment.newInstance(
                                true);
                        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container,
                                galleryFragment).commit();
                        currentFragment = galleryFragment;
                        getSupportFragmentManager().executePendingTransactions();
                        popMenu.setVisibility(View.GONE);
                        fragmentContainer.setVisibility(View.VISIBLE);
                    } else {
                        String path = "collage/images/bg/bg_" + bgIndex + ".jpg";
                        try (InputStream in = getAssets().open(path)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            loadBackground(null, bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds one button per sticker group, showing the group's first sticker, 80/480 of the screen
     * width wide with 5/480 margins. Group 0's button is remembered so the sticker tab's
     * performClick loads that group the first time the panel opens.
     */
    private void populateStickerGroups() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewHitTester.getDisplayMetrics(this).widthPixels * 80 / 480,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int margin = ViewHitTester.getDisplayMetrics(this).widthPixels * 5 / 480;
        lp.setMargins(margin, 0, margin, 0);
        for (int group = 0; group < stickerGroupSizes.length; group += 1) {
            ImageButton btn = new ImageButton(this);
            String path = "collage/images/sticker/s" + group + "/s" + group + "_1.png";
            try (InputStream in = getAssets().open(path)) {
                btn.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
            stickerGroupContainer.addView(btn);
            stickerGroupScroll.scrollTo(0, 0);
            btn.setScaleType(ScaleType.CENTER_INSIDE);
            btn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.button_selected));
            btn.setLayoutParams(lp);
            btn.setTag(group);
            if (group == 0) {
                selectedStickerGroupButton = btn;
            }

            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the selected state to the tapped group and rebuilds the grid adapter
                    // for it.
                    selectedStickerGroupButton.setSelected(false);
                    selectedStickerGroupButton = (ImageButton) v;
                    selectedStickerGroupButton.setSelected(true);

                    final int stickerGroup = (Integer) v.getTag();
                    StickerAdapter adapter = new StickerAdapter(
                            MainActivity.this, stickerGroup);
                    stickerGrid.setAdapter(adapter);
                    stickerGrid.setOnItemClickListener(
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view,
                                                        int position,
                                                        long id) {
                                    clearStickerActive();
                                    // Grid positions start at 0 while sticker files start at 1:
                                    // group 2, position 0 loads s2/s2_1.png.
                                    final String path = "collage/images/sticker/s" +
                                            stickerGroup + "/s" + stickerGroup + "_" +
                                            (position + 1) + ".png";
                                    try (InputStream in = getAssets().open(path)) {
                                        StickerImageView sticker =
                                                new StickerImageView(MainActivity.this,
                                                        BitmapFactory.decodeStream(in));
                                        // Stickers are added straight into editorContainer on top
                                        // of the collage, which is where clearStickerActive looks
                                        // for them and what captureCollage draws.
                                        editorContainer.addView(sticker);
                                    } catch (IOException e) {
                                        Log.e("Error add sticker ==== ", "" + path);
                                    }
                                    // After a pick, or a failed load, the panel closes and the
                                    // previous foreground or background strip returns.
                                    toggleBackgroundTabs();
                                    bottomMenu.setVisibility(View.VISIBLE);
                                    stickerRootView.setVisibility(View.INVISIBLE);
                                }
                            });
                }
            });
        }
    }

    /**
     * Adds one swatch per entry of textColors, 60/480 of the screen width wide. Entries go through
     * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
     */
    private void populateTextColors() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewHitTester.getDisplayMetrics(this).widthPixels * 60 / 480,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < textColors.length; i += 1) {
            Button btn = new Button(this);
            textColorContainer.addView(btn);
            textColorScroll.scrollTo(0, 0);
            btn.setBackgroundColor(Color.parseColor(textColors[i]));
            btn.setLayoutParams(lp);
            btn.setTag(i);

            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    // Only the edit field changes color here; the caption takes it when the user
                    // confirms with OK.
                    editText.setTextColor(Color.parseColor(textColors[index]));
                }
            });
        }
    }

    /**
     * Adds one button per font, each showing the app name in that font at 20 sp, with the first
     * highlighted. A font that fails to load leaves that button in the default typeface without
     * any error.
     */
    private void populateFontButtons() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < fontFileNames.length; i++) {
            Button btn = new Button(this);
            fontContainer.addView(btn);
            fontScroll.scrollTo(0, 0);
            btn.setTextSize(20f);

            if (i == 0) {
                btn.setTextColor(getResources().getColor(
                        R.color.font_button_color_selected));
                selectedFontButton = btn;
            } else {
                btn.setTextColor(getResources().getColor(
                        R.color.font_button_color));
            }

            try {
                Typeface font = Typeface.createFromAsset(getAssets(),
                        "collage/fonts/" + fontFileNames[i]);
                btn.setTypeface(font);
            } catch (Exception e) {
            }

            btn.setText(R.string.app_name);
            btn.setLayoutParams(lp);
            btn.setTag(i);
            btn.setBackgroundDrawable(null);

            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button btn = (Button) v;
                    int index = (Integer) v.getTag();
                    // The pick is only pending and previewed on editText; OK in the text panel
                    // commits it to currentFontIndex and the caption.
                    pendingFontIndex = index;

                    selectedFontButton.setTextColor(getResources().getColor(
                            R.color.font_button_color));
                    selectedFontButton = btn;
                    selectedFontButton.setTextColor(getResources().getColor(
                            R.color.font_button_color_selected));

                    Typeface font = Typeface.createFromAsset(getAssets(),
                            "collage/fonts/" + fontFileNames[index]);
                    editText.setTypeface(font);
                }
            });

        }

    }

    /**
     * Highlights the button whose tag equals currentFontIndex and makes it selectedFontButton, so
     * reopening the text panel shows the last confirmed font rather than an abandoned pick.
     */
    private void updateFontSelection() {
        for (int i = 0; i < fontContainer.getChildCount(); i += 1) {
            final Button button = (Button) fontContainer.getChildAt(i);

            final int tag = (Integer) button.getTag();

            if (tag == currentFontIndex) {
                button.setTextColor(getResources().getColor(
                        R.color.font_button_color_selected));
                selectedFontButton = button;

            } else {
                button.setTextColor(getResources().getColor(
                        R.color.font_button_color));
            }
        }
    }

    /**
     * The first grid is added rather than replaced because the container is empty at startup.
     */
    private void showGridFragment() {
        GridFragment grid = new GridFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.main_fragment_container, grid)
                .commit();
        currentFragment = grid;
    }

    /**
     * Keeps the drawer locked closed so edge swipes cannot open it; it unlocks while open so it
     * can be swiped shut, and locks again once closed. onButtonDrawerMenu opens it in code.
     */
    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(
                getResources().getColor(R.color.color_black70));
        drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(true);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int i) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float v) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
        findViewById(R.id.linear_layout_drawer_photo_editor)
                .setOnClickListener(this);
        findViewById(R.id.linear_layout_drawer_filter_camera)
                .setOnClickListener(this);
        findViewById(R.id.linear_layout_drawer_rate)
                .setOnClickListener(this);
        findViewById(R.id.linear_layout_drawer_share)
                .setOnClickListener(this);
    }

    /**
     * Removes the current fragment, pops the back stack and runs the pending transactions, so the
     * removal is finished before the container's views are cleared; any error from the fragment
     * manager is swallowed. The null currentFragment afterwards makes a back press open the
     * template grid.
     */
    public void closeFragment() {
        try {
            if (currentFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(currentFragment)
                        .commit();
            }
            currentFragment = null;
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
        }

        fragmentContainer.removeAllViews();
        fragmentContainer.setVisibility(View.GONE);
        galleryMenu.setVisibility(View.GONE);
        popMenu.setVisibility(View.GONE);
    }

    /**
     * Replaces whatever fragment is shown with a new template grid and hides the popup and gallery
     * bar.
     */
    public void showGrid() {
        popMenu.setVisibility(View.GONE);
        galleryMenu.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);

        GridFragment gridFragment = new GridFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment_container, gridFragment)
                .commit();

        getSupportFragmentManager().beginTransaction().addToBackStack(null);

        currentFragment = gridFragment;
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Stores the template, then openGalleryForSlot(0) replaces the album fragment shown here with
     * another one and builds the preview strip with slot 0 selected.
     */
    public void openGalleryForTemplate(MaskKey mask) {
        selectedTemplate = mask;
        galleryMenu.setVisibility(View.GONE);

        GalleryAlbumFragment galleryFragment =
                GalleryAlbumFragment.newInstance(false);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment_container, galleryFragment)
                .commit();
        currentFragment = galleryFragment;
        getSupportFragmentManager().executePendingTransactions();
        openGalleryForSlot(0);
    }

    /**
     * Deactivates every sticker in the editor; the scan runs only when editorContainer has more
     * than two children, and errors are logged to the crash reporter instead of thrown.
     */
    public void clearStickerActive() {
        try {
            if (editorContainer != null && editorContainer.getChildCount() > 2) {
                for (int i = 0; i < editorContainer.getChildCount(); i++) {
                    View v = editorContainer.getChildAt(i);
                    if (v instanceof StickerImageView) {
                        ((StickerImageView) v).setActive(false);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
        }
    }

    /**
     * The blur runs on the thread pool while the fragment closes at once, so the editor is visible
     * with the spinner until LoadBlurTask finishes.
     */
    public void loadBackground(Uri bitmapUri, Bitmap bitmap) {
        new LoadBlurTask(bitmapUri, bitmap).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
        closeFragment();
    }

    /**
     * Shows the slot popup at the view origin plus the touch pivot, clamped so it stays on screen.
     * With screenWidth 1080 and a 300 px popup, margin is 202 and the largest left margin is 1080
     * - 300 - 202 = 578, so a wanted left of 700 becomes 578. The tag keeps the slot index for the
     * change and delete buttons.
     */
    public void showPopMenu(View view, final int tag, Point pivot) {
        clearStickerActive();
        popMenu.setVisibility(View.VISIBLE);
        popMenu.setTag(tag);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int margin = screenWidth * 90 / 480;

        lp.setMargins(
                Math.min(view.getLeft() + pivot.x, screenWidth - popupWidth - margin),
                Math.min(view.getTop() + pivot.y, screenHeight - popupHeight),
                0,
                0);
        popMenu.setLayoutParams(lp);
    }

    public void onPopMenuButtonDelete(View v) {
        popMenu.setVisibility(View.GONE);
        // The stored tag is range-checked before it indexes the slot arrays.
        int tag = (Integer) popMenu.getTag();
        if (tag >= 0 && tag < slotBitmaps.length) {
            // The cell view is cleared before the array entries, so the cell no longer shows the
            // slot's bitmap.
            setSlotBitmap(null, tag);
            slotBitmaps[tag] = null;
            slotUris[tag] = null;
        }
    }

    public void onPopMenuButtonChange(View v) {
        popMenu.setVisibility(View.GONE);
        int tag = (Integer) popMenu.getTag();
        if (tag >= 0 && tag < slotBitmaps.length) {
            openGalleryForSlot(tag);
        }
    }

    public void onPopMenuButtonCancel(View v) {
        popMenu.setVisibility(View.GONE);
    }

    /**
     * Shows the gallery with the preview strip for the current template, preselecting slot tag as
     * the one the next pick fills.
     */
    public void openGalleryForSlot(int tag) {
        popMenu.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        galleryMenu.setVisibility(View.VISIBLE);
        fillPreviewSlots(tag);

        GalleryAlbumFragment galleryFragment =
                GalleryAlbumFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, galleryFragment)
                .commit();
        currentFragment = galleryFragment;
        getSupportFragmentManager().executePendingTransactions();

        clearStickerActive();
    }

    /**
     * Rebuilds the preview strip with one item per slot of the template (group + 1, so group 2
     * gives 3 items), each tagged with its slot index. Slots that already have a URI load their
     * picture and show a delete button, and the counter reads filled/total, for example 2/3.
     */
    @SuppressLint("InflateParams")
    public void fillPreviewSlots(int selected) {
        previewContainer.removeAllViews();
        slotCount = selectedTemplate.group + 1;
        selectedSlot = selected;

        int filledImageCount = 0;

        for (int i = 0; i < slotCount; i++) {
            View itemView = LayoutInflater.from(this).inflate(
                    R.layout.item_preview_in_scroll, null, false);
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItemPreview(v);
                }

            });

            ImageView previewHolder = (ImageView) itemView.findViewById(R.id.item_preview_holder);
            previewHolder.setSelected(selected == i);

            String path = "collage/images/grid_holder/" +
                    selectedTemplate.group + "_" + selectedTemplate.index + "_" + i + ".png";
            try (InputStream in = getAssets().open(path)) {
                previewHolder.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }

            final ImageView deleteButton =
                    (ImageView) itemView.findViewById(R.id.item_preview_delete_button);

            // Deleting from the strip clears the slot, updates the count, hides this button and
            // selects the emptied item so the next pick refills it.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View parent = (View) view.getParent();
                    ImageView previewImage = (ImageView) parent.findViewById(
                            R.id.item_preview_image_view);
                    previewImage.setImageBitmap(null);
                    clearSlot((Integer) parent.getTag());
                    updatePreviewCount();
                    view.setVisibility(View.INVISIBLE);
                    selectItemPreview(parent);
                }

            });

            if (slotUris[i] != null) {
                ImageView previewImage = (ImageView) itemView.findViewById(R.id.item_preview_image_view);
                ImageLoader.getInstance().displayImage(slotUris[i].toString(), previewImage);
                deleteButton.setVisibility(View.VISIBLE);
                filledImageCount++;
            }
            previewContainer.addView(itemView);
        }
        previewCountText.setText(filledImageCount + "/" + slotCount);
        Log.d("filledImageCount = ", "" + filledImageCount);
    }

    /**
     * Clears the highlight on every holder and selects the tapped item, whose tag becomes
     * selectedSlot.
     */
    public void selectItemPreview(View v) {
        for (int i = 0; i < previewContainer.getChildCount(); i++) {
            View itemView = previewContainer.getChildAt(i);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_preview_holder);
            imageView.setSelected(false);
        }

        selectedSlot = (Integer) v.getTag();
        ImageView imageView = (ImageView) v.findViewById(R.id.item_preview_holder);
        imageView.setSelected(true);
    }

    /**
     * Flies the picked thumbnail into the selected preview slot. dimensions holds width, height,
     * screen x and screen y, the same layout getPreviewBounds returns. If the target item is off
     * screen, the strip scrolls to its end, as scrollTo clamps past the last item.
     */
    public void animateToPreview(final Uri uri, int[] dimensions) {
        if (previewAnimator.isRunning()) {
            previewAnimator.cancel();
        }

        View parent = previewContainer.getChildAt(selectedSlot);

        Rect itemRect = new Rect();
        previewScroll.getHitRect(itemRect);
        boolean visible = parent.getLocalVisibleRect(itemRect);

        if (!visible) {
            previewScroll.scrollTo(previewScroll.getWidth(), 0);
        }

        ImageLoader.getInstance().displayImage(uri.toString(), galleryAnimImage, displayOptions);
        ViewGroup.LayoutParams lp = galleryAnimImage.getLayoutParams();
        lp.width = dimensions[0];
        lp.height = dimensions[1];
        galleryAnimImage.setLayoutParams(lp);
        galleryAnimImage.setX(dimensions[2]);
        galleryAnimImage.setY(dimensions[3]);
        galleryAnimImage.setVisibility(View.VISIBLE);

        int animDimensions[] = getPreviewBounds();
        double distance = Math.sqrt(
                Math.pow(Math.abs(galleryAnimImage.getX() - animDimensions[2]), 2) +
                        Math.pow(Math.abs(galleryAnimImage.getY() - animDimensions[3]), 2));

        // Scaling happens about the view centre, so x and y are shifted by half the shrink: a 300
        // px source going to a 100 px target gives ratio 1/3 and a shift of 300 * (2/3) * 0.5 =
        // 100, which leaves the scaled image's left edge on the target.
        float ratio = animDimensions[0] * 1f / dimensions[0];
        galleryAnimImage.animate()
                .x((float) (animDimensions[2] - dimensions[0] * (1f - ratio) * 0.5))
                .y((float) (animDimensions[3] - dimensions[1] * (1f - ratio) * 0.5))
                .scaleX(ratio)
                .scaleY(ratio)
                .setDuration((long) (distance / 3))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        loadPreviewImage(uri);
                    }

                })
                .start();

    }

    /**
     * Puts the picked URI into the selected slot: the strip item shows it once loaded, any older
     * picture in that slot is cleared and recycled, the cell gets a newly decoded bitmap, and the
     * counter updates. Selection then moves to the first empty slot at or after the current one,
     * wrapping to the start; with 4 slots, slot 2 empty and slot 3 just filled, slot 2 is
     * selected. With every slot full, the selection stays put.
     */
    public void loadPreviewImage(final Uri uri) {
        topTextView.setText(getResources().getString(R.string.title_main_top));
        topMenu.setVisibility(View.VISIBLE);

        View parent = previewContainer.getChildAt(selectedSlot);
        if (parent != null) {
            final ImageView previewImage = (ImageView) parent.findViewById(R.id.item_preview_image_view);

            ImageLoader.getInstance().displayImage(uri.toString(), previewImage, displayOptions, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The image view stays hidden while loading so the flying copy stands in; both
                    // loading outcomes show it again and hide the copy.
                    previewImage.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    previewImage.setVisibility(View.VISIBLE);
                    galleryAnimImage.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    previewImage.setVisibility(View.VISIBLE);
                    galleryAnimImage.setVisibility(View.INVISIBLE);
                }

            });
            parent.findViewById(R.id.item_preview_delete_button).setVisibility(View.VISIBLE);

            if (slotUris[selectedSlot] != null) {
                clearSlot(selectedSlot);
            }
            slotUris[selectedSlot] = uri;
            loadSlot(selectedSlot);

            updatePreviewCount();
            int index = selectedSlot;
            for (int i = selectedSlot; i < slotCount; i++) {
                if (slotUris[i] == null) {
                    selectItemPreview(previewContainer.getChildAt(i));
                    index = -1;
                    break;
                }
            }

            if (index != -1) {
                for (int i = 0; i < slotCount; i++) {
                    if (slotUris[i] == null) {
                        selectItemPreview(previewContainer.getChildAt(i));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns width, height and screen x and y of the selected slot's image view, the target of
     * animateToPreview.
     */
    public int[] getPreviewBounds() {
        View parent = previewContainer.getChildAt(selectedSlot);
        View previewImage = parent.findViewById(R.id.item_preview_image_view);
        int[] location = new int[2];
        previewImage.getLocationOnScreen(location);
        int[] dimensions = new int[4];
        dimensions[0] = previewImage.getWidth();
        dimensions[1] = previewImage.getHeight();
        dimensions[2] = location[0];
        dimensions[3] = location[1];
        return dimensions;
    }

    /**
     * Counts the non-null URIs among the template's slots and writes them as count/total.
     */
    private void updatePreviewCount() {
        int count = 0;
        for (int i = 0; i < slotCount; i++) {
            if (slotUris[i] != null) {
                count++;
            }
        }
        previewCountText.setText(count + "/" + slotCount);
    }

    /**
     * Leaves the gallery for the editor once at least one of the template's slots has a picture,
     * otherwise only a toast appears. The blurred background is built from slot 0's picture only
     * when no background bitmap was loaded before; with slot 0 empty, LoadBlurTask has no source
     * and leaves the background unchanged.
     */
    public void openEditor() {
        boolean exist = false;
        for (int i = 0; i < selectedTemplate.group + 1; i++) {
            if (slotUris[i] != null) {
                exist = true;
                break;
            }
        }

        if (!exist) {
            Toast.makeText(this, R.string.error_no_image_selected, Toast.LENGTH_LONG).show();
        } else {
            fromGalleryFlow = false;
            galleryAnimImage.setVisibility(View.GONE);
            topMenu.setVisibility(View.VISIBLE);
            previewContainer.removeAllViews();
            closeFragment();

            FlurryAgent.logEvent("Image selected.");
            if (loadedBitmap == null) {
                new LoadBlurTask(slotUris[0], null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            refreshCollage();
        }
    }

    /**
     * Recycles the slot's bitmap when it had a URI, logging any failure, then empties both arrays
     * and the cell; System.gc only asks the runtime to collect.
     */
    private void clearSlot(int slot) {
        if (slotUris[slot] != null) {
            try {
                slotBitmaps[slot].recycle();
            } catch (Exception e) {
                Crashlytics.getInstance().core.logException(e);
            }
        }
        slotBitmaps[slot] = null;
        slotUris[slot] = null;
        setSlotBitmap(null, slot);
        System.gc();
    }

    /**
     * The third decode argument shrinks as slots grow, so all cells share one budget: 4 slots pass
     * 1024 * 1024 / 4 = 262144. slotCount must be non-zero, which fillPreviewSlots ensures.
     */
    private void loadSlot(int slot) {
        if (slotUris[slot] != null) {
            slotBitmaps[slot] = MediaStoreHelper.getInstance().decodeBitmap(getApplicationContext(), slotUris[slot],
                    1024 * 1024 / slotCount);
            setSlotBitmap(slotBitmaps[slot], slot);
        } else {
            setSlotBitmap(null, slot);
        }
    }

    /**
     * Cells exist only after refreshCollage builds them, so a slot with no cell keeps its bitmap
     * in the arrays alone and no view is touched.
     */
    public void setSlotBitmap(Bitmap bitmap, int slot) {
        if (slot < cutContainer.getChildCount()) {
            ((CutImageView) cutContainer.getChildAt(slot)).setImageBitmap(bitmap);
        }
    }

    /**
     * Draws the editor container, including stickers and flip, into a new ARGB bitmap of the
     * requested size, scaling the canvas so the view fills it: a 1080 px editor drawn at 1024 px
     * uses a scale of about 0.948. The caller owns the result; SaveCollageTask recycles it.
     */
    public Bitmap captureCollage(int rWidth, int rHeight) {
        editorContainer.invalidate();
        float rX = (float) rWidth / editorContainer.getWidth();
        float rY = (float) rHeight / editorContainer.getHeight();
        Bitmap captureBitmap = Bitmap.createBitmap(rWidth, rHeight, Config.ARGB_8888);
        Canvas captureCanvas = new Canvas(captureBitmap);
        captureCanvas.scale(rX, rY);
        editorContainer.draw(captureCanvas);
        return captureBitmap;
    }

    public void onButtonDrawerMenu(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void showEditorShare(Uri uri) {
        popMenu.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        EditorShareFragment shareFragment = EditorShareFragment.newInstance(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_bottom, 0);
        // commitAllowingStateLoss lets this run from a save or export callback even after the
        // activity state has been saved.
        transaction.replace(R.id.main_fragment_container, shareFragment).commitAllowingStateLoss();
        currentFragment = shareFragment;
        getSupportFragmentManager().executePendingTransactions();
        hideLoading();
    }

    /**
     * Saves a captured collage on the thread pool. The UI steps show the loading screen and, after
     * the insert, either the share screen or a wait for the video export, while the insert itself
     * runs in the background.
     */
    private class SaveCollageTask extends AsyncTask<Void, Void, Uri> {
        Bitmap bitmap;
        String fileName;

        public SaveCollageTask(Bitmap b) {
            bitmap = b;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            adProgressWheel.spin();
            loadingTitleText.setVisibility(View.VISIBLE);
            // The loading title tells whether a video or a photo is being saved, using the same
            // selectedAudio test that later starts the export.
            if (selectedAudio != null) {
                loadingTitleText.setText(R.string.video_saving);
            } else {
                loadingTitleText.setText(R.string.photo_saving);
            }
            loadingAdView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Uri doInBackground(Void... voids) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            long dateTaken = System.currentTimeMillis();
            CharSequence dateTakenSequence = DateFormat.format(
                    "yyyy-MM-dd_kk.mm.ss", dateTaken);
            fileName = dateTakenSequence.toString() + ".jpg";

            // Inserts the bitmap into the media store under a time-stamped .jpg name in the app's
            // save folder; a null result means the insert failed.
            Uri resultUri = MediaStoreHelper.getInstance().insertImage(
                    MainActivity.this,
                    MainActivity.this.getContentResolver(),
                    fileName,
                    dateTaken,
                    AppConstants.SAVE_FOLDER,
                    fileName,
                    bitmap,
                    null);

            // The bitmap is recycled right after the insert, so the capture must not be drawn or
            // reused after this task runs.
            bitmap.recycle();
            if (selectedAudio != null && resultUri != null) {
                String path = MediaStoreHelper.getInstance().getPath(MainActivity.this, resultUri);
                // The export starts from the background thread and reports through onExported; the
                // saved image's file path is its input.
                videoExporter = new VideoExporter(path, selectedAudio);
                videoExporter.setCallback(MainActivity.this);
                videoExporter.startExport();
            }
            return resultUri;
        }

        @Override
        protected void onPostExecute(Uri savedUri) {
            onSaved(savedUri);
        }

        /**
         * With music and a saved image, the result waits in pendingSaveUri for onExported;
         * otherwise it is handled now, including a null URI.
         */
        protected void onSaved(Uri savedUri) {
            super.onPostExecute(savedUri);
            if (selectedAudio != null && savedUri != null) {
                pendingSaveUri = savedUri;
            } else {
                handleSavedUri(savedUri);
            }
        }
    }

    /**
     * A missing URI, or any failure while opening the share screen, logs an analytics event and
     * just hides the loading screen; the "Saved." event is logged in every case.
     */
    private void handleSavedUri(Uri resultUri) {
        try {
            if (resultUri == null || resultUri.getPathSegments() == null) {
                FlurryAgent.logEvent("Error No Saved Uri " + Build.VERSION.SDK_INT);
                hideLoading();
            } else {
                showEditorShare(resultUri);
            }
        } catch (Exception e) {
            FlurryAgent.logEvent("Error No Saved Uri " + Build.VERSION.SDK_INT);
            hideLoading();
        }
        FlurryAgent.logEvent("Saved.");
    }

    /**
     * A successful export opens the video preview; a failed one falls back to the share screen for
     * the still image saved earlier.
     */
    @Override
    public void onExported(boolean success, MyVideo myVideo) {
        if (success) {
            hideLoading();
            PreviewActivity.start2(this, myVideo, "FROM_COLLAGE_VIDEO");
        } else {
            handleSavedUri(pendingSaveUri);
        }
    }

    /**
     * Builds the blurred editor background, preferring a bitmap given directly over a URI, which
     * is decoded with a 480 * 480 argument. The prepared picture goes into loadedBitmap, which
     * openEditor checks to decide whether a background already exists. Any failure, or no source
     * at all, yields null, and the old background stays while the spinner still stops.
     */
    private class LoadBlurTask extends AsyncTask<Void, Void, Bitmap> {
        Uri sourceUri;
        Bitmap sourceBitmap;

        public LoadBlurTask(Uri uri, Bitmap bitmap) {
            sourceUri = uri;
            sourceBitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            blurProgressWheel.spin();
            blurProgressWheel.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            if (sourceBitmap != null) {
                try {
                    loadedBitmap = MediaStoreHelper.getInstance().prepareBitmap(sourceBitmap);
                } catch (Exception e) {
                    Crashlytics.getInstance().core.logException(e);
                }
            } else if (sourceUri != null) {
                try {
                    Bitmap src = MediaStoreHelper.getInstance().decodeBitmap(MainActivity.this, sourceUri, 480 * 480);
                    loadedBitmap = MediaStoreHelper.getInstance().prepareBitmap(src);
                } catch (Exception e) {
                    Crashlytics.getInstance().core.logException(e);
                    return null;
                }
            } else {
                return null;
            }
            if (loadedBitmap == null) {
                return null;
            }
            try {
                BlurHelper blurHelper = new BlurHelper(loadedBitmap);
                // A blur radius of 20 is applied to the prepared picture.
                blurHelper.setRadius(20);
                return blurHelper.blur();
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showBlurredBackground(result);
        }

        protected void showBlurredBackground(Bitmap bitmap) {
            if (bitmap != null) {
                editorBgImageView.setImageBitmap(bitmap);
            }
            blurProgressWheel.setVisibility(View.GONE);
            blurProgressWheel.stopSpinning();
            super.onPostExecute(bitmap);
        }
    }

    /**
     * Only request code 10000, which the music selector uses, with RESULT_OK is handled; 10000
     * also passes the range test since it is at least 9 + 8192 = 8201. The chosen Audio is kept
     * even when its title is empty, in which case the label keeps its old text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && (requestCode < 8192 || requestCode >= slotUris.length + 8192)
                && requestCode == 10000) {
            selectedAudio = (Audio) data.getSerializableExtra("MUSIC");
            String name = selectedAudio.getTitle();
            if (!TextUtils.isEmpty(name)) {
                musicNameText.setText(name);
            }
        }
    }

    /**
     * Starts dragging a cell: its current look is drawn into an RGB_565 bitmap, the cell is hidden
     * and the floating copy is placed at the cell's screen position. The copy is 20/480 of the
     * screen width smaller and shifted by 10/480: on a 1080 px screen, 45 px smaller and 22 px
     * across and down.
     */
    public void startDragFromView(ImageView sourceView) {
        Bitmap cutImage = Bitmap.createBitmap(sourceView.getWidth(),
                sourceView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(cutImage);
        sourceView.draw(canvas);

        if (cutImage == null) {
            hideDragViews();
        } else {
            dragSourceView = sourceView;
            sourceView.setVisibility(View.INVISIBLE);

            //Calculate location on screen
            int[] location = new int[2];
            sourceView.getLocationOnScreen(location);

            final int shadowSizeOffset = screenWidth * 20 / 480;
            final int shadowOffset = screenWidth * 10 / 480;

            dragImageView.setImageBitmap(cutImage);
            ViewGroup.LayoutParams lp = dragImageView.getLayoutParams();
            lp.width = sourceView.getWidth() - shadowSizeOffset;
            lp.height = sourceView.getHeight() - shadowSizeOffset;
            dragImageView.setLayoutParams(lp);

            dragImageView.setX(location[0] + shadowOffset);
            dragImageView.setY(location[1] + shadowOffset);
            dragImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the floating copy by the finger delta and hit-tests the raw touch point against every
     * cell except the source. The first cell hit gets the outline at its size and becomes
     * dropTargetView; with no hit the outline hides and the target clears.
     */
    public void onDragMove(int dX, int dY, MotionEvent event) {
        dragImageView.setX(dragImageView.getX() + dX);
        dragImageView.setY(dragImageView.getY() + dY);

        Point touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
        for (int i = 0; i < cutContainer.getChildCount(); i++) {
            CutImageView cell = (CutImageView) cutContainer.getChildAt(i);
            if (cell != dragSourceView && ViewHitTester.isPointInView(cell, touchPoint)) {
                dropTargetView = cell;
                dragShadowView.setVisibility(View.INVISIBLE);
                int[] location = new int[2];
                cell.getLocationOnScreen(location);
                ViewGroup.LayoutParams lp = dragShadowView.getLayoutParams();
                lp.width = cell.getWidth();
                lp.height = cell.getHeight();
                dragShadowView.setLayoutParams(lp);

                dragShadowView.setX(location[0]);
                dragShadowView.setY(location[1]);
                dragShadowView.setVisibility(View.VISIBLE);
                return;
            }
        }
        dragShadowView.setVisibility(View.INVISIBLE);
        dropTargetView = null;
    }

    /**
     * Swaps bitmap and URI between the dragged cell's slot and the cell under the finger, then
     * shows the swapped bitmaps on both. Cell index i equals its slot because refreshCollage tags
     * cells by position. The floating views are left as they are; hideDragViews hides them.
     */
    public void onDragDrop(MotionEvent event) {
        Point touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
        for (int i = 0; i < cutContainer.getChildCount(); i++) {
            CutImageView cell = (CutImageView) cutContainer.getChildAt(i);
            if (cell != dragSourceView && ViewHitTester.isPointInView(cell, touchPoint)
                    && dragSourceView != null) {
                int tag = (Integer) dragSourceView.getTag();
                Bitmap bitmap = slotBitmaps[tag];
                Uri uri = slotUris[tag];

                slotBitmaps[tag] = slotBitmaps[i];
                slotUris[tag] = slotUris[i];

                slotBitmaps[i] = bitmap;
                slotUris[i] = uri;

                cell.setImageBitmap(slotBitmaps[i]);
                dragSourceView.setImageBitmap(slotBitmaps[tag]);
                break;
            }
        }
    }

    /**
     * Hides the floating copy and outline and forgets both cells.
     */
    public void hideDragViews() {
        dragImageView.setVisibility(View.INVISIBLE);
        dragShadowView.setVisibility(View.INVISIBLE);
        dragSourceView = null;
        dropTargetView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.adjust.sdk.Adjust.onResume();

        // Storage access is checked on every resume, so a refused permission is asked for again
        // the next time the screen returns.
        requestStoragePermission();

        if (paused) {
            paused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.adjust.sdk.Adjust.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The analytics session ends only when AppSession reports the app as no longer active.
        if (!AppSession.isActive(this)) {
            FlurryAgent.onEndSession(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static reference stops other classes from reaching a destroyed activity.
        instance = null;
        super.onDestroy();
    }

    /**
     * Handles back in priority order: close the drawer, close the sticker panel, discard the text
     * panel, then step back through fragments by the class of currentFragment. With no fragment
     * the grid opens; share and, outside the gallery flow, the album return to the editor; a
     * picture list returns to its album with the same view-only flag; the grid finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (stickerRootView.getVisibility() == View.VISIBLE) {
            toggleBackgroundTabs();
            bottomMenu.setVisibility(View.VISIBLE);
            stickerRootView.setVisibility(View.INVISIBLE);
        } else if (textRootView.getVisibility() == View.VISIBLE) {
            // Leaving the text panel by back discards edits: the caption is shown again without
            // taking the edit field's text, font or color.
            editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            toggleBackgroundTabs();
            bottomMenu.setVisibility(View.VISIBLE);
            watermarkText.setVisibility(View.VISIBLE);
            textRootView.setVisibility(View.INVISIBLE);
        } else if (currentFragment == null) {
            showGrid();
        } else if (currentFragment.getClass().equals(EditorShareFragment.class)) {
            closeFragment();
        } else if (currentFragment.getClass().equals(GalleryAlbumFragment.class)) {
            if (fromGalleryFlow) {
                showGrid();
            } else {
                closeFragment();
            }
        } else if (currentFragment.getClass().equals(GalleryFragment.class)) {
            GalleryAlbumFragment galleryFragment =
                    GalleryAlbumFragment.newInstance(
                            ((GalleryFragment) currentFragment).isViewOnly());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_fragment_container, galleryFragment)
                    .commit();
            currentFragment = galleryFragment;
            getSupportFragmentManager().executePendingTransactions();
            topMenu.setVisibility(View.VISIBLE);
        } else if (currentFragment.getClass().equals(GridFragment.class)) {
            finish();
        } else {
            closeFragment();
        }
    }

    /**
     * Re-shows whichever strip, foreground or background, was active before a sticker or text
     * panel hid both, and hides the popup.
     */
    private void toggleBackgroundTabs() {
        if (activeTabButton == fgButton) {
            popMenu.setVisibility(View.GONE);
            bgButton.setSelected(false);
            fgButton.setSelected(true);
            activeTabButton = fgButton;
            fgScrollView.setVisibility(View.VISIBLE);
            bgScrollView.setVisibility(View.INVISIBLE);
        } else if (activeTabButton == bgButton) {
            popMenu.setVisibility(View.GONE);
            fgButton.setSelected(false);
            bgButton.setSelected(true);
            activeTabButton = bgButton;
            fgScrollView.setVisibility(View.INVISIBLE);
            bgScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single dispatcher for every button registered with this activity; ids without a case fall to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // This button closes the screen; the drawer is opened through onButtonDrawerMenu.
            case R.id.drawer_menu_button:
                finish();
                break;
            case R.id.linear_layout_drawer_photo_editor:
                DrawerLinks.openPhotoEditor(this);
                break;
            case R.id.linear_layout_drawer_filter_camera:
                DrawerLinks.openFilterCamera(this);
                break;
            case R.id.linear_layout_drawer_rate:
                DrawerLinks.rateApp(this);
                FlurryAgent.logEvent("Click Drawer Rate.");
                break;
            case R.id.linear_layout_drawer_share:
                // Shares a plain-text line linking to this app's store page, built from the
                // package name; a failure to start the chooser is logged, not shown.
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "This App is so amazing: https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(Intent.createChooser(intent, "Share using"));
                    FlurryAgent.logEvent("Click Drawer Share.");
                } catch (Exception e) {
                    Crashlytics.getInstance().core.logException(e);
                }
                break;
            case R.id.preview_image_count_view:
                openEditor();
                break;
            // Both strip tabs also hide the music selector and deactivate stickers, since the
            // three share the same area under the editor.
            case R.id.button_change_fg:
                popMenu.setVisibility(View.GONE);
                bgButton.setSelected(false);
                fgButton.setSelected(true);
                activeTabButton = fgButton;
                fgScrollView.setVisibility(View.VISIBLE);
                bgScrollView.setVisibility(View.INVISIBLE);
                musicSelector.setVisibility(View.INVISIBLE);
                clearStickerActive();
                break;
            case R.id.button_change_bg:
                popMenu.setVisibility(View.GONE);
                fgButton.setSelected(false);
                bgButton.setSelected(true);
                activeTabButton = bgButton;
                fgScrollView.setVisibility(View.INVISIBLE);
                bgScrollView.setVisibility(View.VISIBLE);
                musicSelector.setVisibility(View.INVISIBLE);
                clearStickerActive();
                break;
            case R.id.button_sticker:
                popMenu.setVisibility(View.INVISIBLE);
                fgScrollView.setVisibility(View.INVISIBLE);
                bgScrollView.setVisibility(View.INVISIBLE);
                bottomMenu.setVisibility(View.INVISIBLE);
                textRootView.setVisibility(View.INVISIBLE);
                musicSelector.setVisibility(View.INVISIBLE);
                stickerRootView.setVisibility(View.VISIBLE);
                // Clicking the remembered group button reloads that group's grid each time the
                // panel opens.
                selectedStickerGroupButton.performClick();
                clearStickerActive();
                break;
            case R.id.button_flip:
                clearStickerActive();
                // Mirrors the editor image horizontally by toggling its Y rotation between 0 and
                // 180 degrees; the rotation is a view property, so captureCollage draws the
                // mirrored image.
                if (flipRotation == 0f) {
                    editorImageView.setRotationY(180f);
                    flipRotation = 180f;
                } else {
                    editorImageView.setRotationY(0f);
                    flipRotation = 0f;
                }
                editorImageView.refreshDrawableState();
                editorImageView.invalidate();
                break;
            case R.id.button_text:
                clearStickerActive();
                popMenu.setVisibility(View.INVISIBLE);
                watermarkText.setVisibility(View.INVISIBLE);
                fgScrollView.setVisibility(View.INVISIBLE);
                bgScrollView.setVisibility(View.INVISIBLE);
                bottomMenu.setVisibility(View.INVISIBLE);
                stickerRootView.setVisibility(View.INVISIBLE);
                textRootView.setVisibility(View.VISIBLE);
                // The edit field starts from the current caption's text, color and typeface, with
                // the cursor at the end, and the font row is re-highlighted to the confirmed font.
                editText.setText(watermarkText.getText());
                editText.setTextColor(watermarkText.getCurrentTextColor());
                editText.setTypeface(watermarkText.getTypeface());
                Selection.setSelection(editText.getText(), editText.getText().length());
                updateFontSelection();
                break;
            // Shows the music selector in place of the strips; the foreground and background tab
            // states are left unchanged.
            case R.id.button_music:
                clearStickerActive();
                fgScrollView.setVisibility(View.INVISIBLE);
                bgScrollView.setVisibility(View.INVISIBLE);
                musicSelector.setVisibility(View.VISIBLE);
                break;
            case R.id.music_selector:
                // The result comes back to onActivityResult with request code 10000.
                MusicActivity.start(this, 10000);
                break;
            case R.id.main_popup_button_change:
                onPopMenuButtonChange(v);
                break;
            case R.id.main_popup_button_delete:
                onPopMenuButtonDelete(v);
                break;
            case R.id.main_popup_button_cancel:
                onPopMenuButtonCancel(v);
                break;
            case R.id.button_sticker_back:
            case R.id.button_sticker_ok:
                toggleBackgroundTabs();
                bottomMenu.setVisibility(View.VISIBLE);
                stickerRootView.setVisibility(View.INVISIBLE);
                break;
            case R.id.button_text_back:
                editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                toggleBackgroundTabs();
                bottomMenu.setVisibility(View.VISIBLE);
                watermarkText.setVisibility(View.VISIBLE);
                textRootView.setVisibility(View.INVISIBLE);
                break;
            // Confirms the text panel: the pending font becomes current, and the edited text,
            // typeface and color move onto the caption.
            case R.id.button_text_ok:
                editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                toggleBackgroundTabs();
                bottomMenu.setVisibility(View.VISIBLE);
                currentFontIndex = pendingFontIndex;
                watermarkText.setText(editText.getText());
                watermarkText.setTypeface(editText.getTypeface());
                watermarkText.setTextColor(editText.getCurrentTextColor());
                watermarkText.setVisibility(View.VISIBLE);
                textRootView.setVisibility(View.INVISIBLE);
                break;
            // Empties all nine slots, unbinding each cell before recycling its bitmap so no view
            // is left showing a recycled bitmap, then rebuilds the strip at slot 0 with a 0/N
            // count. Any failure, such as no template being chosen, is logged rather than thrown.
            case R.id.main_button_clear:
                try {
                    for (int i = 0; i < slotBitmaps.length; i++) {
                        setSlotBitmap(null, i);
                        if (slotBitmaps[i] != null) {
                            slotBitmaps[i].recycle();
                        }
                        slotBitmaps[i] = null;
                        slotUris[i] = null;
                    }
                    fillPreviewSlots(0);
                } catch (Exception e) {
                    Crashlytics.getInstance().core.logException(e);
                }
                break;
            case R.id.main_button_save:
                popMenu.setVisibility(View.GONE);
                // Stickers are deactivated first so the capture shows each one in its inactive
                // state; the capture runs on the UI thread and the file work runs in
                // SaveCollageTask.
                clearStickerActive();
                new SaveCollageTask(captureCollage(1024, 1024))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            default:
                break;
        }
    }

    /**
     * Hides both loading screens and stops the wheel started by SaveCollageTask.
     */
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        loadingAdView.setVisibility(View.GONE);
        adProgressWheel.stopSpinning();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

}
