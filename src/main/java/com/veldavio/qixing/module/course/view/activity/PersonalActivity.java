/*
 * Runs a profile page for one of four kinds of owner, chosen by the type extra. initView reads the
 * type and id and builds the tabs, and initData asks the presenter for the header. The presenter
 * answers through showUserInfo, showTeacher or showStructure, and all three fill the same header
 * through showHead. A follow click goes to the presenter and, once it succeeds, reloads the
 * header; on the own page the same button opens profile editing instead, and a MineInfoEvent
 * reloads the header as well.
 */
package com.veldavio.qixing.module.course.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseFragment;
import com.veldavio.qixing.constant.IntentConstant;
import com.veldavio.qixing.module.course.bean.MineInfoEvent;
import com.veldavio.qixing.module.course.bean.TeacherInfoBean;
import com.veldavio.qixing.module.course.contract.PersonalContract;
import com.veldavio.qixing.module.course.presenter.PersonalPresenter;
import com.veldavio.qixing.module.course.view.fragment.AgencyCourseFragment;
import com.veldavio.qixing.module.course.view.fragment.CourseFragment;
import com.veldavio.qixing.module.course.view.fragment.KeepFragment;
import com.veldavio.qixing.module.course.view.fragment.MovingFragment;
import com.veldavio.qixing.module.course.view.fragment.TeacherFragment;
import com.veldavio.qixing.module.home.bean.StructureBean;
import com.veldavio.qixing.module.mine.view.activity.MineInfoActivity;
import com.veldavio.qixing.util.GlideUtils;
import com.veldavio.qixing.util.IndicatorUtils;
import com.veldavio.qixing.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页: an institution's, a teacher's, a student's or the user's own page. The header comes from
 * PersonalPresenter; the tabs load their own lists. Others' pages can be followed; the own page
 * offers profile editing instead.
 */
public class PersonalActivity extends IBaseActivity<PersonalPresenter> implements PersonalContract.View {
    /**
     * These are the values of the type extra. Each is matched with equals or a switch, so callers
     * must pass these exact strings.
     */
    public static final String AGENCY_TYPE = "AGENCY_TYPE";
    public static final String TEACHER_TYPE = "TEACHER_TYPE";
    public static final String STUDENT_TYPE = "STUDENT_TYPE";
    public static final String MINE_TYPE = "MINE_TYPE";
    /**
     * Key of the id extra; the type is stored under IntentConstant's key instead.
     */
    private static final String EXTRA_PERSONAL_ID = "extra_personal_id";

    @BindView(R.id.toolbar)
    TitleToolBar mToolbar;
    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Read once from the intent in initView; it decides the tabs, the header request and the
     * follow button's text.
     */
    private String mType;
    /**
     * The page owner's user id; -1 on the own page.
     */
    private int mId;
    /**
     * Every header request asks for page 1 with a page size of 10; nothing in this class changes
     * these values.
     */
    private final int pageNo = 1;
    private final int pageSize = 10;

