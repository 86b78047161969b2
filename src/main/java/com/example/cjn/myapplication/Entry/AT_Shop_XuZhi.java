/*
 * Carries one notice entry as two mutable strings that start empty, so getters return empty text,
 * not null, until a setter stores something else.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 购买须知的一项：标题与说明
 */
public class AT_Shop_XuZhi {
    private String title = "";
    private String content = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
