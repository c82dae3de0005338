/*
 * Wraps each server endpoint in one static method that builds a GET, form POST or JSON string POST
 * with the OkHttpUtils builders. Each method adds fixed and caller-given parameters, takes a
 * constant URL from Urls, and passes the request with the caller's ResponseCallBack to execute.
 * Methods that need a login add an authorization header of "Bearer " plus the token of
 * MemberUtil.member, read when the method runs, so a member must be set first. apiAutoLogin
 * instead reads the credential that saveMemeberCredential stored in shared preferences and keeps
 * it in MemberUtil.cookie.
 */
package com.bridezo.wuxi.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridezo.wuxi.AppApplication;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.net.okhttp.OkHttpUtils;
import com.bridezo.wuxi.net.okhttp.builder.PostFormBuilder;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.utils.AppContent;
import com.bridezo.wuxi.utils.MemberUtil;

import java.io.File;

import okhttp3.MediaType;

public class RequestData {

    /**
     * Sent with no authorization header, so it can run before any login.
     */
    public static void apiHotelColumnListhomepage(ResponseCallBack responseCallBack) {
        OkHttpUtils.get().url(Urls.API_HOTEL_COLUMN_LISTHOMEPAGE)
                .build().execute(responseCallBack);
    }

    public static void apiRestaurantColumnListhomepage(ResponseCallBack responseCallBack) {
        OkHttpUtils.get().url(Urls.API_RESTAURANT_COLUMN_LISTHOMEPAGE)
                .build().execute(responseCallBack);
    }

