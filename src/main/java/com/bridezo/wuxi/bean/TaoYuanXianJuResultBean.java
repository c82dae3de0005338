/*
 * Carries hotel entries from a reply, each ObjsBean with an int id, a hotel name and an address in
 * url; objs stays null when absent. The layout mirrors the restaurant and scenic beans except for
 * the name field.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Hotels for the home lists.
 */
public class TaoYuanXianJuResultBean {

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
        private String hotelName;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
