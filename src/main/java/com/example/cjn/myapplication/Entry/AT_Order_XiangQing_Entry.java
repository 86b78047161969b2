/*
 * Holds the order detail response as nested beans: data wraps orderDetailsVO, which carries the
 * order's names plus two lists, usage records and applicable stores. Every class implements
 * Serializable because Java serialization walks the whole object graph and fails with
 * NotSerializableException on any reachable object that does not; ArrayList and String already
 * qualify. None declares serialVersionUID, so the runtime computes one from the class shape, and
 * changing the fields changes it.
 */
package com.example.cjn.myapplication.Entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：使用记录与适用门店（两个列表作为 Serializable 传给记录页、门店页）
 */
public class AT_Order_XiangQing_Entry implements Serializable {
    /**
     * Created eagerly, so a serialized copy always carries a non-null data object unless a setter
     * replaced it with null.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private OrderDetailsVOBean orderDetailsVO = new OrderDetailsVOBean();

        public OrderDetailsVOBean getOrderDetailsVO() {
            return orderDetailsVO;
        }

        public void setOrderDetailsVO(OrderDetailsVOBean orderDetailsVO) {
            this.orderDetailsVO = orderDetailsVO;
        }

        /**
         * Adding a field of a non-serializable type here breaks serialization of any object graph
         * that contains this bean.
         */
        public static class OrderDetailsVOBean implements Serializable {
            private String orderId = "";
            private String itemName = "";
            private String shopName = "";
            /**
             * Starts as an empty ArrayList, so a detail with no usage history still serializes and
             * hands on an empty list rather than null.
             */
            private List<OrderSellRecordVOListBean> orderSellRecordVOList = new ArrayList<>();
            /**
             * Handed on as a List of StoreVOListBean; since ArrayList is serializable and so is
             * the element class, the list can be written on its own without its parent.
             */
            private List<StoreVOListBean> storeVOList = new ArrayList<>();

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

            public List<OrderSellRecordVOListBean> getOrderSellRecordVOList() {
                return orderSellRecordVOList;
            }

            public void setOrderSellRecordVOList(List<OrderSellRecordVOListBean> orderSellRecordVOList) {
                this.orderSellRecordVOList = orderSellRecordVOList;
            }

            public List<StoreVOListBean> getStoreVOList() {
                return storeVOList;
            }

            public void setStoreVOList(List<StoreVOListBean> storeVOList) {
                this.storeVOList = storeVOList;
            }

            /**
             * Static nested class, so it carries no hidden reference to the outer bean; a
             * non-static inner class would pull its enclosing instance into serialization.
             */
            public static class OrderSellRecordVOListBean implements Serializable {
                private String sellTime = "";
                private String storeName = "";
                /**
                 * sellNum is text, so totals across records need a parse that handles the ""
                 * default.
                 */
                private String sellNum = "";

                public String getSellTime() {
                    return sellTime;
                }

                public void setSellTime(String sellTime) {
                    this.sellTime = sellTime;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getSellNum() {
                    return sellNum;
                }

                public void setSellNum(String sellNum) {
                    this.sellNum = sellNum;
                }
            }

            public static class StoreVOListBean implements Serializable {
                private String storeId = "";
                private String storeName = "";
                private String address = "";
                private String phone = "";
                /**
                 * remarkUrl is stored as received; nothing checks that it is a usable link before
                 * it is serialized along with the store.
                 */
                private String remarkUrl = "";

                public String getStoreId() {
                    return storeId;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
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
            }
        }
    }
}
