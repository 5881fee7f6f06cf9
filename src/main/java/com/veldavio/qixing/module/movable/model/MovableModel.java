/*
 * Empty model for MovableContract; MovablePresenter requests its pages through RetrofitManager
 * instead.
 */
package com.veldavio.qixing.module.movable.model;

import com.veldavio.qixing.module.movable.contract.MovableContract;

public class MovableModel implements MovableContract.Model {
}
