/*
 * Implements ConfirmOrderContract.Model but declares no members of its own.
 */
package com.veldavio.qixing.module.course.model;

import com.veldavio.qixing.module.course.contract.ConfirmOrderContract;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
}
