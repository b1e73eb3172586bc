/*
 * Shows a text-input dialog. Ok closes it and passes the EditText contents to an optional
 * InputListener, while cancel only closes it. The constructor runs initViews and then setupExtras,
 * which does nothing, so setText and the listener are usable right after construction.
 */
package com.sysazo.video.slide.effect.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;

public class TextDialog extends Dialog {
    private EditText inputView;
    private TextView cancelView;
    private TextView okView;
    private InputListener listener;

    public TextDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        init();

    }

    private void init() {
        initViews();
        setupExtras();
    }

    private void initViews() {
        setContentView(R.layout.text_dialog);
        inputView = (EditText) findViewById(R.id.content);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        okView = (TextView) findViewById(R.id.ok);
        okView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The listener then receives the
                // Editable from getText, read after the dialog has closed.
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onInput(inputView.getText());
                }
            }
        });
    }

    private void setupExtras() {
    }


    /**
     * Moves the cursor after the last character. The text must not be null, because its length is
     * read.
     */
    public void setText(CharSequence text) {
        inputView.setText(text);
        inputView.setSelection(text.length());
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    public interface InputListener {
        void onInput(CharSequence text);
    }
}
