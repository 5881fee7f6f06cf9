/*
 * Lets the user rate a course with stars and a text comment for the order and course passed in the
 * starting Intent, then hands them to EvaluationPresenter.sendComment. The send button starts
 * disabled and dimmed. A TextWatcher on the text box enables it and hides the edit icon once any
 * text is present, and reverts when the text is emptied. The click handler reads the Intent extras
 * only at click time and checks the text again before sending.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.presenter.EvaluationPresenter;
import com.veldavio.qixing.widget.StarBar;

/**
 * 评价界面
 */
public class EvaluationActivity extends IBaseActivity<EvaluationPresenter> {
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.star)
    StarBar mStarBar;
    /**
     * These keys are shared by start and onViewClicked. Changing one side alone makes the extras
     * read back as null.
     */
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_COURSE_ID = "extra_course_id";

    public static void start(Context context, String orderNo, String courseId) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    public EvaluationPresenter createPresenter() {
        return new EvaluationPresenter();
    }

    @Override
    public void initView() {
        // An alpha of 155 out of 255 dims the button to match its disabled state, which the
        // watcher later flips.
        mBtnSend.getBackground().setAlpha(155);
        mBtnSend.setEnabled(false);
    }

    @Override
    public void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, so whitespace alone, such as a single space, enables
                // sending and hides the edit icon.
                if (s.toString().length() > 0) {
                    mBtnSend.getBackground().setAlpha(255);
                    mBtnSend.setEnabled(true);
                    mIvEdit.setVisibility(View.GONE);
                } else {
                    mBtnSend.getBackground().setAlpha(155);
                    mBtnSend.setEnabled(false);
                    mIvEdit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        String orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        String courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        // The star mark is sent as returned, with no minimum, so an untouched StarBar sends its
        // default value.
        float starMark = mStarBar.getStarMark();
        String content = mEtContent.getText().toString();
        // This second check matters only if the button is clicked with an empty box. A comment of
        // only spaces still passes, because isEmpty tests for length zero.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        presenter.sendComment(orderNo, courseId, starMark, content);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }
}
