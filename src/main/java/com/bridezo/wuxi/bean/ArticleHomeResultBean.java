/*
 * Carries the home headline articles from a reply as a list of ObjsBean entries, each with a
 * category label, a caption and a link address. The bean only holds parsed values, and objs stays
 * null when the reply has no list.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Home headline articles.
 */
public class ArticleHomeResultBean {

    private List<ObjsBean> objs;

    public List<ObjsBean> getObjs() {
        return objs;
    }

    public void setObjs(List<ObjsBean> objs) {
        this.objs = objs;
    }

    public static class ObjsBean {

        private String categoryText;
        private String caption;
        /**
         * Link kept as plain text; nothing here checks or parses it.
         */
        private String linkUrl;

        public String getCategoryText() {
            return categoryText;
        }

        public void setCategoryText(String categoryText) {
            this.categoryText = categoryText;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
