/*
 * Declares roles for submitting a redemption code string; the view has one no-argument callback
 * and the model declares no methods.
 */
package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;

public interface UseRedemptionCodeContract {
    interface  View extends IBaseView{
        void finishView();
    }

    interface Presenter extends IBasePresenter<View>{
        void useRedemptionCode(String code);
    }

    interface Model{

    }
}
