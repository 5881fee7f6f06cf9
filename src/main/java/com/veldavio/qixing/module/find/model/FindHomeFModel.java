/*
 * Empty model; its presenter builds it but makes its requests through BaseApi directly.
 */
package com.veldavio.qixing.module.find.model;

import com.veldavio.qixing.module.find.contract.FindHomeFContract;

public class FindHomeFModel implements FindHomeFContract.Model  {
}
