/*
 * Bottom sheet that shows a price and a two-way choice of payment method. select keeps
 * mWalletIndex and the two radio icons in step, and onCreate calls it with the starting index. The
 * confirm button later maps that index through PAY_TYPES. The listener must be set before confirm
 * is tapped.
 */
package com.veldavio.qixing.module.mine.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;

/**
 * Shows the amount (in fen) and lets the user pick Alipay ("ALI") or WeChat ("WX"), starting at
 * walletIndex (0 Alipay, 1 WeChat). "确认支付" closes it and reports the amount unchanged with the
 * picked payType.
 */
public class ChoosePaymentMethodTip extends BottomPopupView {
    /**
     * Indexed by mWalletIndex: 0 gives ALI and 1 gives WX.
     */
    private static final String[] PAY_TYPES = {"ALI", "WX"};
    private final double mPrice;
    private int mWalletIndex;
    private PayListener mListener;
    private ImageView mIvAli;
    private ImageView mIvWx;

    public ChoosePaymentMethodTip(@NonNull Context context, double price, int walletIndex) {
        super(context);
        this.mPrice = price;
        this.mWalletIndex = walletIndex;
    }

    public void setPayListenerListener(PayListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_payment_method;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_pay_price)).setText("¥" + String.format("%.2f", mPrice / 100));
        mIvAli = findViewById(R.id.iv_pay_ali);
        mIvWx = findViewById(R.id.iv_pay_wx);
        // Tapping a row only moves the selection; the choice is reported only on confirm.
        findViewById(R.id.ll_pay_ali).setOnClickListener(v -> select(0));
        findViewById(R.id.ll_pay_wx).setOnClickListener(v -> select(1));
        select(mWalletIndex);
        findViewById(R.id.tv_pay_confirm).setOnClickListener(v -> {
            // The sheet is dismissed first, and then the listener gets the price as it was passed
            // in.
            dismiss();
            mListener.setPayListenerListener(mPrice, PAY_TYPES[mWalletIndex]);
        });
    }

    /**
     * Only index 0 or 1 lights an icon; any other value leaves both icons unselected.
     */
    private void select(int index) {
        mWalletIndex = index;
        mIvAli.setImageResource(index == 0 ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor);
        mIvWx.setImageResource(index == 1 ? R.mipmap.login_radio_sel : R.mipmap.login_radio_nor);
    }

    public interface PayListener {
        void setPayListenerListener(double price, String type);
    }
}
