/*
 * Shows the app's popups through XPopup: each method builds one custom popup view from the given
 * data, attaches the caller's listener and shows it, most with a translucent shadow behind.
 * Methods that return the view let the caller reach that popup later; the rest keep no reference.
 * The loading popup is the one piece of shared state: a single static field, replaced on each
 * showLoading and dismissed by hideLoading. Only the update dialog ties its dismiss behaviour to a
 * flag.
 */
package com.veldavio.qixing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.find.bean.CommentsBean;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.module.find.widget.ShareTips;
import com.veldavio.qixing.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.module.mine.widget.RefundSelectionTip;
import com.veldavio.qixing.widget.pop.BottomCommentView;
import com.veldavio.qixing.widget.pop.BottomCouponView;
import com.veldavio.qixing.widget.pop.BottomGiftView;
import com.veldavio.qixing.widget.pop.BottomOptionView;
import com.veldavio.qixing.widget.pop.BottomRadioView;
import com.veldavio.qixing.widget.pop.BottomSpeakView;
import com.veldavio.qixing.widget.pop.BottomVideoOrImg;
import com.veldavio.qixing.widget.pop.CameraPopView;
import com.veldavio.qixing.widget.pop.CenterInputOtherMoneyView;
import com.veldavio.qixing.widget.pop.CenterView;
import com.veldavio.qixing.widget.pop.LoadingView;
import com.veldavio.qixing.widget.pop.UpdatePopView;

import java.util.List;

public class XPopHelp {
    //底部单选框
    public static void showBottomRadio(Context context, int selectedIndex, BottomRadioView.onRadioListener listener) {
        // selectedIndex goes straight to the view constructor; nothing here checks its range.
        BottomRadioView bottomRadioView = new BottomRadioView(context, selectedIndex);
        bottomRadioView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(bottomRadioView)
                .show();
    }

