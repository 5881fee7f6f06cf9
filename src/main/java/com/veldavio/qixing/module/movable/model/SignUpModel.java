/*
 * Empty model for SignUpContract; SignUpPresenter sends its requests through RetrofitManager and
 * BaseApi.
 */
package com.veldavio.qixing.module.movable.model;

import com.veldavio.qixing.module.movable.contract.SignUpContract;

public class SignUpModel implements SignUpContract.Model {
}
