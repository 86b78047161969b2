/*
 * Holds the result of the loan apply call: an outer wrapper whose data field holds the phone and
 * the apply number. Both start as empty strings, so reads made before the response fills them
 * return "" instead of null.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 申请借款 (/cashloan/apply)：phone 为 AES 加密
 */
public class AT_JieKuan_OK_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String phone = "";
        private String applyNo = "";

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }
    }
}
