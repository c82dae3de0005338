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

    /**
     * A city: a named region (id, localName) with its counties.
     */
    public static class ContentBean extends ProvinceBean.ContentBean {

        private List<ProvinceBean.ContentBean> regionList;

        public List<ProvinceBean.ContentBean> getRegionList() {
            return regionList;
        }

        public void setRegionList(List<ProvinceBean.ContentBean> regionList) {
            this.regionList = regionList;
        }
    }
}
