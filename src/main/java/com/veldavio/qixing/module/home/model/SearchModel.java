/*
 * Empty model role for the search contract, with no members to implement.
 */
package com.veldavio.qixing.module.home.model;

import com.veldavio.qixing.module.home.contract.SearchContract;

public class SearchModel implements SearchContract.Model {
}
