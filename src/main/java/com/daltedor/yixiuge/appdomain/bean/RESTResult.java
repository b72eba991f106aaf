package com.daltedor.yixiuge.appdomain.bean;

/**
 * One parsed reply of the legacy envelopes read by BaseModelDataMapper ({EC, BM, EM} or
 * {errCode, result, pageState, value}). errCode "0" means success; data holds the payload in the
 * type the mapper chose.
 */
public class RESTResult<T> {

    private String errCode;
    private String errorMsg;
    private String result;
    private String pageState;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPageState(String pageState) {
        this.pageState = pageState;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
