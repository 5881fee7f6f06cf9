package com.veldavio.qixing.module.live.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.veldavio.qixing.R;

/**
 * The live room's message box at the bottom of the screen: the text, a danmaku switch and 发送,
 * which hands both to the listener and closes the box.
 */
public class InputTextMsgDialog extends Dialog {
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.live_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        EditText input = findViewById(R.id.et_input_message);
        CheckBox danmu = findViewById(R.id.cb_input_danmu);
        findViewById(R.id.btn_input_send).setOnClickListener(v -> {
            mOnTextSendListener.onTextSend(input.getText().toString().trim(), danmu.isChecked());
            input.setText("");
            dismiss();
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
