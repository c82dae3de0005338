/*
 * Holds a login reply as two parts: the token string and a nested MemberBean with the member's
 * avatar address, nickname and username. Nothing here stores the token for later requests; code
 * that keeps it reads it through getToken. Both parts stay null when the reply lacks them.
 */
package com.bridezo.wuxi.bean;

/**
 * Login reply: the token and the member it belongs to.
 */
public class LoginResultBean {

    private String token;
    private MemberBean member;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public static class MemberBean {

        private String avatar;
        private String nickname;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
