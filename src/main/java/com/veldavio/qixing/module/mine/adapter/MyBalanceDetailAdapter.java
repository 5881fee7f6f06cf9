/*
 * Renders one row per balance-log entry. The entry's type string picks an icon, a Chinese title,
 * and a sign and color for the amount, and the creation time fills the date. onCreateViewHolder
 * stores the parent's Context in mContext, and convert later hands it to Glide, so a holder must
 * be created through this adapter before any row is bound. Each bind first clears the icon and
 * blanks the title and amount, then the switch fills them for known types. Amounts are the change
 * price divided by 100 with two decimals, prefixed "+" for incoming types and "-" for outgoing
 * ones.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.MyBalanceDetailBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyBalanceDetailAdapter extends BaseQuickAdapter<MyBalanceDetailBean, BaseViewHolder> {

    private static final String TAG = "MyBalanceDetailAdapter";

    /**
     * Holds the parent's Context captured in onCreateViewHolder and used by every Glide call in
     * convert; it stays null until the first view holder is created.
     */
    private Context mContext;
    private NumberFormat nf = new DecimalFormat("#.##");

    /**
     * The balance-log type strings that convert compares against getBalanceLogType(); the Chinese
     * comments name each kind, and further types are matched by string literals inside the switch.
     */
    private static final String RECHARGE = "RECHARGE";//充值
    private static final String COURSE = "COURSE";//购买课程
    private static final String GIFT_INCOME = "GIFT_INCOME";//礼物收入
    private static final String GIFT_BUY = "GIFT_BUY";//购买礼物
    private static final String COURSE_INCOME = "COURSE_INCOME";//课程销售
    private static final String WITHDRAW = "WITHDRAW";//提现

    public MyBalanceDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyBalanceDetailAdapter(int layoutResId, @Nullable List<MyBalanceDetailBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Runs before convert for the holder it creates, which is what makes mContext non-null by
        // the time Glide needs it.
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyBalanceDetailBean myBalanceDetailBean) {
        RoundedImageView iv_icon_my_balance_detail = helper.getView(R.id.iv_icon_my_balance_detail);
        // Every icon load below applies this circle crop, so each icon is drawn as a circle
        // whatever the shape of the mipmap.
        RequestOptions optId = RequestOptions.bitmapTransform(new CircleCrop());
        // A row whose type is empty or matches no case below shows no icon, title or amount.
        Glide.with(mContext).clear(iv_icon_my_balance_detail);
        // Recycled holders still carry the last row's texts and image; doing this reset before the
        // switch is what stops them showing through when no case matches.
        helper.setText(R.id.tv_my_balance_detail_title, "").setText(R.id.tv_my_balance_detail_amount, "");
        // A null entry skips the switch and only logs, then the date step below blanks the date,
        // leaving an empty row.
        if (myBalanceDetailBean != null) {
            if (!TextUtils.isEmpty(myBalanceDetailBean.getBalanceLogType())) {
                // This is a String switch, so only exact, case-sensitive matches select a branch.
                switch (myBalanceDetailBean.getBalanceLogType()) {
                    // Incoming types (RECHARGE, PLANT_RECHARGE, GIFT_INCOME, COMMOSSION,
                    // COURSE_INCOME, REFUND) get a "+" prefix and colorF6, outgoing ones (COURSE,
                    // GIFT_BUY, WITHDRAW) get "-" and color00; the sign comes from the type, not
                    // from the value.
                    case RECHARGE:
                        Glide.with(mContext).load(R.mipmap.icon_recharge)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        // changePrice is in hundredths and is shown with two decimals. For
                        // example, 1234 becomes "+12.34币".
                        helper.setText(R.id.tv_my_balance_detail_title, "充值")
                                .setText(R.id.tv_my_balance_detail_amount, "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // Same icon, sign and color as RECHARGE; only the title differs.
                    case "PLANT_RECHARGE"://后台充值
                        Glide.with(mContext).load(R.mipmap.icon_recharge)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "后台充值")
                                .setText(R.id.tv_my_balance_detail_amount, "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // The minus sign is put in front of the formatted value, so a changePrice of
                    // 500 shows "-5.00币".
                    case COURSE:
                        Glide.with(mContext).load(R.mipmap.icon_buy_course)
                                .apply(optId).into(iv_icon_my_balance_detail);

                        helper.setText(R.id.tv_my_balance_detail_title, "购买课程")
                                .setText(R.id.tv_my_balance_detail_amount, "-" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    case GIFT_INCOME:
                        Glide.with(mContext).load(R.mipmap.icon_gift_income)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "礼物收入")
                                .setText(R.id.tv_my_balance_detail_amount, "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // Shares the recharge icon with RECHARGE, PLANT_RECHARGE and WITHDRAW.
                    case "COMMOSSION":
                        Glide.with(mContext).load(R.mipmap.icon_recharge)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "佣金收益")
                                .setText(R.id.tv_my_balance_detail_amount, "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // Shares the gift-income icon with GIFT_INCOME; the title, the "-" sign and
                    // color00 are what tell a purchase apart.
                    case GIFT_BUY:
                        Glide.with(mContext).load(R.mipmap.icon_gift_income)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "购买礼物");
                        helper.setText(R.id.tv_my_balance_detail_amount, "-" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    // Shares the course icon with COURSE and REFUND but shows income, with "+" and
                    // colorF6.
                    case COURSE_INCOME:
                        Glide.with(mContext).load(R.mipmap.icon_buy_course)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "课程销售");
                        helper.setText(R.id.tv_my_balance_detail_amount, "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                    // Outgoing like COURSE and GIFT_BUY, yet drawn with the recharge icon.
                    case WITHDRAW:
                        Glide.with(mContext).load(R.mipmap.icon_recharge)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "提现");
                        helper.setText(R.id.tv_my_balance_detail_amount, "-" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.color00);
                        break;
                    // A refund is shown as income with the course icon; a changePrice of 1990
                    // gives "+19.90币".
                    case "REFUND"://课程退款
                        Glide.with(mContext).load(R.mipmap.icon_buy_course)
                                .apply(optId).into(iv_icon_my_balance_detail);
                        helper.setText(R.id.tv_my_balance_detail_title, "课程退款");
                        helper.setText(R.id.tv_my_balance_detail_amount, "+" + String.format("%.2f", myBalanceDetailBean.getChangePrice() / 100) + "币")
                                .setTextColorRes(R.id.tv_my_balance_detail_amount, R.color.colorF6);
                        break;
                }
            } else {
                // With an empty type, the row shows only the date below.
                Log.e(TAG, "myBalanceDetailBean.getBalanceLogType() is empty");
            }
        } else {
            Log.e(TAG, "myBalanceDetailBean is empty");

        }
        // The date is set outside the earlier null checks so that a null entry or an empty
        // createTime still overwrites the previous row's date with an empty string.
        if (myBalanceDetailBean != null && !TextUtils.isEmpty(myBalanceDetailBean.getCreateTime())) {
            helper.setText(R.id.tv_my_balance_detail_date, myBalanceDetailBean.getCreateTime());
        } else {
            helper.setText(R.id.tv_my_balance_detail_date, "");
        }
    }
}
