/*
 * Part of the backend stand-in (see Backend): the jobs and companies paths. Categories, position
 * types and positions are reference data in data.json ("job_categories", "job_types",
 * "job_positions", refering to "companies" by id); applications, favourites and reviews are stored
 * in memory. The seeded job seekers of data.json ("job_seekers") are registered at start, with
 * their interview (querytype 4, with its "mianshiinfo") and trial (5) invitations as records.
 * Serves /index/classifysmlist, /index/classifycompanylist, /index/searchtext, /index/zpdetail,
 * /index/addzhiwei, /index/addshoucang, /index/zhiweilist, /index/deletezhiwei,
 * /index/companypllist (of one pltype, 1 good or 2 bad, unless it is 0), /index/companyzplist,
 * /index/zptypelist, /index/addpinglun, /index/mypingjialist and /index/receivepingjialist.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class JobsRoutes {
    /** What users stored: querytype (2 favourite, 3 applied, ...), zpid, userid; id is its deleteid. */
    private final List<JsonObject> records = new ArrayList<>();
    /** Reviews: companyid, userid, username, pltype, pingfen, title, content. */
    private final List<JsonObject> reviews = new ArrayList<>();
    /** The last record id given; a deleted record's id is never given again. */
    private int lastId;
    private final Backend b;

    private JobsRoutes(Backend b) {
        this.b = b;
    }

    static void add(Backend b) {
        JobsRoutes j = new JobsRoutes(b);
        for (JsonElement e : b.data.getAsJsonArray("job_seekers")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = b.addUser(str(seed, "phone"), str(seed, "name"), str(seed, "password"));
            for (JsonElement invitation : seed.getAsJsonArray("invitations")) {
                j.record(user, invitation.getAsJsonObject().deepCopy());
            }
        }
        b.routes.put("/index/classifysmlist", p -> list(b.data.getAsJsonArray("job_categories"), p));
        b.routes.put("/index/zptypelist", p -> list(b.data.getAsJsonArray("job_types"), p));
        b.routes.put("/index/classifycompanylist", p -> list(j.companiesWith(
                pos -> str(pos, "treeCode").startsWith(p.getOrDefault("treeCode", ""))), p));
        b.routes.put("/index/searchtext", j::search);
        b.routes.put("/index/zpdetail", j::detail);
        b.routes.put("/index/companyzplist", p -> list(j.positions(pos -> str(pos, "companyid").equals(p.get("companyid"))
                && str(pos, "typeid").equals(p.get("typeid"))), p));
        b.routes.put("/index/addzhiwei", b.loggedIn((p, user) -> j.store(p, user, "3", "您已申请过该职位", "已提交申请")));
        b.routes.put("/index/addshoucang", b.loggedIn((p, user) -> j.store(p, user, "2", "您已收藏过该职位", "收藏成功")));
        b.routes.put("/index/zhiweilist", b.loggedIn(j::records));
        b.routes.put("/index/deletezhiwei", b.loggedIn(j::delete));
        b.routes.put("/index/companypllist", b.loggedIn(j::companyReviews));
        b.routes.put("/index/addpinglun", b.loggedIn(j::review));
        b.routes.put("/index/mypingjialist", b.loggedIn((p, user) -> j.myReviews(p, r -> str(r, "userid").equals(Backend.id(user)))));
        b.routes.put("/index/receivepingjialist", b.loggedIn((p, user) -> j.myReviews(p,
                r -> str(r, "companyid").equals(str(user.getAsJsonObject("company"), "id")))));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject list(JsonArray all, Map<String, String> p) {
        return Backend.list(all, p.get("pageNo"));
    }

    private JsonObject position(String id) {
        for (JsonElement pos : b.data.getAsJsonArray("job_positions")) {
            if (str(pos.getAsJsonObject(), "id").equals(id)) {
                return pos.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray positions(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonElement pos : b.data.getAsJsonArray("job_positions")) {
            if (which.test(pos.getAsJsonObject())) {
                out.add(pos);
            }
        }
        return out;
    }

    private JsonArray companiesWith(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement pos : positions(which)) {
            String id = str(pos.getAsJsonObject(), "companyid");
            JsonObject company = b.company(id);
            if (!seen.contains(id) && company != null) {
                seen.add(id);
                out.add(company);
            }
        }
        return out;
    }

    /** Positions whose name, or whose company's name, holds the word. */
    private JsonObject search(Map<String, String> p) {
        String word = p.getOrDefault("searchtext", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : b.data.getAsJsonArray("job_positions")) {
            JsonObject pos = e.getAsJsonObject();
            JsonObject company = b.company(str(pos, "companyid"));
            if (company != null && (str(pos, "name").contains(word) || str(company, "name").contains(word))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(pos, "id"));
                item.addProperty("zhiweie", str(pos, "name"));
                item.add("zpinfo", pos);
                item.add("company", company);
                found.add(item);
            }
        }
        return list(found, p);
    }

    private JsonObject detail(Map<String, String> p) {
        JsonObject pos = position(p.getOrDefault("id", ""));
        if (pos == null) {
            return Backend.answer(Backend.REFUSED, "没有这个职位");
        }
        JsonObject out = Backend.answer(Backend.OK, "成功");
        out.add("zpinfo", pos);
        out.add("company", b.company(str(pos, "companyid")));
        return out;
    }

    /** Applying (3) or keeping as a favourite (2): once per position and user. */
    private JsonObject store(Map<String, String> p, JsonObject user, String type, String twice, String done) {
        String zpid = p.getOrDefault("zpid", "");
        if (position(zpid) == null) {
            return Backend.answer(Backend.REFUSED, "没有这个职位");
        }
        for (JsonObject r : records) {
            if (str(r, "userid").equals(Backend.id(user)) && str(r, "zpid").equals(zpid) && str(r, "querytype").equals(type)) {
                return Backend.answer(Backend.REFUSED, twice);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("zpid", zpid);
        r.addProperty("querytype", type);
        record(user, r);
        return Backend.answer(Backend.OK, done);
    }

    /** Keeps the record (querytype, zpid, ...) as the user's, newest first, with a new id. */
    private void record(JsonObject user, JsonObject r) {
        r.addProperty("id", String.valueOf(++lastId));
        r.addProperty("userid", Backend.id(user));
        records.add(0, r);
    }

    private JsonObject records(Map<String, String> p, JsonObject user) {
        JsonArray found = new JsonArray();
        for (JsonObject r : records) {
            if (str(r, "userid").equals(Backend.id(user)) && str(r, "querytype").equals(p.get("querytype"))) {
                JsonObject pos = position(str(r, "zpid")).deepCopy();
                pos.addProperty("deleteid", str(r, "id"));
                JsonObject item = new JsonObject();
                item.addProperty("querytype", str(r, "querytype"));
                item.add("zpinfo", pos);
                item.add("companyinfo", b.company(str(pos, "companyid")));
                item.add("mianshiinfo", r.get("mianshiinfo"));
                found.add(item);
            }
        }
        return list(found, p);
    }

    private JsonObject delete(Map<String, String> p, JsonObject user) {
        boolean removed = records.removeIf(r -> str(r, "userid").equals(Backend.id(user))
                && str(r, "id").equals(p.get("deleteid")) && str(r, "querytype").equals(p.get("deletetype")));
        return removed ? Backend.answer(Backend.OK, "移除成功") : Backend.answer(Backend.REFUSED, "没有这条记录");
    }

    private JsonObject companyReviews(Map<String, String> p, JsonObject user) {
        JsonArray found = new JsonArray();
        String pltype = p.getOrDefault("pltype", "0");
        int all = 0;
        int good = 0;
        boolean reviewed = false;
        for (JsonObject r : reviews) {
            if (str(r, "companyid").equals(p.get("id"))) {
                if (pltype.equals("0") || str(r, "pltype").equals(pltype)) {
                    found.add(r);
                }
                all++;
                good += str(r, "pltype").equals("1") ? 1 : 0;
                reviewed |= str(r, "userid").equals(Backend.id(user));
            }
        }
        JsonObject out = list(found, p);
        out.addProperty("allcount", all);
        out.addProperty("goodcount", good);
        out.addProperty("badcount", all - good);
        out.addProperty("ispinglun", reviewed || b.company(p.get("id")) == null ? "0" : "1");
        return out;
    }

    /** A review of a company: a title and content are needed, and one review per user and company. */
    private JsonObject review(Map<String, String> p, JsonObject user) {
        String companyid = p.getOrDefault("companyid", "");
        if (b.company(companyid) == null) {
            return Backend.answer(Backend.REFUSED, "没有这个企业");
        }
        if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("content", "").isEmpty()) {
            return Backend.answer(Backend.REFUSED, "请输入评论标题和内容");
        }
        for (JsonObject r : reviews) {
            if (str(r, "companyid").equals(companyid) && str(r, "userid").equals(Backend.id(user))) {
                return Backend.answer(Backend.REFUSED, "您已评价过该企业");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("companyid", companyid);
        r.addProperty("userid", Backend.id(user));
        r.addProperty("username", str(user.getAsJsonObject("userinfo"), "name"));
        for (String key : new String[] {"pltype", "pingfen", "title", "content"}) {
            r.addProperty(key, p.getOrDefault(key, ""));
        }
        reviews.add(0, r);
        return Backend.answer(Backend.OK, "评价成功");
    }

    /** Reviews as rows of the reviewed company: its id, name and place, and the review as detail. */
    private JsonObject myReviews(Map<String, String> p, Predicate<JsonObject> which) {
        JsonArray found = new JsonArray();
        for (JsonObject r : reviews) {
            if (which.test(r)) {
                JsonObject row = b.company(str(r, "companyid"));
                row.addProperty("detail", str(r, "title") + "：" + str(r, "content"));
                found.add(row);
            }
        }
        return list(found, p);
    }
}
