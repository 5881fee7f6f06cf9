/*
 * Centred popup that only inflates the pop_loading layout; it has no listeners, so callers must
 * dismiss it themselves when the work ends.
 */
package com.veldavio.qixing.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.qixing.R;

/**
 * Centred "加载中..." spinner shown while a request runs.
 */
public class LoadingView extends CenterPopupView {

    public LoadingView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_loading;
    }
}
