/*
 * Holds the repayment plan response: data pairs a summary bean with the list of per-period
 * schedule entries. The list reuses the element type nested in AT_Dialog_JiHua_Entry, so both
 * responses share one entry shape, and a change to that class changes this one too. Both members
 * are created eagerly, so reads never start from null.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款详情的还款计划 (/repay/repayPlan)：应还概要 repayPlan（repayWay 为 overdue、period 或 ""），
 * 每期计划 repaymentScheduleList
 */
public class AT_JieKuan_XiangQing_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private RepayPlanBean repayPlan = new RepayPlanBean();
        /**
         * Starts as an empty ArrayList; the getter returns this live list, so callers that add or
         * remove entries change the bean itself, and the setter stores the given list without
         * copying.
         */
        private List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> repaymentScheduleList = new ArrayList<>();

        public RepayPlanBean getRepayPlan() {
            return repayPlan;
        }

        public void setRepayPlan(RepayPlanBean repayPlan) {
            this.repayPlan = repayPlan;
        }

        public List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> getRepaymentScheduleList() {
            return repaymentScheduleList;
        }

        public void setRepaymentScheduleList(List<AT_Dialog_JiHua_Entry.DataBean.LoanInfoBean.RepaymentScheduleListBean> repaymentScheduleList) {
            this.repaymentScheduleList = repaymentScheduleList;
        }

        public static class RepayPlanBean {
            private String title = "";
            private String amount = "";
            private String interest = "";
            private String inpenalty = "";
            /**
             * Starts as "", which is itself one of the allowed values, so an unset field and a
             * response that sent "" cannot be told apart.
             */
            private String repayWay = "";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public String getRepayWay() {
                return repayWay;
            }

            public void setRepayWay(String repayWay) {
                this.repayWay = repayWay;
            }
        }
    }
}
