/*
 * A full-screen dialog that shows a percentage while a video is produced. It starts at 0%.
 */
package com.sysazo.video.slide.effect.maker.photo.video.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

public class RecordProgressDialog extends Dialog {
    private TextView progressText;

    public RecordProgressDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
        initView();
    }

    private void initView() {
        setContentView(R.layout.photo_edit_video_done);
        progressText = (TextView) findViewById(R.id.progress);
        setProgress(0);
    }

    public void setProgress(int value) {
        // Shows the value as given followed by a percent sign, for example 45 becomes "45%"; there
        // is no clamping to 0–100.
        progressText.setText(value + "%");
    }
}
