/*
 * Holds the cart lines of one store as parsed reply data; each CartListBean pairs a cart id with a
 * goods id and the display values a cart row needs. CartListBean implements Serializable, so a
 * line, check state included, can travel as an Intent extra, while the outer class does not
 * implement it.
 */
package com.bridezo.wuxi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cart lines of one store; check is the local selection flag.
 */
public class CarListBean {

    private List<CartListBean> cartList;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public static class CartListBean implements Serializable {

        /**
         * Cart id names this line and goods id the product; CreateOrderBean's submit lines carry
         * both values.
         */
        private int cartId;
        private int goodsId;
        private String gname;
        private String spec;
        /**
         * Unit price held as a double, so sums over several lines can carry binary rounding error,
         * as 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double price;
        private int num;
        private String imgUrl;
        /**
         * Defaults to false, so each line starts unselected until setCheck is called.
         */
        private boolean check;

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
