/*
 * Empty model for the topic picker; it declares no members.
 */
package com.veldavio.qixing.module.trend.model;

import com.veldavio.qixing.module.trend.contract.TopicListContract;

public class TopicListModel implements TopicListContract.Model {
}
