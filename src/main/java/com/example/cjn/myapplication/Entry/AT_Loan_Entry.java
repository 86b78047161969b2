/*
 * Holds the loan market response: data carries a list of loan products and a list of carousel
 * entries, each element a plain bean of mostly text fields. Both lists start empty, so code
 * iterating them after a response without those keys loops zero times instead of failing. Getters
 * hand back the live lists, and setters replace them by reference.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷超列表与轮播图
 */
public class AT_Loan_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Empty by default; setLoanMarket swaps in a new list object, so anything still holding
         * the earlier list keeps seeing the old one.
         */
        private List<LoanMarketBean> loanMarket = new ArrayList<>();
        private List<CarouselListBean> carouselList = new ArrayList<>();

        public List<LoanMarketBean> getLoanMarket() {
            return loanMarket;
        }

        public void setLoanMarket(List<LoanMarketBean> loanMarket) {
            this.loanMarket = loanMarket;
        }

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<CarouselListBean> carouselList) {
            this.carouselList = carouselList;
        }

        /**
         * Every product field is text, including maxAmt, loanPeople and dayInterestRate, so
         * numeric comparisons or sorting by amount need an explicit parse that handles the ""
         * default.
         */
        public static class LoanMarketBean {
            private String loanMarketId = "";
            private String dcName = "";
            private String dcPath = "";
            /**
             * androidStatus and isHot are flags kept as strings; their values are not enforced
             * here, so checks must compare the exact text the response sends.
             */
            private String androidStatus = "";
            private String icon = "";
            private String loanPeople = "";
            private String maxAmt = "";
            private String dayInterestRate = "";
            private String isHot = "";
            private String remark = "";

            public String getLoanMarketId() {
                return loanMarketId;
            }

            public void setLoanMarketId(String loanMarketId) {
                this.loanMarketId = loanMarketId;
            }

            public String getDcName() {
                return dcName;
            }

            public void setDcName(String dcName) {
                this.dcName = dcName;
            }

            public String getDcPath() {
                return dcPath;
            }

            public void setDcPath(String dcPath) {
                this.dcPath = dcPath;
            }

            public String getAndroidStatus() {
                return androidStatus;
            }

            public void setAndroidStatus(String androidStatus) {
                this.androidStatus = androidStatus;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLoanPeople() {
                return loanPeople;
            }

            public void setLoanPeople(String loanPeople) {
                this.loanPeople = loanPeople;
            }

            public String getMaxAmt() {
                return maxAmt;
            }

            public void setMaxAmt(String maxAmt) {
                this.maxAmt = maxAmt;
            }

            public String getDayInterestRate() {
                return dayInterestRate;
            }

            public void setDayInterestRate(String dayInterestRate) {
                this.dayInterestRate = dayInterestRate;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Unlike the product bean, this mixes an int, a string left null and several strings
         * defaulting to "".
         */
        public static class CarouselListBean {
            private String imageUrl = "";
            /**
             * Primitive int, so a missing type reads as 0 rather than null; code branching on type
             * cannot tell an absent value from an explicit 0.
             */
            private int type;
            /**
             * The only field without an initializer, so it stays null when the response omits it;
             * a call like shopId.isEmpty() then throws NullPointerException, where the
             * neighbouring strings would return "".
             */
            private String shopId;
            /**
             * remarkUrl, url and imageUrl are three separate link fields, each stored as received
             * with no check of format.
             */
            private String remarkUrl = "";
            private String url = "";
            private String title = "";

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getRemarkUrl() {
                return remarkUrl;
            }

            public void setRemarkUrl(String remarkUrl) {
                this.remarkUrl = remarkUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
