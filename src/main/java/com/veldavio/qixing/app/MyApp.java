package com.veldavio.qixing.app;

import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.base.BaseApplication;
import com.veldavio.qixing.util.UmengUtils;

/**
 * The application: starts the key-value store that keeps the login, and the Umeng SDKs; gives every
 * pull layout without its own header and footer the classic ones.
 */
public class MyApp extends BaseApplication {
    /**
     * The Tencent Cloud SDKAppID of the live rooms.
     */
    public static final int TX_SDK_APPID = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        UmengUtils.initUmeng(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
