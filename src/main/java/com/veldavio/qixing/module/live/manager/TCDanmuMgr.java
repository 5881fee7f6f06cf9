package com.veldavio.qixing.module.live.manager;

import android.content.Context;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Runs the room's danmaku ("name：text") across its DanmakuView and follows the screen's life.
 */
public class TCDanmuMgr {
    private DanmakuView mDanmakuView;

    public TCDanmuMgr(Context context) {
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    /** The DanmakuView shows text only, so the avatar is not drawn. */
    public void addDanmu(String headImg, String userName, String text) {
        mDanmakuView.addDanmaku(userName + "：" + text);
    }

    public void resume() {
        mDanmakuView.resume();
    }

    public void pause() {
        mDanmakuView.pause();
    }

    public void destroy() {
        mDanmakuView.release();
        mDanmakuView = null;
    }
}
