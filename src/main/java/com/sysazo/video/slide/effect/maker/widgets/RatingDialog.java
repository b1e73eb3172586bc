/*
 * Shows a two-button dialog with a title and content text. Cancel only closes it, while ok calls
 * the optional ConfirmListener and then closes it. initViews finds the views once during
 * construction. The protected fields let subclasses restyle them, and the setters change text by
 * resource id.
 */
package com.sysazo.video.slide.effect.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

/**
 * 评价对话框
 */
public class RatingDialog extends Dialog implements View.OnClickListener {
    protected TextView titleView;
    protected TextView contentView;
    protected Button cancelButton;
    protected Button okButton;
    /**
     * Only read when ok is tapped, and it may be null.
     */
    private ConfirmListener listener;

    public RatingDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        initViews();
    }

    private void initViews() {
        super.setContentView(R.layout.widget_rating_dialog);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        okButton = (Button) findViewById(R.id.ok);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches call dismiss with no isShowing check, so a listener cannot keep the dialog
        // open.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // onConfirm runs while the dialog is still showing. With a null listener, ok
                // behaves exactly like cancel.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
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

    public void setCancelText(int cancelId) {
        cancelButton.setText(cancelId);
    }

    public void setOkText(int okId) {
        okButton.setText(okId);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
