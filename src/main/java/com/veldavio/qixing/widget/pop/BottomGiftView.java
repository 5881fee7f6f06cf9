/*
 * Shows a four-column grid of gifts above the user's balance, and keeps the index of the picked
 * gift in mSelected, which starts at 0. Tapping a cell updates mSelected and redraws the grid, so
 * the old cell loses its highlight and the new one gains it. The send button dismisses the popup,
 * then reports the gift at mSelected.
 */
package com.veldavio.qixing.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.find.bean.GiftBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

/**
 * The gift catalogue in a grid with the user's balance (both in fen). A tap picks a gift (the
 * first starts picked); "赠送" closes the popup and reports the picked gift.
 */
public class BottomGiftView extends BottomPopupView {
    private final List<GiftBean> mGifts;
    /**
     * Balance in fen, shown divided by 100 with two decimals, so 1250 is shown as 余额：12.50币.
     */
    private final double mBalance;
    private onPayListener mListener;
    /**
     * Index into mGifts of the highlighted gift; the default of 0 picks the first gift before any
     * tap.
     */
    private int mSelected;

    public BottomGiftView(@NonNull Context context, List<GiftBean> gifts, double balance) {
        super(context);
        this.mGifts = gifts;
        this.mBalance = balance;
    }

    public void setListener(onPayListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom_gift;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_gift_balance)).setText("余额：" + String.format("%.2f", mBalance / 100) + "币");
        RecyclerView list = findViewById(R.id.rv_gift);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<GiftBean, BaseViewHolder> adapter = new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_pop_gift, mGifts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GiftBean gift) {
                GlideUtils.setImageView(getContext(), gift.giftIcon, holder.getView(R.id.iv_gift_icon));
                holder.setText(R.id.tv_gift_title, gift.giftTitle)
                        .setText(R.id.tv_gift_price, String.format("%.2f", gift.giftPrice / 100) + "币");
                // The picked cell gets the selected colour and every other cell gets 0, a fully
                // transparent colour, which also clears any colour left on a recycled view.
                holder.itemView.setBackgroundColor(holder.getAdapterPosition() == mSelected
                        ? ContextCompat.getColor(getContext(), R.color.pop_selected_bg) : 0);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            mSelected = position;
            // Every cell is rebound, because the cell that was highlighted before must lose its
            // colour as well.
            a.notifyDataSetChanged();
        });
        list.setAdapter(adapter);
        findViewById(R.id.tv_gift_send).setOnClickListener(v -> {
            dismiss();
            // The gift is looked up by index when send is tapped, so it follows the last tap
            // rather than the state at creation.
            mListener.onPay(mGifts.get(mSelected));
        });
    }

    public interface onPayListener {
        void onPay(GiftBean gift);
    }
}
