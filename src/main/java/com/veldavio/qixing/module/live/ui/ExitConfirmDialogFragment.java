/*
 * Asks for confirmation with a message and one or two buttons. The setters only store the message
 * and listeners in fields that onCreateView reads, so they are called before the dialog is shown.
 * With no negative listener the negative button is hidden and only the positive one remains.
 */
package com.veldavio.qixing.module.live.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavio.qixing.R;

/**
 * Asks before leaving the live room: the message, 确定 and 取消. Without a negative listener only
 * 确定 shows, and the dialog just acknowledges.
 */
public class ExitConfirmDialogFragment extends DialogFragment {
    private String mMessage;
    private PositiveClickListener mPositiveClickListener;
    private NegativeClickListener mNegativeClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_exit_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_exit_message)).setText(mMessage);
        // The click calls the positive listener without a check, so one is set before showing.
        view.findViewById(R.id.btn_exit_positive).setOnClickListener(v -> mPositiveClickListener.onClick());
        View negative = view.findViewById(R.id.btn_exit_negative);
        // Checked once while the view is built; a negative listener set after showing does not
        // bring the button back.
        if (mNegativeClickListener == null) {
            negative.setVisibility(View.GONE);
        } else {
            negative.setOnClickListener(v -> mNegativeClickListener.onClick());
        }
        return view;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }
}
