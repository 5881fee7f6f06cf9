/*
 * Shows and edits the current user's profile. initData first fills the screen from the
 * UserInfoBean stored in Hawk under "userInfo", then asks the presenter for the server copy, which
 * arrives through updateUserInfo and replaces the shared userInfo field. Nickname and introduction
 * are edited in MotifyUserInfoActivity and come back through onActivityResult, while sex and
 * birthday are picked on this screen. The toolbar's right button sends the shown texts, plus
 * avatar and region taken from userInfo, to presenter.userInfoModify. finishMineInfoActivity shows
 * 保存成功 and closes the screen.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.module.mine.contract.MineInfoContract;
import com.veldavio.qixing.module.mine.presenter.MineInfoPresenter;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.TitleToolBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 我的资料: shows one's profile (the stored one first, then the server's), edits nickname, sex,
 * birthday and introduction, and saves them with the avatar and region kept as they are.
 */
public class MineInfoActivity extends IBaseActivity<MineInfoPresenter> implements MineInfoContract.View {
    /**
     * onActivityResult tells the two request codes apart; any code other than REQUEST_NICKNAME
     * updates the introduction.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_INTRODUCTION = 2;
    /**
     * The sex option list. indexOf of the shown text picks the preset option and gives -1 when the
     * text is neither entry, for example when it is empty.
     */
    private static final List<String> SEXES = Arrays.asList("男", "女");
    @BindView(R.id.mine_info_toolbar)
    TitleToolBar mineInfoToolbar;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    /**
     * The latest profile that was shown. The save reads avatar, province, city and area from it,
     * so it must be set before the toolbar button is tapped.
     */
    private UserInfoBean userInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineInfoActivity.class));
    }

    @Override
    public MineInfoPresenter createPresenter() {
        return new MineInfoPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // The stored copy shows at once. presenter.userInfo() later hands the server copy to
        // updateUserInfo, which rewrites every shown field.
        updateUserInfo(Hawk.get("userInfo"));
        presenter.userInfo();
    }

    /**
     * The save reads the texts when the button is tapped, so it includes values picked here and
     * values returned from the editor. Avatar and region cannot be edited here and are sent again
     * unchanged from userInfo.
     */
    @Override
    public void initListener() {
        // The model's order: avatar, nickname, sex, birthday, province, city, area, introduction.
        mineInfoToolbar.rightOnclick(v -> presenter.userInfoModify(userInfo.avatar, tvNickname.getText().toString(),
                tvSex.getText().toString(), tvBirthday.getText().toString(), userInfo.province, userInfo.city,
                userInfo.area, tvIntroduction.getText().toString()));
    }

    @Override
    protected void processLogic() {
    }

    @OnClick({R.id.rl_nickname, R.id.rl_sex, R.id.rl_birthday, R.id.rl_introduction})
    public void onViewClicked(View view) {
        // Dispatches on the clicked row's id. The binding passes the row view itself to this
        // method.
        switch (view.getId()) {
            case R.id.rl_nickname:
                MotifyUserInfoActivity.start(this, "昵称", tvNickname.getText().toString(), REQUEST_NICKNAME);
                break;
            case R.id.rl_introduction:
                MotifyUserInfoActivity.start(this, "个人简介", tvIntroduction.getText().toString(), REQUEST_INTRODUCTION);
                break;
            case R.id.rl_sex:
                // Picking an option only changes the text. Nothing is sent until the toolbar save.
                XPopHelp.showOption(this, SEXES.indexOf(tvSex.getText().toString()), SEXES, (position, option) -> tvSex.setText(option));
                break;
            // Handles rl_birthday, the only one of the four bound ids without its own case.
            default:
                // The same pattern parses the shown birthday and formats the picked one, so the
                // text keeps the yyyy-MM-dd form, for example 1990-05-03.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Calendar date = Calendar.getInstance();
                try {
                    date.setTime(format.parse(tvBirthday.getText().toString()));
                } catch (ParseException e) {
                    // No birthday yet: the picker starts at today.
                }
                // The picker's month is zero-based, like Calendar's, so set needs no adjustment.
                // For example, picking 3 May 1990 passes month 4 and shows 1990-05-03.
                new DatePickerDialog(this, (picker, year, month, day) -> {
                    date.set(year, month, day);
                    tvBirthday.setText(format.format(date.getTime()));
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, such as pressing Back in the editor, leaves the text unchanged. On
        // RESULT_OK, data carries the edited text under the editor's value key.
        if (resultCode == RESULT_OK) {
            String value = data.getStringExtra(MotifyUserInfoActivity.EXTRA_MOTIFY_USER_INFO_VALUE);
            (requestCode == REQUEST_NICKNAME ? tvNickname : tvIntroduction).setText(value);
        }
    }

    @Override
    public void updateUserInfo(UserInfoBean bean) {
        // Kept so the save can resend avatar and region, which this screen shows but does not
        // edit.
        userInfo = bean;
        // CircleCrop crops the loaded avatar to a circle before it is placed in rivHead.
        Glide.with(this).load(bean.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(rivHead);
        tvNickname.setText(bean.nickname);
        tvSex.setText(bean.sex);
        tvBirthday.setText(bean.birthday);
        // The region is blank when province is null. Otherwise the three parts are joined with
        // spaces, so province A, city B and area C show as "A B C".
        tvArea.setText(bean.province == null ? "" : bean.province + " " + bean.city + " " + bean.area);
        tvIntroduction.setText(bean.introduction);
    }

    @Override
    public void finishMineInfoActivity() {
        // The toast is created before finish, so it stays visible over the screen underneath.
        showToast("保存成功");
        finish();
    }
}
