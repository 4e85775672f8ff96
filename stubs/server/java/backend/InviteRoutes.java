/*
 * Part of the backend stand-in (see Backend): the invitation paths. /index/mychilduserlist and
 * /index/yaoqingmsg answer, page by page, the users who registered with my phone as their
 * parentnumber; /index/yaoqingmsg adds the invitation amounts kept on my account.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class InviteRoutes {
    private InviteRoutes() {
    }

    static void add(Backend b) {
        b.routes.put("/index/mychilduserlist", b.loggedIn((p, user) -> {
            JsonObject out = Backend.answer(Backend.OK, "成功");
            out.add("datalist", Backend.page(invited(b, user), p.get("pageNo")));
            return out;
        }));
        b.routes.put("/index/yaoqingmsg", b.loggedIn((p, user) -> {
            JsonObject out = Backend.answer(Backend.OK, "成功");
            out.add("yiprice", user.get("yiprice"));
            out.add("beprice", user.get("beprice"));
            out.add("userinfolist", Backend.page(invited(b, user), p.get("pageNo")));
            return out;
        }));
    }

    /** The userinfo of every user whose parentnumber is my phone, in order of registration. */
    private static JsonArray invited(Backend b, JsonObject me) {
        String phone = me.getAsJsonObject("userinfo").get("phonenumber").getAsString();
        JsonArray found = new JsonArray();
        for (JsonObject user : b.users) {
            JsonObject info = user.getAsJsonObject("userinfo");
            if (phone.equals(info.get("parentnumber").getAsString())) {
                found.add(info);
            }
        }
        return found;
    }
}
