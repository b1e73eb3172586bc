/*
 * Screen that previews a slideshow built from photos passed in the launching intent, lets the user
 * pick a theme and music, and exports the result. Two editor controllers are built once: custom
 * themes use one and every other theme uses the other. currentController points at whichever one
 * the selected theme needs, and the title bar, preview taps, activity results and lifecycle calls
 * all go to it. The activity passes itself to the controllers and the music picker, so they can
 * drive the music name, play button, red dot and export progress dialog. onCreate sets
 * currentController through selectTheme(0) before onResume, onStop or onDestroy read it.
 */
package com.sysazo.video.slide.effect.maker.photo.video.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.sysazo.video.slide.effect.maker.utils.ScreenUtils;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.adapter.ThemeAdapter;
import com.sysazo.video.slide.effect.maker.photo.video.edit.MusicPickerHelper;
import com.sysazo.video.slide.effect.maker.photo.video.edit.MusicPickerHelperImpl;
import com.sysazo.video.slide.effect.maker.photo.video.edit.PhotoVideoPresenter;
import com.sysazo.video.slide.effect.maker.photo.video.edit.TemplateVideoPresenter;
import com.sysazo.video.slide.effect.maker.photo.video.edit.VideoEditorView;
import com.sysazo.video.slide.effect.maker.photo.video.event.VideoEvents;
import com.sysazo.video.slide.effect.maker.photo.video.theme.ThemeItem;
import com.sysazo.video.slide.effect.maker.photo.video.theme.ThemeProvider;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.sysazo.video.slide.effect.maker.widgets.titlebar.BackTitleTextTitleBar;
import com.prirovik.events.Bus;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;
import com.prirovik.zenutilis.FileUtil;
import com.prirovik.zenutilis.log.LogUtil;

import java.util.List;

public class PhotoVideoActivity extends BaseAppCompatActivity implements RedDotView, PhotoVideoView {

    private BackTitleTextTitleBar titleBar;
    private MockRecorderView recorderView;
    private TextView musicNameText;
    private ImageView addMusicButton;
    private View redDot;
    private ImageView playButton;

    private RecyclerView themeList;
    private ThemeAdapter themeAdapter;

    private MusicPickerHelper musicPicker;
    private VideoEditorView currentController;
    private VideoEditorView defaultController;
    private VideoEditorView customController;

