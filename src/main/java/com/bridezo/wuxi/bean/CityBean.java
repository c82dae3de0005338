package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * A province's cities, each with its counties.
 */
public class CityBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private int id;
        private String localName;
        private List<ProvinceBean.ContentBean> regionList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public List<ProvinceBean.ContentBean> getRegionList() {
            return regionList;
        }

        public void setRegionList(List<ProvinceBean.ContentBean> regionList) {
            this.regionList = regionList;
        }
    }
}
