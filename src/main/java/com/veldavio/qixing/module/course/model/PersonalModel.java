/*
 * Implements PersonalContract.Model but declares no members of its own.
 */
package com.veldavio.qixing.module.course.model;

import com.veldavio.qixing.module.course.contract.PersonalContract;

public class PersonalModel implements PersonalContract.Model {
}
