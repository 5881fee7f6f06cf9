/*
 * Binds each exchange record row: the redemption code with its label, the creation time, and the
 * titles of all the record's courses stacked one per line. A null or empty field is written as
 * blank text, so a recycled row does not keep what it showed before. Last, the row's bottom margin
 * is set from its position, so that only the final row in the data list gets spacing below it.
 */
package com.veldavio.qixing.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.mine.bean.ExchangeRecordBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName ExchangeRecordAdapter
 * @Description 兑换记录列表
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean.ExchangeListBean, BaseViewHolder> {
    private static final String TAG = "AttentionMsgAdapter";
    private Context mContext;

    public ExchangeRecordAdapter(int layoutResId, @Nullable List<ExchangeRecordBean.ExchangeListBean> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExchangeRecordBean.ExchangeListBean exchangeListBeans) {
        RoundedImageView riv_head = holder.getView(R.id.riv_icon);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

        // A null record only writes a log line and leaves the text views as the recycled holder
        // had them. The margin step below still runs.
        if (exchangeListBeans != null) {
            if (!TextUtils.isEmpty(exchangeListBeans.exchangeNo)) {
                holder.setText(R.id.tv_redemption_code,"兑换码："+ exchangeListBeans.exchangeNo);
            } else {
                holder.setText(R.id.tv_redemption_code,"兑换码：");
            }

            if (!TextUtils.isEmpty(exchangeListBeans.createTime)) {
                holder.setText(R.id.tv_date, exchangeListBeans.createTime);
            } else {
                holder.setText(R.id.tv_date, "");
            }

            // A null course list and an empty one both clear the course name text.
            if (exchangeListBeans.courseList != null) {
                if (exchangeListBeans.courseList.size() != 0) {
                    String courseName = "";
                    // A newline follows every title but the last, so the titles A, B and C become
                    // "A\nB\nC" with no trailing line break.
                    for (int i = 0; i < exchangeListBeans.courseList.size(); i++) {
                        if (i < exchangeListBeans.courseList.size() - 1) {
                            courseName += exchangeListBeans.courseList.get(i).courseTitle + "\n";

                        } else {
                            courseName += exchangeListBeans.courseList.get(i).courseTitle;
                        }
                    }
                    holder.setText(R.id.tv_course_name, courseName);
                } else {
                    holder.setText(R.id.tv_course_name, "");
                }
            } else {
                holder.setText(R.id.tv_course_name, "");
            }

        } else {
            Log.e(TAG, "AttentionMsgAdapter userNoticeAttentionBean is null");
        }


        // The cast expects the item view's LayoutParams to be RecyclerView.LayoutParams, which
        // carry the margins.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        float dimension = getContext().getResources().getDimension(R.dimen.spacing_12);
        // With 5 records, only layout position 4 gets the spacing_12 dimension as its bottom
        // margin. Every other position is set back to 0, because a holder that was once last can
        // be reused for an earlier row.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            //最后一个item设置bottom间距
            params.bottomMargin = (int) dimension;
        } else {
            //其余item没有bottom间距
            params.bottomMargin = 0;
        }
        // The params are assigned again so that the view is laid out with the new margin.
        holder.itemView.setLayoutParams(params);
    }
}
