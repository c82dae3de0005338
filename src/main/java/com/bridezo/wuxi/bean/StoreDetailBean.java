/*
 * Holds one store's detail reply: the store phone and the list of goods it sells. Each
 * GoodsListBean is a product with id, name, spec, price and image address, and implements
 * Serializable so a product can be passed between screens as an Intent extra, while the outer bean
 * does not implement it.
 */
package com.bridezo.wuxi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A store's goods and its phone.
 */
public class StoreDetailBean {

    /**
     * Store phone as text; nothing here validates it.
     */
    private String storeMobile;
    private List<GoodsListBean> goodsList;

    public String getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean implements Serializable {

        private int id;
        private String gname;
        private String spec;
        /**
         * Unit price as a double; no quantity is held here, unlike cart lines.
         */
        private double price;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