    /**
     * MemberUtil.member is dereferenced here, so calling this with no member set throws before any
     * request is built.
     */
    public static void apiSuggestion(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_SUGGESTION).build().execute(responseCallBack);
    }

    /**
     * Sends the mobile number for an SMS code; position is always sent as "1".
     */
    public static void apiSmscode(String mobile, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addParams("mobile", mobile)
                .addParams("position", "1")
                .url(Urls.API_SMSCODE).build().execute(responseCallBack);
    }

    /**
     * Logs in with a mobile number and SMS code, with no token header.
     */
    public static void apiLoginSms(String mobile, String smsCode, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addParams("mobile", mobile)
                .addParams("smsCode", smsCode)
                .url(Urls.API_LOGIN_SMS).build().execute(responseCallBack);
    }

    /**
     * Reads the stored credential on every call and puts it in MemberUtil.cookie before sending it
     * as the bearer token. With nothing stored, getString returns its default.
     */
    public static void apiAutoLogin(ResponseCallBack responseCallBack) {
        MemberUtil.cookie = AppApplication.getInstance().getSharedPreferences(AppContent.STORAGE_KEY, Context.MODE_MULTI_PROCESS).getString("password", "");
        OkHttpUtils.get()
                .addHeader("authorization", "Bearer " + MemberUtil.cookie)
                .url(Urls.API_AUTO_LOGIN).build().execute(responseCallBack);
    }

    /**
     * Writes under the same file and "password" key that apiAutoLogin reads. commit writes at
     * once, and its boolean result is not checked.
     */
    public static void saveMemeberCredential(String cookie){
        SharedPreferences sharedPreferences = AppApplication.getInstance().getSharedPreferences(AppContent.STORAGE_KEY, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("password", cookie);
        editor.commit();
    }


    /**
     * Creates a suggestion from content; apiSuggestionUpdate sends the same field plus an id.
     */
    public static void apiSuggestionCreate(String content , ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("content", content)
                .url(Urls.API_SUGGESTION_CREATE).build().execute(responseCallBack);
    }

    public static void apiSuggestionUpdate(String content, String id , ResponseCallBack responseCallBack) {
        OkHttpUtils.post().addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("content", content)
                .addParams("id", id)
                .url(Urls.API_SUGGESTION_UPDATE).build().execute(responseCallBack);
    }

    /**
     * Always asks for page 1 with five items; the caller cannot choose another page.
     */
    public static void apiSpecialproductListbypage(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addParams("pageNo", "1")
                .addParams("pageSize", "5")
                .url(Urls.API_SPECIALPRODUCT_LISTBYPAGE).build().execute(responseCallBack);
    }

    public static void apiEntertainmentListbypage(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addParams("pageNo", "1")
                .addParams("pageSize", "5")
                .url(Urls.API_ENTERTAINMENT_LISTBYPAGE).build().execute(responseCallBack);
    }

    /**
     * The form may hold the file, the nickname, both or neither. With a file and a null name only
     * fileName is sent. With both null only the authorization header goes out.
     */
    public static void apiMemberUpdate(File file, String name, ResponseCallBack responseCallBack) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (file != null) {
            postFormBuilder.addFile("fileName", file.getName(), file);
        }
        if (name != null) {
            postFormBuilder.addParams("nickname", name);
        }
        postFormBuilder.addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_MEMBER_UPDATE).build().execute(responseCallBack);
    }

    public static void apiAdsHomepageTop(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .url(Urls.API_ADS_HOMEPAGE_TOP).build().execute(responseCallBack);
    }

    public static void apiAdsServicepageTop(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .url(Urls.API_ADS_SERVICEPAGE_TOP).build().execute(responseCallBack);
    }

    public static void apiScenicspotColumnListhomepage(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .url(Urls.API_SCENICSPOT_COLUMN_LISTHOMEPAGE).build().execute(responseCallBack);
    }

    public static void apiArticleHomepageTopic(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .url(Urls.API_ARTICLE_HOMEPAGE_TOPIC).build().execute(responseCallBack);
    }

    /**
     * Needs no token; apiGoodsGetlist below takes an id as its only parameter.
     */
    public static void apiStoreGetlist(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .url(Urls.API_STORE_GETLIST).build().execute(responseCallBack);
    }

    public static void apiGoodsGetlist(String id, ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addParams("id", id)
                .url(Urls.API_GOODS_GETLIST).build().execute(responseCallBack);
    }

    /**
     * All the address calls from here on need a member to be set.
     */
    public static void apiAddressGetaddresslist(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_ADDRESS_GETADDRESSLIST).build().execute(responseCallBack);
    }

    public static void apiAddressDeleteaddress(String addressId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("addressId", addressId)
                .url(Urls.API_ADDRESS_DELETEADDRESS).build().execute(responseCallBack);
    }

    /**
     * With isNewAddress false, addressId is added so the request names the address it applies to;
     * a new address leaves it out. Number fields become strings by appending "", so a provinceId
     * of 32 is sent as "32".
     */
    public static void apiAddressOperateaddress(boolean isNewAddress, AddressBean.ContentBean addressBean, ResponseCallBack responseCallBack) {
        PostFormBuilder post = OkHttpUtils.post().addHeader("authorization", "Bearer " + MemberUtil.member.getToken());
        if (!isNewAddress) {
            post.addParams("addressId", addressBean.getId() + "");
        }
        post.addParams("consigneeName", addressBean.getConsigneeName())
                .addParams("provinceId", addressBean.getProvinceId() + "")
                .addParams("cityId", addressBean.getCityId() + "")
                .addParams("countyId", addressBean.getCountyId() + "")
                .addParams("provinceName", addressBean.getProvinceName())
                .addParams("cityName", addressBean.getCityName())
                .addParams("countyName", addressBean.getCountyName())
                .addParams("detailAddress", addressBean.getDetailAddress())
                .addParams("phoneNumber", addressBean.getPhoneNumber())
                .addParams("isDefaultAddress", addressBean.getIsDefaultAddress() + "")
                .url(Urls.API_ADDRESS_OPERATEADDRESS).build().execute(responseCallBack);
    }

    public static void getProvince(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_PROVINCE).build().execute(responseCallBack);
    }

    /**
     * Sends provinceId under the parameter name regionId.
     */
    public static void getCityAndCountry(String provinceId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("regionId", provinceId)
                .url(Urls.API_CITY_AND_COUNTRY).build().execute(responseCallBack);
    }

    /**
     * The body is the caller's JSON text, sent as is with a UTF-8 JSON media type instead of form
     * fields.
     */
    public static void apiOrderCreate(String jsonStr, ResponseCallBack responseCallBack) {
        OkHttpUtils.postString().content(jsonStr).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_ORDER_CREATE).build().execute(responseCallBack);
    }

    /**
     * Page size is fixed at 10, and page and status are passed through as given, so orders are
     * read one ten-item page at a time.
     */
    public static void apiOrderPageList(String page, String status, ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("pageNum", page)
                .addParams("pageSize", "10")
                .addParams("status", status)
                .url(Urls.API_ORDER_PAGE_LIST).build().execute(responseCallBack);
    }

    /**
     * Sends the reason as cancelReason together with the order id.
     */
    public static void apiOrderCancel(String orderId, String reason, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("orderId", orderId)
                .addParams("cancelReason", reason)
                .url(Urls.API_ORDER_CANCEL).build().execute(responseCallBack);
    }

    public static void apiOrderDetail(String orderId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("orderId", orderId)
                .url(Urls.API_ORDER_DETAIL).build().execute(responseCallBack);
    }

    public static void apiOrderPay(String orderId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("orderId", orderId)
                .url(Urls.API_ORDER_PAY).build().execute(responseCallBack);
    }

    public static void apiOrderConfirm(String orderId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("orderId", orderId)
                .url(Urls.API_ORDER_CONFIRM).build().execute(responseCallBack);
    }

    public static void apiOrderAmount(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_ORDER_AMOUNT).build().execute(responseCallBack);
    }

    /**
     * The id argument is sent as goodsId; all four values are strings the caller formats.
     */
    public static void apiCartCreate(String cartId, String storeId, String id, String number, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("cartId", cartId)
                .addParams("storeId", storeId)
                .addParams("goodsId", id)
                .addParams("number", number)
                .url(Urls.API_CART_CREATE).build().execute(responseCallBack);
    }

    public static void apiCartDelete(String cartId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("cartId", cartId)
                .url(Urls.API_CART_DELETE).build().execute(responseCallBack);
    }

    public static void apiCartList(String storeId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("storeId", storeId)
                .url(Urls.API_CART_LIST).build().execute(responseCallBack);
    }

    /**
     * Sends the cart entry's new number along with its cartId.
     */
    public static void apiCartUpdate(String cartId, String number, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("cartId", cartId)
                .addParams("number", number)
                .url(Urls.API_CART_UPDATE).build().execute(responseCallBack);
    }

    /**
     * A POST with only the authorization header and no form fields.
     */
    public static void apiAbcArticles(ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .url(Urls.API_ABC_ARTICLES).build().execute(responseCallBack);
    }

    /**
     * Needs no login, so it can run before any member is set.
     */
    public static void apiVersionApk(ResponseCallBack responseCallBack) {
        OkHttpUtils.get()
                .url(Urls.API_VERSION_APK).build().execute(responseCallBack);
    }

    /**
     * Deletes the order with the given id, using the member's token.
     */
    public static void apiOrderDelete(String orderId, ResponseCallBack responseCallBack) {
        OkHttpUtils.post()
                .addHeader("authorization", "Bearer " + MemberUtil.member.getToken())
                .addParams("orderId", orderId)
                .url(Urls.API_ORDER_DELETE).build().execute(responseCallBack);
    }
}
