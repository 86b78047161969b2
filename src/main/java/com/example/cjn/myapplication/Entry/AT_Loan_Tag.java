/*
 * Holds one tag as two strings, a color code and its text, both "" by default; the empty default
 * is not a valid color value, so it must be checked before use.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 贷超产品标签：颜色 code（#RRGGBB）与文字 value
 */
public class AT_Loan_Tag {
    private String code = "";
    private String value = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
