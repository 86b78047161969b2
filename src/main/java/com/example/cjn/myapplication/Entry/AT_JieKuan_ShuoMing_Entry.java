/*
 * Models the loan description response as three nested levels: the outer object exposes data, data
 * exposes loanDetailsJson, and that bean carries every displayed field as a string. Each level is
 * created eagerly, so a chain like getData().getLoanDetailsJson().getLoanAmount() reaches a value
 * without null checks, as long as nothing sets a level to null. Setters only swap the reference;
 * nothing is copied or validated.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 借款说明 (/repay/details)：bankcardNo、grantBankcardNo、custName、idCard 为 AES 加密
 */
public class AT_JieKuan_ShuoMing_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Created up front so callers can read the details even when the response omits
         * loanDetailsJson; a setter call with null would undo that.
         */
        private LoanDetailsJsonBean loanDetailsJson = new LoanDetailsJsonBean();

        public LoanDetailsJsonBean getLoanDetailsJson() {
            return loanDetailsJson;
        }

        public void setLoanDetailsJson(LoanDetailsJsonBean loanDetailsJson) {
            this.loanDetailsJson = loanDetailsJson;
        }

        /**
         * All fields are strings defaulting to "", including amounts, rates and dates, so any
         * arithmetic or date handling must parse them first and cope with the empty default.
         */
        public static class LoanDetailsJsonBean {
            private String loanAmount = "";
            /**
             * Holds the value exactly as received; no decryption happens in this bean, so the
             * stored text is whatever the caller set.
             */
            private String bankcardNo = "";
            private String grantBankcardNo = "";
            private String custName = "";
            private String idCard = "";
            /**
             * dayRate, like loanAmount, is kept as text, so its precision is exactly what the
             * response sent; converting "0.050" to a number and back would drop the trailing zero.
             */
            private String dayRate = "";
            /**
             * grantDate, interestDate and lastDate are plain strings with no format enforced here,
             * so sorting or comparing them as text only works if every value shares one layout.
             */
            private String grantDate = "";
            private String interestDate = "";
            private String lastDate = "";
            /**
             * day and loanDeadline are separate text fields; nothing here ties one to the other or
             * checks that they agree.
             */
            private String day = "";
            private String loanDeadline = "";
            private String loanPurpose = "";
            private String repayMethod = "";
            private String bank = "";

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getBankcardNo() {
                return bankcardNo;
            }

            public void setBankcardNo(String bankcardNo) {
                this.bankcardNo = bankcardNo;
            }

            public String getGrantBankcardNo() {
                return grantBankcardNo;
            }

            public void setGrantBankcardNo(String grantBankcardNo) {
                this.grantBankcardNo = grantBankcardNo;
            }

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

            public String getDayRate() {
                return dayRate;
            }

            public void setDayRate(String dayRate) {
                this.dayRate = dayRate;
            }

            public String getGrantDate() {
                return grantDate;
            }

            public void setGrantDate(String grantDate) {
                this.grantDate = grantDate;
            }

            public String getInterestDate() {
                return interestDate;
            }

            public void setInterestDate(String interestDate) {
                this.interestDate = interestDate;
            }

            public String getLastDate() {
                return lastDate;
            }

            public void setLastDate(String lastDate) {
                this.lastDate = lastDate;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(String loanDeadline) {
                this.loanDeadline = loanDeadline;
            }

            public String getLoanPurpose() {
                return loanPurpose;
            }

            public void setLoanPurpose(String loanPurpose) {
                this.loanPurpose = loanPurpose;
            }

            public String getRepayMethod() {
                return repayMethod;
            }

            public void setRepayMethod(String repayMethod) {
                this.repayMethod = repayMethod;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }
        }
    }
}
