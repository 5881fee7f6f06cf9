/*
 * Presenter for MyMovableContract views; it declares no requests of its own, so it offers only
 * what BasePresenter provides, plus a MyMovableModel instance.
 */
package com.veldavio.qixing.module.movable.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.movable.contract.MyMovableContract;
import com.veldavio.qixing.module.movable.model.MyMovableModel;

public class MyMovablePresenter extends BasePresenter<MyMovableContract.View> implements MyMovableContract.Presenter{

    private final MyMovableModel myMovableModel = new MyMovableModel();


}
