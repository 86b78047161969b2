/*
 * Holds data.dictList, a list of value and code string pairs; the list starts empty and the getter
 * returns the stored list itself, so caller edits change the bean.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典（职业、关系等）：dictList 的 value 显示，code 提交
 */
public class AT_Type_ZhiYe_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DictListBean> dictList = new ArrayList<>();

        public List<DictListBean> getDictList() {
            return dictList;
        }

        public void setDictList(List<DictListBean> dictList) {
            this.dictList = dictList;
        }
    }

    /**
     * Declared at the outer class level rather than inside DataBean, so it is referenced as
     * AT_Type_ZhiYe_Entry.DictListBean.
     */
    public static class DictListBean {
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
