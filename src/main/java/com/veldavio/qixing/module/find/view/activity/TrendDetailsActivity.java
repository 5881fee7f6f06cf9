/*
 * Shows a detail screen whose toolbar spacer is resized to the status bar height, plus a message
 * input that is inflated from a ViewStub the first time the send text is tapped. A keyboard
 * listener records each reported keyboard height and, once the input has been inflated, gives that
 * height to the emoji panel container so the panel takes the keyboard's place. Tapping the
 * expression icon attaches a FaceFragment to that container. Its callbacks insert emoji codes at
 * the cursor, and on backspace they remove either a whole bracketed code or a single character.
 */
package com.veldavio.qixing.module.find.view.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.base.mvp.IBaseView;
import com.veldavio.qixing.module.find.presenter.TrendDetailsPresenter;

//动态详情
public class TrendDetailsActivity extends IBaseActivity<TrendDetailsPresenter> implements IBaseView {

    @BindView(R.id.v_toobar)
    View mVToobar;
    @BindView(R.id.vs_message)
    ViewStub mVsMessage;
    /**
     * Stays null until the first tap on send and serves as the flag that the stub has been
     * inflated, because a ViewStub can be inflated only once.
     */
    private View mMessageView;//消息
    private EditText mEtMessage;//留言内容
    /**
     * Last height reported by the soft-input listener, 0 until the keyboard has been shown.
     */
    private int mKeyboardHeight;
    /**
     * Emoji panel container, set only after inflation and resized to the keyboard height.
     */
    private FrameLayout mRlGroups;
    /**
     * Non-null once showExpression has run; it is the guard that makes the fragment transaction
     * happen on the first tap only.
     */
    private FragmentManager mFragmentManager;//表情fragment
    private FaceFragment mFaceFragment;//表情

    public static void start(Context context) {
        Intent intent = new Intent(context, TrendDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public TrendDetailsPresenter createPresenter() {
        return new TrendDetailsPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).init();
        //重新设置statusBar的高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVToobar.getLayoutParams();
        // Makes the spacer exactly as tall as the status bar, so content under the immersive bar
        // starts below it.
        layoutParams.height = BarUtils.getStatusBarHeight();
        mVToobar.setLayoutParams(layoutParams);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling inflate again would throw, since the stub leaves its parent after the
                // first inflate; this check keeps it to one call.
                if (mMessageView == null) {
                    mMessageView = mVsMessage.inflate();
                    mEtMessage = mMessageView.findViewById(R.id.et_message);
                    mMessageView.findViewById(R.id.iv_expression).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showExpression();
                        }
                    });
                    mRlGroups = mMessageView.findViewById(R.id.rl_groups);

                }
                // Runs on every tap, whether the input was just inflated or already existed.
                KeyboardUtils.showSoftInput();
            }
        });

        //键盘可见监听
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            mKeyboardHeight = height;
            // Before inflation the height is only stored; the container is resized when a later
            // keyboard change arrives.
            if(mRlGroups != null){
                setRlGroup(mKeyboardHeight);
            }
        });
    }

    /**
     * 显示表情
     */
    private void showExpression() {
        // Only the first call does anything; later taps on the icon leave the already attached
        // fragment in place.
        if (mFragmentManager == null) {
            mFragmentManager = getFragmentManager();
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if(mFaceFragment == null){
                mFaceFragment = new FaceFragment();
                mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                    @Override
                    public void onCustomFaceClick(int index, Emoji emoji) {

                    }

                    @Override
                    public void onEmojiClick(Emoji emoji) {
                        // Inserts the emoji's filter text at the cursor, then re-renders the whole
                        // text through FaceManager so codes can be drawn as images.
                        int start = mEtMessage.getSelectionStart();
                        Editable editable = mEtMessage.getText();
                        editable.insert(start, emoji.getFilter());
                        String text = editable.toString();
                        FaceManager.handlerEmojiText(mEtMessage, text, true);
                    }

                    @Override
                    public void onEmojiDelete() {
                        int selection = mEtMessage.getSelectionStart();
                        Editable editable = mEtMessage.getText();
                        // A cursor at position 0 has nothing before it, so nothing is deleted.
                        if (selection <= 0) {
                            return;
                        }
                        // For "ab[x]" with the cursor at 5: char 4 is ']', the scan from 3 finds
                        // '[' at 2, and "[x]" is checked. A face code is deleted whole (2..5),
                        // leaving "ab"; otherwise the scan stops and only one character goes.
                        if (selection - 1 >= 0 && editable.charAt(selection - 1) == ']') {
                            for (int i = selection - 2; i >= 0; i--) {
                                if (editable.charAt(i) == '[') {
                                    CharSequence cs = editable.subSequence(i, selection);
                                    if (FaceManager.isFaceChar(cs.toString())) {
                                        editable.delete(i, selection);
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                        // Fallback that removes the single character before the cursor.
                        editable.delete(selection - 1, selection);
                    }
                });
                // Allows the commit even after the activity saved its state, instead of throwing;
                // such a commit may be lost on restore.
                transaction.replace(R.id.rl_groups, mFaceFragment).commitAllowingStateLoss();
            }
        }
    }

    private void setRlGroup(int height) {
        // Casts to ConstraintLayout params, so rl_groups must sit directly in a ConstraintLayout
        // or this throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRlGroups.getLayoutParams();
        layoutParams.height = height;
        mRlGroups.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_trend_details;
    }

    @Override
    protected void processLogic() {

    }
}
