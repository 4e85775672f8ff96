/*
 * Part of the backend stand-in (see Backend): the wallet. Serves /index/queryyue,
 * /index/lingqianlist, /index/xinzilist, /index/tixiantolingqian, /index/addtixian,
 * /index/querytixianlist, /index/sendhongbao, /index/hongbaolist, /index/bankcardinfo,
 * /index/bindbankcard, /interfaces/chongzhiwx, /interfaces/getwxpay, /interfaces/queryvip and
 * /interfaces/addvip. Every change of a balance is a stored change record and the balance is their
 * sum; spending more than it is refused. Reference data in data.json: the seeded employees
 * ("employees", registered at start so they can log in), their salary records by phone
 * ("salaries"), the VIP price ("vip") and texts that join /index/gettext's ("wallet_texts"),
 * and the WeChat Pay request's fixed fields ("wxpay"). Top-up orders stay unpaid: no payment
 * service reaches this server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

final class WalletRoutes {
    private final Backend b;
    /** Per user: records (balance changes), tixian, hongbao, card, moved (salary moved), vipend. */
    private final Map<JsonObject, JsonObject> wallets = new IdentityHashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();

    private WalletRoutes(Backend b) {
        this.b = b;
    }

    static void add(Backend b) {
        WalletRoutes w = new WalletRoutes(b);
        for (JsonElement e : b.data.getAsJsonArray("employees")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = b.addUser(seed.get("phone").getAsString(), seed.get("name").getAsString(),
                    seed.get("password").getAsString());
            for (String key : new String[] {"isfinishinfo", "iswork", "zhiwei", "company"}) {
                user.add(key, seed.get(key));
            }
        }
        Backend.merge(b.data.getAsJsonObject("texts"), b.data.getAsJsonObject("wallet_texts"));
        b.routes.put("/index/queryyue", b.loggedIn((p, u) -> w.withField("yue", w.balance(u).toPlainString())));
        b.routes.put("/index/lingqianlist", b.loggedIn((p, u) -> w.list(w.wallet(u, "records"), p)));
        b.routes.put("/index/xinzilist", b.loggedIn(w::salary));
        b.routes.put("/index/tixiantolingqian", b.loggedIn(w::salaryToChange));
        b.routes.put("/index/addtixian", b.loggedIn(w::withdraw));
        b.routes.put("/index/querytixianlist", b.loggedIn((p, u) -> w.list(w.wallet(u, "tixian"), p)));
        b.routes.put("/index/sendhongbao", b.loggedIn(w::sendRedEnvelope));
        b.routes.put("/index/hongbaolist", b.loggedIn((p, u) -> w.list(w.wallet(u, "hongbao"), p)));
        b.routes.put("/index/bankcardinfo", b.loggedIn((p, u) -> Backend.merge(Backend.answer(Backend.OK, "成功"), w.card(u))));
        b.routes.put("/index/bindbankcard", b.loggedIn(w::bindCard));
        b.routes.put("/interfaces/chongzhiwx", b.loggedIn(w::makeOrder));
        b.routes.put("/interfaces/getwxpay", b.loggedIn(w::wxPayRequest));
        b.routes.put("/interfaces/queryvip", b.loggedIn(w::vip));
        b.routes.put("/interfaces/addvip", b.loggedIn(w::buyVip));
    }

    // ---- stored wallet ----------------------------------------------------------------------

    private JsonObject wallet(JsonObject user) {
        return wallets.computeIfAbsent(user, u -> {
            JsonObject w = new JsonObject();
            for (String list : new String[] {"records", "tixian", "hongbao"}) {
                w.add(list, new JsonArray());
            }
            w.addProperty("moved", "0");
            w.addProperty("vipend", "");
            return w;
        });
    }

    private JsonArray wallet(JsonObject user, String list) {
        return wallet(user).getAsJsonArray(list);
    }

    private JsonObject card(JsonObject user) {
        JsonObject w = wallet(user);
        if (!w.has("card")) {
            JsonObject card = new JsonObject();
            for (String key : new String[] {"bankusername", "bankcardno", "bankname"}) {
                card.addProperty(key, "");
            }
            w.add("card", card);
        }
        return w.getAsJsonObject("card");
    }

    private BigDecimal balance(JsonObject user) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonElement r : wallet(user, "records")) {
            BigDecimal money = r.getAsJsonObject().get("money").getAsBigDecimal();
            sum = "1".equals(r.getAsJsonObject().get("type").getAsString()) ? sum.add(money) : sum.subtract(money);
        }
        return sum;
    }

    /** Stores one change of the balance: type "1" in, "2" out. */
    private void record(JsonObject user, BigDecimal money, String type, String operattype) {
        JsonObject r = new JsonObject();
        r.addProperty("money", money.toPlainString());
        r.addProperty("type", type);
        r.addProperty("operattype", operattype);
        r.addProperty("create_date", Backend.now());
        wallet(user, "records").add(r);
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text == null ? "" : text.trim());
            return a.signum() > 0 && a.scale() <= 2 ? a.setScale(2) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject withField(String key, String value) {
        JsonObject out = Backend.answer(Backend.OK, "成功");
        out.addProperty(key, value);
        return out;
    }

    /** A page of a stored list, newest first. */
    private JsonObject list(JsonArray stored, Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (int i = stored.size() - 1; i >= 0; i--) {
            all.add(stored.get(i));
        }
        JsonObject out = Backend.answer(Backend.OK, "成功");
        out.add("datalist", Backend.page(all, p.get("pageNo")));
        return out;
    }

    // ---- routes -----------------------------------------------------------------------------

    /** The user's salary records as change rows, and allmoney: the salary not yet moved. */
    private JsonObject salary(Map<String, String> p, JsonObject user) {
        JsonArray rows = new JsonArray();
        BigDecimal total = new BigDecimal("0.00");
        JsonElement mine = b.data.getAsJsonObject("salaries").get(phone(user));
        for (JsonElement e : mine == null ? new JsonArray() : mine.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("type", "1");
            row.addProperty("operattype", "3");
            rows.add(row);
            total = total.add(row.get("money").getAsBigDecimal());
        }
        JsonObject out = list(rows, p);
        out.addProperty("allmoney", total.subtract(wallet(user).get("moved").getAsBigDecimal()).toPlainString());
        return out;
    }

    /** Moves all the salary not yet moved into change; the app reads success as "success". */
    private JsonObject salaryToChange(Map<String, String> p, JsonObject user) {
        BigDecimal left = salary(p, user).get("allmoney").getAsBigDecimal();
        if (left.signum() <= 0) {
            return Backend.answer(Backend.REFUSED, "没有可转入零钱的工资");
        }
        wallet(user).addProperty("moved", wallet(user).get("moved").getAsBigDecimal().add(left).toPlainString());
        record(user, left, "1", "3");
        return Backend.answer("success", "操作成功");
    }

    private JsonObject withdraw(Map<String, String> p, JsonObject user) {
        BigDecimal price = amount(p.get("price"));
        if (price == null) {
            return Backend.answer(Backend.REFUSED, "请输入正确的金额");
        }
        if (price.compareTo(balance(user)) > 0) {
            return Backend.answer(Backend.REFUSED, "余额不足");
        }
        record(user, price, "2", "6");
        JsonObject t = new JsonObject();
        t.addProperty("price", price.toPlainString());
        t.addProperty("create_date", Backend.now());
        t.add("bankcard", card(user).deepCopy());
        wallet(user, "tixian").add(t);
        return Backend.answer(Backend.OK, "提现申请已提交");
    }

    private JsonObject sendRedEnvelope(Map<String, String> p, JsonObject user) {
        JsonObject to = b.userById(p.get("touserid"));
        BigDecimal price = amount(p.get("price"));
        if (to == null) {
            return Backend.answer(Backend.REFUSED, "接收者不存在");
        }
        if (price == null) {
            return Backend.answer(Backend.REFUSED, "请输入正确的金额");
        }
        if (price.compareTo(balance(user)) > 0) {
            return Backend.answer(Backend.REFUSED, "余额不足");
        }
        record(user, price, "2", "5");
        record(to, price, "1", "2");
        String date = Backend.now();
        for (JsonObject[] side : new JsonObject[][] {{user, to}, {to, user}}) {
            JsonObject h = new JsonObject();
            h.addProperty("price", (side[0] == user ? "-" : "+") + price.toPlainString());
            h.addProperty("content", p.getOrDefault("content", ""));
            h.addProperty("create_date", date);
            h.addProperty("fromuserid", Backend.id(user));
            h.addProperty("touserid", Backend.id(to));
            wallet(side[0], "hongbao").add(h);
        }
        return Backend.answer(Backend.OK, "发送成功");
    }

    private JsonObject bindCard(Map<String, String> p, JsonObject user) {
        JsonObject card = card(user);
        for (String key : card.keySet()) {
            if (p.getOrDefault(key, "").trim().isEmpty()) {
                return Backend.answer(Backend.REFUSED, "请填写持卡人姓名、银行卡号和开户银行");
            }
        }
        for (String key : card.keySet().toArray(new String[0])) {
            card.addProperty(key, p.get(key).trim());
        }
        return Backend.answer(Backend.OK, "绑定成功");
    }

    /** A top-up order, stored unpaid; only a payment result could pay it, and none arrives here. */
    private JsonObject makeOrder(Map<String, String> p, JsonObject user) {
        BigDecimal price = amount(p.get("price"));
        if (price == null) {
            return Backend.answer(Backend.REFUSED, "请输入正确的金额");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderid", "CZ" + System.currentTimeMillis() + orders.size());
        order.addProperty("price", price.toPlainString());
        order.addProperty("paid", "0");
        order.addProperty("create_date", Backend.now());
        order.addProperty("userid", Backend.id(user));
        orders.put(order.get("orderid").getAsString(), order);
        return withField("orderid", order.get("orderid").getAsString());
    }

    /** The WeChat Pay request for the user's order (paymsg: a JSON string), with the order's state. */
    private JsonObject wxPayRequest(Map<String, String> p, JsonObject user) {
        JsonObject order = orders.get(p.getOrDefault("orderid", ""));
        if (order == null || !order.get("userid").getAsString().equals(Backend.id(user))) {
            return Backend.answer(Backend.REFUSED, "订单不存在");
        }
        JsonObject req = b.data.getAsJsonObject("wxpay").deepCopy();
        // prepay_id is set to this server's own order id, whereas in WeChat Pay it is the id that
        // WeChat's order API returns for an order placed with it.
        req.addProperty("prepay_id", order.get("orderid").getAsString());
        req.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
        req.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject out = Backend.merge(Backend.answer(Backend.OK, "成功"), order.deepCopy());
        out.addProperty("paymsg", req.toString());
        return out;
    }

    private JsonObject vip(Map<String, String> p, JsonObject user) {
        String end = wallet(user).get("vipend").getAsString();
        JsonObject out = withField("isvip", !end.isEmpty() && end.compareTo(today(0)) >= 0 ? "1" : "0");
        out.addProperty("endtime", end);
        return out;
    }

    /** VIP is paid from the balance: a year from today, or from the current end. */
    private JsonObject buyVip(Map<String, String> p, JsonObject user) {
        BigDecimal price = b.data.getAsJsonObject("vip").get("price").getAsBigDecimal();
        if (price.compareTo(balance(user)) > 0) {
            return Backend.answer(Backend.REFUSED, "余额不足，请先充值");
        }
        record(user, price, "2", "7");
        String end = wallet(user).get("vipend").getAsString();
        int days = b.data.getAsJsonObject("vip").get("days").getAsInt();
        wallet(user).addProperty("vipend", "1".equals(vip(p, user).get("isvip").getAsString())
                ? after(end, days) : today(days));
        return Backend.answer(Backend.OK, "购买成功");
    }

    private static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String after(String date, int days) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            c.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String phone(JsonObject user) {
        return user.getAsJsonObject("userinfo").get("phonenumber").getAsString();
    }
}
