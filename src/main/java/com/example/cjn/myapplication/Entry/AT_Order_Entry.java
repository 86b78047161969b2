/*
 * Holds one page of the order list: data wraps orderInfo, which carries the page's orders and the
 * isLast marker. Each level is created eagerly and the list starts empty, so callers can chain
 * getters and iterate without null checks. Setters replace references without copying.
 */
package com.example.cjn.myapplication.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表：payStatus 1 已支付；status 00 可使用 11 已使用
 */
public class AT_Order_Entry {
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderInfoBean orderInfo = new OrderInfoBean();

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {
            /**
             * Primitive int, so a response without isLast leaves it at 0; paging code that gives 0
             * a meaning will also see 0 in that case.
             */
            private int isLast;
            /**
             * Holds only the orders of this response; joining pages together has to happen in the
             * caller, because setOrderList replaces the list outright.
             */
            private List<OrderListBean> orderList = new ArrayList<>();

            public int getIsLast() {
                return isLast;
            }

            public void setIsLast(int isLast) {
                this.isLast = isLast;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            public static class OrderListBean {
                private String orderId = "";
                private String itemName = "";
                private String shopName = "";
                /**
                 * amount is text, so a value like "12.50" keeps its trailing zero for display;
                 * arithmetic on it needs a parse.
                 */
                private String amount = "";
                /**
                 * payStatus and status are strings, so a code like "00" keeps its leading zero;
                 * comparing them as numbers would turn "00" into 0 and lose that form.
                 */
                private String payStatus = "";
                private String status = "";
                private String createTime = "";

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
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

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
