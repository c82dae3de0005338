/*
 * Holds the list of top advertisements from a reply, each AdsBean carrying one content string; ads
 * stays null when the reply has no such list.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Top ads; content is the image address.
 */
public class AdsHomepageTopRusultBean {

    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public static class AdsBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
