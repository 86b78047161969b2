/*
 * Holds the message center response: data wraps a list of messages, each with a title, content and
 * creation time stored as text. The list starts empty, so an absent msgList yields an empty list
 * rather than a null error.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class AT_My_News_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The getter returns this same list, so sorting or filtering it in place changes the data
         * held by the bean.
         */
        private List<MsgListBean> msgList = new ArrayList<>();

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public static class MsgListBean {
            private String title = "";
            private String content = "";
            /**
             * createTime is text in whatever layout the response uses; sorting messages by it as
             * strings only orders them correctly if every value shares one fixed-width format.
             */
            private String createTime = "";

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
