/*
 * Holds the ID front recognition result: data carries name, ID number and address as strings. All
 * start as "", so a partial result that omits a field leaves it empty rather than null, and checks
 * for a usable result must test for the empty string.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 身份证正面识别：姓名、身份证号（key16 加密）、地址
 */
public class AT_PhotoID_Img_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String custName = "";
        private String idCard = "";
        private String address = "";

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
