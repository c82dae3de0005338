/*
 * Builds the body of an order submission: the store, the chosen shipping address, the recipient
 * name and contact, then one OrderSubmitGoodsVoListBean per product with its goods id, quantity
 * and cart id. Setters fill it before it is turned into JSON, and the bean property names become
 * the JSON keys, so renaming one changes what the backend receives.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Order submit body, sent as JSON; cartId 0 means not from the cart.
 */
public class CreateOrderBean {

    private int storeId;
    /**
     * Id of a stored address, such as AddressBean.ContentBean.getId(); 0 when never set.
     */
    private int shipAddressId;
    private String shipName;
    private String shipContact;
    /**
     * Null unless set; each entry is one product line of the order.
     */
    private List<OrderSubmitGoodsVoListBean> orderSubmitGoodsVoList;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getShipAddressId() {
        return shipAddressId;
    }

    public void setShipAddressId(int shipAddressId) {
        this.shipAddressId = shipAddressId;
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

    public List<OrderSubmitGoodsVoListBean> getOrderSubmitGoodsVoList() {
        return orderSubmitGoodsVoList;
    }

    public void setOrderSubmitGoodsVoList(List<OrderSubmitGoodsVoListBean> orderSubmitGoodsVoList) {
        this.orderSubmitGoodsVoList = orderSubmitGoodsVoList;
    }

    public static class OrderSubmitGoodsVoListBean {

        private int goodsId;
        private int num;
        /**
         * Set from CarListBean.CartListBean.getCartId() for a line taken from the cart; left at
         * its default otherwise.
         */
        private int cartId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }
    }
}
