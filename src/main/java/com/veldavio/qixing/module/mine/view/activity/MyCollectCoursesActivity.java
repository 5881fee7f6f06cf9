/*
 * Shows the user's collected courses as four swipeable fragment pages under a tab indicator.
 * initView sets the title, builds the fragments and hands them, with the ViewPager and
 * MagicIndicator, to IndicatorUtils.bindVpAndIndicator. The presenter is created, but the data,
 * listener and logic hooks are left empty.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.mine.contract.MyCollectCoursesContract;
import com.veldavio.qixing.module.mine.presenter.MyCollectCoursesPresenter;
import com.veldavio.qixing.module.mine.view.fragment.MyCollectAllCourseFragment;
import com.veldavio.qixing.module.mine.view.fragment.MyCollectFreeCourseFragment;
import com.veldavio.qixing.module.mine.view.fragment.MyCollectOverdueCourseFragment;
import com.veldavio.qixing.module.mine.view.fragment.MyCollectPaidCourseFragment;
import com.veldavio.qixing.util.IndicatorUtils;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectCoursesActivity extends IBaseActivity<MyCollectCoursesPresenter> implements MyCollectCoursesContract.View
{

    @BindView(R.id.activity_my_collect_course_title)
    TitleToolBar activityMyCollectCourseTitle;
    @BindView(R.id.indicator_my_collect_courses)
    MagicIndicator indicatorMyCollectCourses;
    @BindView(R.id.vp_my_collect_courses)
    ViewPager vpMyCollectCourses;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, MyCollectCoursesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MyCollectCoursesPresenter createPresenter()
    {
        return new MyCollectCoursesPresenter();
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.activity_my_collect_courses;
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initView()
    {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // The order of the fragments added here is the page order handed to bindVpAndIndicator.
        List<IBaseFragment> fragments = new ArrayList<>();
        activityMyCollectCourseTitle.setTitle("我收藏的课程");
        fragments.add(MyCollectAllCourseFragment.newInstance());
        fragments.add(MyCollectPaidCourseFragment.newInstance());
        fragments.add(MyCollectFreeCourseFragment.newInstance());
        fragments.add(MyCollectOverdueCourseFragment.newInstance());
        // The activity's own fragment manager is passed, so the pages belong to this activity.
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(),
                fragments, vpMyCollectCourses, indicatorMyCollectCourses, true);
    }

    @Override
    public void initListener()
    {

    }

    @Override
    protected void processLogic()
    {

    }

}
