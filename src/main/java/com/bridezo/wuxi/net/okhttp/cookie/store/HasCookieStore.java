package com.bridezo.wuxi.net.okhttp.cookie.store;

/**
 * 自定义 cookie 存取接口
 */
public interface HasCookieStore {

    /**
     * Returns the store used to add, read and remove cookies.
     */
    public abstract CookieStore getCookieStore();
}
