package com.veldavio.qixing.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.R;

/**
 * New-version prompt. "立即更新" runs the listener (the download). Only an update that may be put
 * off (canCancel) shows "以后再说" and closes after the update starts; a forced one stays up.
 */
public class UpdatePopView extends CenterPopupView {
    private final String mTitle;
    private final String mDesc;
    private final boolean mCanCancel;
    private View.OnClickListener mListener;

    public UpdatePopView(@NonNull Context context, String title, String desc, boolean canCancel) {
        super(context);
        this.mTitle = title;
        this.mDesc = desc;
        this.mCanCancel = canCancel;
    }

    public void setOnSuccessListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_update;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_update_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_update_desc)).setText(mDesc);
        View cancel = findViewById(R.id.tv_update_cancel);
        cancel.setVisibility(mCanCancel ? VISIBLE : GONE);
        cancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_update_confirm).setOnClickListener(v -> {
            mListener.onClick(v);
            if (mCanCancel) {
                dismiss();
            }
        });
    }
}
