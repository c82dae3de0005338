/*
 * Carries restaurant entries from a reply, each ObjsBean with an int id, a restaurant name and an
 * address in url; objs stays null when absent. The layout mirrors the hotel and scenic beans
 * except for the name field.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Restaurants for the home lists.
 */
public class TaoYuanJiaPinResultBean {

    private List<ObjsBean> objs;

    public List<ObjsBean> getObjs() {
        return objs;
    }

    public void setObjs(List<ObjsBean> objs) {
        this.objs = objs;
    }

    public static class ObjsBean {

        /**
         * Id is 0 when the reply omits it.
         */
        private int id;
        private String restaurantName;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRestaurantName() {
            return restaurantName;
        }

        public void setRestaurantName(String restaurantName) {
            this.restaurantName = restaurantName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
