package com.veldavio.qixing.base.network;

/**
 * The envelope of every reply: resultStatus tells success, errorMessage the reason of a refusal,
 * resultData the payload.
 */
public class CommonResponse<T> {
    public boolean resultStatus;
    public String errorMessage;
    public T resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getResultData() {
        return resultData;
    }
}
