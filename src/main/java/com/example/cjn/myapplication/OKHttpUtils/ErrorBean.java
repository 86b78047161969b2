/*
 * Holds the code and msg of an error response. Both start as empty strings, so the getters return
 * null only after a setter was given null.
 */
package com.example.cjn.myapplication.OKHttpUtils;

/**
 * 接口错误返回
 */
public class ErrorBean {
    private String code = "";
    private String msg = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
