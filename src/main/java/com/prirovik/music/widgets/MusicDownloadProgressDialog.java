/*
 * Dialog with a progress bar and a percent label that setProgress always updates together.
 */
package com.prirovik.music.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirovik.music.R;

/**
 * Shows how much of a track is downloaded; it closes itself at 100%. Cancelable with back.
 */
public class MusicDownloadProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView percentView;

    public MusicDownloadProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.music_download_progress_dialog);
        setCancelable(true);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        percentView = (TextView) findViewById(R.id.percent);
        setProgress(0);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
        // The isShowing check keeps dismiss from running before show() or after the dialog is
        // closed; a value above 100, such as 105, shows 105% and then closes.
        if (progress >= 100 && isShowing()) {
            dismiss();
        }
    }
}
