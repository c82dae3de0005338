/*
 * Holds a region list from a reply; each ContentBean is only an int id and a localName.
 * CityBean.ContentBean extends it and AreaAdapter renders localName, so a change here reaches the
 * city and county lists too.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Region list (provinces; its ContentBean is also a county).
 */
public class ProvinceBean {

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
    }
}
