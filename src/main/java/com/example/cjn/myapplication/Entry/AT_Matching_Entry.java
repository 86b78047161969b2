/*
 * Holds the credit matching response: data carries the next step and the channel number as
 * strings, both "" by default. A missing field therefore reads as empty rather than null, and any
 * branch on next must handle "".
 */
package com.example.cjn.myapplication.Entry;

/**
 * 授信下一步：next 与资金渠道 channelNo
 */
public class AT_Matching_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String next = "";
        private String channelNo = "";

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }
    }
}
