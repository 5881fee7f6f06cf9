/*
 * Shows one help question's title and answer, which start passes in as intent extras. The caller
 * builds the intent through start, and initView reads the same two keys back into the bound
 * TextViews. The other lifecycle hooks are empty, and the presenter is created but not used by any
 * shown code.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.contract.HelpDetailContract;
import com.veldavio.qixing.module.mine.presenter.HelpDetailPresenter;

/**
 * 帮助详情: one question of the help centre and its answer, both handed over by the list.
 */
public class HelpDetailActivity extends IBaseActivity<HelpDetailPresenter> implements HelpDetailContract.View {
    /**
     * Both keys are shared by start and initView, so changing a string here changes both sides at
     * once.
     */
    private static final String EXTRA_HELP_TITLE = "extra_help_title";
    private static final String EXTRA_HELP_CONTENT = "extra_help_content";
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_content)
    TextView tvHelpContent;

    /**
     * Only fills the intent and launches the screen; nothing is loaded from the presenter.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, HelpDetailActivity.class);
        intent.putExtra(EXTRA_HELP_TITLE, title);
        intent.putExtra(EXTRA_HELP_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    public HelpDetailPresenter createPresenter() {
        return new HelpDetailPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // If an extra is missing, getStringExtra gives null, and setText then shows empty text.
        tvHelpTitle.setText(getIntent().getStringExtra(EXTRA_HELP_TITLE));
        tvHelpContent.setText(getIntent().getStringExtra(EXTRA_HELP_CONTENT));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }
}
