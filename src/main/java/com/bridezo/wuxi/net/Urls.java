/*
 * Holds the endpoint addresses the app's network code uses, as public static strings. All but one
 * are the configurable base address joined with a versioned API path, so one system property moves
 * the whole set to another server. Every value is built once, when the class initialises, and each
 * copies BaseUrl as it stands at that moment. Later assignments to BaseUrl do not rebuild the
 * others, so final and non-final entries alike keep the values they got at start-up unless someone
 * reassigns them directly.
 */
package com.bridezo.wuxi.net;

/**
 * The class has only static fields, so no instance is needed and each address is read as
 * Urls.NAME.
 */
public class Urls {


    /**
     * Read from the system property wuxi.baseUrl when the class loads, falling back to the
     * built-in server address when the property is absent. It has to be set before any field of
     * this class is first touched, because every address built on BaseUrl below copies its value
     * at that moment.
     */
    public static String BaseUrl = System.getProperty("wuxi.baseUrl", "https://www.tmyangshan.com:6443");

    //验证码
    public static String API_SMSCODE = BaseUrl + "/api/v1.0/smsCode";
    //验证码登录
    public static String API_LOGIN_SMS = BaseUrl + "/api/v1.0/login-sms";
    //验证令牌
    public static String API_AUTO_LOGIN = BaseUrl + "/api/v1.0/auto-login";
    //酒店列表
    public static String API_HOTEL_COLUMN_LISTHOMEPAGE = BaseUrl + "/api/v1.0/hotel-column/listHomePage";
    //美食列表
    public static String API_RESTAURANT_COLUMN_LISTHOMEPAGE = BaseUrl + "/api/v1.0/restaurant-column/listHomePage";
    //意见反馈
    public static String API_SUGGESTION = BaseUrl + "/api/v1.0/suggestion";
    //创建意见反馈
    public static String API_SUGGESTION_CREATE = BaseUrl + "/api/v1.0/suggestion/create";
    //修改意见反馈
    public static String API_SUGGESTION_UPDATE = BaseUrl + "/api/v1.0/suggestion/update";
    //商家列表
    public static String API_SHOPINFO_LISTBYPAGE = BaseUrl + "/api/v1.0/shopInfo/listByPage";
    //热点专题
    public static String API_ARTICLEE = BaseUrl + "/api/v1.0/article";
    //活动
    public static String API_ACTIVITY_LISTBYPAGE = BaseUrl + "/api/v1.0/activity";

    //风景名胜列表 栏目列表
    public static String API_SCENICSPOT_COLUMN_LISTHOMEPAGE = BaseUrl + "/api/v1.0/scenicSpot-column/listHomePage";
    //特产商品
    public static String API_SPECIALPRODUCT_LISTBYPAGE = BaseUrl + "/api/v1.0/specialProduct/listByPage";
    //休闲娱乐
    public static String API_ENTERTAINMENT_LISTBYPAGE = BaseUrl + "/api/v1.0/entertainment/listByPage";
    //更新会员信息
    public static String API_MEMBER_UPDATE = BaseUrl + "/api/v1.0/member/update";
    //首页顶部广告
    public static String API_ADS_HOMEPAGE_TOP = BaseUrl + "/api/v1.0/ads/homepage-top";
    //服务页顶部广告
    public static String API_ADS_SERVICEPAGE_TOP = BaseUrl + "/api/v1.0/ads/servicepage-top";
    /**
     * This is the only address not built on BaseUrl, so setting the system property leaves it
     * unchanged. It ends with a slash, so a relative path appended to it forms a sub-path.
     */
    public static String API_ABCHINA = "https://enjoy.abchina.com/jf-open/";
    public static String API_ARTICLE_HOMEPAGE_TOPIC = BaseUrl + "/api/v1.0/article/homepage-topic";//首页专题
    //线路详情
    public static String API_WALK_ETAIL = BaseUrl + "/api/v1.0/walk/detail";
    //风景名胜栏目
    public static String API_SCENICSPOT_COLUMN = BaseUrl + "/api/v1.0/scenicSpot-column/";
    //酒店栏目
    public static String API_HOTEL_COLUMN = BaseUrl + "/api/v1.0/hotel-column/";
    //美食栏目
    public static String API_RESTAURANT_COLUMN = BaseUrl + "/api/v1.0/restaurant-column/";
    //休闲娱乐栏目
    public static String API_ENTERTAINMENT = BaseUrl + "/api/v1.0/entertainment/";
    //特产栏目
    public static String API_SPECIALPRODUCT = BaseUrl + "/api/v1.0/specialProduct/";
    //风景名胜栏目页
    public static String API_SCENICSPOT_COLUMN_LISTALL = BaseUrl + "/api/v1.0/scenicSpot-column/listAll";
    //酒店栏目页
    public static String API_HOTEL_COLUMN_LISTBYPAGE = BaseUrl + "/api/v1.0/hotel-column/listByPage";
    //美食栏目页
    public static String API_RESTAURANT_COLUMN_LISTBYPAGE = BaseUrl + "/api/v1.0/restaurant-column/listByPage";

