/*
 * Shows picture urls in a ViewPager with an n/total counter. Callers hand over the list and start
 * page through static setters, and initView reads them. Each page is a full-size ImageView loaded
 * by GlideUtils. Every way of closing goes through the overridden finish, which attaches the
 * current page index.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片: the pictures set by setList, swiped one at a time from setPosition. A tap closes it;
 * the result always carries the picture shown last as int "index".
 */
public class PhotoActivity extends IBaseActivity<BasePresenter> {
    /**
     * Static, so the list from the last caller stays set for the next opening. It starts empty, so
     * the pager has 0 pages if nothing was set.
     */
    private static List<String> sList = new ArrayList<>();
    /**
     * The start page; it is 0 until setPosition runs.
     */
    private static int sPosition;
    @BindView(R.id.vp_photo)
    ViewPager mVpPhoto;
    @BindView(R.id.tv_index)
    TextView mTvIndex;

    public static void setList(List<String> list) {
        // Stored as given, so the pager reads the caller's own list object.
        sList = list;
    }

    public static void setPosition(int position) {
        sPosition = position;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    public BasePresenter createPresenter() {
        // Null, since the screen makes no requests.
        return null;
    }

    @Override
    public void initView() {
        mVpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its ImageView itself, so the key is compared with the view
                // directly.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoActivity.this);
                GlideUtils.setImageView(PhotoActivity.this, sList.get(position), image);
                // A tap closes the screen through the overridden finish, so the index result is
                // set as well.
                image.setOnClickListener(v -> finish());
                // The page view is added to the container here, as a PagerAdapter's
                // instantiateItem must do itself.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem.
                container.removeView((View) object);
            }
        });
        // The counter is set directly for the start page; later page changes update it through
        // onPageSelected.
        mVpPhoto.setCurrentItem(sPosition);
        showIndex(sPosition);
    }

    @Override
    public void initListener() {
        mVpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // The counter is 1-based. For example, position 0 of 3 pictures shows "1/3".
        mTvIndex.setText((position + 1) + "/" + sList.size());
    }

    @Override
    public void initData() {
    }

    @Override
    public void finish() {
        // Every close, by tap or back, carries the current page. For example, closing on the third
        // picture returns index 2.
        setResult(RESULT_OK, new Intent().putExtra("index", mVpPhoto.getCurrentItem()));
        super.finish();
    }

    @Override
    protected void processLogic() {
    }
}
