package com.veldavio.qixing.module.mine.presenter;

import com.veldavio.qixing.base.mvp.BasePresenter;
import com.veldavio.qixing.module.mine.contract.AccountsSecurityContract;

/**
 * 账号安全
 */
public class AccountsSecurityPresenter  extends BasePresenter<AccountsSecurityContract.View> implements AccountsSecurityContract.Presenter{
}
