/*
 * Models a paged shop-list reply as nested beans: data, then localShopInfo, then the page flag and
 * the list of shop rows. Every level is created on construction, so
 * getData().getLocalShopInfo().getOtherShopsVOList() on a fresh instance reaches an empty list
 * instead of hitting null. Setters replace whole sub-objects by reference and do not copy them.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表（本地、异地、分类、搜索）：isLast 1 为最后一页
 */
public class AT_Shop_List_Eentry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private LocalShopInfoBean localShopInfo = new LocalShopInfoBean();

        public LocalShopInfoBean getLocalShopInfo() {
            return localShopInfo;
        }

        public void setLocalShopInfo(LocalShopInfoBean localShopInfo) {
            this.localShopInfo = localShopInfo;
        }

        public static class LocalShopInfoBean {
            /**
             * Plain int, so it reads 0 until set, and 0 is not the last-page value.
             */
            private int isLast;
            /**
             * Starts as an empty ArrayList; the getter hands out this same list, so a caller that
             * adds or clears rows changes the bean's own data.
             */
            private List<OtherShopsVOListBean> otherShopsVOList = new ArrayList<>();

            public int getIsLast() {
                return isLast;
            }

            public void setIsLast(int isLast) {
                this.isLast = isLast;
            }

            public List<OtherShopsVOListBean> getOtherShopsVOList() {
                return otherShopsVOList;
            }

            /**
             * Stores the given list itself; passing null replaces the empty default with null.
             */
            public void setOtherShopsVOList(List<OtherShopsVOListBean> otherShopsVOList) {
                this.otherShopsVOList = otherShopsVOList;
            }

            public static class OtherShopsVOListBean {
                /**
                 * Every field of a shop row is a string that defaults to empty text, including
                 * sales, so numeric use needs parsing by the caller and an unset field reads as
                 * empty rather than null.
                 */
                private String shopId = "";
                private String shopName = "";
                private String imageUrl = "";
                private String city = "";
                private String address = "";
                private String sales = "";
                private String remarkUrl = "";

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getSales() {
                    return sales;
                }

                public void setSales(String sales) {
                    this.sales = sales;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }
            }
        }
    }
}
