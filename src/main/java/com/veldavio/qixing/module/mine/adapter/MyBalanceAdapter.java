/*
 * Lists balance options, each row showing its electronic-money amount and a price rounded to two
 * decimals. Separately, showChoosePaymentMethodTip opens a payment-method popup. The method chosen
 * there is passed to the listener set through setPayListenerListener, and then the popup is
 * closed.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.MyBalanceBean;
import com.veldavio.qixing.module.mine.widget.ChoosePaymentMethodTip;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName MyBalanceAdapter
 * @Description 我的余额
 */
@SuppressLint("SetTextI18n")
public class MyBalanceAdapter extends BaseQuickAdapter<MyBalanceBean, BaseViewHolder> {

    private static final String TAG = "MyBalanceAdapter";
    private Context mContext;
    /**
     * This must be set before the user picks a method in the popup, because the popup callback
     * calls it without a null check.
     */
    private ChoosePaymentMethodTip.PayListener mPayListener;

    public void setPayListenerListener(ChoosePaymentMethodTip.PayListener  payListener) {
        this.mPayListener = payListener;
    }

    public MyBalanceAdapter(int layoutResId, @Nullable List<MyBalanceBean> data) {
        super(layoutResId, data);
    }

    public MyBalanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyBalanceBean myBalance) {
        ConstraintLayout cv_root = helper.getView(R.id.cv_root);
        TextView tv_electronic_money = helper.getView(R.id.tv_electronic_money);
        TextView tv_money = helper.getView(R.id.tv_money);

        // A null item leaves both text views untouched and only writes a log line.
        if (myBalance != null) {
            setItemData(myBalance, tv_electronic_money, tv_money);
        } else {
            Log.e(TAG, "myBalance is null");
        }
    }

    /**
     * When the electronic-money string is empty, the view's text is left unchanged and only a log
     * line is written. The price line is written in every case.
     */
    private void setItemData(MyBalanceBean balanceBean, TextView tv_electronic_money, TextView tv_money) {

        //电子币
        if (!TextUtils.isEmpty(balanceBean.getElectronicMoney())) {
            tv_electronic_money.setText(balanceBean.getElectronicMoney());
        } else {
            Log.e(TAG, "myBalance.getElectronicMoney() is empty");
        }
        // "%.2f" rounds the price to two decimals: a money of 12.5 shows "售价: ¥12.50" and 9.999
        // shows "售价: ¥10.00".
        tv_money.setText("售价: ¥" + String.format("%.2f", balanceBean.getMoney()));
    }


    public void showChoosePaymentMethodTip(Context context, double balance) {
        // The popup receives the balance multiplied by 100 (12.5 passes 1250.0), with 0 as its
        // third argument.
        ChoosePaymentMethodTip choosePaymentMethodTip = (ChoosePaymentMethodTip) new XPopup.Builder(context)
                .asCustom(new ChoosePaymentMethodTip(context, balance * 100, 0));
        choosePaymentMethodTip.show();
        // The listener is attached after show(). A choice forwards the popup's balance and type to
        // mPayListener and then dismisses this popup.
        choosePaymentMethodTip.setPayListenerListener(new ChoosePaymentMethodTip.PayListener() {
            @Override
            public void setPayListenerListener(double balance, String type) {
                mPayListener.setPayListenerListener(balance, type);
                choosePaymentMethodTip.dismiss();
            }
        });
    }

    public interface PayListener {
        void setPayListenerListener(int balance, String type);
    }


}
