package com.veldavio.qixing.module.mine.contract;

import com.veldavio.qixing.base.mvp.IBasePresenter;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.base.network.CommonResponse;
import com.veldavio.qixing.module.mine.bean.RedeemCourseBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @描述 我的兑换课程
 */
public interface RedeemCourseContract {

    public interface View extends IBaseView {
        void updateRedeemCourse(List<RedeemCourseBean> list);

        void deleteOrderStatus(String orderNo);
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * Same page and pageSize pair that redeemCourseBeanListModel takes.
         */
        void redeemCourse(int page, int pageSize);

        /**
         * Keyed by the order number, as the order contracts' deleteOrder is.
         */
        void deleteOrder(String orderNo);
    }

    public interface Model {
        Flowable<CommonResponse<List<RedeemCourseBean>>> redeemCourseBeanListModel(int page, int pageSize);

        Flowable<CommonResponse<Object>> deleteOrderModel(String orderNo);
    }
}
