/*
 * Carries scenic-spot entries from a reply, each ObjsBean holding an int id, a scenic name and an
 * address in url. It has the same id, name and url layout as the hotel, restaurant and
 * entertainment beans, but the name field differs, so the classes are not interchangeable.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Scenic spots for the home lists.
 */
public class ScenicspotColumnListRusultBean {

    private List<ObjsBean> objs;

    public List<ObjsBean> getObjs() {
        return objs;
    }

    public void setObjs(List<ObjsBean> objs) {
        this.objs = objs;
    }

    public static class ObjsBean {

        private int id;
        private String scenicName;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
