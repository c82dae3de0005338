/*
 * Holds one page of the member's orders: the wrapper's orderList contains this page's rows and a
 * last flag. Each RowsBean gives the order id, store name and phone, order time text and amount,
 * enough for a list row. The int orderId identifies the order here, while the detail bean carries
 * only an order number string.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * One page of orders; last marks the final page.
 */
public class OrderDetailListBean {

    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean {

        /**
         * Rows of this page only, not accumulated across pages; null when the reply lacks them.
         */
        private List<RowsBean> rows;
        /**
         * Defaults to false when the reply omits it, which reads as more pages to come.
         */
        private boolean last;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public static class RowsBean {

            /**
             * Int id of the order, 0 when the reply lacks it.
             */
            private int orderId;
            private String sname;
            private String mobile;
            private String orderTime;
            /**
             * Order total as a double.
             */
            private double orderAmount;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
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
        }
    }
}
