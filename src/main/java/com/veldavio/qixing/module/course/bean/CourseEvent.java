/*
 * Declares an empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.veldavio.qixing.module.course.bean;


public class CourseEvent {
}
