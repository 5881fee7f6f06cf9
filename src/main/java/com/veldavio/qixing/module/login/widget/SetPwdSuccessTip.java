/*
 * Centered popup that inflates pop_tips_set_pwd as its content and, once created, makes the rl_bg
 * container's background partly see-through.
 */
package com.veldavio.qixing.module.login.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.R;

public class SetPwdSuccessTip extends CenterPopupView {
    Context mContext;

    public SetPwdSuccessTip(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout rl = findViewById(R.id.rl_bg);
        // Drawable alpha runs from 0 to 255, so 178 leaves the background about 70% opaque.
        rl.getBackground().setAlpha(178);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tips_set_pwd;
    }
}
