/*
 * Holds the face-recognition page response: data carries bizToken and custName, both empty by
 * default so getters return non-null until a setter passes null.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 人脸识别信息（getFacePage）：活体检测凭证 bizToken、姓名（key16 加密）
 */
public class AT_FaceID_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bizToken = "";
        /**
         * Not decrypted here; callers handle that.
         */
        private String custName = "";

        public String getBizToken() {
            return bizToken;
        }

        public void setBizToken(String bizToken) {
            this.bizToken = bizToken;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }
    }
}