    private RecordProgressDialog progressDialog;
    private List<Photo> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties Glide's in-memory image cache before the screen is built.
        Glide.get(getApplicationContext()).clearMemory();
        setupViews();
    }

    private void setupViews() {
        initUi();
        initControllers();
    }

    private void initUi() {
        setContentView(R.layout.activity_photo_video);
        titleBar = (BackTitleTextTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.photo_edit_video);
        titleBar.setText(R.string.photo_edit_video_done);
        titleBar.setTextEnable(true);
        titleBar.setBackClickListener(new BackTitleTextTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
        });
        titleBar.setTextClickListener(new BackTitleTextTitleBar.TextClickListener() {
            @Override
            public void onTextClick(View v) {
                // Export goes to the controller chosen by the selected theme; both controllers
                // were built with the same 640.
                currentController.export(640);
            }
        });
        recorderView = (MockRecorderView) findViewById(R.id.mock_recorder_view);
        recorderView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview area starts or stops the preview of the active controller
                // only.
                currentController.togglePreview();
            }
        }));
        // The preview gets whatever height is left after the status bar, title bar and three fixed
        // editor rows. For example, 1920 − 60 − 144 − 100 − 200 − 300 gives 1116 pixels.
        int h = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this)
                - getResources().getDimensionPixelSize(R.dimen.widget_title_bar_height)
                - getResources().getDimensionPixelSize(R.dimen.photo_edit_video_transition_title_height)
                - getResources().getDimensionPixelSize(R.dimen.photo_edit_video_transition_height)
                - getResources().getDimensionPixelSize(R.dimen.photo_edit_video_photo_height);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recorderView.getLayoutParams();
        lp.height = h;
        recorderView.setLayoutParams(lp);

        musicNameText = (TextView) findViewById(R.id.music_name);
        addMusicButton = (ImageView) findViewById(R.id.add_music);
        addMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Music selection is delegated to the picker helper, which is created in
                // initControllers before any click can arrive.
                musicPicker.openMusicPicker(PhotoVideoActivity.this);
            }
        });
        redDot = findViewById(R.id.red_dot);
        playButton = (ImageView) findViewById(R.id.play_button);
        themeList = (RecyclerView) findViewById(R.id.theme_list);

        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeAdapter = new ThemeAdapter(this);
        themeAdapter.setItemClickListener(new ThemeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A theme tap both marks the item selected in the adapter and swaps or restarts
                // the active controller.
                selectTheme(position);
            }
        });
        themeList.setAdapter(themeAdapter);
    }


    /**
     * Pauses the outgoing controller's preview before replacing it. The incoming one is paused and
     * then restarts its preview.
     */
    private void switchController(ThemeItem item) {
        // currentController is null only on the first call, which comes from initControllers.
        if (currentController != null) {
            currentController.pausePreview();
        }
        // Custom themes use customController; every other theme type shares defaultController.
        if (item.getType() == ThemeItem.ThemeType.Custom) {
            currentController = customController;
        } else {
            currentController = defaultController;
        }
        currentController.pausePreview();
        currentController.restartPreview();
    }

    private void initControllers() {
        // Registers for Bus events so onEventMainThread can close the screen; onDestroy removes
        // the registration.
        Bus.registerListener(this);
        // The theme items must be in the adapter before selectTheme(0) reads item 0 below.
        themeAdapter.setItems(ThemeProvider.getThemes());
        // The photo list from the intent is shared by both controllers, and getPhoto indexes into
        // it. A position must therefore be within the list's size.
        photos = getIntent().getParcelableArrayListExtra("PHOTO_LIST");
        // Both controllers exist for the whole life of the activity; switching themes only changes
        // which one is current.
        customController = new PhotoVideoPresenter(this, 640, photos);
        defaultController = new TemplateVideoPresenter(this, 640, photos);
        musicPicker = new MusicPickerHelperImpl(this);
        musicPicker.updateVisibility(this);
        // Selecting the first theme is what sets currentController for the first time.
        selectTheme(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview restarts every time the screen comes back to the foreground.
        currentController.restartPreview();
    }

    /**
     * Any VideoEvents received over the Bus closes this screen.
     */
    public void onEventMainThread(VideoEvents e) {
        finish();
    }

    @Override
    public void setRedDotVisibility(int visibility) {
        redDot.setVisibility(visibility);
    }

    @Override
    public MockRecorderView getRecorderView() {
        return recorderView;
    }

    public void selectTheme(int pos) {
        themeAdapter.select(pos);
        switchController(themeAdapter.getItem(pos));
    }

    @Override
    public void setMusicNameVisibility(int visibility) {
        musicNameText.setVisibility(visibility);
    }

    @Override
    public void setMusicName(String text) {
        musicNameText.setText(text);
    }

    @Override
    public int getPlayButtonVisibility() {
        return playButton.getVisibility();
    }

    @Override
    public void setPlayButtonVisibility(int visibility) {
        playButton.setVisibility(visibility);
    }

    @Override
    public void showProgressDialog() {
        // Dismisses any dialog still showing, so at most one progress dialog is tracked at a time.
        dismissProgressDialog();
        progressDialog = new RecordProgressDialog(this);
        // Not cancelable, so the back key cannot close the dialog while progress is running.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void updateProgress(int progress) {
        // Progress updates are dropped when no dialog is showing or the activity is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!isFinishing()) {
                progressDialog.setProgress(progress);
            }
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // While finishing, the dialog and the field are left in place; onDestroy dismisses it
            // later.
            if (!isFinishing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public RecordProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public Photo getPhoto(int position) {
        return photos.get(position);
    }

    public void showRecordError(Exception e) {
        ToastHelper.showToast(R.string.mock_error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the current controller alone.
        currentController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The preview is paused whenever the screen leaves view; onResume restarts it.
        currentController.pausePreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is released before the Bus listener is removed, and the record cache is
        // cleared afterwards.
        currentController.release();
        Bus.unregisterListener(this);
        clearCache();
        // A dialog still showing, kept while finishing, goes with the window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void clearCache() {
        // Deletion runs on a background thread so onDestroy does not wait on file I/O.
        ThreadHelper.postToBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure to resolve the record folder is only logged, and nothing is
                    // deleted.
                    FileUtil.deleteFile(MediaFiles.getRecordDir(null).getAbsolutePath(), false);
                } catch (SlideShowException e) {
                    LogUtil.logError(e);
                }
            }
        });
    }

}
