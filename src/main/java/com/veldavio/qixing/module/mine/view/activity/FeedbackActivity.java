/*
 * Collects a suggestion and a phone or email contact, and sends both through
 * FeedbackPresenter.sendSuggest. The screen closes when the presenter calls closeActivity. The
 * submit button is disabled and dimmed in initListener and then toggled by a TextWatcher on the
 * suggestion box only. The contact box is checked only when the button is clicked.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.contract.FeedbackContract;
import com.veldavio.qixing.module.mine.presenter.FeedbackPresenter;

/**
 * 意见反馈
 */
public class FeedbackActivity extends IBaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.et_problem_or_suggestion)
    EditText etProblemOrSuggestion;
    @BindView(R.id.et_tel_or_email)
    EditText etTelOrEmail;
    @BindView(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initListener() {
        etProblemOrSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 0) {
                    btnSubmitFeedback.setEnabled(false);
                    // An alpha of 150 out of 255 dims the button while it is disabled, and 255
                    // restores it.
                    btnSubmitFeedback.getBackground().setAlpha(150);
                } else {
                    btnSubmitFeedback.setEnabled(true);
                    btnSubmitFeedback.getBackground().setAlpha(255);
                }
            }
        });
        // Needed because the watcher fires only on edits, so without this the button would start
        // enabled until the first keystroke.
        btnSubmitFeedback.setEnabled(false);
        btnSubmitFeedback.getBackground().setAlpha(150);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.btn_submit_feedback)
    public void onViewClicked() {
        String suggest = etProblemOrSuggestion.getText().toString();
        String contact = etTelOrEmail.getText().toString();
        // The suggestion is checked before the contact, so when both are empty only the suggestion
        // prompt appears. Whitespace-only text passes both checks.
        if (TextUtils.isEmpty(suggest)) {
            showToast("请输入您的意见和建议");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            showToast("请输入您的联系方式");
            return;
        }
        presenter.sendSuggest(suggest, contact);
    }

    @Override
    public void closeActivity() {
        // Called back by the presenter, and ends this activity to return to the previous screen.
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
