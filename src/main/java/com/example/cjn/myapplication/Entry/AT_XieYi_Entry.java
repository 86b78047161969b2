/*
 * Holds data.contractList, a list of entries that each carry only a title; the list starts empty
 * and is returned by reference, so caller edits change this bean.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同列表
 */
public class AT_XieYi_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ContractListBean> contractList = new ArrayList<>();

        public List<ContractListBean> getContractList() {
            return contractList;
        }

        public void setContractList(List<ContractListBean> contractList) {
            this.contractList = contractList;
        }

        public static class ContractListBean {
            /**
             * The only field per entry; no other contract detail is kept by this bean.
             */
            private String title = "";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
