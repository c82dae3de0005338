/*
 * Holds the full detail of one order from a reply: a wrapper with a single orderDetail object that
 * carries the order number, time and total, the store name and phone, the shipping recipient,
 * contact and address, and a list of GoodsItemsBean lines. Each goods line has a name, spec, unit
 * price, quantity and image address. Unlike the rows of OrderDetailListBean, this shape has no int
 * order id, only an order number string, and the shipping address is one text value rather than
 * region ids.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * One order with its goods.
 */
public class OrderDetailGetBean {

    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public static class OrderDetailBean {

        /**
         * Order number held as a String, distinct from the int orderId used in list rows and in
         * CreateOrderResultBean.
         */
        private String orderSn;
        /**
         * Time kept as the reply's text; no parsing or time zone handling happens here.
         */
        private String orderTime;
        /**
         * Total as a double; it is a separate reply value and is not recomputed from the goods
         * lines in this class.
         */
        private double orderAmount;
        /**
         * Store name and store phone, the same pair as sname and mobile in OrderDetailListBean
         * rows.
         */
        private String sname;
        private String mobile;
        private String shipName;
        private String shipContact;
        /**
         * The whole address as one string, unlike AddressBean's split region fields.
         */
        private String shipAddress;
        /**
         * Null when the reply has no goods list.
         */
        private List<GoodsItemsBean> goodsItems;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShipName() {
            return shipName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public String getShipContact() {
            return shipContact;
        }

        public void setShipContact(String shipContact) {
            this.shipContact = shipContact;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public List<GoodsItemsBean> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<GoodsItemsBean> goodsItems) {
            this.goodsItems = goodsItems;
        }

        public static class GoodsItemsBean {

            private String goodsName;
            private String spec;
            /**
             * Price per unit; a line total would be unitPrice times num, e.g. 9.9 × 2 = 19.8, but
             * no method here computes it.
             */
            private double unitPrice;
            /**
             * Quantity; stays 0 when the reply omits it.
             */
            private int num;
            private String imgUrl;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
