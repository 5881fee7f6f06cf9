package com.veldavio.qixing.module.find.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.find.contract.FindFContract;

/**
 * Presenter for the find screen that adds no behaviour beyond BasePresenter.
 */
public class FindFPresenter extends BasePresenter<FindFContract.View>
        implements FindFContract.Presenter {


}
