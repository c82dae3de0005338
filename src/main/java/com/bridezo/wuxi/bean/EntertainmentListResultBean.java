/*
 * Carries a list of entertainment entries parsed from a reply, each with an id, a trade name and
 * an address in url. The class only stores values, and the list stays null when the reply lacks
 * it.
 */
package com.bridezo.wuxi.bean;

import java.util.List;

/**
 * Entertainment list.
 */
public class EntertainmentListResultBean {

    private List<EntertainmentBean> entertainment;

    public List<EntertainmentBean> getEntertainment() {
        return entertainment;
    }

    public void setEntertainment(List<EntertainmentBean> entertainment) {
        this.entertainment = entertainment;
    }

    public static class EntertainmentBean {

        /**
         * Int id, 0 when the reply omits it.
         */
        private int id;
        private String tradeName;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
