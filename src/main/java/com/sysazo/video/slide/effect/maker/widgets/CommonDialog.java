/*
 * Shows a styled confirmation dialog with a title, content text and cancel and ok text views. A
 * single onClick switch routes both button taps to an optional ActionListener. Because the
 * constructor inflates the layout and finds every view, the text setters work at any time after
 * construction.
 */
package com.sysazo.video.slide.effect.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

/**
 * 通用确认对话框，用于确认某些操作
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    /**
     * Protected so subclasses can read or replace it. A null value means that cancel simply closes
     * the dialog.
     */
    protected ActionListener listener;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView okView;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        // The content must be set before the four lookups below. The setters then rely on these
        // fields being non-null.
        super.setContentView(R.layout.widget_common_dialog);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        cancelView = (TextView) findViewById(R.id.cancel);
        okView = (TextView) findViewById(R.id.ok);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // With a listener set, dismissing on cancel is left to the listener
                if (listener != null) {
                    listener.onCancel();
                } else {
                    if (isShowing()) {
                        dismiss();
                    }
                }
                break;
            // onOk runs before dismiss, so the listener still sees the dialog showing. The
            // isShowing check skips dismissing if the listener has already closed it.
            case R.id.ok:
                if (listener != null) {
                    listener.onOk();
                }
                if (isShowing()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setContentText(int contentId) {
        contentView.setText(contentId);
    }

    public void setOkText(int okId) {
        okView.setText(okId);
    }

    public void setCancelText(int cancelId) {
        cancelView.setText(cancelId);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onCancel();

        void onOk();
    }
}
