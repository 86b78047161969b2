/*
 * Maps the loan trial reply to data.productInfo, which groups the selectable purposes, the period
 * options, the allowed amount range and one computed repayment. The bean types sit directly under
 * the outer class rather than inside each other, but the data path still runs data, then
 * productInfo, then each section. All parts exist from construction, so a fresh instance offers no
 * purposes, no periods, a 0 to 0 range and empty repayment text.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款试算（xycheck）：借款用途、期限、金额范围与每月还款
 */
public class AT_XY_Check_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ProductInfoBean productInfo = new ProductInfoBean();

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfoBean productInfo) {
            this.productInfo = productInfo;
        }
    }

    public static class ProductInfoBean {
        private List<LoanIntentionsBean> loanIntentions = new ArrayList<>();
        /**
         * Periods are plain strings, so ordering or arithmetic on them needs parsing by the
         * caller.
         */
        private List<String> loanPeriods = new ArrayList<>();
        private LoanAmountRangeBean loanAmountRange = new LoanAmountRangeBean();
        private ComputeBean compute = new ComputeBean();

        public List<LoanIntentionsBean> getLoanIntentions() {
            return loanIntentions;
        }

        public void setLoanIntentions(List<LoanIntentionsBean> loanIntentions) {
            this.loanIntentions = loanIntentions;
        }

        public List<String> getLoanPeriods() {
            return loanPeriods;
        }

        public void setLoanPeriods(List<String> loanPeriods) {
            this.loanPeriods = loanPeriods;
        }

        public LoanAmountRangeBean getLoanAmountRange() {
            return loanAmountRange;
        }

        public void setLoanAmountRange(LoanAmountRangeBean loanAmountRange) {
            this.loanAmountRange = loanAmountRange;
        }

        public ComputeBean getCompute() {
            return compute;
        }

        public void setCompute(ComputeBean compute) {
            this.compute = compute;
        }
    }

    public static class LoanIntentionsBean {
        /**
         * Both value and desc are plain strings; this class attaches no rule to which one is shown
         * or sent.
         */
        private String value = "";
        private String desc = "";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    public static class LoanAmountRangeBean {
        /**
         * Both bounds default to 0 and nothing checks min <= max; with the defaults, the only
         * amount inside the range is 0.
         */
        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }

    public static class ComputeBean {
        private String repayType = "";
        /**
         * Monthly repayment is stored as received text; this class does no calculation from amount
         * or period.
         */
        private String repayAmountInMonth = "";

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }

        public String getRepayAmountInMonth() {
            return repayAmountInMonth;
        }

        public void setRepayAmountInMonth(String repayAmountInMonth) {
            this.repayAmountInMonth = repayAmountInMonth;
        }
    }
}
