/*
 * Wraps a pre-loan check response whose data holds a single loanUrl. An empty string, not null,
 * means no address.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 借款前检查（小赢）：借款页地址
 */
public class AT_Home_XY_Check_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String loanUrl = "";

        public String getLoanUrl() {
            return loanUrl;
        }

        public void setLoanUrl(String loanUrl) {
            this.loanUrl = loanUrl;
        }
    }
}
