package com.bridezo.wuxi.net.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookied 存取管理
 */

public interface CookieStore {
    /**
     * 添加 cookie
     *
     * @param httpUrl
     * @param cookies
     */
    void add(HttpUrl httpUrl, List<Cookie> cookies);

    /**
     * 得到 cookie
     *
     * @param httpUrl
     * @return
     */
    List<Cookie> get(HttpUrl httpUrl);

    /**
     * 得到所有cookie信息
     *
     * @return
     */
    List<Cookie> getCookies();

    /**
     * 单个删除
     *
     * @param httpUrl
     * @param cookie
     * @return
     */
    boolean remove(HttpUrl httpUrl, Cookie cookie);

    /**
     * 全部删除
     *
     * @return
     */
    boolean removeAll();
}
