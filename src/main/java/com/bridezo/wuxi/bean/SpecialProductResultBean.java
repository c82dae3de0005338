/*
 * Wraps a list of special products, each with an int id, a trade name, a recommended text and a
 * url, all reached through plain getters and setters.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

public class SpecialProductResultBean {

    /**
     * This is null until set, not an empty list, so check it before iterating.
     */
    private List<SpecialProductBean> specialProduct;

    public List<SpecialProductBean> getSpecialProduct() {
        return specialProduct;
    }

    public void setSpecialProduct(List<SpecialProductBean> specialProduct) {
        this.specialProduct = specialProduct;
    }

    public static class SpecialProductBean {

        /**
         * The id defaults to 0 and each string to null when not set.
         */
        private int id;
        private String recommended;
        private String tradeName;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecommended() {
            return recommended;
        }

        public void setRecommended(String recommended) {
            this.recommended = recommended;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
