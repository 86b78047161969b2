/*
 * Holds one title and content pair as two mutable strings that start empty, so both getters return
 * empty text until a setter stores something else.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 商品介绍的一项：名称与内容
 */
public class AT_Shop_JieShao {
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
