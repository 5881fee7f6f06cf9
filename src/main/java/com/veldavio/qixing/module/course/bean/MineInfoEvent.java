package com.veldavio.qixing.module.course.bean;


/**
 * Declares an empty class with no fields, so an instance carries nothing beyond its type.
 */
public class MineInfoEvent {
}
