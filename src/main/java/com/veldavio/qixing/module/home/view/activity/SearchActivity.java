/*
 * Runs a search screen whose four parts are ViewStubs, each inflated on first show and wired in
 * its inflate listener, with showStub making one visible at a time. Typing asks the presenter for
 * suggestions. search() fixes the keyword and fires three requests at once: one page of courses,
 * institutions and teachers. Their replies fill three adapters that share one RecyclerView, and
 * showTab swaps which one is attached. Only the course tab pages, tracked by pageNo and
 * mCanLoadMore.
 */
package com.veldavio.qixing.module.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.module.home.adapter.AssociateAdapter;
import com.veldavio.qixing.module.home.adapter.FreeAdapter;
import com.veldavio.qixing.module.home.adapter.SearchAgencyAdapter;
import com.veldavio.qixing.module.home.bean.HomeIndexBean;
import com.veldavio.qixing.module.home.bean.HomeSearchCoursesBean;
import com.veldavio.qixing.module.home.bean.HomeSearchSettingBean;
import com.veldavio.qixing.module.home.bean.HomeStructureBean;
import com.veldavio.qixing.module.home.bean.HomeTeacherBean;
import com.veldavio.qixing.module.home.bean.TeacherBean;
import com.veldavio.qixing.module.home.contract.SearchContract;
import com.veldavio.qixing.module.home.presenter.SearchPresenter;
import com.veldavio.qixing.util.IndicatorUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索: the hot word from the settings, a suggestion while typing, then courses (20 a page),
 * institutions and teachers in three tabs; teachers and institutions can be followed from there.
 * One of the four stubs shows at a time: start, suggestions, results, no network.
 */
