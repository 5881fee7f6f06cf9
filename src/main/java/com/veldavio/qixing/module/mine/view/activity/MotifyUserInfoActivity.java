/*
 * Edits a single text value for a caller that starts it for a result. start passes a label and the
 * current value. The label builds the title 修改+label and the hint 请输入+label, and the value
 * prefills the EditText. The toolbar's right button returns the typed text with RESULT_OK and
 * finishes. The value key carries the text in both directions, so the caller reads the result with
 * the same public constant.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.constant.IntentConstant;
import com.veldavio.qixing.module.mine.contract.MotifyUserInfoContract;
import com.veldavio.qixing.module.mine.presenter.MotifyUserInfoPresenter;
import com.veldavio.qixing.widget.TitleToolBar;

/**
 * 修改资料: edits one text field of the profile, named by its label; "完成" hands the text back to
 * MineInfoActivity, which saves the profile.
 */
public class MotifyUserInfoActivity extends IBaseActivity<MotifyUserInfoPresenter> implements MotifyUserInfoContract.View {
    /**
     * Public because MineInfoActivity reads the edited text from the result with this key.
     */
    public static final String EXTRA_MOTIFY_USER_INFO_VALUE = "extra_motify_user_info_value";
    @BindView(R.id.motify_user_info_toolbar)
    TitleToolBar motifyUserInfoToolbar;
    @BindView(R.id.et_user_info)
    EditText etUserInfo;

    public static void start(Activity activity, String label, String value, int requestCode) {
        Intent intent = new Intent(activity, MotifyUserInfoActivity.class);
        intent.putExtra(IntentConstant.EXTRA_MOTIFY_USER_INFO_LABEL, label);
        intent.putExtra(EXTRA_MOTIFY_USER_INFO_VALUE, value);
        // requestCode comes back unchanged to the caller's onActivityResult, which uses it to tell
        // which field was edited.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public MotifyUserInfoPresenter createPresenter() {
        return new MotifyUserInfoPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_motify_user_info;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // A missing label is concatenated as "null" in both the title and the hint.
        String label = getIntent().getStringExtra(IntentConstant.EXTRA_MOTIFY_USER_INFO_LABEL);
        motifyUserInfoToolbar.setTitle("修改" + label);
        etUserInfo.setHint("请输入" + label);
        // A null value leaves the field empty, so the hint shows.
        etUserInfo.setText(getIntent().getStringExtra(EXTRA_MOTIFY_USER_INFO_VALUE));
    }

    @Override
    public void initListener() {
        motifyUserInfoToolbar.rightOnclick(v -> {
            // Returns the text as typed, even when it is empty. Leaving with Back instead gives
            // the caller RESULT_CANCELED and no data.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_MOTIFY_USER_INFO_VALUE, etUserInfo.getText().toString()));
            finish();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void processLogic() {
    }
}
