/*
 * Holds one token string, which stays empty until setToken stores a value.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 一键登录 SDK 返回的 token
 */
public class One_Token_Entry {
    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
