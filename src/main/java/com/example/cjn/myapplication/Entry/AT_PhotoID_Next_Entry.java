/*
 * Holds the photo verification submit response: data carries the returned identity values, the
 * wait time, and the next step with its channel. All fields are strings with eager defaults, so
 * callers read them without null checks but must parse the wait time themselves.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 照片实名提交：身份证号、姓名（key16 加密）、匹配等待秒数、下一步与资金渠道
 */
public class AT_PhotoID_Next_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String idCard = "";
        private String custName = "";
        /**
         * Defaults to "0" rather than "", so Integer.parseInt on an unset value returns 0 instead
         * of throwing NumberFormatException; a response that sends "" or non-numeric text still
         * throws.
         */
        private String waitTime = "0";
        private String next = "";
        private String channelNo = "";

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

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