public class SearchActivity extends IBaseActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.vs_results)
    ViewStub mVsResults;
    @BindView(R.id.vs_search)
    ViewStub mVsSearch;
    @BindView(R.id.vs_tip)
    ViewStub mVsTip;
    @BindView(R.id.vs_not_internet)
    ViewStub mVsNotNet;

    private static final int PAGE_SIZE = 20;
    private AssociateAdapter mAssociateAdapter;
    private FreeAdapter mCourseAdapter;
    private SearchAgencyAdapter mInstitutionAdapter;
    private SearchAgencyAdapter mTeacherAdapter;
    private TextView mTvHot;
    private MagicIndicator mIndicator;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRvResults;
    /**
     * The word searched last; empty before the first search.
     */
    private String mKeyWord = "";
    private int pageNo = 1;
    /**
     * True when the last course page was full; load-more is on only on the course tab and only
     * while this holds.
     */
    private boolean mCanLoadMore;
    /**
     * 0 courses, 1 institutions, 2 teachers.
     */
    private int mTab;
    /**
     * Adapter and row of the follow request now pending, read back in showFollowSuccess; a second
     * tap before the reply overwrites them.
     */
    private SearchAgencyAdapter mFollowAdapter;
    private int mFollowPosition;
    /**
     * Set while a search writes its word into the field, so that no suggestion is asked for it.
     */
    private boolean isFilling;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mAssociateAdapter = new AssociateAdapter(null);
        // The adapters start with an empty keyword; search() sets the real one on all three.
        mCourseAdapter = new FreeAdapter(null, "");
        mInstitutionAdapter = new SearchAgencyAdapter(null, 2, "");
        mTeacherAdapter = new SearchAgencyAdapter(null, 1, "");
        mCourseAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        mInstitutionAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        mTeacherAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        // The inflate listeners are set before any stub is shown, since a stub's views exist only
        // once it first turns visible and inflates.
        mVsSearch.setOnInflateListener((stub, view) -> {
            mTvHot = view.findViewById(R.id.tv_hot);
            // Tapping the hot word searches it as if it had been typed.
            mTvHot.setOnClickListener(v -> search(mTvHot.getText().toString()));
        });
        mVsTip.setOnInflateListener((stub, view) -> {
            RecyclerView rv = view.findViewById(R.id.rv_associate);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(mAssociateAdapter);
        });
        mVsResults.setOnInflateListener((stub, view) -> {
            mIndicator = view.findViewById(R.id.indicator_search);
            mRefresh = view.findViewById(R.id.refresh);
            mRvResults = view.findViewById(R.id.rv_results);
            mRvResults.setLayoutManager(new LinearLayoutManager(this));
            // Results only page downward, so pull-to-refresh is off.
            mRefresh.setEnableRefresh(false);
            mRefresh.setOnLoadMoreListener(layout -> {
                pageNo++;
                searchCourses(false);
            });
            // mIndicator, mRefresh and mRvResults are all assigned above, because setTabs and
            // showTab use them. The tabs start without counts, and showCourses sets them again
            // with totals.
            setTabs("", "", "");
        });
        mVsNotNet.setOnInflateListener((stub, view) -> view.findViewById(R.id.tv_retry).setOnClickListener(v -> {
            // Retry repeats what the screen last tried. With no word searched yet it reloads the
            // settings, otherwise it runs the last search again.
            if (mKeyWord.isEmpty()) {
                showStub(mVsSearch);
                presenter.searchSetting();
            } else {
                search(mKeyWord);
            }
        }));
        // Showing the start stub here inflates it and assigns mTvHot, the view that showSetting
        // writes the hot word into.
        showStub(mVsSearch);
    }

    @Override
    public void initData() {
        presenter.searchSetting();
    }

    @Override
    public void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon and goes back to the start stub. Any other
                // text asks for a suggestion, unless search() itself is writing the word.
                mIvClose.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    showStub(mVsSearch);
                } else if (!isFilling) {
                    presenter.lenovoSearch(s.toString());
                }
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Only the keyboard's search action runs a search. The text is trimmed, so an entry of
            // spaces becomes empty and search() ignores it.
            search(mEtSearch.getText().toString().trim());
            return true;
        });
        mAssociateAdapter.setOnItemClickListener((adapter, view, position) -> search(mAssociateAdapter.getItem(position)));
        // Whatever the course adapter reports through this listener reloads the first course page
        // for the same word.
        mCourseAdapter.setListener(() -> {
            pageNo = 1;
            searchCourses(false);
        });
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeIndexBean.CourseListBean bean = mCourseAdapter.getItem(position);
            // A course that is off sale is not opened; a toast says so instead.
            if (bean.saleStatus) {
                CourseDetailsActivity.start(this, bean.courseId, -1, -1);
            } else {
                showToast("此课程已下架");
            }
        });
        mInstitutionAdapter.setOnItemClickListener((adapter, view, position) ->
                PersonalActivity.start(this, "AGENCY_TYPE", mInstitutionAdapter.getItem(position).userId));
        mTeacherAdapter.setOnItemClickListener((adapter, view, position) ->
                PersonalActivity.start(this, "TEACHER_TYPE", mTeacherAdapter.getItem(position).userId));
        // Institutions and teachers share one follow handler, which records the adapter and row
        // tapped for showFollowSuccess.
        for (SearchAgencyAdapter agencyAdapter : Arrays.asList(mInstitutionAdapter, mTeacherAdapter)) {
            agencyAdapter.addChildClickViewIds(R.id.tv_status);
            agencyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                mFollowAdapter = agencyAdapter;
                mFollowPosition = position;
                presenter.sendFollow(agencyAdapter.getItem(position).userId);
            });
        }
    }

    @Override
    protected void processLogic() {
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            // Clearing the text fires afterTextChanged with length 0, which brings back the start
            // stub.
            mEtSearch.setText("");
        } else {
            finish();
        }
    }

    private void search(String keyWord) {
        // An empty word changes nothing: the keyword, stubs and lists stay as they are.
        if (keyWord.isEmpty()) {
            return;
        }
        mKeyWord = keyWord;
        // isFilling brackets setText because afterTextChanged runs inside that call; the flag
        // stops a suggestion request for the word being searched.
        isFilling = true;
        mEtSearch.setText(keyWord);
        mEtSearch.setSelection(keyWord.length());
        isFilling = false;
        KeyboardUtils.hideSoftInput(this);
        // The results stub is shown, and inflated on the first search, before the requests go out,
        // so mRvResults and mRefresh exist when the replies arrive.
        showStub(mVsResults);
        mCourseAdapter.setKeyWord(keyWord);
        mInstitutionAdapter.setKeyWord(keyWord);
        mTeacherAdapter.setKeyWord(keyWord);
        pageNo = 1;
        searchCourses(true);
        presenter.searchInstitution(keyWord, false);
        presenter.searchTeacher(keyWord, false);
    }

    private void searchCourses(boolean loading) {
        // pageNo is whatever the caller set: 1 for a new search, or one more than before for
        // load-more.
        Map<String, Object> map = new HashMap<>();
        map.put("keyWords", mKeyWord);
        map.put("pageNo", pageNo);
        map.put("pageSize", PAGE_SIZE);
        presenter.searchCourse(map, loading);
    }

    private void showStub(ViewStub shown) {
        // Every stub except the shown one goes GONE, and setting VISIBLE inflates a stub the first
        // time.
        for (ViewStub stub : Arrays.asList(mVsSearch, mVsTip, mVsResults, mVsNotNet)) {
            stub.setVisibility(stub == shown ? View.VISIBLE : View.GONE);
        }
    }

    private void setTabs(String courses, String institutions, String teachers) {
        // Labels take the counts as passed; for example, "(35)" for courses gives "课程(35)". The
        // indicator is rebuilt each time, then the current tab is selected again so the list keeps
        // showing it.
        IndicatorUtils.bindVpAndIndicator(this, mIndicator, Arrays.asList("课程" + courses, "机构" + institutions, "老师" + teachers),
                (v, position) -> showTab(position));
        showTab(mTab);
    }

    private void showTab(int tab) {
        mTab = tab;
        mIndicator.onPageSelected(tab);
        mRvResults.setAdapter(tab == 0 ? mCourseAdapter : tab == 1 ? mInstitutionAdapter : mTeacherAdapter);
        // Load-more is only possible on the course tab.
        mRefresh.setEnableLoadMore(tab == 0 && mCanLoadMore);
    }

    @Override
    public void showSetting(HomeSearchSettingBean homeSearchSettingBean) {
        mEtSearch.setHint(homeSearchSettingBean.title);
        mTvHot.setText(homeSearchSettingBean.search);
    }

    /**
     * A suggestion for the word already searched comes too late and is dropped.
     */
    @Override
    public void showAssociate(HomeSearchSettingBean homeSearchSettingBean) {
        if (mEtSearch.getText().toString().equals(mKeyWord)) {
            return;
        }
        // A null search array gives an empty list, and otherwise the array is copied into a fresh
        // list for the adapter.
        mAssociateAdapter.setNewInstance(homeSearchSettingBean.search == null ? new ArrayList<>()
                : new ArrayList<>(Arrays.asList(homeSearchSettingBean.search)));
        showStub(mVsTip);
    }

    @Override
    public void showCourses(HomeSearchCoursesBean homeSearchCoursesBean) {
        // Counts for all three tabs come from the course reply, so the institution and teacher
        // labels change only when courses arrive.
        setTabs("(" + homeSearchCoursesBean.courseTotalNum + ")", "(" + homeSearchCoursesBean.institutionTotalNum + ")",
                "(" + homeSearchCoursesBean.teacherTotalNum + ")");
        if (pageNo == 1) {
            // Page 1 replaces the list and skips finishLoadMore, because no load-more started it.
            mCourseAdapter.setNewInstance(homeSearchCoursesBean.courseList);
        } else {
            mRefresh.finishLoadMore();
            mCourseAdapter.addData(homeSearchCoursesBean.courseList);
        }
        // For example, 20 courses keep load-more available and 7 turn it off.
        mCanLoadMore = homeSearchCoursesBean.courseList.size() >= PAGE_SIZE;
        mRefresh.setEnableLoadMore(mTab == 0 && mCanLoadMore);
    }

    @Override
    public void showStructure(HomeStructureBean homeStructureBean) {
        mInstitutionAdapter.setNewInstance(homeStructureBean.institutionList);
    }

    @Override
    public void showTeacher(HomeTeacherBean homeTeacherBean) {
        mTeacherAdapter.setNewInstance(homeTeacherBean.teacherList);
    }

    /**
     * The follow request toggles, so the row flips between followed and not.
     */
    @Override
    public void showFollowSuccess() {
        // Uses the adapter and row saved when the follow was tapped, and flips the local flag
        // instead of reloading, passing the item as the change payload.
        TeacherBean item = mFollowAdapter.getItem(mFollowPosition);
        item.followStatus = !item.followStatus;
        mFollowAdapter.notifyItemChanged(mFollowPosition, item);
    }

    /**
     * A failed request shows the no-network stub with its retry.
     */
    @Override
    public void showError() {
        super.showError();
        // Any failure replaces whichever stub was showing with the no-network one.
        showStub(mVsNotNet);
    }
}