    /**
     * type is AGENCY_TYPE, TEACHER_TYPE, STUDENT_TYPE or MINE_TYPE (with id -1).
     */
    public static void start(Context context, String type, int id) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra(IntentConstant.EXTRA_PERSONAL_TYPE, type);
        intent.putExtra(EXTRA_PERSONAL_ID, id);
        context.startActivity(intent);
    }

    @Override
    public PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mType = getIntent().getStringExtra(IntentConstant.EXTRA_PERSONAL_TYPE);
        // When the id extra is missing, the id reads as -1, the own page's value.
        mId = getIntent().getIntExtra(EXTRA_PERSONAL_ID, -1);
        List<IBaseFragment> fragments = new ArrayList<>();
        // An institution's page gets two tabs, AgencyCourseFragment and TeacherFragment, each
        // given only the id. Every other type gets three tabs, each given both the type and the
        // id.
        if (AGENCY_TYPE.equals(mType)) {
            fragments.add(AgencyCourseFragment.newInstance(mId));
            fragments.add(TeacherFragment.newInstance(mId));
        } else {
            fragments.add(CourseFragment.newInstance(mType, mId));
            fragments.add(KeepFragment.newInstance(mType, mId));
            fragments.add(MovingFragment.newInstance(mType, mId));
        }
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), fragments, mVp, mIndicator);
    }

    @Override
    public void initData() {
        // Runs before initListener, so the header request starts as soon as the screen opens.
        loadHeader();
    }

    /**
     * The presenter's parameter order: pageNo and pageSize first, then the owner's id.
     */
    private void loadHeader() {
        // The default branch serves MINE_TYPE as well as any unknown type, and it sends no id.
        switch (mType) {
            case AGENCY_TYPE:
                presenter.getUserInstitutionInfo(pageNo, pageSize, mId);
                break;
            case TEACHER_TYPE:
                // Teacher and own-page requests also pass "COURSE"; institution and student
                // requests do not.
                presenter.getUserTeacherInfo(pageNo, pageSize, mId, "COURSE");
                break;
            case STUDENT_TYPE:
                presenter.sendStudentInfo(pageNo, pageSize, mId);
                break;
            default:
                presenter.sendUserInfo(pageNo, pageSize, "COURSE");
                break;
        }
    }

    @Override
    public void initListener() {
        mToolbar.setListener(v -> finish());
    }

    @Override
    protected void processLogic() {
        // Registers this screen for MineInfoEvent; onDestroy unregisters it, so each registration
        // in onCreate is matched by one removal.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_follow)
    public void onViewClicked(View view) {
        // On the own page the button edits the profile; on any other page it asks the presenter to
        // toggle following this id.
        if (MINE_TYPE.equals(mType)) {
            MineInfoActivity.start(this);
        } else {
            presenter.sendFocus(mId);
        }
    }

    /**
     * The profile was saved in MineInfoActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineInfoEvent(MineInfoEvent event) {
        // Reloads the header with the same type and id, so the saved name and avatar show.
        loadHeader();
    }

    @Override
    protected void onDestroy() {
        // super runs first: it detaches the presenter and closes the loading popup, and only then
        // is the screen removed from the bus.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showHead(String avatar, String nickname, String introduction, String fanNum, String followNum, boolean followStatus) {
        GlideUtils.setImageView(this, avatar, mRivHead);
        mTvName.setText(nickname);
        // The nickname also becomes the toolbar title.
        mToolbar.setTitle(nickname);
        mTvContent.setText(introduction);
        // A fanNum of "12" and a followNum of "3" give "粉丝 12    关注 3".
        mTvFans.setText(String.format("粉丝 %s    关注 %s", fanNum, followNum));
        // The own page always reads 编辑资料; every other page shows a label chosen by followStatus.
        mTvFollow.setText(MINE_TYPE.equals(mType) ? "编辑资料" : followStatus ? "✓已关注" : "+关注");
        // The background depends on followStatus alone, whatever the type of page.
        mTvFollow.setBackgroundResource(followStatus ? R.drawable.attention_then_shape : R.drawable.movable_status_on_shape);
    }

    @Override
    public void showUserInfo(TeacherInfoBean bean) {
        // Passes false as followStatus whatever the bean holds, so this header always gets the
        // not-followed background.
        showHead(bean.avatar, bean.nickname, bean.introduction, bean.fanNum, bean.followNum, false);
    }

    @Override
    public void showTeacher(TeacherInfoBean bean) {
        showHead(bean.avatar, bean.nickname, bean.introduction, bean.fanNum, bean.followNum, bean.followStatus);
    }

    @Override
    public void showStructure(StructureBean bean) {
        showHead(bean.avatar, bean.nickname, bean.introduction, bean.fanNum, bean.followNum, bean.followStatus);
        // Appended after showHead, which resets the fans line. With a courseTotal of "5" and a
        // teacherTotal of "2", the line then ends with "    课程 5    老师 2".
        mTvFans.append(String.format("    课程 %s    老师 %s", bean.courseTotal, bean.teacherTotal));
    }

    /**
     * Follow toggles on the server; the header is reloaded for the new state and fan count.
     */
    @Override
    public void showFocusSuccess() {
        // Reloading the header, instead of flipping the button locally, keeps the text, background
        // and fan count as the server reports them.
        loadHeader();
    }
}
