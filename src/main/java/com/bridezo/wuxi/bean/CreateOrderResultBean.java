package com.bridezo.wuxi.bean;

/**
 * Id of the created order.
 */
public class CreateOrderResultBean {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
