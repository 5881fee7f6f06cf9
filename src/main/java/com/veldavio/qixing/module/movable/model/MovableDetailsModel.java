/*
 * Empty model for MovableDetailsContract; MovableDetailsPresenter creates one but sends its
 * requests through RetrofitManager.
 */
package com.veldavio.qixing.module.movable.model;

import com.veldavio.qixing.module.movable.contract.MovableDetailsContract;

public class MovableDetailsModel implements MovableDetailsContract.Model {
}
