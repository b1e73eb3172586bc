/*
 * Turns one still image into a video in two stages. startExport records a Ken Burns zoom of the
 * photo into a cache file. When that recording succeeds, the file goes with the audio to
 * PreviewPresenter.createVideo. The presenter answers through onVideoChanged, which has the result
 * scanned and tells the ExportCallback. A failure at either stage reports false with a null video.
 * Set the callback before the recording ends, because it is read only when a stage finishes.
 */
package com.prirovik.collage.video;

import android.graphics.Bitmap;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.photo.video.source.PhotoSource;
import com.sysazo.video.slide.effect.maker.preview.presenter.PreviewPresenter;
import com.sysazo.video.slide.effect.maker.preview.listener.VideoListener;
import com.sysazo.video.slide.effect.maker.util.FileUtils;
import com.prirovik.music.beans.Audio;
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.VideoRecorder;
import com.prirovik.videorecorder.bitmaprecorder.codec.effects.KenBurnsEffect;
import com.prirovik.videorecorder.gl.RecorderCallback;

/**
 * 导出视频工具
 */
public class VideoExporter implements VideoListener {

  private String sourcePath;
  private String outputPath;
  private ExportCallback callback;
  private Audio audio;

  private PhotoSource bufferPool;
  private VideoRecorder recorder;
  private PreviewPresenter previewExporter;

  public VideoExporter(String sourcePath, Audio audio) {
    this.sourcePath = sourcePath;
    this.audio = audio;
    // Created once per exporter and used by each startExport call to load the source photo.
    bufferPool = new PhotoSource(1280 * 1280 * 2);
    previewExporter = new PreviewPresenter(this);
  }

  public void startExport() {
    // A call made while a recording is still running is ignored, so an exporter runs one recording
    // at a time.
    if (recorder == null || !recorder.isRecording()) {
      // Each export writes to a new cache path, which is then set on the MyVideo handed to the
      // presenter.
      outputPath = com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.getCacheFilePath();
      Bitmap bitmap = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
      recorder = new VideoRecorder(outputPath, bitmap, 30, 1280 * 4 * 960);
      recorder.setCallback(new RecorderCallback() {
        @Override public void onStart() {

        }

        @Override public void onProgress(int frame, int total) {

        }

        @Override public void onFinish(boolean ret) {
          // Only a successful recording moves on to the audio stage; a failed one ends the export
          // here.
          if (ret) {
            MyVideo video = new MyVideo();
            video.setVideoFilePath(outputPath);
            previewExporter.createVideo(audio, video);
          } else {
            if (callback != null) {
              callback.onExported(false, null);
            }
          }
        }
      });
      // The encoder and the recorder are linked both ways, and the effect is attached before
      // start() begins recording.
      Encoder encoder = new Encoder();
      encoder.setRecorder(recorder);
      recorder.setEncoder(encoder);
      BitmapSource source = bufferPool.loadPhoto(sourcePath);
      KenBurnsEffect effect = new KenBurnsEffect(source);
      effect.setZoomRange(1.0f, 1.2f, 0.5f, 0.5f);
      effect.setDuration(7000);
      encoder.setEffect(effect);
      recorder.start();
    }
  }

  @Override public void onClose() {

  }

  @Override public void onVideoChanged(boolean success, MyVideo video) {
    if (callback != null) {
      if (success) {
        // Registers the new file with the media scanner before the callback fires; nothing is
        // scanned when no callback is set.
        FileUtils.scanMediaFile(SlideShowApplication.getAppContext(), video.getVideoFilePath());
        callback.onExported(true, video);
      } else {
        callback.onExported(false, null);
      }
    }
  }

  public void setCallback(ExportCallback callback) {
    this.callback = callback;
  }

  public interface ExportCallback {
    void onExported(boolean success, MyVideo video);
  }

}
