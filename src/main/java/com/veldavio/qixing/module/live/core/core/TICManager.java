package com.veldavio.qixing.module.live.core.core;

import com.tencent.trtc.TRTCCloud;
import com.veldavio.qixing.base.BaseApplication;

/**
 * The classroom's access to the app's one TRTC cloud.
 */
public class TICManager {
    private static final TICManager INSTANCE = new TICManager();

    public static TICManager getInstance() {
        return INSTANCE;
    }

    public TRTCCloud getTRTCClound() {
        return TRTCCloud.sharedInstance(BaseApplication.getApplication());
    }
}
