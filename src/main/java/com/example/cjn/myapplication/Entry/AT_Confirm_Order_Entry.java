/*
 * Holds the response to the confirm, place and pay order calls. data contains orderConfirmVO, with
 * the item, shop, and discount and normal prices, and order, with its id, amount and pay status.
 * Nested objects and strings are created up front, so a chain like
 * getData().getOrder().getPayStatus() returns an empty string instead of throwing when nothing was
 * set. Prices and amount are text, so callers parse them before doing arithmetic.
 */
package com.example.cjn.myapplication.Entry;

/**
 * 确认订单、下单、支付的返回
 */
public class AT_Confirm_Order_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike AT_Check_Entry, this is not Serializable, so it cannot go into an Intent extra as it
     * is.
     */
    public static class DataBean {
        private OrderConfirmVOBean orderConfirmVO = new OrderConfirmVOBean();
        private OrderBean order = new OrderBean();

        public OrderConfirmVOBean getOrderConfirmVO() {
            return orderConfirmVO;
        }

        public void setOrderConfirmVO(OrderConfirmVOBean orderConfirmVO) {
            this.orderConfirmVO = orderConfirmVO;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderConfirmVOBean {
            private String itemSpecId = "";
            private String itemName = "";
            private String shopName = "";
            /**
             * Both prices are kept as strings. An empty value means the price was not set and will
             * not parse as a number.
             */
            private String priceDiscount = "";
            private String priceNormal = "";

            public String getItemSpecId() {
                return itemSpecId;
            }

            public void setItemSpecId(String itemSpecId) {
                this.itemSpecId = itemSpecId;
            }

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
        }

        /**
         * 订单：payStatus 1 已支付，其他为未支付
         */
        public static class OrderBean {
            private String orderId = "";
            /**
             * The amount is text. An empty string means it was not set.
             */
            private String amount = "";
            /**
             * Compare with equals("1") rather than parsing, because the empty default would make
             * Integer.parseInt throw.
             */
            private String payStatus = "";

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}
