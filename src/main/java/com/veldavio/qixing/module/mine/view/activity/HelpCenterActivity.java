package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.adapter.HelpCenterAdapter;
import com.veldavio.qixing.module.mine.bean.HelpBean;
import com.veldavio.qixing.module.mine.contract.HelpCenterContract;
import com.veldavio.qixing.module.mine.presenter.HelpCenterPresenter;

import java.util.List;

/**
 * 帮助中心: the common questions; a row opens its answer.
 */
public class HelpCenterActivity extends IBaseActivity<HelpCenterPresenter> implements HelpCenterContract.View {
    @BindView(R.id.rv_help_center)
    RecyclerView rvHelpCenter;

    private HelpCenterAdapter helpCenterAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        rvHelpCenter.setLayoutManager(new LinearLayoutManager(this));
        helpCenterAdapter = new HelpCenterAdapter(R.layout.recycle_item_help_center, null);
        rvHelpCenter.setAdapter(helpCenterAdapter);
    }

    @Override
    public void initListener() {
        helpCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            HelpBean help = helpCenterAdapter.getItem(position);
            HelpDetailActivity.start(this, help.title, help.content);
        });
    }

    @Override
    public void initData() {
        presenter.help();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void updateRvListView(List<HelpBean> helpList) {
        helpCenterAdapter.setNewInstance(helpList);
    }
}
