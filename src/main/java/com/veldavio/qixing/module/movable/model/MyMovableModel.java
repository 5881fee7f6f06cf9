/*
 * Empty model for MyMovableContract, held by MyMovablePresenter with no methods to call.
 */
package com.veldavio.qixing.module.movable.model;

import com.veldavio.qixing.module.movable.contract.MyMovableContract;

public class MyMovableModel implements MyMovableContract.Model {
}
