/*
 * The slideshow editor screen. It builds a PhotoVideoController from the chosen photos, aspect
 * ratio, music, transition index and seconds per photo, and rebuilds it each time the photo picker
 * and edit screens return a new list. Six tab handlers share one bottom area: each shows its own
 * panel (transitions, frames, music, stickers, text, speed) and hides the other five. Image
 * stickers and text stickers are kept in lists that pair by index with rows in their range
 * containers; each row's 0–100 range is scaled to milliseconds of the total duration. While
 * resumed, a 100 ms timer posts to a main-thread handler that shows each sticker only inside its
 * time range. On record, sticker rectangles are scaled from the on-screen square to a 640-pixel
 * side and passed with the frame asset path to the controller's export.
 */
package com.sysazo.video.slide.effect.maker.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.analytics.MainButtonEvents;
import com.sysazo.video.slide.effect.maker.analytics.TransitionEvents;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.sysazo.video.slide.effect.maker.main.adapter.SelectedPhotosAdapter;
import com.sysazo.video.slide.effect.maker.main.frame.FrameItem;
import com.sysazo.video.slide.effect.maker.main.frame.FrameListAdapter;
import com.sysazo.video.slide.effect.maker.main.presenter.MainPresenter;
import com.sysazo.video.slide.effect.maker.main.presenter.MainPresenterImpl;
import com.sysazo.video.slide.effect.maker.main.presenter.PhotoVideoController;
import com.sysazo.video.slide.effect.maker.main.sticker.DisplayHelper;
import com.sysazo.video.slide.effect.maker.main.sticker.RangeSeekBar;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerAdapter;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerConfig;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerImageView;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerLayer;
import com.sysazo.video.slide.effect.maker.main.sticker.TextStickerView;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.PhotoActivity;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.adapter.TransitionAdapter;
import com.sysazo.video.slide.effect.maker.photo.video.edit.VideoEditorView;
import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.TransitionFactory;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoView;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.sysazo.video.slide.effect.maker.util.Ratios.AspectRatio;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.sysazo.video.slide.effect.maker.widgets.TextDialog;
import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;
import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.Audio;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;
import com.prirovik.zenutilis.FileUtil;
import com.prirovik.zenutilis.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Its PhotoVideoView overrides supply the recorder view, play-button state, photo lookup by index
 * and the progress dialog, and its OnStickerActionListener overrides handle taps and deletes on
 * text stickers.
 */
public class MainActivity extends BaseAppCompatActivity implements LaunchMarker, TextStickerView.OnStickerActionListener, PhotoVideoView {

    /**
     * Created in initData and used to record the launch, show the rating prompt on resume, and
     * mark the app opened and the pick-up click.
     */
    private MainPresenter presenter;
    /**
     * 标题栏
     */
    private RelativeLayout titleBar;
    private ImageView backButton;
    private ImageView logo;
    private ImageView operateButton;

    /**
     * 背景
     */
    private View mainBackground;
    private RecyclerView photoList;
    private RecyclerView transitionList;
    private SelectedPhotosAdapter photoAdapter;
    private TransitionAdapter transitionAdapter;

    private ImageView transitionIcon;
    private View transitionIndicator;
    private ImageView musicIcon;
    private View musicIndicator;
    private View musicTab;
    private TextView songName;
    private ImageView speedIcon;
    private View speedIndicator;
    private RelativeLayout speedContainer;
    private TextView currentSpeedText;
    private DiscreteSeekBar speedSeekBar;
    /**
     * 录制界面
     */
    private View mainRecordView;
    /**
     * Tapping this preview toggles playback on the recorder.
     */
    private MockRecorderView recorderView;
    /**
     * Null until a non-empty photo list arrives; it is released and set to null again when the
     * picker returns no photos.
     */
    private VideoEditorView recorder;
    private RecordProgressDialog recordDialog;
    /**
     * Starts as an empty list in initData, then is replaced by the launch intent's extra or by an
     * edit result.
     */
    private ArrayList<Photo> photos;
    /**
     * Square until an intent or edit result supplies another ratio.
     */
    private AspectRatio fitType;
    private Audio music;
    /**
     * Index into the transition list; initData sets it to 6, and it is passed to each new
     * controller.
     */
    private int selectedTransition;
    private ImageView frameIcon;
    private View frameIndicator;
    private RelativeLayout frameContainer;
    private RecyclerView frameList;
    private ImageView frameImage;
    private FrameListAdapter frameAdapter;//加个框框
    /**
     * An empty string means no frame; record() hands this value to the recorder as the watermark
     * path.
     */
    private String frameAssetPath;//现在的框框，没有框框就是原图了
    private RelativeLayout mainContainer;//主布局

    private ImageView stickerIcon;
    private View stickerIndicator;
    /**
     * Cleared on the first opening of the sticker tab, which is also the only time recent stickers
     * are loaded and the emoji category is selected by a simulated tap.
     */
    private boolean firstStickerVisit = true;
    private RelativeLayout stickerContainer;
    public RelativeLayout editorMainView;
    public View rangeMenuView;
    public View editorMainMenuView;
    public ViewGroup editorMainMenu;
    public ScrollView rangeScrollView;//时间轴滚动布局
    public LinearLayout stickerRangeContainer;
    private GridView stickerGrid;
    /**
     * Entry i belongs to child i of stickerRangeContainer; adding, removing and the visibility
     * loop all depend on this pairing.
     */
    public ArrayList<StickerImageView> stickers = new ArrayList<>();// 贴图集合
    private ImageButton selectedMenuButton;//main menu 按钮

    private RelativeLayout textContainer;
    public RelativeLayout textMainView;
    public LinearLayout textRangeContainer;
    private ImageView textReset;
    private ImageView textPause;
    private ImageView textPlay;
    private RelativeLayout textPlayPause;
    /**
     * Public table of five per-category sticker counts.
     */
    public static final int[] stickerCounts = new int[] { 60, 30, 30, 30, 30 };

