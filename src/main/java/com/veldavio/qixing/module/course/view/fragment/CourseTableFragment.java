/*
 * Lists a course's catalogue entries and decides what a tap on one does. processLogic reads the
 * CourseDetailsBean and the last-played catalogue id from the arguments, finds that entry's row
 * and builds the CourseDetailTableAdapter. setListener then attaches to that adapter, so it relies
 * on processLogic having run first. A tap starts playback by posting a CataloguesBean to the
 * activity's catalogueToPlay LiveData, asks the presenter to join a live room, whose answer comes
 * back in showLive, or shows a toast. setNewData refreshes the purchase state and the rows in
 * place.
 */
package com.veldavio.qixing.module.course.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.module.course.adapter.CourseDetailTableAdapter;
import com.veldavio.qixing.module.course.bean.CataloguesBean;
import com.veldavio.qixing.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.module.course.contract.CourseTableFContract;
import com.veldavio.qixing.module.course.presenter.CourseTableFPresenter;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.live.bean.LiveParamBean;
import com.veldavio.qixing.module.live.view.LiveRoomActivity;

/**
 * 课程目录
 */
public class CourseTableFragment extends IBaseFragment<CourseTableFPresenter> implements CourseTableFContract.View {

    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";
    /**
     * Key for the catalogue id of the entry to mark as last played.
     */
    private static final String EXTRA_TABLE_ID = "extra_table_id";


    @BindView(R.id.rv_table)
    RecyclerView mRvTable;

    private CourseDetailTableAdapter mTableAdapter;

    private CourseDetailsBean mBean;
    private int mTableId;
    /**
     * The row tapped most recently; showLive takes the live title from it.
     */
    private CourseDetailsBean.CourseCatelogListBean mOldItem;


    public static CourseTableFragment newInstance(CourseDetailsBean courseDetailsBean, int id) {
        Bundle args = new Bundle();
        CourseTableFragment fragment = new CourseTableFragment();
        args.putSerializable(EXTRA_DETAILS_BEAN, courseDetailsBean);
        // The int is stored through putSerializable as a boxed Integer, which getInt in
        // processLogic reads back.
        args.putSerializable(EXTRA_TABLE_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CourseTableFPresenter createPresenter() {
        return new CourseTableFPresenter();
    }

    @Override
    protected void setListener() {
        CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) getActivity();
        // The cast assumes a CourseDetailsActivity host. The activity's isScroll value decides
        // whether the table scrolls together with its parent.
        courseDetailsActivity.isScroll.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mRvTable.setNestedScrollingEnabled(aBoolean);
            }
        });

        mTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mOldItem = (CourseDetailsBean.CourseCatelogListBean) adapter.getItem(position);


                // Live handling applies only to non-VIDEO courses whose row has a non-empty live
                // status, and only after purchase; every other row is handled as a video in the
                // else branch.
                if (!TextUtils.equals("VIDEO", mBean.courseType) && mOldItem.courseLiveStatus != null && !mOldItem.courseLiveStatus.isEmpty()) {
                    if (mBean.userCourseStatus) {


                        // Any status other than these four does nothing.
                        switch (mOldItem.courseLiveStatus) {
                            //已结束（已上课）
                            case "LIVED":
                                showToast("直播已结束");
                                break;
                            case "UN_LIVE":

                                showToast("直播还没开始请等待");

                                break;
                            case "LIVEING":
                                // 去加入直播间
                                mPresenter.sendLiveRoom(mOldItem.courseCatalogId);
                                break;
                            case "REPLAY":

                                CataloguesBean liveBean = new CataloguesBean(mOldItem.videoUrl, mOldItem.title, mOldItem.courseCatalogId);
                                // Playback goes to the activity through catalogueToPlay. setIndex marks
                                // the clicked row in the adapter.
                                courseDetailsActivity.catalogueToPlay.setValue(liveBean);
                                mTableAdapter.setIndex(position);

                                break;
                        }
                    } else {
                        showToast("还没有购买此课程");
                    }
                } else {
                    // Video rows: buyers can play any row, others only rows with tryStatus set.
                    // Example: not purchased and tryStatus false gives the 此视频不可试看 toast and no
                    // playback.
                    if (mBean.userCourseStatus) {
                        CataloguesBean bean = new CataloguesBean(mOldItem.videoUrl, mOldItem.title, mOldItem.courseCatalogId);
                        courseDetailsActivity.catalogueToPlay.setValue(bean);

                        mTableAdapter.setIndex(position);

                    } else {
                        if (mOldItem.tryStatus) {
                            CataloguesBean bean = new CataloguesBean(mOldItem.videoUrl, mOldItem.title, mOldItem.courseCatalogId);
                            courseDetailsActivity.catalogueToPlay.setValue(bean);
                            mTableAdapter.setIndex(position);

                        } else {
                            showToast("此视频不可试看");
                        }
                    }
                }


            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mBean = (CourseDetailsBean) getArguments().getSerializable(EXTRA_DETAILS_BEAN);
        mTableId = getArguments().getInt(EXTRA_TABLE_ID);
        //视频课程 获取上次播放的视频标志
        int index = -1;
        // Finds the first row whose courseCatalogId equals mTableId; index stays -1 when none
        // matches. Example: ids 11, 12, 13 with mTableId 12 give index 1.
        for (int i = 0; i < mBean.courseCatelogList.size(); i++) {
            if (mBean.courseCatelogList.get(i).courseCatalogId == mTableId) {
                index = i;
                break;
            }
        }

        mRvTable.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the catalogue list, the course type, the purchase flag and the row
        // index to mark as last played.
        mTableAdapter = new CourseDetailTableAdapter(mBean.courseCatelogList, mBean.courseType, mBean.userCourseStatus, index);
        mRvTable.setAdapter(mTableAdapter);

    }


    @Override
    public void showLive(LiveParamBean liveParamBean) {
        // Replaces the bean's title with the title of the last tapped row before opening the room.
        liveParamBean.title = mOldItem.title;
        LiveRoomActivity.start(activity, liveParamBean);
    }

    public void setNewData(CourseDetailsBean courseDetailsBean, int tableId) {
        this.mTableId = tableId;
        // Only the purchase flag is copied into mBean, which the click handler reads. The adapter
        // receives the new type, flag and rows, and setNewInstance replaces its whole list. This
        // needs processLogic to have run, since it uses mBean and mTableAdapter.
        mBean.userCourseStatus = courseDetailsBean.userCourseStatus;
        mTableAdapter.setCourseType(courseDetailsBean.courseType);
        mTableAdapter.setUserCourseStatus(courseDetailsBean.userCourseStatus);
        mTableAdapter.setNewInstance(courseDetailsBean.courseCatelogList);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_table;
    }

    @Override
    public String getTitleChar() {
        return "课程目录";
    }

    @Override
    public void initImmersionBar() {  }
}
