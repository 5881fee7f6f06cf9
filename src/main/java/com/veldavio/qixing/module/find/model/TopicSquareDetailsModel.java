/*
 * Empty implementation of the topic details contract's Model, adding no members of its own.
 */
package com.veldavio.qixing.module.find.model;

import com.veldavio.qixing.module.find.contract.TopicSquareDetailsContract;

public class TopicSquareDetailsModel implements TopicSquareDetailsContract.Model {
}
