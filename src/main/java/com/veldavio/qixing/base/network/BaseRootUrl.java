/*
 * Declares an empty marker interface with no members of its own.
 */
package com.veldavio.qixing.base.network;

public interface BaseRootUrl {

}
