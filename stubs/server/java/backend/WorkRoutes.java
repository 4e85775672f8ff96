/*
 * Part of the backend stand-in (see Backend): the "at work" paths of an employee, a user whose
 * info says iswork "1" with a company. Serves /index/companydetail (companies from data.json),
 * /index/adddaka and /index/dakalist (clock-ins, stored), /index/addshenqing, /index/shenqinglist
 * and /index/shenqingdetail (leave and resignation applications, stored), /index/noticelist and
 * /index/noticedetail (the company's notices from data.json). The seeded employee who logs in to
 * these is WalletRoutes' ("employees" in data.json), of company "1" in "companies".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WorkRoutes {
    private WorkRoutes() {
    }

    static void add(Backend b) {
        List<JsonObject> dakas = new ArrayList<>();
        List<JsonObject> applications = new ArrayList<>();

        b.routes.put("/index/companydetail", p -> {
            JsonObject company = b.company(p.get("companyid"));
            JsonObject out = Backend.answer(company == null ? Backend.REFUSED : Backend.OK, company == null ? "没有这个公司" : "成功");
            JsonArray list = new JsonArray();
            if (company != null) {
                list.add(company);
            }
            out.add("datalist", list);
            return out;
        });
        b.routes.put("/index/adddaka", b.loggedIn((p, user) -> {
            String type = p.getOrDefault("type", "");
            if (!type.equals("1") && !type.equals("2") || p.getOrDefault("longitude", "").isEmpty()
                    || p.getOrDefault("latitude", "").isEmpty()) {
                return Backend.answer(Backend.REFUSED, "请选择类型并定位");
            }
            dakas.add(record(user, dakas.size(), p, "type", "longitude", "latitude", "detail"));
            return Backend.answer(Backend.OK, "提交成功");
        }));
        b.routes.put("/index/dakalist", b.loggedIn((p, user) -> {
            String month = p.getOrDefault("yearmoney", "000000");
            // "000000" is what the records screen sends before a month is picked: this month.
            String wanted = month.equals("000000") ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM"))
                    : month.length() == 6 ? month.substring(0, 4) + "-" + month.substring(4) : month;
            return Backend.list(mine(dakas, user, "createdate", wanted), p.get("page"));
        }));
        b.routes.put("/index/addshenqing", b.loggedIn((p, user) -> {
            String type = p.getOrDefault("type", "");
            if (!type.equals("1") && !type.equals("2") || p.getOrDefault("content", "").isEmpty()
                    || p.getOrDefault("starttime", "").isEmpty() || type.equals("1") && p.getOrDefault("endtime", "").isEmpty()) {
                return Backend.answer(Backend.REFUSED, "请填写时间和理由");
            }
            JsonObject application = record(user, applications.size(), p, "type", "content", "starttime", "endtime", "qjtype");
            application.addProperty("recontent", "待审批");
            applications.add(application);
            return Backend.answer(Backend.OK, "提交成功");
        }));
        b.routes.put("/index/shenqinglist", b.loggedIn((p, user) ->
                Backend.list(mine(applications, user, "type", p.getOrDefault("type", "")), p.get("pageNo"))));
        b.routes.put("/index/shenqingdetail", b.loggedIn((p, user) ->
                detail(byId(mine(applications, user, "type", ""), p.get("id")))));
        b.routes.put("/index/noticelist", b.loggedIn((p, user) ->
                Backend.list(notices(b, user), p.get("pageNo"))));
        b.routes.put("/index/noticedetail", b.loggedIn((p, user) ->
                detail(byId(notices(b, user), p.get("id")))));
    }

    /** A new stored record of this user with the given parameters, its id and creation time. */
    private static JsonObject record(JsonObject user, int count, Map<String, String> p, String... keys) {
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(count + 1));
        out.addProperty("userid", Backend.id(user));
        for (String key : keys) {
            out.addProperty(key, p.getOrDefault(key, ""));
        }
        out.addProperty("createdate", Backend.now());
        return out;
    }

    /** This user's records whose field starts with prefix, newest first. */
    private static JsonArray mine(List<JsonObject> all, JsonObject user, String field, String prefix) {
        String id = Backend.id(user);
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject one = all.get(i);
            if (one.get("userid").getAsString().equals(id) && one.get(field).getAsString().startsWith(prefix)) {
                out.add(one);
            }
        }
        return out;
    }

    private static JsonArray notices(Backend b, JsonObject user) {
        String company = user.getAsJsonObject("company").get("id").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement notice : b.data.getAsJsonArray("notices")) {
            if (!company.isEmpty() && notice.getAsJsonObject().get("companyid").getAsString().equals(company)) {
                out.add(notice);
            }
        }
        return out;
    }

    private static JsonObject byId(JsonArray all, String id) {
        for (JsonElement one : all) {
            if (one.getAsJsonObject().get("id").getAsString().equals(id)) {
                return one.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject detail(JsonObject found) {
        return found == null ? Backend.answer(Backend.REFUSED, "没有这条记录")
                : Backend.merge(Backend.answer(Backend.OK, "成功"), found.deepCopy());
    }
}
