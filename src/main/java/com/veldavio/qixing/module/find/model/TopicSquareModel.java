/*
 * Empty implementation of the topic square contract's Model, adding no members of its own.
 */
package com.veldavio.qixing.module.find.model;

import com.veldavio.qixing.module.find.contract.TopicSquareContract;

public class TopicSquareModel implements TopicSquareContract.Model {
}
