package com.veldavio.qixing.module.main.imp;

import java.util.List;

/**
 * Reports a batch upload: success gives a list of strings, failure an error text.
 */
public interface UploadFileCallback {

    /**
     * 上传成功
     *
     * @param data
     */
    void uploadSuccess(List<String> data);

    /**
     * 上传失败
     *
     * @param error
     */
    void uploadFail(String error);

}
