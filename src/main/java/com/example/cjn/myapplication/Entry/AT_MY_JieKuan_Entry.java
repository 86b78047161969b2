/*
 * Serializable response holder: a top-level code and message plus a DataBean that carries two int
 * counts and three lists of loan entries built from three nested entry types. Every object in the
 * tree implements Serializable, and the default lists are ArrayList, so a new instance can be
 * written with Java serialization as a whole. The counts start at -1 and are stored independently
 * of the lists; nothing keeps loanCount equal to a list size. The toString overrides chain
 * downward. The root includes DataBean's text, which includes list elements' text, so changing a
 * lower toString changes every string above it.
 */
package com.example.cjn.myapplication.Entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's structure. Adding, removing or retyping members changes it, and data serialized before
 * such a change then fails to deserialize.
 */
public class AT_MY_JieKuan_Entry implements Serializable {

    private String code = "";
    private String message = "";
    /**
     * Built eagerly so getData().getMyLoanList() on a new instance yields an empty list, not null.
     */
    private DataBean data = new DataBean();

    @Override
    public String toString() {
        // The output is built from data's toString, which prints myLoanList and myLoanClearList
        // through their elements' toString. Changing a nested toString changes this text.
        return "AT_MY_JieKuan_Entry{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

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

    public static class DataBean implements Serializable {

        /**
         * Both counts default to -1, which is distinct from a real count of 0, so a caller can
         * tell that no value was set. They are not recomputed from the lists.
         */
        private int loanCount = -1;
        private int loanClearCount = -1;
        /**
         * Each list is a fresh ArrayList per DataBean, and the getters hand back these same
         * objects, so edits through a getter change this bean.
         */
        private List<MyLoanIngListBean> myLoaningList = new ArrayList<>();
        private List<MyLoanListBean> myLoanList = new ArrayList<>();
        private List<MyLoanClearListBean> myLoanClearList = new ArrayList<>();

        /**
         * Counts print as numbers and lists use ArrayList's bracketed form. A new instance yields
         * DataBean{loanCount=-1, loanClearCount=-1, myLoanList=[], myLoanClearList=[]}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "loanCount=" + loanCount +
                    ", loanClearCount=" + loanClearCount +
                    ", myLoanList=" + myLoanList +
                    ", myLoanClearList=" + myLoanClearList +
                    '}';
        }

        /**
         * Returns the live list without copying, like the other list getters here.
         */
        public List<MyLoanIngListBean> getMyLoaningList() {
            return myLoaningList;
        }

        public void setMyLoaningList(List<MyLoanIngListBean> myLoaningList) {
            this.myLoaningList = myLoaningList;
        }

        public int getLoanCount() {
            return loanCount;
        }

        public void setLoanCount(int loanCount) {
            this.loanCount = loanCount;
        }

        public int getLoanClearCount() {
            return loanClearCount;
        }

        public void setLoanClearCount(int loanClearCount) {
            this.loanClearCount = loanClearCount;
        }

        public List<MyLoanListBean> getMyLoanList() {
            return myLoanList;
        }

        public void setMyLoanList(List<MyLoanListBean> myLoanList) {
            this.myLoanList = myLoanList;
        }

        public List<MyLoanClearListBean> getMyLoanClearList() {
            return myLoanClearList;
        }

        public void setMyLoanClearList(List<MyLoanClearListBean> myLoanClearList) {
            this.myLoanClearList = myLoanClearList;
        }

        /**
         * Entry type for myLoanClearList. Besides loanNo, loanDate, loanAmount and loanDeadline it
         * carries channelNo, isClear and repayUrl, and it has no loanStatus or isRepay field.
         */
        public static class MyLoanClearListBean implements Serializable {

            private String loanNo = "";
            private String loanDate = "";
            private String loanAmount = "";
            /**
             * loanDeadline is an int defaulting to -1, so an unset deadline reads -1 rather than
             * 0.
             */
            private int loanDeadline = -1;
            private String channelNo = "";
            private String isClear = "";
            private String repayUrl = "";

            /**
             * Prints only loanNo, loanDate, loanAmount and loanDeadline. A new instance gives
             * MyLoanClearListBean{loanNo='', loanDate='', loanAmount='', loanDeadline=-1}.
             */
            @Override
            public String toString() {
                return "MyLoanClearListBean{" +
                        "loanNo='" + loanNo + '\'' +
                        ", loanDate='" + loanDate + '\'' +
                        ", loanAmount='" + loanAmount + '\'' +
                        ", loanDeadline=" + loanDeadline +
                        '}';
            }

            public String getRepayUrl() {
                return repayUrl;
            }

            public String getIsClear() {
                return isClear;
            }

            public void setIsClear(String isClear) {
                this.isClear = isClear;
            }

            public String getChannelNo() {
                return channelNo;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public int getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(int loanDeadline) {
                this.loanDeadline = loanDeadline;
            }
        }

        /**
         * Entry type for myLoaningList. It has the same eight fields as MyLoanListBean minus
         * repayUrl, so copying data between the two types needs field-by-field mapping.
         */
        public static class MyLoanIngListBean implements Serializable {

            private String loanNo = "";
            private String loanStatus = "";
            private String loanDate = "";
            private String loanAmount = "";
            private int loanDeadline = -1;
            /**
             * The boolean field is named isRepay, but its accessors are isRepay() and setRepay().
             * Under JavaBeans naming they expose a property called repay, not isRepay.
             */
            private boolean isRepay = false;
            private String channelNo = "";
            private String isClear = "";

            /**
             * Prints loanNo, loanStatus, loanDate, loanAmount and loanDeadline; channelNo, isClear
             * and isRepay are not part of the text.
             */
            @Override
            public String toString() {
                return "MyLoanListBean{" +
                        "loanNo='" + loanNo + '\'' +
                        ", loanStatus='" + loanStatus + '\'' +
                        ", loanDate='" + loanDate + '\'' +
                        ", loanAmount='" + loanAmount + '\'' +
                        ", loanDeadline=" + loanDeadline +
                        '}';
            }

            public String getChannelNo() {
                return channelNo;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public String getIsClear() {
                return isClear;
            }

            public void setIsClear(String isClear) {
                this.isClear = isClear;
            }

            public boolean isRepay() {
                return isRepay;
            }

            /**
             * The parameter is named repay, so the plain assignment without this. still targets
             * the isRepay field.
             */
            public void setRepay(boolean repay) {
                isRepay = repay;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getLoanStatus() {
                return loanStatus;
            }

            public void setLoanStatus(String loanStatus) {
                this.loanStatus = loanStatus;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public int getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(int loanDeadline) {
                this.loanDeadline = loanDeadline;
            }
        }


        /**
         * Entry type for myLoanList, the only one of the three with both loanStatus and a settable
         * repayUrl.
         */
        public static class MyLoanListBean implements Serializable {

            private String loanNo = "";
            private String loanStatus = "";
            private String loanDate = "";
            private String loanAmount = "";
            private int loanDeadline = -1;
            private boolean isRepay = false;
            private String channelNo = "";
            private String isClear = "";
            /**
             * repayUrl starts as an empty string, so code that opens it must check for emptiness
             * before use.
             */
            private String repayUrl = "";

            /**
             * A fresh instance prints MyLoanListBean{loanNo='', loanStatus='', loanDate='',
             * loanAmount='', loanDeadline=-1}; repayUrl, channelNo, isClear and isRepay are not
             * shown.
             */
            @Override
            public String toString() {
                return "MyLoanListBean{" +
                        "loanNo='" + loanNo + '\'' +
                        ", loanStatus='" + loanStatus + '\'' +
                        ", loanDate='" + loanDate + '\'' +
                        ", loanAmount='" + loanAmount + '\'' +
                        ", loanDeadline=" + loanDeadline +
                        '}';
            }


            public String getRepayUrl() {
                return repayUrl;
            }

            /**
             * Stores the given string as is, with no check of its form.
             */
            public void setRepayUrl(String repayUrl) {
                this.repayUrl = repayUrl;
            }

            public String getChannelNo() {
                return channelNo;
            }

            public void setChannelNo(String channelNo) {
                this.channelNo = channelNo;
            }

            public String getIsClear() {
                return isClear;
            }

            public void setIsClear(String isClear) {
                this.isClear = isClear;
            }

            public boolean isRepay() {
                return isRepay;
            }

            /**
             * The assignment resolves to the isRepay field because the parameter name differs, as
             * in MyLoanIngListBean.
             */
            public void setRepay(boolean repay) {
                isRepay = repay;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getLoanStatus() {
                return loanStatus;
            }

            public void setLoanStatus(String loanStatus) {
                this.loanStatus = loanStatus;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public int getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(int loanDeadline) {
                this.loanDeadline = loanDeadline;
            }
        }
    }
}
