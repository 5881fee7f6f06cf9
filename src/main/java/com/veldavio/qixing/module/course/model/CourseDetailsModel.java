/*
 * Implements CourseDetailsContract.Model but declares no members of its own.
 */
package com.veldavio.qixing.module.course.model;

import com.veldavio.qixing.module.course.contract.CourseDetailsContract;

public class CourseDetailsModel implements CourseDetailsContract.Model {
}
