/*
 * Carries app version data under one apk object: a content text, a url, a version string, an int
 * versionDigit and a forcedUpdate flag, each with a plain getter and setter.
 */
package com.bridezo.wuxi.bean;

public class VersionApkBean {

    /**
     * Null until set, so callers check it before reading any version field.
     */
    private ApkBean apk;

    public ApkBean getApk() {
        return apk;
    }

    public void setApk(ApkBean apk) {
        this.apk = apk;
    }

    public static class ApkBean {

        private String content;
        /**
         * The boolean getter uses the is prefix, and the flag is false unless set.
         */
        private boolean forcedUpdate;
        private String url;
        private String version;
        /**
         * Holds the version as an int next to the string form in version; it is 0 when not set.
         */
        private int versionDigit;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }

        public void setForcedUpdate(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionDigit() {
            return versionDigit;
        }

        public void setVersionDigit(int versionDigit) {
            this.versionDigit = versionDigit;
        }
    }
}
