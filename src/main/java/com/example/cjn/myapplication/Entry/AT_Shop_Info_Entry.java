/*
 * Holds the shop page response: data wraps shopInfo, which carries the shop's details and the list
 * of items on sale. Each level is built eagerly and the list starts empty, so the page can chain
 * getters and render a shop with no items without null checks. Getters return the live objects,
 * and setters store references as given.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺页：店铺信息与商品
 */
public class AT_Shop_Info_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Created up front; setting it to null makes getData().getShopInfo().getShopName() throw
         * NullPointerException.
         */
        private ShopInfoBean shopInfo = new ShopInfoBean();

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public static class ShopInfoBean {
            private String shopId = "";
            private String shopName = "";
            /**
             * This sales is the shop-level figure, separate from the per-item sales field; both
             * are text, and nothing keeps them consistent.
             */
            private String sales = "";
            /**
             * businessTime is free text; no opening or closing times are parsed from it here.
             */
            private String businessTime = "";
            private String address = "";
            private String phone = "";
            private String remarkUrl = "";
            /**
             * The getter returns this live list, so anything holding it sees later in-place
             * changes, while setItemsList swaps in a different list that earlier holders will not
             * see.
             */
            private List<ItemsListBean> itemsList = new ArrayList<>();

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

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRemarkUrl() {
                return remarkUrl;
            }

            public void setRemarkUrl(String remarkUrl) {
                this.remarkUrl = remarkUrl;
            }

            public List<ItemsListBean> getItemsList() {
                return itemsList;
            }

            public void setItemsList(List<ItemsListBean> itemsList) {
                this.itemsList = itemsList;
            }

            public static class ItemsListBean {
                private String itemsId = "";
                private String itemName = "";
                private String imageUrl = "";
                /**
                 * priceDiscount and priceNormal are separate strings, so showing a saving means
                 * parsing both, for example "10.00" minus "8.00" gives 2.00; with "" defaults that
                 * parse fails unless the empty case is checked first.
                 */
                private String priceDiscount = "";
                private String priceNormal = "";
                /**
                 * Per-item sales, stored as text like the shop-level figure.
                 */
                private String sales = "";

                public String getItemsId() {
                    return itemsId;
                }

                public void setItemsId(String itemsId) {
                    this.itemsId = itemsId;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getPriceDiscount() {
                    return priceDiscount;
                }

                public void setPriceDiscount(String priceDiscount) {
                    this.priceDiscount = priceDiscount;
                }

                public String getPriceNormal() {
                    return priceNormal;
                }

                public void setPriceNormal(String priceNormal) {
                    this.priceNormal = priceNormal;
                }

                public String getSales() {
                    return sales;
                }

                public void setSales(String sales) {
                    this.sales = sales;
                }
            }
        }
    }
}
