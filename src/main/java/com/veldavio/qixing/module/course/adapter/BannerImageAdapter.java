/*
 * Banner adapter over a list of image strings that inflates one course details banner layout per
 * page. The base banner class pages through the list and calls these two methods for each shown
 * item.
 */
package com.veldavio.qixing.module.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BaseViewHolder> {

    /**
     * The list goes straight to the banner base class, which holds it.
     */
    public BannerImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    /**
     * Inflates against the parent without attaching, so the banner's list can attach the view
     * itself.
     */
    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_course_details_banner_image, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, String data, int position, int size) {
    }
}
