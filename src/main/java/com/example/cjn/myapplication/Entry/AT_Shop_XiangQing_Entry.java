/*
 * Wraps one item detail reply as data.shopVIPCardVO, a flat bean of strings. Every field starts as
 * empty text and the nested object exists from construction, so a fresh instance reads as an item
 * with blank fields. The two array-text fields are kept raw here and must be parsed by the caller
 * before their entries can be shown.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 商品详情：content 与 sellRemark 是 JSON 数组文本
 */
public class AT_Shop_XiangQing_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ShopVIPCardVOBean shopVIPCardVO = new ShopVIPCardVOBean();

        public ShopVIPCardVOBean getShopVIPCardVO() {
            return shopVIPCardVO;
        }

        public void setShopVIPCardVO(ShopVIPCardVOBean shopVIPCardVO) {
            this.shopVIPCardVO = shopVIPCardVO;
        }

        public static class ShopVIPCardVOBean {
            private String itemName = "";
            private String shopName = "";
            /**
             * Both prices are strings, so any arithmetic or comparison between the discount and
             * normal price needs explicit parsing and an empty check for the default.
             */
            private String priceDiscount = "";
            private String priceNormal = "";
            /**
             * Kept as text with no format enforced; the class does not relate it to the two
             * prices.
             */
            private String rate = "";
            private String value = "";
            private String code = "";
            /**
             * Raw array text; callers parse it before use, and on a fresh bean it holds empty
             * text, not an array.
             */
            private String content = "";
            /**
             * Same rule as content: raw array text, empty by default, parsed outside this class.
             */
            private String sellRemark = "";

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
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

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSellRemark() {
                return sellRemark;
            }

            public void setSellRemark(String sellRemark) {
                this.sellRemark = sellRemark;
            }
        }
    }
}
