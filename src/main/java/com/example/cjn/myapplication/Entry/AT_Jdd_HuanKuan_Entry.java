/*
 * Wraps the repayment apply response: data holds a single repaymentAddress that is empty by
 * default, so callers test isEmpty before loading it.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 还款申请 (/repay/payApply)：judd 渠道返回 H5 还款地址
 */
public class AT_Jdd_HuanKuan_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String repaymentAddress = "";

        public String getRepaymentAddress() {
            return repaymentAddress;
        }

        public void setRepaymentAddress(String repaymentAddress) {
            this.repaymentAddress = repaymentAddress;
        }
    }
}
