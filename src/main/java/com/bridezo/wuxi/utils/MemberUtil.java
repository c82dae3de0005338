package com.bridezo.wuxi.utils;

import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.LoginResultBean;

import java.util.ArrayList;
import java.util.List;

/** The logged-in member (null for a guest), its token and its shipping addresses. */
public class MemberUtil {
    public static LoginResultBean member;
    public static String cookie;
    public static List<AddressBean.ContentBean> areaList = new ArrayList<>();
}