    //底部留言输入框
    public static void showBottomSpeak(Context context, String bgText, View.OnClickListener listener, BottomSpeakView.onSendListener sendListener, XPopupCallback popupCallback) {
        // popupCallback receives the popup's lifecycle events, separate from the view's click and
        // send listeners.
        BottomSpeakView bottomSpeakView = new BottomSpeakView(context, bgText);
        bottomSpeakView.setListener(listener);
        bottomSpeakView.setSendListener(sendListener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .setPopupCallback(popupCallback)
                .asCustom(bottomSpeakView)
                .show();
    }

    //底部投食弹窗
    public static BottomGiftView showBottomGift(Context context, double balance, List<GiftBean> giftBeans, BottomGiftView.onPayListener listener) {
        // The constructor takes giftBeans before balance, the reverse of this method's order; the
        // view is returned after show().
        BottomGiftView bottomGiftView = new BottomGiftView(context, giftBeans, balance);
        bottomGiftView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(bottomGiftView)
                .show();
        return bottomGiftView;
    }


    //底部礼物评论弹窗
    public static BottomCommentView showBottomGiftAndComment(Context context, CommentsBean bean, boolean isMine, XPopupCallback popupCallback) {
        // No listener is set on the view; the caller reacts through popupCallback or the returned
        // view.
        BottomCommentView bottomCommentView = new BottomCommentView(context, bean, isMine);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .setPopupCallback(popupCallback)
                .asCustom(bottomCommentView)
                .show();
        return bottomCommentView;
    }


    //中间有阴影弹窗
    public static CenterView showCenter(Context context, String title, String msg, String btnStr, View.OnClickListener listener) {
        // Returned to the caller after show(); the click listener is attached to the view itself.
        CenterView centerView = new CenterView(context, title, msg, btnStr);
        centerView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(centerView)
                .show();
        return centerView;
    }

    //中间输入其他金额弹窗
    public static CenterInputOtherMoneyView showInputOtherMoneyCenter(Context context, String leftTitle, String rightTitle, CenterInputOtherMoneyView.ShowPayListener baseInputPayListener) {
        // leftTitle and rightTitle pass through unchanged; the pay listener is set before show so
        // the view has it from its first display.
        CenterInputOtherMoneyView centerView = new CenterInputOtherMoneyView(context, leftTitle, rightTitle);
        centerView.setShowPayListener(baseInputPayListener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(centerView)
                .show();
        return centerView;
    }


    //底部优惠券
    public static BottomCouponView showCoupon(Context context, int walletIndex, boolean isTrialSchedule, List<CourseDetailsBean.CouponListBean> coupons, BottomCouponView.onItemCouponListener listener) {
        // Constructor order differs from the parameters: coupons, isTrialSchedule, then
        // walletIndex.
        BottomCouponView bottomCouponView = new BottomCouponView(context, coupons, isTrialSchedule, walletIndex);
        bottomCouponView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(bottomCouponView)
                .show();
        return bottomCouponView;
    }

    //体质
    public static void showOption(Context context, int index, List<String> data, BottomOptionView.onDegreeListener listener) {
        // index is passed unchecked along with the option list.
        BottomOptionView bottomOptionView = new BottomOptionView(context, index, data);
        bottomOptionView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(bottomOptionView)
                .show();
    }

    //分享弹窗
    public static void showShare(Context context, Bitmap bitmap, ShareResBean res,  boolean isTimeLine, ShareTips.DeleteClickListener listener) {
        // The only popup here built without hasShadowBg, so it keeps XPopup's default background.
        ShareTips shareTips = new ShareTips(context, bitmap,res, isTimeLine);
        shareTips.setOnDeleteClickListener(listener);
        new XPopup.Builder(context)
                .asCustom(shareTips)
                .show();
    }

    //底部图片视频
    public static void showImageOrVideo(Context context, BottomVideoOrImg.onTypeListener listener) {
        // Only the type listener is configured; no data is passed in.
        BottomVideoOrImg bottomVideoOrImg = new BottomVideoOrImg(context);
        bottomVideoOrImg.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(bottomVideoOrImg)
                .show();
    }

    //选择支付方式
    public static void showPay(Context context, double balance, int walletIndex, ChoosePaymentMethodTip.PayListener listener) {
        // The constructor takes balance, then walletIndex, in the same order as the parameters.
        ChoosePaymentMethodTip choosePaymentMethodTip = new ChoosePaymentMethodTip(context, balance, walletIndex);
        choosePaymentMethodTip.setPayListenerListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(choosePaymentMethodTip)
                .show();
    }


    /**
     * Holds only the most recent loading popup. Showing loading again dismisses the earlier one
     * first, so no popup is left on screen that hideLoading cannot reach.
     */
    private static BasePopupView sBasePopupView;

    /**
     * 显示等待框
     *
     * @param cancelOutside 当前未使用
     * @param canCancel     当前未使用
     */
    public static void showLoading(Context context, boolean cancelOutside, boolean canCancel) {
        LoadingView loadingView = new LoadingView(context);
        hideLoading();
        // The shadow is off here, unlike the other popups, so the loading view appears without a
        // dimmed backdrop.
        sBasePopupView = new XPopup.Builder(context)
                .hasShadowBg(false) //是否显示内部半透明阴影。
                .asCustom(loadingView);
        // show() is called on the stored reference, so hideLoading dismisses exactly this
        // instance.
        sBasePopupView.show();
    }

    /**
     * 取消Loading框
     */
    public static void hideLoading() {
        // Null only before the first showLoading; after that the field keeps the last popup even
        // once dismissed, so repeat calls reach dismiss() again.
        if (sBasePopupView != null) {
            sBasePopupView.dismiss();
        }

    }

    //申请退款
    public static void showRefund(Context context, RefundSelectionTip.onRefundListener listener) {
        // Only the refund listener is set, and the popup is not returned.
        RefundSelectionTip refundSelectionTip = new RefundSelectionTip(context);
        refundSelectionTip.setOnRefundListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .asCustom(refundSelectionTip)
                .show();
    }

    //拍摄拍照底部弹窗
    public static void showCamera(Context context, String takePicture, String takeVideo, boolean isTP, SimpleCallback listener, boolean isCancel) {
        // listener serves as the XPopup lifecycle callback, not a click listener on the view;
        // isCancel and isTP reach the constructor in swapped order relative to the parameters.
        CameraPopView cameraPopView = new CameraPopView(context, takePicture, takeVideo, isCancel, isTP);
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .setPopupCallback(listener)
                .asCustom(cameraPopView)
                .show();
    }

    //软件更新
    public static void showUpdate(Context context, String code, String explain, boolean isForce, View.OnClickListener listener) {
        UpdatePopView updatePopView = new UpdatePopView(context, code, explain, isForce);
        updatePopView.setOnSuccessListener(listener);
        // Both outside-touch and back-key dismissal take isForce directly, so isForce true lets
        // the user close the dialog either way and false disables both.
        new XPopup.Builder(context)
                .hasShadowBg(true) //是否显示内部半透明阴影。
                .dismissOnTouchOutside(isForce)
                .dismissOnBackPressed(isForce)
                .asCustom(updatePopView)
                .show();
    }


}
