/*
 * Holds the pre-loan check response. A top-level data object carries the channel name and number,
 * the purpose and repayment options as code/value pairs, and the allowed periods as strings. Every
 * field starts as an empty string or list, so getters return non-null unless a setter was given
 * null. Every level implements Serializable so the whole object can travel in an Intent extra.
 */
package com.example.cjn.myapplication.Entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 借款前检查：渠道、借款用途、还款方式、期数（随 Intent 传给借款页）
 */
public class AT_Check_Entry implements Serializable {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and TypeBean must stay Serializable too, or writing the outer object into an Intent
     * fails.
     */
    public static class DataBean implements Serializable {
        private String channelName = "";
        private String channelNo = "";
        private List<TypeBean> purposeTypeList = new ArrayList<>();
        private List<TypeBean> repaymentTypeList = new ArrayList<>();
        /**
         * Periods are strings, so callers parse them when they need a number.
         */
        private List<String> periodList = new ArrayList<>();

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public List<TypeBean> getPurposeTypeList() {
            return purposeTypeList;
        }

        public void setPurposeTypeList(List<TypeBean> purposeTypeList) {
            this.purposeTypeList = purposeTypeList;
        }

        public List<TypeBean> getRepaymentTypeList() {
            return repaymentTypeList;
        }

        public void setRepaymentTypeList(List<TypeBean> repaymentTypeList) {
            this.repaymentTypeList = repaymentTypeList;
        }

        public List<String> getPeriodList() {
            return periodList;
        }

        public void setPeriodList(List<String> periodList) {
            this.periodList = periodList;
        }

        /**
         * Holds one option as a code and value pair, both empty by default.
         */
        public static class TypeBean implements Serializable {
            private String code = "";
            private String value = "";

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