    //商城首页商家列表
    public static String API_STORE_GETLIST = BaseUrl + "/api/v1.0/store/getList";
    //商城首页商品列表
    public static String API_GOODS_GETLIST = BaseUrl + "/api/v1.0/goods/getList";

    //收货地址列表
    public static String API_ADDRESS_GETADDRESSLIST = BaseUrl + "/api/v1.0/address/list";

    //收货地址新增 修改
    public static String API_ADDRESS_OPERATEADDRESS = BaseUrl + "/api/v1.0/address/operateAddress";

    //收货地址删除
    public static String API_ADDRESS_DELETEADDRESS = BaseUrl + "/api/v1.0/address/delete";

    //设置默认地址
    public static String API_ADDRESS_SETDEFAULTADDRESS = BaseUrl + "/api/v1.0/address/default";

    //获取省列表信息
    public static final String API_PROVINCE = BaseUrl + "/api/v1.0/region/getProvinceRegionList";
    //获取市县列表信息
    public static final String API_CITY_AND_COUNTRY = BaseUrl + "/api/v1.0/region/lowerLevelRegionList";


    //创建订单
    public static final String API_ORDER_CREATE = BaseUrl + "/api/v1.0/order/create";
    //订单列表
    public static final String API_ORDER_PAGE_LIST = BaseUrl + "/api/v1.0/order/page-list";
    //取消订单
    public static final String API_ORDER_CANCEL = BaseUrl + "/api/v1.0/order/cancel";
    //订单详情
    public static final String API_ORDER_DETAIL = BaseUrl + "/api/v1.0/order/detail";
    //支付信息
    public static final String API_ORDER_PAY = BaseUrl + "/api/v1.0/order/pay";
    //确认收货
    public static final String API_ORDER_CONFIRM = BaseUrl + "/api/v1.0/order/confirm";
    //添加购物车
    public static final String API_CART_CREATE = BaseUrl + "/api/v1.0/cart/create";
    //修改购物车
    public static final String API_CART_UPDATE = BaseUrl + "/api/v1.0/cart/update";
    //批量删除购物车
    public static final String API_CART_DELETE = BaseUrl + "/api/v1.0/cart/delete";
    //查询购物车
    public static final String API_CART_LIST = BaseUrl + "/api/v1.0/cart/list";
    /**
     * Declared final like the order and cart entries around it, so unlike the earlier non-final
     * entries it cannot be reassigned after class initialisation.
     */
    public static final String API_ABC_ARTICLES = BaseUrl + "/api/v1.0/abc/articles";

    //获取最新app版本号
    public static final String API_VERSION_APK = BaseUrl + "/api/v1.0/version/apk";
    //支付后的订单详情
    public static final String API_ORDER_AMOUNT = BaseUrl + "/api/v1.0/order/amount";

    //下载
    public static final String API_DOWNLOAD = BaseUrl + "/api/v1.0/download";

    //订单失效删除
    public static final String API_ORDER_DELETE = BaseUrl + "/api/v1.0/order/delete";

}
