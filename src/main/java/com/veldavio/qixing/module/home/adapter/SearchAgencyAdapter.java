/*
 * Binds TeacherBean search results into rows for institutions (type 2) or for teachers (any other
 * type). Each row shows an avatar, a counts line, the nickname with the search keyword painted
 * red, a follow button and a VIP badge. A partial-bind path redraws only the follow button when a
 * TeacherBean payload is sent, and leaves the avatar and title as they are. setKeyWord only
 * affects rows bound after it is called.
 */
package com.veldavio.qixing.module.home.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.veldavio.qixing.module.home.bean.TeacherBean;
import com.veldavio.qixing.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description:搜索老师或机构
 */
public class SearchAgencyAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    /**
     * Type 2 shows the teacher count in the details line, and any other value shows the fan count.
     */
    private int mType;
    private String mKeyWord;

    public SearchAgencyAdapter(@Nullable List<TeacherBean> data, int type, String keyword) {
        super(R.layout.recycle_item_searh_agency, data);
        mType = type;
        mKeyWord = keyword;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TeacherBean item) {
        GlideUtils.setImageView(getContext(), item.avatar, helper.getView(R.id.riv_head));
        if (mType == 2) {
            // courseTotalNum is preferred, and courseTotal is used only when courseTotalNum is
            // null.
            helper.setText(R.id.tv_details, String.format("老师 %s      课程 %s", item.teacherTotal, item.courseTotalNum == null ? item.courseTotal : item.courseTotalNum));
        } else {
            helper.setText(R.id.tv_details, String.format("粉丝 %s      课程 %s", item.fanNum, item.courseTotalNum == null ? item.courseTotal : item.courseTotalNum));
        }
        // highlight the keyword only when the nickname contains it
        int index = mKeyWord.isEmpty() ? -1 : item.nickname.indexOf(mKeyWord);
        // mKeyWord must not be null, because isEmpty is called on it. Example: nickname "Java老师"
        // with keyword "老师" gives index 4, which is built as "Java" plus red "老师" plus an empty
        // tail.
        if (index >= 0) {
            SpanUtils.with(helper.getView(R.id.tv_title))
                    .append(item.nickname.substring(0, index))
                    .append(mKeyWord)
                    .setForegroundColor(Color.parseColor("#F90234"))
                    .append(item.nickname.substring(index + mKeyWord.length(), item.nickname.length()))
                    .create();
        } else {
            helper.setText(R.id.tv_title, item.nickname);
        }

        // followStatus picks the text, the text colour and the background of the button together.
        // The payload path below repeats the same three choices.
        helper.setText(R.id.tv_status, item.followStatus ? "✓已关注" : "+关注")
                .setTextColorRes(R.id.tv_status, item.followStatus ? R.color.color66 : R.color.colorWhite)
                .setBackgroundResource(R.id.tv_status, item.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape)
                .setGone(R.id.iv_vip, !item.isPick)
                .setText(R.id.tv_content, item.introduction);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // With no payload, the row gets a full bind through convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it must be a TeacherBean or the cast throws. For
            // example, notifyItemChanged(pos, bean) updates just the follow button.
            TeacherBean bean = (TeacherBean) payloads.get(0);
            holder.setText(R.id.tv_status, bean.followStatus ? "✓已关注" : "+关注")
                    .setTextColorRes(R.id.tv_status, bean.followStatus ? R.color.color66 : R.color.colorWhite)
                    .setBackgroundResource(R.id.tv_status, bean.followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
        }

    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }
}
