package com.veldavio.qixing.widget;

import android.app.Dialog;
import android.content.Context;

import com.veldavio.qixing.R;

/**
 * A plain "加载中..." dialog for work that runs inside a popup (show, dismiss, isShowing).
 */
public class LodingDialog extends Dialog {

    public LodingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.pop_loading);
    }
}
