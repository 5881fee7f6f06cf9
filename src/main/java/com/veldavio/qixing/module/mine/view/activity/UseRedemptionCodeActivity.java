/*
 * Lets the user type a redemption code and send it to UseRedemptionCodePresenter. A clear icon
 * empties the text field, and a toolbar action opens the exchange record screen. The presenter
 * handles the code and calls finishView through the contract when this screen should close.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.mine.contract.UseRedemptionCodeContract;
import com.veldavio.qixing.module.mine.presenter.UseRedemptionCodePresenter;
import com.veldavio.qixing.widget.TitleToolBar;

/*
 *  使用兑换码
 *
 * */
public class UseRedemptionCodeActivity extends IBaseActivity<UseRedemptionCodePresenter> implements UseRedemptionCodeContract.View {


    @BindView(R.id.use_redemption_code_toolbar)
    TitleToolBar useRedemptionCodeToolbar;
    @BindView(R.id.et_redemption_code)
    EditText etRedemptionCode;//兑换码
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭
    @BindView(R.id.btn_exchange)
    Button btnExchange;//兑换

    public static void start(Context context) {
        Intent intent = new Intent(context, UseRedemptionCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public UseRedemptionCodePresenter createPresenter() {
        return new UseRedemptionCodePresenter();
    }


    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initListener() {
        // The toolbar's right button opens ExchangeRecordActivity on top of this screen.
        useRedemptionCodeToolbar.rightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转兑换记录
                ExchangeRecordActivity.start(UseRedemptionCodeActivity.this);
            }
        });
    }



    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_use_redemption_code;
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Called by the presenter through UseRedemptionCodeContract.View. finish closes this screen
     * and returns to the one below it.
     */
    @Override
    public void finishView() {
        finish();
    }


    @OnClick({R.id.iv_close, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
                // Only empties the input; nothing is sent to the presenter.
                etRedemptionCode.setText("");
                break;
            case R.id.btn_exchange:
                //点击兑换
                String code = etRedemptionCode.getText().toString();
                // The text is passed exactly as typed, with no trimming or empty check here. An
                // empty field sends an empty string to the presenter.
                presenter.useRedemptionCode(code);
                break;
            default:
                break;
        }
    }
}
