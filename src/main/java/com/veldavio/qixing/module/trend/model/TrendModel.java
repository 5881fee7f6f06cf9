/*
 * Empty model for publishing a post; it declares no members.
 */
package com.veldavio.qixing.module.trend.model;

import com.veldavio.qixing.module.trend.contract.TrendContract;

public class TrendModel implements TrendContract.Model {
}
