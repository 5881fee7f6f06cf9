/*
 * Empty model; its presenter builds it but makes its requests through the API classes directly.
 */
package com.veldavio.qixing.module.find.model;

import com.veldavio.qixing.module.find.contract.MovingContract;

public class MovingModel implements MovingContract.Model {
}
