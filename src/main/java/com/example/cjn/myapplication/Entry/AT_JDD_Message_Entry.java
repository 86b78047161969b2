/*
 * Holds dictionary lists: monthly income levels and two contact-relation lists, each made of
 * DictBean code/value pairs. The lists start empty, so iterating them gives zero options rather
 * than a null pointer when nothing was set.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典列表：月收入、家庭联系人关系、朋友联系人关系
 */
public class AT_JDD_Message_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DictBean> monthlyIncomeLeverList = new ArrayList<>();
        private List<DictBean> linkInfoFList = new ArrayList<>();
        private List<DictBean> linkInfoTList = new ArrayList<>();

        public List<DictBean> getMonthlyIncomeLeverList() {
            return monthlyIncomeLeverList;
        }

        public void setMonthlyIncomeLeverList(List<DictBean> monthlyIncomeLeverList) {
            this.monthlyIncomeLeverList = monthlyIncomeLeverList;
        }

        public List<DictBean> getLinkInfoFList() {
            return linkInfoFList;
        }

        public void setLinkInfoFList(List<DictBean> linkInfoFList) {
            this.linkInfoFList = linkInfoFList;
        }

        public List<DictBean> getLinkInfoTList() {
            return linkInfoTList;
        }

        public void setLinkInfoTList(List<DictBean> linkInfoTList) {
            this.linkInfoTList = linkInfoTList;
        }
    }

    /**
     * DictBean sits directly in the outer class, not inside DataBean, so all three lists share
     * this one type. Both fields are plain strings that default to empty.
     */
    public static class DictBean {
        private String value = "";
        private String code = "";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
