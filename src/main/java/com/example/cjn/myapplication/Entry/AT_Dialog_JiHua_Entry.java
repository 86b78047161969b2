/*
 * Holds a nested response: a top-level code and message string plus a DataBean whose single
 * LoanInfoBean carries loan figures and dates as strings, a success flag, a repayment schedule
 * list and a contact list. Every field starts at an empty string, false, a fresh empty ArrayList
 * or a newly built child object. A freshly constructed instance can therefore be walked from root
 * to leaf with no null checks. The setters store whatever reference they receive, so passing null
 * replaces that default and the matching getter then returns null. No method computes anything;
 * each level is reached only through the getter of the level above.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

public class AT_Dialog_JiHua_Entry {

    /**
     * code and message begin as empty strings, not null. Code that compares them, for example with
     * equals on a constant, works on a new instance without a null guard.
     */
    private String code = "";
    private String message = "";
    /**
     * data is built eagerly, so getData().getLoanInfo().getRepaymentScheduleList() on a new
     * instance returns an empty list instead of throwing. The chain stays safe only while no
     * setter on the path has been given null.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has one child, loanInfo, which is also created at construction time so the path from the
     * root never starts out broken.
     */
    public static class DataBean {

        private LoanInfoBean loanInfo = new LoanInfoBean();

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        /**
         * Amounts, rates, dates and the period are all kept as strings and nothing here parses
         * them. Any arithmetic or date handling must convert them itself and must cope with the
         * empty-string default.
         */
        public static class LoanInfoBean {

            private String totalInterest = "";
            private String baseInterestRate = "";
            private String executeRate = "";
            private String firstRepayment = "";
            private String interestRatePlus = "";
            private String amount = "";
            private String repaymentDay = "";
            private String firstRepaymentDay = "";
            private String totalPrincipal = "";
            private String period = "";
            private String loanAgreementParam = "";
            /**
             * success is the only primitive in this class, so it cannot be null and reads false
             * until setSuccess is called.
             */
            private boolean success = false;
            private String lprDate = "";
            private String interestDayDate = "";
            private String dateDueDate = "";
            private String loanDate = "";
            /**
             * Both lists start as separate empty ArrayLists per instance, so two LoanInfoBean
             * objects never share a list by default.
             */
            private List<RepaymentScheduleListBean> repaymentScheduleList = new ArrayList<>();
            private List<ContactListBean> contactList = new ArrayList<>();

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through
             * the result changes this bean.
             */
            public List<ContactListBean> getContactList() {
                return contactList;
            }

            /**
             * Keeps the caller's list by reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setContactList(List<ContactListBean> contactList) {
                this.contactList = contactList;
            }

            public String getTotalInterest() {
                return totalInterest;
            }

            public void setTotalInterest(String totalInterest) {
                this.totalInterest = totalInterest;
            }

            public String getBaseInterestRate() {
                return baseInterestRate;
            }

            public void setBaseInterestRate(String baseInterestRate) {
                this.baseInterestRate = baseInterestRate;
            }

            public String getExecuteRate() {
                return executeRate;
            }

            public void setExecuteRate(String executeRate) {
                this.executeRate = executeRate;
            }

            public String getFirstRepayment() {
                return firstRepayment;
            }

            public void setFirstRepayment(String firstRepayment) {
                this.firstRepayment = firstRepayment;
            }

            public String getInterestRatePlus() {
                return interestRatePlus;
            }

            public void setInterestRatePlus(String interestRatePlus) {
                this.interestRatePlus = interestRatePlus;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRepaymentDay() {
                return repaymentDay;
            }

            public void setRepaymentDay(String repaymentDay) {
                this.repaymentDay = repaymentDay;
            }

            public String getFirstRepaymentDay() {
                return firstRepaymentDay;
            }

            public void setFirstRepaymentDay(String firstRepaymentDay) {
                this.firstRepaymentDay = firstRepaymentDay;
            }

            public String getTotalPrincipal() {
                return totalPrincipal;
            }

            public void setTotalPrincipal(String totalPrincipal) {
                this.totalPrincipal = totalPrincipal;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getLoanAgreementParam() {
                return loanAgreementParam;
            }

            public void setLoanAgreementParam(String loanAgreementParam) {
                this.loanAgreementParam = loanAgreementParam;
            }

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }

            public String getLprDate() {
                return lprDate;
            }

            public void setLprDate(String lprDate) {
                this.lprDate = lprDate;
            }

            public String getInterestDayDate() {
                return interestDayDate;
            }

            public void setInterestDayDate(String interestDayDate) {
                this.interestDayDate = interestDayDate;
            }

            public String getDateDueDate() {
                return dateDueDate;
            }

            public void setDateDueDate(String dateDueDate) {
                this.dateDueDate = dateDueDate;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            /**
             * Entries come back in list order, and nothing here sorts them or checks for duplicate
             * stages.
             */
            public List<RepaymentScheduleListBean> getRepaymentScheduleList() {
                return repaymentScheduleList;
            }

            /**
             * Replaces the whole schedule at once; there is no method that merges new rows into
             * the old list.
             */
            public void setRepaymentScheduleList(List<RepaymentScheduleListBean> repaymentScheduleList) {
                this.repaymentScheduleList = repaymentScheduleList;
            }

            /**
             * One entry of contactList, made of two independent strings that are both empty until
             * set. Nothing checks that url is well formed.
             */
            public static class ContactListBean {
                private String title = "";
                private String url = "";

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * One row of the schedule. Its repaymentDay is a separate field from LoanInfoBean's
             * repaymentDay, and no code keeps the two in step.
             */
            public static class RepaymentScheduleListBean {

                private String repaymentDay = "";
                /**
                 * stage is a string, so ordering rows by it compares text: "10" sorts before "2"
                 * unless the value is parsed first.
                 */
                private String stage = "";
                private String repaymentPrincipal = "";
                private String repaymentInterest = "";
                private String repaymentStatus = "";
                /**
                 * repaymentAmount is stored on its own. Nothing enforces that it equals
                 * repaymentPrincipal plus repaymentInterest, and with the empty defaults no such
                 * sum can be formed without parsing.
                 */
                private String repaymentAmount = "";

                public String getRepaymentDay() {
                    return repaymentDay;
                }

                public void setRepaymentDay(String repaymentDay) {
                    this.repaymentDay = repaymentDay;
                }

                public String getStage() {
                    return stage;
                }

                public void setStage(String stage) {
                    this.stage = stage;
                }

                public String getRepaymentPrincipal() {
                    return repaymentPrincipal;
                }

                public void setRepaymentPrincipal(String repaymentPrincipal) {
                    this.repaymentPrincipal = repaymentPrincipal;
                }

                public String getRepaymentInterest() {
                    return repaymentInterest;
                }

                public void setRepaymentInterest(String repaymentInterest) {
                    this.repaymentInterest = repaymentInterest;
                }

                public String getRepaymentStatus() {
                    return repaymentStatus;
                }

                public void setRepaymentStatus(String repaymentStatus) {
                    this.repaymentStatus = repaymentStatus;
                }

                public String getRepaymentAmount() {
                    return repaymentAmount;
                }

                public void setRepaymentAmount(String repaymentAmount) {
                    this.repaymentAmount = repaymentAmount;
                }
            }
        }
    }
}
