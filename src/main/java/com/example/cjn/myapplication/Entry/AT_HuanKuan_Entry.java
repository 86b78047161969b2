/*
 * Holds the repayment trial response as data.repayTrial. It carries the loan, channel, period and
 * type, plus the amount breakdown: principal, current and total principal, interest, penalty and
 * total. Each value is a string that starts empty, and the nested objects exist from construction,
 * so screens can chain getters without null checks. No arithmetic is done here, so totalAmount is
 * whatever was set, not a sum of the other fields.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 还款试算 (/repay/payTrial)：phone 为 AES 加密
 */
public class AT_HuanKuan_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private RepayTrialBean repayTrial = new RepayTrialBean();

        public RepayTrialBean getRepayTrial() {
            return repayTrial;
        }

        public void setRepayTrial(RepayTrialBean repayTrial) {
            this.repayTrial = repayTrial;
        }

        public static class RepayTrialBean {
            /**
             * Stored exactly as set. No decryption happens in this class.
             */
            private String phone = "";
            private String loanNo = "";
            private String channelNo = "";
            /**
             * period and type are opaque strings here. Nothing in this class limits their values.
             */
            private String period = "";
            private String type = "";
            /**
             * All amount fields are strings, so their formatting stays as given. Parse them before
             * any arithmetic, and note that the empty default will not parse as a number.
             */
            private String principal = "";
            private String currentPrincipal = "";
            private String totalPrincipal = "";
            private String interest = "";
            private String inpenalty = "";
            /**
             * Not checked against principal, interest and inpenalty anywhere in this class.
             */
            private String totalAmount = "";

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getChannelNo() {
                return channelNo;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public String getCurrentPrincipal() {
                return currentPrincipal;
            }

            public void setCurrentPrincipal(String currentPrincipal) {
                this.currentPrincipal = currentPrincipal;
            }

            public String getTotalPrincipal() {
                return totalPrincipal;
            }

            public void setTotalPrincipal(String totalPrincipal) {
                this.totalPrincipal = totalPrincipal;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getInpenalty() {
                return inpenalty;
            }

            public void setInpenalty(String inpenalty) {
                this.inpenalty = inpenalty;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
