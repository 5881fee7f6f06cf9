/*
 * Empty model role for the home contract; HomeFPresenter constructs one.
 */
package com.veldavio.qixing.module.home.model;

import com.veldavio.qixing.module.home.contract.HomeFContract;

public class HomeFModel implements HomeFContract.Model {
}
