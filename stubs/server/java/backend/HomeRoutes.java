/*
 * Part of the backend stand-in (see Backend): the main screen's home tab and its work tab's
 * company list. Serves /index/indexbannerlist (the banner pictures, data.json "home_banners"),
 * /index/indexclassifysmlist and /index/classifysmchilds (the categories and one category's
 * children, data.json "job_categories"), /index/indexcompanylist (the companies, data.json
 * "companies", with city and provance), /index/indexpplist (the positions with their companies,
 * data.json "job_positions") and /index/talkinglistcompany (the companies the user has written
 * to, with the last message, read through the social routes' /msg/list; a company never writes,
 * so reading marks nothing new).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void add(Backend b) {
        b.routes.put("/index/indexbannerlist", p -> {
            JsonArray files = new JsonArray();
            for (JsonElement path : b.data.getAsJsonArray("home_banners")) {
                JsonObject file = new JsonObject();
                file.addProperty("filepath", b.url() + path.getAsString());
                files.add(file);
            }
            return list("filelist", files);
        });
        b.routes.put("/index/indexclassifysmlist", p -> Backend.list(b.data.getAsJsonArray("job_categories"), p.get("pageNo")));
        b.routes.put("/index/classifysmchilds", p -> {
            for (JsonElement category : b.data.getAsJsonArray("job_categories")) {
                if (category.getAsJsonObject().get("treeCode").getAsString().equals(p.get("treeCode"))) {
                    return list("datalist", category.getAsJsonObject().getAsJsonArray("childlist"));
                }
            }
            return list("datalist", new JsonArray());
        });
        b.routes.put("/index/indexcompanylist", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement company : b.data.getAsJsonArray("companies")) {
                found.add(Backend.companyRow(company.getAsJsonObject()));
            }
            return Backend.list(found, p.get("pageNo"));
        });
        b.routes.put("/index/indexpplist", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement position : b.data.getAsJsonArray("job_positions")) {
                JsonObject zp = position.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", zp.get("id"));
                item.add("zhiweie", zp.get("name"));
                item.add("zpinfo", zp);
                item.add("company", b.company(zp.get("companyid").getAsString()));
                found.add(item);
            }
            return Backend.list(found, p.get("pageNo"));
        });
        b.routes.put("/index/talkinglistcompany", b.loggedIn((p, user) -> talkingCompanies(b, p)));
    }

    private static JsonObject talkingCompanies(Backend b, Map<String, String> p) {
        JsonArray found = new JsonArray();
        for (JsonElement company : b.data.getAsJsonArray("companies")) {
            Map<String, String> ask = new HashMap<>(p);
            ask.put("usertype", "2");
            ask.put("userid", company.getAsJsonObject().get("id").getAsString());
            ask.put("pageNo", "1");
            ask.put("pageSize", "1");
            JsonArray last = b.routes.get("/msg/list").apply(ask).getAsJsonArray("datalist");
            if (last != null && last.size() > 0) {
                JsonObject row = new JsonObject();
                row.add("id", company.getAsJsonObject().get("id"));
                row.add("name", company.getAsJsonObject().get("name"));
                row.add("content", last.get(0).getAsJsonObject().get("content"));
                found.add(row);
            }
        }
        return Backend.list(found, p.get("page"));
    }

    private static JsonObject list(String key, JsonArray items) {
        JsonObject out = Backend.answer(Backend.OK, "成功");
        out.add(key, items);
        out.addProperty("listsize", items.size());
        return out;
    }
}
