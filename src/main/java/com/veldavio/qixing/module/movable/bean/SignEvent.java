package com.veldavio.qixing.module.movable.bean;

/**
 * 报名成功后通过eventBus发送的事件
 */
public class SignEvent {
}
