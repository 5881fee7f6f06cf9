/*
 * Sets up the analytics and share SDK: the share platform keys are registered first, then the SDK
 * is initialized for phone devices with logging switched on.
 */
package com.veldavio.qixing.util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UmengUtils {
    public static void initUmeng(Context context) {
        initPlatForm();
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Channel", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Logging stays on in every build, since nothing here checks a debug flag.
        UMConfigure.setLogEnabled(true);
    }

    /***
     * 初始化友盟提供的三方平台
     */
    private static void initPlatForm() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
