// Backend replacement (stand-in for the real server): in-memory state seeded from backend-seed.json and the rules behind each address.
package com.bridezo.wuxi.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Store {
    /** A refused request: its code and message go into the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String[] ADDRESS = {"id", "consigneeName", "phoneNumber", "provinceId", "provinceName", "cityId",
            "cityName", "countyId", "countyName", "detailAddress", "isDefaultAddress"};
    static final String[] ORDER_ROW = {"orderId", "orderSn", "status", "sname", "mobile", "orderTime", "orderAmount"};
    static final String[] ORDER_DETAIL = {"orderId", "orderSn", "status", "sname", "mobile", "orderTime", "orderAmount",
            "shipName", "shipContact", "shipAddress", "goodsItems"};
    static final String[] STATUS_NAMES = {"unpaid", "paid", "delivery", "finish", "cancel"};

    private final Random random = new Random();
    JSONObject seed;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, JSONObject> members = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JSONObject> suggestions = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> carts = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    private int nextId;
    private String message;

    synchronized void load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : Arrays.asList(smsCodes, lastSms, members, tokens, suggestions, files)) m.clear();
        addresses.clear();
        carts.clear();
        orders.clear();
        nextId = 1;
    }

    /** Runs one request and answers the envelope {code, message, data}. */
    synchronized JSONObject handle(String method, String path, Map<String, String> p, String body, byte[] upload, String token) {
        message = "成功";
        JSONObject env = new JSONObject(true);
        Object data = null;
        try {
            data = route(method + " " + path.replaceFirst("^/api/v1\\.0/", ""), p, body, upload, token);
            env.put("code", 0);
        } catch (Fail f) {
            env.put("code", f.code);
            message = f.getMessage();
        } catch (RuntimeException e) {
            env.put("code", 400);
            message = "请求参数错误：" + e.getMessage();
        }
        env.put("message", message);
        env.put("data", data);
        return env;
    }

    private Object route(String r, Map<String, String> p, String body, byte[] upload, String token) {
        switch (r) {
            case "GET hotel-column/listHomePage":
                return wrap("objs", seed.get("hotels"));
            case "GET restaurant-column/listHomePage":
                return wrap("objs", seed.get("restaurants"));
            case "GET scenicSpot-column/listHomePage":
                return wrap("objs", seed.get("scenicSpots"));
            case "GET article/homepage-topic":
                return wrap("objs", seed.get("articles"));
            case "GET ads/homepage-top":
                return wrap("ads", seed.get("adsHomepage"));
            case "GET ads/servicepage-top":
                return wrap("ads", seed.get("adsServicepage"));
            case "GET specialProduct/listByPage":
                return wrap("specialProduct", page(seed.getJSONArray("specialProducts"), p.get("pageNo"), p.get("pageSize")));
            case "GET entertainment/listByPage":
                return wrap("entertainment", page(seed.getJSONArray("entertainment"), p.get("pageNo"), p.get("pageSize")));
            case "POST abc/articles":
                return wrap("articles", seed.get("abcArticles"));
            case "GET version/apk":
                return wrap("apk", seed.get("apk"));
            case "GET store/getList": {
                JSONArray list = new JSONArray();
                for (Object s : seed.getJSONArray("stores")) list.add(view((JSONObject) s, "id", "sname", "mobile", "images"));
                return wrap("storeList", list);
            }
            case "GET goods/getList": {
                JSONObject store = find(seed.getJSONArray("stores"), "id", p.get("id"), "商家不存在");
                JSONObject data = wrap("storeMobile", store.get("mobile"));
                data.put("goodsList", store.get("goods"));
                return data;
            }
            case "GET region/getProvinceRegionList": {
                JSONArray list = new JSONArray();
                for (Object o : seed.getJSONArray("regions")) list.add(view((JSONObject) o, "id", "localName"));
                return wrap("content", list);
            }
            case "POST region/lowerLevelRegionList": {
                JSONArray list = new JSONArray();
                for (Object o : find(seed.getJSONArray("regions"), "id", p.get("regionId"), "地区不存在").getJSONArray("cities")) {
                    JSONObject city = view((JSONObject) o, "id", "localName");
                    city.put("regionList", ((JSONObject) o).get("counties"));
                    list.add(city);
                }
                return wrap("content", list);
            }
            case "POST smsCode":
                return smsCode(p.get("mobile"));
            case "POST login-sms":
                return login(p.get("mobile"), p.get("smsCode"));
            case "GET auto-login": {
                String mobile = me(token);
                message = "登录成功";
                return loginData(token, mobile);
            }
            case "POST member/update": {
                JSONObject m = members.get(me(token));
                if (p.containsKey("nickname")) m.put("nickname", p.get("nickname"));
                if (upload != null) {
                    String fileName = String.valueOf(p.get("fileName"));
                    String name = "avatar-" + m.get("id") + "-" + (nextId++) + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
                    files.put(name, upload);
                    m.put("avatar", "{base}/files/" + name);
                }
                message = "修改成功";
                return wrap("objs", m);
            }
            case "GET suggestion":
                return suggestions.get(me(token));
            case "POST suggestion/create": {
                String me = me(token);
                JSONObject s = wrap("id", nextId++);
                s.put("content", content(p));
                suggestions.put(me, s);
                message = "提交成功";
                return s;
            }
            case "POST suggestion/update": {
                JSONObject s = suggestions.get(me(token));
                if (s == null || !s.getString("id").equals(p.get("id"))) throw new Fail(1, "反馈不存在");
                s.put("content", content(p));
                message = "修改成功";
                return s;
            }
            case "GET address/list": {
                String me = me(token);
                JSONArray list = new JSONArray();
                for (JSONObject a : addresses) if (me.equals(a.get("owner"))) list.add(view(a, ADDRESS));
                return wrap("content", list);
            }
            case "POST address/operateAddress":
                return saveAddress(me(token), p);
            case "POST address/delete":
                addresses.remove(own(addresses, "id", p.get("addressId"), me(token), "地址不存在"));
                message = "删除成功";
                return null;
            case "POST cart/create":
                return addToCart(me(token), p);
            case "POST cart/update":
                own(carts, "cartId", p.get("cartId"), me(token), "购物车商品不存在").put("num", positive(p.get("number")));
                message = "修改成功";
                return null;
            case "POST cart/delete": {
                String me = me(token);
                List<String> ids = Arrays.asList(String.valueOf(p.get("cartId")).split(","));
                int before = carts.size();
                carts.removeIf(c -> me.equals(c.get("owner")) && ids.contains(c.getString("cartId")));
                if (carts.size() == before) throw new Fail(1, "购物车商品不存在");
                message = "删除成功";
                return null;
            }
            case "POST cart/list": {
                String me = me(token);
                JSONArray list = new JSONArray();
                for (JSONObject c : carts) {
                    if (!me.equals(c.get("owner")) || !c.getString("storeId").equals(p.get("storeId"))) continue;
                    JSONObject line = view(goods(c.getString("storeId"), c.getString("goodsId")), "gname", "spec", "price", "imgUrl");
                    line.putAll(view(c, "cartId", "goodsId", "num"));
                    list.add(line);
                }
                return wrap("cartList", list);
            }
            case "POST order/create":
                return createOrder(me(token), JSON.parseObject(body));
            case "GET order/page-list":
                return orderPage(me(token), p);
            case "POST order/detail":
                return wrap("orderDetail", view(order(token, p), ORDER_DETAIL));
            case "POST order/cancel": {
                JSONObject o = change(token, p, 1, 5, "只有待支付的订单可以取消", "取消成功");
                o.put("cancelReason", p.get("cancelReason"));
                return null;
            }
            case "POST order/confirm":
                change(token, p, 3, 4, "订单尚未发货，不能签收", "签收成功");
                return null;
            case "POST order/delete": {
                JSONObject o = order(token, p);
                int status = o.getIntValue("status");
                if (status != 1 && status != 5) throw new Fail(1, "只能删除待支付或已取消的订单");
                orders.remove(o);
                message = "删除成功";
                return null;
            }
            case "POST order/pay": {
                JSONObject o = order(token, p);
                if (o.getIntValue("status") != 1) throw new Fail(1, "订单不是待支付状态");
                message = "请使用E收款扫码支付";
                return wrap("image", "{base}/qr/" + o.get("orderId") + ".png");
            }
            case "GET order/amount": {
                String me = me(token);
                JSONObject amount = new JSONObject(true);
                for (String name : STATUS_NAMES) amount.put(name, 0);
                for (JSONObject o : orders) {
                    if (!me.equals(o.get("owner"))) continue;
                    String name = STATUS_NAMES[o.getIntValue("status") - 1];
                    amount.put(name, amount.getIntValue(name) + 1);
                }
                return wrap("amount", amount);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private Object smsCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1, "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        lastSms.put(mobile, code);
        System.out.println("[SMS stand-in] 验证码 " + code + " 已发送至 " + mobile);
        message = "验证码已发送";
        return null;
    }

    private Object login(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Fail(1, "验证码错误");
        smsCodes.remove(mobile);
        if (!members.containsKey(mobile)) {
            JSONObject m = wrap("id", nextId++);
            m.put("username", mobile);
            m.put("nickname", "阳山用户" + mobile.substring(7));
            m.put("avatar", null);
            members.put(mobile, m);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        message = "登录成功";
        return loginData(token, mobile);
    }

    private JSONObject loginData(String token, String mobile) {
        JSONObject data = wrap("token", token);
        data.put("member", members.get(mobile));
        return data;
    }

    private Object saveAddress(String me, Map<String, String> p) {
        String id = p.get("addressId");
        JSONObject a = id == null ? new JSONObject(true) : own(addresses, "id", id, me, "地址不存在");
        for (String k : ADDRESS) {
            if (k.equals("id") || k.equals("isDefaultAddress")) continue;
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(1, "收货地址信息不完整");
            a.put(k, v);
        }
        a.put("isDefaultAddress", "1".equals(p.get("isDefaultAddress")) ? 1 : 0);
        if (id == null) {
            a.put("id", nextId++);
            a.put("owner", me);
            addresses.add(a);
        }
        if (a.getIntValue("isDefaultAddress") == 1) {
            for (JSONObject other : addresses) if (other != a && me.equals(other.get("owner"))) other.put("isDefaultAddress", 0);
        }
        message = id == null ? "添加成功" : "修改成功";
        return view(a, ADDRESS);
    }

    private Object addToCart(String me, Map<String, String> p) {
        goods(p.get("storeId"), p.get("goodsId"));
        int number = positive(p.get("number"));
        JSONObject line = null;
        for (JSONObject c : carts) {
            if (me.equals(c.get("owner")) && c.getString("goodsId").equals(p.get("goodsId"))) line = c;
        }
        if (line == null) {
            line = wrap("cartId", nextId++);
            line.put("owner", me);
            line.put("storeId", Integer.parseInt(p.get("storeId")));
            line.put("goodsId", Integer.parseInt(p.get("goodsId")));
            line.put("num", 0);
            carts.add(line);
        }
        line.put("num", line.getIntValue("num") + number);
        message = "加入购物车成功";
        return wrap("cartId", line.get("cartId"));
    }

    private Object createOrder(String me, JSONObject b) {
        JSONObject store = find(seed.getJSONArray("stores"), "id", b.getString("storeId"), "商家不存在");
        JSONObject address = own(addresses, "id", b.getString("shipAddressId"), me, "请选择收货地址");
        JSONArray list = b.getJSONArray("orderSubmitGoodsVoList");
        if (list == null || list.isEmpty()) throw new Fail(1, "请选择商品");
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        List<String> cartIds = new ArrayList<>();
        for (Object o : list) {
            JSONObject v = (JSONObject) o;
            JSONObject g = find(store.getJSONArray("goods"), "id", v.getString("goodsId"), "商品不存在");
            int num = v.getIntValue("num");
            if (num < 1) throw new Fail(1, "购买数量不正确");
            JSONObject item = view(g, "spec", "imgUrl");
            item.put("goodsId", g.get("id"));
            item.put("goodsName", g.get("gname"));
            item.put("unitPrice", g.get("price"));
            item.put("num", num);
            items.add(item);
            amount = amount.add(g.getBigDecimal("price").multiply(BigDecimal.valueOf(num)));
            if (v.getIntValue("cartId") > 0) cartIds.add(v.getString("cartId"));
        }
        carts.removeIf(c -> me.equals(c.get("owner")) && cartIds.contains(c.getString("cartId")));
        int id = nextId++;
        Date now = new Date();
        JSONObject order = wrap("orderId", id);
        order.put("owner", me);
        order.put("orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", id));
        order.put("status", 1);
        order.put("sname", store.get("sname"));
        order.put("mobile", store.get("mobile"));
        order.put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.put("orderAmount", amount.doubleValue());
        order.put("shipName", b.getString("shipName") != null ? b.getString("shipName") : address.get("consigneeName"));
        order.put("shipContact", b.getString("shipContact") != null ? b.getString("shipContact") : address.get("phoneNumber"));
        order.put("shipAddress", address.get("provinceName") + " " + address.get("cityName") + " "
                + address.get("countyName") + " " + address.get("detailAddress"));
        order.put("goodsItems", items);
        orders.add(order);
        message = "下单成功";
        return wrap("orderId", id);
    }

    private Object orderPage(String me, Map<String, String> p) {
        List<JSONObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.get(i);
            if (me.equals(o.get("owner")) && (p.get("status") == null || o.getString("status").equals(p.get("status")))) mine.add(o);
        }
        int num = Math.max(1, intOr(p.get("pageNum"), 1)), size = Math.max(1, intOr(p.get("pageSize"), 10));
        JSONArray rows = new JSONArray();
        for (int i = (num - 1) * size; i < Math.min(mine.size(), num * size); i++) rows.add(view(mine.get(i), ORDER_ROW));
        JSONObject page = wrap("rows", rows);
        page.put("total", mine.size());
        page.put("last", num * size >= mine.size());
        return wrap("orderList", page);
    }

    private JSONObject order(String token, Map<String, String> p) {
        return own(orders, "orderId", p.get("orderId"), me(token), "订单不存在");
    }

    private JSONObject change(String token, Map<String, String> p, int from, int to, String refused, String done) {
        JSONObject o = order(token, p);
        if (o.getIntValue("status") != from) throw new Fail(1, refused);
        o.put("status", to);
        message = done;
        return o;
    }

    synchronized void setOrderStatus(String orderId, int status) {
        for (JSONObject o : orders) if (o.getString("orderId").equals(orderId)) o.put("status", status);
    }

    synchronized void setApkVersion(int versionDigit, boolean forced) {
        JSONObject apk = seed.getJSONObject("apk");
        apk.put("versionDigit", versionDigit);
        apk.put("version", versionDigit + ".0");
        apk.put("forcedUpdate", forced);
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String orderSn(String orderId) {
        for (JSONObject o : orders) if (o.getString("orderId").equals(orderId)) return o.getString("orderSn");
        return null;
    }

    private String me(String token) {
        String mobile = token == null ? null : tokens.get(token);
        if (mobile == null) throw new Fail(401, "登录已失效，请重新登录");
        return mobile;
    }

    private JSONObject goods(String storeId, String goodsId) {
        JSONObject store = find(seed.getJSONArray("stores"), "id", storeId, "商家不存在");
        return find(store.getJSONArray("goods"), "id", goodsId, "商品不存在");
    }

    private static JSONObject find(Iterable<?> list, String key, String value, String refused) {
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            if (j.getString(key).equals(value)) return j;
        }
        throw new Fail(1, refused);
    }

    private static JSONObject own(List<JSONObject> list, String key, String value, String owner, String refused) {
        for (JSONObject j : list) if (owner.equals(j.get("owner")) && j.getString(key).equals(value)) return j;
        throw new Fail(1, refused);
    }

    private static JSONArray page(JSONArray all, String pageNo, String pageSize) {
        int no = Math.max(1, intOr(pageNo, 1)), size = Math.max(1, intOr(pageSize, 10));
        JSONArray out = new JSONArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) out.add(all.get(i));
        return out;
    }

    private static String content(Map<String, String> p) {
        String c = p.get("content");
        if (c == null || c.trim().isEmpty()) throw new Fail(1, "请输入反馈内容");
        return c;
    }

    private static int positive(String s) {
        int n = Integer.parseInt(s);
        if (n < 1) throw new Fail(1, "数量不正确");
        return n;
    }

    private static int intOr(String s, int def) {
        return s == null || s.isEmpty() ? def : Integer.parseInt(s);
    }

    private static JSONObject wrap(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static JSONObject view(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, from.get(k));
        return o;
    }
}
