/*
 * Maps a recognition reply to data with two strings, issued and validDate, both empty until set.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 身份证反面识别：签发机关、有效期（yyyy.MM.dd-yyyy.MM.dd 或 …-长期）
 */
public class At_PhotoID_Img_Entry2 {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String issued = "";
        /**
         * Stored as one string; splitting on the hyphen yields a start part and an end part that
         * may be the open-ended word instead of a date. This class neither splits nor checks it.
         */
        private String validDate = "";

        public String getIssued() {
            return issued;
        }

        public void setIssued(String issued) {
            this.issued = issued;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
