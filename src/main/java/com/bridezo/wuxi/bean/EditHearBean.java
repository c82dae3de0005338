/*
 * Holds the reply to a member update as a nested objs object whose one field is the avatar
 * address; objs stays null when the reply has none.
 */
package com.bridezo.wuxi.bean;

/**
 * Member update reply; objs holds the stored avatar address.
 */
public class EditHearBean {

    private ObjsBean objs;

    public ObjsBean getObjs() {
        return objs;
    }

    public void setObjs(ObjsBean objs) {
        this.objs = objs;
    }

    public static class ObjsBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
