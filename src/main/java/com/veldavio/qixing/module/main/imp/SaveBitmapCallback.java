/*
 * Callback for an upload's outcome: a feed id and file path, or an error string.
 */
package com.veldavio.qixing.module.main.imp;

public interface SaveBitmapCallback {
    void uploadSuccess(String feedid, String filePath);

    void uploadFail(String error);
}
