package com.veldavio.qixing.module.live.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

/**
 * The live classroom asks the server nothing: its room comes with the screen's LiveParamBean.
 */
public class LiveRoomPresenter extends BasePresenter<IBaseView> {

}
