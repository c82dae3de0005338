/*
 * Holds the store list from a reply; each StoreListDetailBean has the store id, name, phone and a
 * list of image addresses. Because an entry is written as a whole, its images list is serialised
 * with it, which works only if the concrete list instance is itself serializable, as ArrayList is.
 */
package com.bridezo.wuxi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Store list; a store goes to its detail screen as a Serializable extra.
 */
public class StoreListBean {

    private List<StoreListDetailBean> storeList;

    public List<StoreListDetailBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListDetailBean> storeList) {
        this.storeList = storeList;
    }

    public static class StoreListDetailBean implements Serializable {

        private int id;
        private String sname;
        private String mobile;
        /**
         * May be null when the reply has no images, so guard before reading an element.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