    /**
     * Side in pixels of the square preview, measured once on the first window focus. It stays 0
     * until then and is the divisor used to scale sticker rectangles to 640.
     */
    private int previewSize = 0;
    /**
     * Display size in pixels, filled in initEditorViews.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private ImageButton playButton;
    private ImageButton pauseButton;
    /**
     * Static handle to the latest created editor, set in initEditorViews.
     */
    public static MainActivity instance;
    /**
     * Sticker asset paths, most recent first, capped at MAX_RECENT_STICKERS and saved to default
     * preferences after every sticker add.
     */
    public static ArrayList<String> recentStickers = new ArrayList<>(20);//贴图文件名 sticker
    private boolean firstFocus = true;
    private ImageView playIcon;
    /**
     * Total preview length in milliseconds read from the recorder. It is refreshed whenever the
     * controller is rebuilt or the speed changes, and scales every range percentage.
     */
    private long duration;
    /**
     * Non-null only between startTimer and cancelTimer; onResume replaces it and onStop cancels
     * it.
     */
    private Timer timer;
    /**
     * Created while the activity is constructed, so it runs on the main thread and may touch
     * views. Each timer tick compares the playback position with every sticker's range: with
     * duration 6000 and a range of 25–50, the sticker shows from 1500 to 3000 ms, so at 2000 it is
     * visible and at 3500 it is hidden.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no recorder or a paused one, stickers keep their current visibility, so the
            // range handlers can show a sticker while the user edits.
            if (recorder == null || !recorder.isPlaying()) {
                return;
            }
            for (int i = 0; i < stickerRangeContainer.getChildCount(); i++) {
                View child = stickerRangeContainer.getChildAt(i);
                RangeSeekBar rangeSeekBar = (RangeSeekBar) child.findViewById(R.id.item_sticker_range_seek_bar);
                // Range values are percentages, so duration × percent / 100 gives milliseconds; 40
                // of 5000 gives 2000.
                int startTime = (int) (duration * rangeSeekBar.getCurrentRange()[0] / 100);
                int endTime = (int) (duration * rangeSeekBar.getCurrentRange()[1] / 100);
                // Once the position passes the total duration, visibility is left as it is for the
                // rest of the stickers.
                if (recorder.getCurrentPosition() > duration) {
                    break;
                }
                if (recorder.getCurrentPosition() >= startTime && recorder.getCurrentPosition() <= endTime) {
                    // The visibility is set only when it differs, which spares a layout request on
                    // every 100 ms tick.
                    if (stickers.get(i).getVisibility() != View.VISIBLE) {
                        stickers.get(i).setVisibility(View.VISIBLE);
                    }
                } else {
                    stickers.get(i).setVisibility(View.INVISIBLE);
                }
            }

            // The same range check for text stickers, paired by index with the rows in
            // textRangeContainer.
            for (int i = 0; i < textRangeContainer.getChildCount(); i++) {
                View child = textRangeContainer.getChildAt(i);
                RangeSeekBar rangeSeekBar = (RangeSeekBar) child.findViewById(R.id.item_sticker_range_seek_bar);
                int startTime = (int) (duration * rangeSeekBar.getCurrentRange()[0] / 100);
                int endTime = (int) (duration * rangeSeekBar.getCurrentRange()[1] / 100);
                // Past the end, text sticker visibility is left unchanged as well.
                if (recorder.getCurrentPosition() > duration) {
                    return;
                }
                if (recorder.getCurrentPosition() >= startTime && recorder.getCurrentPosition() <= endTime) {
                    if (textStickers.get(i).getVisibility() != View.VISIBLE) {
                        textStickers.get(i).setVisibility(View.VISIBLE);
                    }
                } else {
                    textStickers.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    };
    /**
     * Entry i belongs to child i of textRangeContainer and is also a child of textMainView.
     */
    private List<TextStickerView> textStickers = new ArrayList<>();
    /**
     * Seconds each photo is shown. It starts at 2, is changed by the speed seek bar, and is passed
     * to the controller as milliseconds (2 becomes 2000).
     */
    private int secondsPerPhoto=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMainViews();
        initFrameViews();
        initEditorViews();
        initTextViews();
        initSpeedViews();
        loadIntentData();
    }

    /**
     * The title views come first because initData sets adapters on the photo list and transition
     * adapter that initTitleViews creates.
     */
    private void initMainViews() {
        initTitleViews();
        initData();
    }

    private void initTitleViews() {
        // Every later findViewById in the other init methods depends on this layout being set here
        // first.
        setContentView(R.layout.activity_main);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logo = (ImageView) findViewById(R.id.logo);

        // The record button is visible only in the record view, which is shown only after a
        // controller has been built.
        operateButton = (ImageView) findViewById(R.id.operate);
        operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });

        mainBackground = findViewById(R.id.main_bg);
        photoList = (RecyclerView) findViewById(R.id.photo_list);
        playIcon = (ImageView) findViewById(R.id.play_button);
        transitionIcon = (ImageView) findViewById(R.id.transition_icon);
        transitionIndicator = findViewById(R.id.transition_indicator);
        musicIcon = (ImageView) findViewById(R.id.music_icon);
        musicIndicator = findViewById(R.id.music_indicator);
        musicTab = findViewById(R.id.music_tab);
        songName = (TextView) findViewById(R.id.song_name);

        textIcon = (ImageView) findViewById(R.id.text_icon);
        textIndicator = findViewById(R.id.text_indicator);
        textContainer = (RelativeLayout) findViewById(R.id.text_container);
        speedIcon = (ImageView) findViewById(R.id.speed_icon);
        speedIndicator = findViewById(R.id.speed_indicator);
        speedContainer = (RelativeLayout) findViewById(R.id.speed_container);
        mainRecordView = findViewById(R.id.main_record_view);
        recorderView = (MockRecorderView) findViewById(R.id.mock_recorder_view);
        recorderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes straight to the recorder without a null check.
                recorder.togglePreview();
            }
        });
        // The photo strip and the transition strip both scroll horizontally.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoList.setLayoutManager(layoutManager);
        transitionList = (RecyclerView) findViewById(R.id.transition_list);
        final LinearLayoutManager transitionLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        transitionList.setLayoutManager(transitionLayoutManager);
        transitionAdapter = new TransitionAdapter(this);
        // A tap selects the transition first, so the adapter's selected item is the new one when
        // its title is sent to analytics.
        transitionAdapter.setItemClickListener(new TransitionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTransition(position);
                Transition transition = transitionAdapter.getSelectedItem();
                TransitionEvents.trackTransitionClick(getBaseContext().getString(transition.getTitleRes()));
            }
        });
        transitionList.setAdapter(transitionAdapter);
        // The screen opens in its empty state until photos are loaded.
        showBackground();
    }

    /**
     * Creates the empty model, the adapters and the presenter, then selects the default transition
     * before any recorder exists.
     */
    private void initData() {
        photos = new ArrayList<>();
        fitType = AspectRatio.SQUARE;
        photoAdapter = new SelectedPhotosAdapter(this);
        presenter = new MainPresenterImpl(this);
        presenter.recordLaunch();
        photoList.setAdapter(photoAdapter);
        List<Transition> transitions = TransitionFactory.createAll();
        transitionAdapter.setItems(transitions);
        // With no recorder yet, this only stores index 6 and marks it in the adapter; the
        // controller picks the index up when it is built.
        selectTransition(6);
    }

    /**
     * 支持通过其它地方启动
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        // A launch without the photo extra keeps initData's empty list and square fit.
        if (intent != null && intent.hasExtra("PHOTO")) {
            // Both extras are read as Serializable under the same keys that start() writes.
            photos = (ArrayList<Photo>) intent.getSerializableExtra("PHOTO");
            fitType = (AspectRatio) intent.getSerializableExtra("FIT_TYPE");
        }
        if (photos != null && photos.size() > 0) {//启动时载入最近所选图片
            // The 640 side length is the same one the sticker rectangles are scaled to and that
            // export uses. Music is null here unless set earlier, and the default speed gives 2000
            // ms per photo.
            recorder = new PhotoVideoController(this, 640, photos, music, selectedTransition, fitType, secondsPerPhoto * 1000);
            // setPhotos toggles the recorder's preview, so the recorder must be assigned before
            // this call.
            setPhotos(photos);
            showRecordView();
            // The duration is read after construction so the sticker ranges scale against the new
            // length.
            duration = recorder.getDuration();
        }
        updateSpeedText();
    }



    /**
     * The total counts one interval fewer than the number of photos: 4 photos at 2 s show "Total:
     * 6s", while a single photo shows its own 2 s.
     */
    private void updateSpeedText() {
        if (1 == photos.size()) {
            currentSpeedText.setText("Speed: " + secondsPerPhoto + "s/Pic,  Total: " + secondsPerPhoto + "s");
        } else {
            currentSpeedText.setText("Speed: " + secondsPerPhoto + "s/Pic,  Total: " + secondsPerPhoto * (photos.size() - 1) + "s");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The rating prompt, the delayed stop and the timer restart only happen while no
        // recorder exists or it is not ready.
        if (recorder == null || !recorder.isExporting()) {
            presenter.showRatingDialog(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recorder != null) {
                        recorder.restartPreview();
                    }
                }
            }, 100);

            cancelTimer();
            startTimer();

        }
    }

    /**
     * Safe to call with no timer; afterwards timer is null, so startTimer makes a fresh one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The TimerTask runs on the timer's own thread, so it only sends a message and the handler
     * does the view work on the main thread. It starts at once and repeats every 100 ms.
     */
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.markAppOpened();
        if (recorder != null) {
            recorder.pausePreview();
        }
        cancelTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
        }
        clearCache();
    }

    /**
     * Request code 1 is the music case in onActivityResult.
     */
    public void pickUpMusic(final View view) {//音乐
        MainButtonEvents.pickUpMusic();
        MusicActivity.start(this,1);
    }

    /**
     * Request code 2 returns the picker's selection, which goes on to the edit screen as request
     * code 3.
     */
    public void pickPhoto(final View view) {
        MainButtonEvents.pickPhoto();
        // The pick-up click is recorded before the picker opens.
        presenter.markPickUpClicked();
        PhotoActivity.start(this, 2, photos, fitType);
    }

    /**
     * Reached only through the record button, which is visible only once a recorder exists. The
     * stickers, texts and frame are handed over just before export, so they reflect the current
     * on-screen state.
     */
    public void record() {
        //开始录制
        recorder.setImageStickers(collectPhotoStickers());
        recorder.setTextStickers(collectTextStickers());
        recorder.setWatermarkPath(frameAssetPath);
        recorder.export(640);
    }

    /**
     * Builds one config per range row, in the same order as the stickers list. For example, with
     * duration 8000 and a range of 10–60, the sticker runs from 800 to 4800 ms.
     */
    private List<StickerConfig> collectPhotoStickers() {
        List<StickerConfig> result = new ArrayList<StickerConfig>();
        for (int i = 0; i < stickerRangeContainer.getChildCount(); i++) {
            View child = stickerRangeContainer.getChildAt(i);
            RangeSeekBar rangeSeekBar = (RangeSeekBar) child.findViewById(R.id.item_sticker_range_seek_bar);
            int startTime = (int) (duration * rangeSeekBar.getCurrentRange()[0] / 100);
            int endTime = (int) (duration * rangeSeekBar.getCurrentRange()[1] / 100);
            StickerConfig bean = new StickerConfig();
            bean.setStartTime(startTime);
            bean.setEndTime(endTime);
            StickerImageView stickerImageView = stickers.get(i);
            Rect stickerRect = stickerImageView.getStickerRect();
            // Preview pixels are converted to output pixels: with previewSize 1080, a left edge of
            // 270 becomes 270 / 1080 × 640 = 160.
            int left = (int) (stickerRect.left * 1.0 / previewSize * 640);
            int top = (int) (stickerRect.top * 1.0 / previewSize * 640);
            int right = (int) (stickerRect.right * 1.0 / previewSize * 640);
            int bottom = (int) (stickerRect.bottom * 1.0 / previewSize * 640);
            //设定值
            bean.setLeft(left);
            bean.setRight(right);
            bean.setTop(top);
            bean.setBottom(bottom);
            bean.setRotation(stickerImageView.getRotation());
            // The name is the asset path set when the sticker was created, so the exporter can
            // load the same image.
            bean.setPath(stickerImageView.getName());//图片路径
            result.add(bean);
        }
        return result;
    }

    /**
     * Same scaling as for image stickers, with the text itself added. The font size is scaled by
     * the same preview-to-640 ratio.
     */
    private List<StickerLayer> collectTextStickers() {
        List<StickerLayer> result = new ArrayList<StickerLayer>();
        for (int i = 0; i < textRangeContainer.getChildCount(); i++) {
            View child = textRangeContainer.getChildAt(i);
            RangeSeekBar rangeSeekBar = (RangeSeekBar) child.findViewById(R.id.item_sticker_range_seek_bar);
            int startTime = (int) (duration * rangeSeekBar.getCurrentRange()[0] / 100);
            int endTime = (int) (duration * rangeSeekBar.getCurrentRange()[1] / 100);
            StickerLayer bean = new StickerLayer();
            bean.setStartTime(startTime);
            bean.setEndTime(endTime);
            TextStickerView textSticker = textStickers.get(i);
            Rect textStickerRect = textSticker.getStickerRect();
            int left = (int) (textStickerRect.left * 1.0 / previewSize * 640);
            int top = (int) (textStickerRect.top * 1.0 / previewSize * 640);
            int right = (int) (textStickerRect.right * 1.0 / previewSize * 640);
            int bottom = (int) (textStickerRect.bottom * 1.0 / previewSize * 640);
            bean.setLeft(left);
            bean.setRight(right);
            bean.setTop(top);
            bean.setBottom(bottom);
            bean.setText(textSticker.getText());
            bean.setTextSize((int) (textSticker.getTextSize() * 1.0 / previewSize * 640));
            // Every exported text uses the white colour resource.
            bean.setColor(getResources().getColor(R.color.white_color));
            bean.setRotation(textSticker.getRotation());
            result.add(bean);
        }
        return result;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    // The music is kept even with no recorder, so a controller built later
                    // receives it in its constructor.
                    music = (Audio) data.getSerializableExtra("MUSIC");
                    showMusicTitle(music);
                    if (recorder != null) {
                        recorder.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            }
            case 2: {//返回的是选中的图片
                if (resultCode == RESULT_OK) {
                    // A non-empty selection goes on to the edit screen. An empty one drops the
                    // controller and returns to the empty background, leaving the photos field
                    // unchanged.
                    ArrayList<Photo> selectedPhotos = (ArrayList<Photo>) data.getSerializableExtra("PHOTO");
                    if (selectedPhotos !=null && selectedPhotos.size()>0){
                        EditPhotoActivity.startEditPhoto(this, selectedPhotos, fitType, 3);
                    }else {
                        if (recorder!=null){
                            recorder.release();
                            recorder = null;
                        }
                        showBackground();
                    }
                }
                break;
            }
            case 3: {//返回的是编辑页编辑完成的图片
                if (resultCode == RESULT_OK) {
                    // The edited list replaces photos. A null or empty list changes nothing else.
                    ArrayList<Photo> photoData = (ArrayList<Photo>) data.getSerializableExtra("PHOTO");
                    photos = photoData;
                    if (photos != null && photos.size() > 0) {
                        updateSpeedText();
                        fitType = (AspectRatio) data.getSerializableExtra("FIT_TYPE");
                        if (recorder != null) {
                            // The replaced controller's preview and music player are released.
                            recorder.release();
                        }
                        // The new controller reuses the current music, transition, ratio and
                        // speed, so those choices survive a new photo set.
                        recorder = new PhotoVideoController(this, 640, photos, music, selectedTransition, fitType, secondsPerPhoto * 1000);
                        setPhotos(photos);
                        showRecordView();
                        // The duration is refreshed before the restart, so the sticker ranges
                        // scale against the new total.
                        duration = recorder.getDuration();
                        recorder.restartPreview();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The arrange screen's Next reaches a running editor here: its photos take the edit-result
     * path (code 3), so the stickers, texts, frame and music stay.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The intent from start() carries the PHOTO and FIT_TYPE extras that the code-3 branch
        // reads.
        super.onNewIntent(intent);
        onActivityResult(3, RESULT_OK, intent);
    }

    /**
     * Hides the photo strip and preview, switches the title bar to its light style and hides the
     * record button; the recorder is paused, not released.
     */
    public void showBackground() {//恢复到第一次启动状态
        photoList.setVisibility(View.GONE);
        mainRecordView.setVisibility(View.GONE);
        mainBackground.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.mipmap.ic_back_title_bar_red);
        logo.setImageResource(R.mipmap.widget_title_bar_logo);
        operateButton.setVisibility(View.GONE);
        titleBar.setBackgroundResource(R.color.white_color);
        if (recorder != null) {
            recorder.pausePreview();
        }
    }

    /**
     * The only place the record button becomes visible.
     */
    public void showRecordView() {
        photoList.setVisibility(View.VISIBLE);
        mainRecordView.setVisibility(View.VISIBLE);
        mainBackground.setVisibility(View.GONE);
        backButton.setImageResource(R.mipmap.ic_back_titlebar_white);
        logo.setImageResource(R.mipmap.widget_title_bar_record_logo);
        operateButton.setVisibility(View.VISIBLE);
        titleBar.setBackgroundResource(R.color.black_color);
    }

    /**
     * A null audio clears the label.
     */
    public void showMusicTitle(final Audio music) {
        if (music != null) {
            songName.setText(music.getTitle());
        } else {
            songName.setText("");
        }
    }

    /**
     * The recorder must be non-null; the toggle starts the preview after the strip is filled.
     */
    public void setPhotos(List<Photo> photos) {
        photoAdapter.setPhotos(photos);
        recorder.togglePreview();
    }

    @Override
    public MockRecorderView getRecorderView() {
        return recorderView;
    }

    /**
     * The current speed goes along with the transition, so the recorder's timing stays in step
     * with the seek bar.
     */
    public void selectTransition(final int position) {
        selectedTransition = position;
        transitionAdapter.selectItem(position);
        if (recorder != null) {
            recorder.setTransition(position, secondsPerPhoto*1000);
        }
    }

    @Override
    public void setMusicName(final String musicName) {

    }

    @Override
    public int getPlayButtonVisibility() {
        return playIcon.getVisibility();
    }

    /**
     * Keeps the sticker panel's play and pause buttons in step with the overlay icon: a visible
     * play icon shows the play button and hides pause, and any other value does the reverse.
     */
    @Override
    public void setPlayButtonVisibility(final int visibility) {
        playIcon.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.INVISIBLE);
        } else {
            playButton.setVisibility(View.INVISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMusicNameVisibility(final int visibility) {

    }

    /**
     * Indexes the current list, so an out-of-range position throws IndexOutOfBoundsException.
     */
    @Override
    public Photo getPhoto(final int position) {
        return photos.get(position);
    }

    public void showError(final Exception e) {
        ToastHelper.showToast(R.string.mock_error);
    }

    /**
     * Any open dialog is dismissed first, so at most one exists. The dialog is not cancelable, and
     * a failure to show it is only logged.
     */
    @Override
    public void showProgressDialog() {
        dismissProgressDialog();
        if (!isFinishing()) {
            try {
                recordDialog = new RecordProgressDialog(this);
                recordDialog.setCancelable(false);
                recordDialog.show();
            } catch (final Exception e) {
                LogUtil.logError(e);
            }
        }
    }

    /**
     * Progress is ignored when no dialog is showing or the screen is finishing.
     */
    @Override
    public void updateProgress(final int progress) {
        if (recordDialog != null && recordDialog.isShowing()) {
            if (!isFinishing()) {
                recordDialog.setProgress(progress);
            }
        }
    }

    /**
     * The reference is cleared only after a successful dismiss of a dialog that was showing.
     */
    @Override
    public void dismissProgressDialog() {
        if (recordDialog != null && recordDialog.isShowing()) {
            try {
                recordDialog.dismiss();
                recordDialog = null;
            } catch (final Exception e) {
                LogUtil.logError(e);
            }
        }
    }

    @Override
    public RecordProgressDialog getProgressDialog() {
        return recordDialog;
    }

    /**
     * The directory is deleted on a background thread so onDestroy does not wait on file I/O; a
     * failure to resolve it is logged.
     */
    private void clearCache() {
        ThreadHelper.postToBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.deleteDir(MediaFiles.getRecordDir(null).getAbsolutePath(), false);
                } catch (final SlideShowException e) {
                    LogUtil.logError(e);
                }
            }
        });
    }


    /**
     * Each of the six tab handlers sets its own icon to the selected image and shows its indicator
     * and panel, and resets the other five.
     */
    public void onTransition(View view) {
        transitionIcon.setImageResource(R.mipmap.photo_video_transition_selected);
        transitionIndicator.setVisibility(View.VISIBLE);
        transitionList.setVisibility(View.VISIBLE);

        frameIcon.setImageResource(R.mipmap.photo_video_frame_normal);
        frameIndicator.setVisibility(View.GONE);
        frameContainer.setVisibility(View.GONE);

        musicIcon.setImageResource(R.mipmap.photo_video_music_normal);
        musicIndicator.setVisibility(View.GONE);
        musicTab.setVisibility(View.GONE);

        stickerIcon.setImageResource(R.mipmap.photo_video_emoji_normal);
        stickerIndicator.setVisibility(View.GONE);
        stickerContainer.setVisibility(View.GONE);

        textIcon.setImageResource(R.mipmap.photo_video_text_normal);
        textIndicator.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);
        speedIcon.setImageResource(R.mipmap.photo_video_speed_normal);
        speedIndicator.setVisibility(View.GONE);
        speedContainer.setVisibility(View.GONE);
    }

    /**
     * Frame tab: shows the frame list and hides the other panels.
     */
    public void onFrame(View view) {
        transitionIcon.setImageResource(R.mipmap.photo_video_transition_normal);
        transitionIndicator.setVisibility(View.GONE);
        transitionList.setVisibility(View.GONE);

        frameIcon.setImageResource(R.mipmap.photo_video_frame_selected);
        frameIndicator.setVisibility(View.VISIBLE);
        frameContainer.setVisibility(View.VISIBLE);

        musicIcon.setImageResource(R.mipmap.photo_video_music_normal);
        musicIndicator.setVisibility(View.GONE);
        musicTab.setVisibility(View.GONE);

        stickerIcon.setImageResource(R.mipmap.photo_video_emoji_normal);
        stickerIndicator.setVisibility(View.GONE);
        stickerContainer.setVisibility(View.GONE);

        textIcon.setImageResource(R.mipmap.photo_video_text_normal);
        textIndicator.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);

        speedIcon.setImageResource(R.mipmap.photo_video_speed_normal);
        speedIndicator.setVisibility(View.GONE);
        speedContainer.setVisibility(View.GONE);
    }

    /**
     * Music tab: shows the song tab and hides the other panels.
     */
    public void onMusic(View view) {
        transitionIcon.setImageResource(R.mipmap.photo_video_transition_normal);
        transitionIndicator.setVisibility(View.GONE);
        transitionList.setVisibility(View.GONE);

        frameIcon.setImageResource(R.mipmap.photo_video_frame_normal);
        frameIndicator.setVisibility(View.GONE);
        frameContainer.setVisibility(View.GONE);

        musicIcon.setImageResource(R.mipmap.photo_video_music_selected);
        musicIndicator.setVisibility(View.VISIBLE);
        musicTab.setVisibility(View.VISIBLE);

        stickerIcon.setImageResource(R.mipmap.photo_video_emoji_normal);
        stickerIndicator.setVisibility(View.GONE);
        stickerContainer.setVisibility(View.GONE);

        textIcon.setImageResource(R.mipmap.photo_video_text_normal);
        textIndicator.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);
        speedIcon.setImageResource(R.mipmap.photo_video_speed_normal);
        speedIndicator.setVisibility(View.GONE);
        speedContainer.setVisibility(View.GONE);
    }

    /**
     * The sticker, text and speed tabs open only when photos exist; otherwise a hint toast is
     * shown and no tab changes.
     */
    public void onSticker(View view) {
        if (photos !=null && photos.size()>0){
            transitionIcon.setImageResource(R.mipmap.photo_video_transition_normal);
            transitionIndicator.setVisibility(View.GONE);
            transitionList.setVisibility(View.GONE);

            frameIcon.setImageResource(R.mipmap.photo_video_frame_normal);
            frameIndicator.setVisibility(View.GONE);
            frameContainer.setVisibility(View.GONE);

            musicIcon.setImageResource(R.mipmap.photo_video_music_normal);
            musicIndicator.setVisibility(View.GONE);
            musicTab.setVisibility(View.GONE);

            stickerIcon.setImageResource(R.mipmap.photo_video_emoji_selected);
            stickerIndicator.setVisibility(View.VISIBLE);
            stickerContainer.setVisibility(View.VISIBLE);
            textIcon.setImageResource(R.mipmap.photo_video_text_normal);
            textIndicator.setVisibility(View.GONE);
            textContainer.setVisibility(View.GONE);
            speedIcon.setImageResource(R.mipmap.photo_video_speed_normal);
            speedIndicator.setVisibility(View.GONE);
            speedContainer.setVisibility(View.GONE);
            if (firstStickerVisit) {
                firstStickerVisit = false;
                editorMainMenuView.setVisibility(View.VISIBLE);
                loadRecentStickers();
                // The simulated tap selects the emoji category on the first visit, after the
                // recent list has been loaded.
                findViewById(R.id.button_item_emoji).performClick();//点击emoji
            }
        }else {
            TextToast.showRes(R.string.add_emoji_tip);
        }
    }

    /**
     * Text tab: shows the text editor panel when photos exist.
     */
    public void onText(View view) {
        if (photos !=null && photos.size()>0){
            transitionIcon.setImageResource(R.mipmap.photo_video_transition_normal);
            transitionIndicator.setVisibility(View.GONE);
            transitionList.setVisibility(View.GONE);

            frameIcon.setImageResource(R.mipmap.photo_video_frame_normal);
            frameIndicator.setVisibility(View.GONE);
            frameContainer.setVisibility(View.GONE);

            musicIcon.setImageResource(R.mipmap.photo_video_music_normal);
            musicIndicator.setVisibility(View.GONE);
            musicTab.setVisibility(View.GONE);

            stickerIcon.setImageResource(R.mipmap.photo_video_emoji_normal);
            stickerIndicator.setVisibility(View.GONE);
            stickerContainer.setVisibility(View.GONE);

            textIcon.setImageResource(R.mipmap.photo_video_text_selected);
            textIndicator.setVisibility(View.VISIBLE);
            textContainer.setVisibility(View.VISIBLE);
            speedIcon.setImageResource(R.mipmap.photo_video_speed_normal);
            speedIndicator.setVisibility(View.GONE);
            speedContainer.setVisibility(View.GONE);
        }else {
            TextToast.showRes(R.string.add_text_tip);
        }
    }
    /**
     * Speed tab: shows the seek bar when photos exist.
     */
    public void onSpeed(View view) {
        if (photos !=null && photos.size()>0){
            transitionIcon.setImageResource(R.mipmap.photo_video_transition_normal);
            transitionIndicator.setVisibility(View.GONE);
            transitionList.setVisibility(View.GONE);

            frameIcon.setImageResource(R.mipmap.photo_video_frame_normal);
            frameIndicator.setVisibility(View.GONE);
            frameContainer.setVisibility(View.GONE);

            musicIcon.setImageResource(R.mipmap.photo_video_music_normal);
            musicIndicator.setVisibility(View.GONE);
            musicTab.setVisibility(View.GONE);

            stickerIcon.setImageResource(R.mipmap.photo_video_emoji_normal);
            stickerIndicator.setVisibility(View.GONE);
            stickerContainer.setVisibility(View.GONE);

            textIcon.setImageResource(R.mipmap.photo_video_text_normal);
            textIndicator.setVisibility(View.GONE);
            textContainer.setVisibility(View.GONE);
            speedIcon.setImageResource(R.mipmap.photo_video_speed_selected);
            speedIndicator.setVisibility(View.VISIBLE);
            speedContainer.setVisibility(View.VISIBLE);

        }else {
            TextToast.showRes(R.string.add_speed_tip);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFocus) {
            firstFocus = false;
            previewSize = Math.min(mainContainer.getWidth(), mainContainer.getHeight());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editorMainView.getLayoutParams();
            params.width = previewSize;
            params.height = previewSize;
            editorMainView.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) textMainView.getLayoutParams();
            params.width = previewSize;
            params.height = previewSize;
            textMainView.setLayoutParams(params);

            int size = getResources().getDimensionPixelSize(R.dimen.frame_size);
            params = (RelativeLayout.LayoutParams) frameMainView.getLayoutParams();
            params.width = previewSize+size;
            params.height = previewSize+size;
            frameMainView.setLayoutParams(params);
        }
    }








    // 框框


    private RelativeLayout frameMainView;

    /**
     * Adapter position 0 means no frame: the image is cleared and the path is set to an empty
     * string.
     */
    private void initFrameViews() {


        frameMainView = (RelativeLayout) findViewById(R.id.frame_main_view);
        frameImage = (ImageView) findViewById(R.id.frame);
        frameContainer = (RelativeLayout) findViewById(R.id.frame_container);
        frameList = (RecyclerView) findViewById(R.id.frame_list);
        frameIcon = (ImageView) findViewById(R.id.frame_icon);
        frameIndicator = findViewById(R.id.frame_indicator);


        frameAdapter = new FrameListAdapter(this);
        frameAdapter.setOnFrameSelectedListener(new FrameListAdapter.OnFrameSelectedListener() {
            @Override
            public void onFrameSelected(final int position) {
                frameAdapter.selectItem(position);
                if (position == 0) {
                    frameImage.setImageBitmap(null);
                    frameAssetPath = "";
                } else {
                    loadFrame(position);
                }
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        frameList.setLayoutManager(linearLayoutManager);
        frameList.setAdapter(frameAdapter);
        frameImage.setImageBitmap(null);
        //默认不选框框
        frameAssetPath="";
    }

    //加载框框资源
    private void loadFrame(final int position) {
        final FrameItem frame = frameAdapter.getItem(position);
        Bitmap frameBitmap = null;
        try (InputStream in = getAssets().open(frame.getAssetPath())) {
            frameBitmap = BitmapFactory.decodeStream(in);
            frameImage.setImageBitmap(frameBitmap);
        } catch (Exception e) {
            LogUtil.logError(e);
            return;
        }
        frameAssetPath = frame.getAssetPath();
    }


    /**
     * Upper bound on recentStickers; the add path drops the oldest entry when the list is full.
     */
    private static final int MAX_RECENT_STICKERS = 20;


    /**
     * Binds the sticker editor views and publishes this activity in instance.
     */
    private void initEditorViews() {
        instance = this;
        mainContainer = (RelativeLayout) findViewById(R.id.main_container);
        stickerIcon = (ImageView) findViewById(R.id.sticker_icon);
        stickerIndicator = findViewById(R.id.sticker_indicator);
        stickerContainer = (RelativeLayout) findViewById(R.id.sticker_container);
        editorMainView = (RelativeLayout) findViewById(R.id.editor_main_view);
        editorMainMenuView = findViewById(R.id.editor_main_menu_view);
        editorMainMenu = (ViewGroup) findViewById(R.id.editor_main_menu);
        stickerGrid = (GridView) findViewById(R.id.editor_sticker_grid_view);
        rangeScrollView = (ScrollView) findViewById(R.id.editor_range_scroll_view);
        stickerRangeContainer = (LinearLayout) findViewById(R.id.editor_range_scroll_container_view);
        rangeMenuView = findViewById(R.id.editor_range_menu_view);
        // A sticker's delete handle removes it from editorMainView: its list entry and range row
        // go with it, so the index pairing holds.
        editorMainView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Views that are not in the stickers list give -1 and are ignored. The range row
                // at the same index is removed, so the list and the rows stay paired.
                int index = stickers.indexOf(child);
                if (index >= 0) {
                    stickers.remove(index);
                    stickerRangeContainer.removeViewAt(index);
                }
            }
        });
        playButton = (ImageButton) findViewById(R.id.button_item_play);
        pauseButton = (ImageButton) findViewById(R.id.button_item_pause);

        screenWidth = DisplayHelper.getDisplayMetrics(this).widthPixels;
        screenHeight = DisplayHelper.getDisplayMetrics(this).heightPixels;
    }

    /**
     * Runs only when the editor view has at least two children, and it deactivates only
     * StickerImageView children.
     */
    public void clearStickerActive() {
        if (editorMainView != null && editorMainView.getChildCount() >=2) {
            for (int i = 0; i < editorMainView.getChildCount(); i++) {
                View childView = editorMainView.getChildAt(i);
                if (childView instanceof StickerImageView) {
                    ((StickerImageView) childView).setActive(false);
                }
            }
        }
    }

    /**
     * Deselects every range row before one is reselected.
     */
    public void clearStickerRangeSelection() {
        for (int i = 0; i < stickerRangeContainer.getChildCount(); i++) {
            stickerRangeContainer.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Reads the count under "sticker_size" and the paths under "recentStickerN". A missing path
     * key comes back as null.
     */
    public void loadRecentStickers() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        recentStickers.clear();
        int size = preferences.getInt("sticker_size", 0);
        for (int i = 0; i < size; i++) {
            recentStickers.add(preferences.getString("recentSticker" + i, null));
        }
    }

    /**
     * Writes the count and the entries and commits synchronously, returning whether the write
     * succeeded. Keys beyond the new size are left behind, but load never reads past the stored
     * count.
     */
    public boolean saveRecentStickers() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("sticker_size", recentStickers.size());
        for (int i = 0; i < recentStickers.size(); i++) {
            edit.remove("recentSticker" + i);
            edit.putString("recentSticker" + i, recentStickers.get(i));
        }
        return edit.commit();
    }

    /**
     * A second tap on the selected button does nothing. Otherwise the button's tag is read as the
     * category number, and 0 selects the recent list.
     */
    public void onMainMenuItemClicked(View item) {
        if (selectedMenuButton != null && selectedMenuButton.getId() == item.getId()) {
            return;
        }
        for (int i = 0; i < editorMainMenu.getChildCount(); i++) {
            View child = editorMainMenu.getChildAt(i);
            child.setSelected(false);
        }

        selectedMenuButton = (ImageButton) item;
        selectedMenuButton.setSelected(true);
        String tag = (String) item.getTag();
        final int category = Integer.valueOf(tag);
        // A new adapter is built for each category, and the click listener captures this category.
        StickerAdapter adapter = new StickerAdapter(this, category);
        stickerGrid.setAdapter(adapter);
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                clearStickerActive();
                clearStickerRangeSelection();
                String fileName;
                if (category == 0) {//最近使用的贴纸图片
                    fileName = recentStickers.get(position);
                } else {
                    // Category assets follow one naming scheme with 1-based numbers: category 2,
                    // position 4 gives "images/sticker/s2/s2_5.png".
                    fileName = "images/sticker/s" + category + "/s" + category + "_" + (position + 1) + ".png";
                }


                Bitmap bitmap = null;
                try (InputStream in = getAssets().open(fileName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    final StickerImageView stickerImageView = new StickerImageView(MainActivity.this, bitmap);
                    stickerImageView.getImageView().setImageBitmap(bitmap);
                    stickerImageView.setName(fileName);
                    // The sticker joins the list before its range row is appended below, so both
                    // land at the same index.
                    stickers.add(stickerImageView);

                    editorMainView.addView(stickerImageView);

                    // A path already in the list moves to the front. Otherwise, when the list
                    // holds 20 entries, index 19 is dropped before the new path is inserted at
                    // index 0, so the size never exceeds 20.
                    if (recentStickers.contains(fileName)) {
                        recentStickers.remove(fileName);
                        recentStickers.add(0, fileName);
                    } else {
                        if (recentStickers.size() >= MAX_RECENT_STICKERS) {
                            recentStickers.remove(MAX_RECENT_STICKERS - 1);
                        }
                        recentStickers.add(0, fileName);
                    }
                    // One range row per sticker, created already selected because the new sticker
                    // is the current one.
                    View rangeContainer = getLayoutInflater().inflate(R.layout.item_sticker_range, null);
                    rangeContainer.setSelected(true);
                    ImageView imageView = (ImageView) rangeContainer.findViewById(R.id.item_image_view);
                    imageView.setImageBitmap(bitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            clearStickerRangeSelection();

                            final View view = (View) v.getParent();
                            // The row's position in the container is the sticker's index in the
                            // stickers list.
                            int index = stickerRangeContainer.indexOfChild(view);
                            view.setSelected(true);
                            try {
                                if (stickers.get(index).getVisibility() != View.VISIBLE) {
                                    stickers.get(index).setVisibility(View.VISIBLE);
                                }
                                if (!stickers.get(index).isActive()) {

                                    clearStickerActive();

                                    stickers.get(index).setActive(true);

                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                    RangeSeekBar rangeSeekBar = (RangeSeekBar) rangeContainer.findViewById(R.id.item_sticker_range_seek_bar);
                    // The range runs 0 to 100 so its values are percentages of the duration.
                    rangeSeekBar.setRange(0, 100);
                    rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                        @Override
                        public void onRangeChanged(final RangeSeekBar stickerSeekBar, final RangeSeekBar.Thumb thumb, final int thumbIndex, final float leftValue, final float rightValue) {
                            // Dragging a range while the recorder is playing calls pausePreview
                            // before the sticker is selected.
                            if (recorder != null && recorder.isPlaying()) {
                                recorder.pausePreview();
                            }
                            clearStickerRangeSelection();

                            final View view = (View) stickerSeekBar.getParent();
                            int index = stickerRangeContainer.indexOfChild(view);
                            view.setSelected(true);
                            try {
                                if (stickers.get(index).getVisibility() != View.VISIBLE) {
                                    stickers.get(index).setVisibility(View.VISIBLE);
                                }
                            if (!stickers.get(index).isActive()) {

                                    clearStickerActive();
                                stickers.get(index).setActive(true);

                            }
                            } catch (Exception e) {

                        }
                        }

                        @Override
                        public void onRangeChanged(final RangeSeekBar rangeSeekBar, final float minValue, final float maxValue) {

                        }

                    });
                    // After the row is added, the panel switches from the sticker grid to the
                    // range list.
                    stickerRangeContainer.addView(rangeContainer);
                    editorMainMenuView.setVisibility(View.INVISIBLE);
                    rangeMenuView.setVisibility(View.VISIBLE);

                    saveRecentStickers();
                } catch (IOException e) {
                    //file not exists
                }

            }

        });
    }

    /**
     * Add returns to the sticker grid. Reset pauses and then restarts the preview from the
     * beginning. Play and pause each swap the buttons and toggle the preview.
     */
    public void onRangeMenuItemClicked(View item) {
        switch (item.getId()) {
            case R.id.button_item_add:
                rangeMenuView.setVisibility(View.INVISIBLE);
                editorMainMenuView.setVisibility(View.VISIBLE);
                break;
            case R.id.button_item_reset:
                if (recorder != null) {
                    clearStickerActive();

                    playButton.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    recorder.pausePreview();
                    recorder.restartPreview();
                }
                break;
            case R.id.button_item_play:
                if (recorder != null) {
                    clearStickerActive();
                    playButton.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    recorder.togglePreview();
                }
                break;
            case R.id.button_item_pause:
                if (recorder != null) {
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.INVISIBLE);
                    recorder.togglePreview();
                }
                break;
            default:
                break;
        }

    }






    //text
    private ImageView textIcon;
    private View textIndicator;
    /**
     * Binds the text overlay, its range list and its reset, play and pause controls.
     */
    private void initTextViews(){

        textMainView = (RelativeLayout) findViewById(R.id.text_main_view);
        textRangeContainer = (LinearLayout) findViewById(R.id.text_range_scroll_container_view);

        textReset = (ImageView) findViewById(R.id.text_reset);
        textPause = (ImageView) findViewById(R.id.text_pause);
        textPlay = (ImageView) findViewById(R.id.text_play);
        textPlayPause = (RelativeLayout) findViewById(R.id.text_play_pause);

    }

    //text action

    public void onTextReset(final View item) {

        // Pausing before restarting puts the preview back at the start, and the buttons show the
        // playing state.
        if (recorder != null) {
            clearTextActive();

            textPlay.setVisibility(View.INVISIBLE);
            textPause.setVisibility(View.VISIBLE);
            recorder.pausePreview();
            recorder.restartPreview();
        }
    }

    /**
     * Empty input is ignored. Each accepted text gets a sticker, a list entry and a range row at
     * the same index.
     */
    public void onTextAdd(final View item) {
        TextDialog textDialog = new TextDialog(this);
        textDialog.setInputListener(new TextDialog.InputListener() {
            @Override
            public void onInput(final CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    clearTextActive();
                    clearTextRangeSelection();
                    final TextStickerView textSticker = new TextStickerView(MainActivity.this, text);
                    textStickers.add(textSticker);
                    textMainView.addView(textSticker);

                    View rangeContainer = getLayoutInflater().inflate(R.layout.text_sticker_range, null);
                    rangeContainer.setSelected(true);
                    TextView textView = (TextView) rangeContainer.findViewById(R.id.item_text_view);
                    // The label is the count after adding, so the third text gets "T3".
                    textView.setText("T" +textStickers.size());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            clearTextRangeSelection();

                            final View view = (View) v.getParent();
                            // The row's position is the text sticker's index in textStickers.
                            int index = textRangeContainer.indexOfChild(view);
                            view.setSelected(true);
                            try {
                                if (textStickers.get(index).getVisibility() != View.VISIBLE) {
                                    textStickers.get(index).setVisibility(View.VISIBLE);
                                }
                               if (!textStickers.get(index).isActive()) {

                                    clearTextActive();

                                   textStickers.get(index).setActive(true);

                                }
                            } catch (Exception e) {

                        }
                        }
                    });
                    RangeSeekBar rangeSeekBar = (RangeSeekBar) rangeContainer.findViewById(R.id.item_sticker_range_seek_bar);
                    // The range runs 0 to 100, read as a percentage of the duration like the image
                    // sticker ranges.
                    rangeSeekBar.setRange(0, 100);
                    rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                        @Override
                        public void onRangeChanged(final RangeSeekBar stickerSeekBar, final RangeSeekBar.Thumb thumb, final int thumbIndex, final float leftValue, final float rightValue) {
                            // As with image stickers, dragging a range pauses playback before its
                            // text is selected.
                            if (recorder != null && recorder.isPlaying()) {
                                recorder.pausePreview();
                            }
                            clearTextRangeSelection();

                            final View view = (View) stickerSeekBar.getParent();
                            int index = textRangeContainer.indexOfChild(view);
                            view.setSelected(true);
                            try {
                                if (textStickers.get(index).getVisibility() != View.VISIBLE) {
                                    textStickers.get(index).setVisibility(View.VISIBLE);
                                }
                                 if (!textStickers.get(index).isActive()) {

                                    clearTextActive();
                                  textStickers.get(index).setActive(true);

                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onRangeChanged(final RangeSeekBar rangeSeekBar, final float minValue, final float maxValue) {

                        }

                    });
                    textRangeContainer.addView(rangeContainer);
                    // Reset and play/pause appear once at least one text exists.
                    updateTextButtons();
                }
            }
        });
        textDialog.show();
    }

    /**
     * Deselects every text range row.
     */
    public void clearTextRangeSelection() {
        for (int i = 0; i < textRangeContainer.getChildCount(); i++) {
            textRangeContainer.getChildAt(i).setSelected(false);
        }
    }

    /**
     * Deactivates every TextStickerView child of the text layer.
     */
    public void clearTextActive() {
        if (textMainView != null && textMainView.getChildCount() > 0) {
            for (int i = 0; i < textMainView.getChildCount(); i++) {
                View childView = textMainView.getChildAt(i);
                if (childView instanceof TextStickerView) {
                    ((TextStickerView) childView).setActive(false);
                }
            }
        }
    }

    /**
     * Pause and play swap their buttons and toggle the same preview.
     */
    public void onTextPause(final View item) {
        if (recorder != null) {
            textPlay.setVisibility(View.VISIBLE);
            textPause.setVisibility(View.INVISIBLE);
            recorder.togglePreview();
        }
    }

    public void onTextPlay(final View item) {
        if (recorder != null) {
            clearTextActive();
            textPlay.setVisibility(View.INVISIBLE);
            textPause.setVisibility(View.VISIBLE);
            recorder.togglePreview();
        }
    }

    @Override
    public void onStickerSelected(final TextStickerView sticker) {
        clearTextRangeSelection();
        clearTextActive();
        int index = textStickers.indexOf(sticker);
        textRangeContainer.getChildAt(index).setSelected(true);
        sticker.setActive(true);
        final TextDialog textDialog = new TextDialog(this);
        textDialog.setText(sticker.getCharSequenceText());
        textDialog.setInputListener(new TextDialog.InputListener() {
            @Override
            public void onInput(final CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    sticker.setText(text);
                }
            }
        });
        textDialog.show();
    }

    @Override
    public void onStickerDelete(final TextStickerView sticker) {
        // The index is read before anything is removed, so the range row at that index is removed
        // while the pairing still holds.
        int index = textStickers.indexOf(sticker);
        textRangeContainer.removeViewAt(index);
        textMainView.removeView(sticker);
        textStickers.remove(sticker);
        updateTextButtons();
    }

    /**
     * Hides the reset and play controls once the last text is deleted.
     */
    private void updateTextButtons() {
        if (textStickers.size() > 0) {
            textReset.setVisibility(View.VISIBLE);
            textPlayPause.setVisibility(View.VISIBLE);
        } else {
            textReset.setVisibility(View.GONE);
            textPlayPause.setVisibility(View.GONE);
        }
    }


    /**
     * The first updateSpeedText runs with initData's empty list, and loadIntentData repeats it
     * once photos are known. Seek bar values are seconds per photo.
     */
    private void initSpeedViews(){

        currentSpeedText = (TextView) findViewById(R.id.current_speed);
        updateSpeedText();
        speedSeekBar = (DiscreteSeekBar) findViewById(R.id.speed_seek_bar);
        speedSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Callbacks that repeat the current value are ignored. A change updates the text,
                // the controller's per-photo time and the cached duration, so the sticker ranges
                // rescale to the new length.
                if(secondsPerPhoto!=value){
                    secondsPerPhoto=value;
                    updateSpeedText();
                    if (recorder != null) {
                        recorder.setPhotoDuration(secondsPerPhoto*1000);
                        duration = recorder.getDuration();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }


        });



    }


    /**
     * The photos and ratio go under the same keys that loadIntentData and the code-3 result branch
     * read.
     */
    public static void start(Context packageContext,  ArrayList<Photo> photos,AspectRatio fitType) {
        Intent intent = new Intent(packageContext, MainActivity.class);
        intent.putExtra("PHOTO",photos);
        intent.putExtra("FIT_TYPE",fitType);
        // FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP reuses an existing instance of this
        // screen in the task (onNewIntent) and clears the activities above it, instead of stacking
        // a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        packageContext.startActivity(intent);
    }
}
