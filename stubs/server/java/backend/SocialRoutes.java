/*
 * Part of the backend stand-in (see Backend): friends, moments and chat. It serves
 * /index/searchfriend, /index/addfriend (a friend request), /index/appfriendlist (requests sent to
 * the user), /index/appfriend (accept "1" or reject "2"), /index/myfriendlist, /index/tjfriendlist
 * (users who are not yet friends), /index/delfriend, /index/frienddetail (a user's work and study
 * history), /index/friendxqlist (a user's info, its sex as the code 1 男 or 2 女, and moments),
 * /index/addxinqing (post a moment), /index/talkinglist (the user's conversations), /msg/send,
 * /msg/list (a conversation, newest page first), /msg/newlist (the other side's messages since the
 * user last read the conversation) and /msg/bqlist (data.json's "emojis"). A party of a chat is
 * "1:" + user id or "2:" + company id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialRoutes {
    private final Backend b;
    private final List<JsonObject> requests = new ArrayList<>();
    private final Set<String> friendships = new HashSet<>();
    private final List<JsonObject> moments = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    /** Reader "|" other party to the count of that conversation's messages the reader has had. */
    private final Map<String, Integer> seen = new HashMap<>();
    private int requestsMade;

    private SocialRoutes(Backend b) {
        this.b = b;
    }

    static void add(Backend b) {
        SocialRoutes s = new SocialRoutes(b);
        b.routes.put("/index/searchfriend", b.loggedIn(s::search));
        b.routes.put("/index/addfriend", b.loggedIn(s::addFriend));
        b.routes.put("/index/appfriendlist", b.loggedIn(s::requestList));
        b.routes.put("/index/appfriend", b.loggedIn(s::answerRequest));
        b.routes.put("/index/myfriendlist", b.loggedIn((p, user) -> s.users(p, user, true)));
        b.routes.put("/index/tjfriendlist", b.loggedIn((p, user) -> s.users(p, user, false)));
        b.routes.put("/index/delfriend", b.loggedIn(s::deleteFriend));
        b.routes.put("/index/frienddetail", b.loggedIn(s::friendDetail));
        b.routes.put("/index/friendxqlist", b.loggedIn(s::momentList));
        b.routes.put("/index/addxinqing", b.loggedIn(s::addMoment));
        b.routes.put("/index/talkinglist", b.loggedIn(s::talkingList));
        b.routes.put("/msg/send", b.loggedIn(s::send));
        b.routes.put("/msg/list", b.loggedIn((p, user) -> s.messageList(p, user, false)));
        b.routes.put("/msg/newlist", b.loggedIn((p, user) -> s.messageList(p, user, true)));
        b.routes.put("/msg/bqlist", b.loggedIn((p, user) -> {
            JsonObject out = Backend.answer(Backend.OK, "成功");
            out.add("filelist", s.emojis());
            return out;
        }));
    }

    // ---- friends --------------------------------------------------------------------------

    private boolean friends(String userId, String otherId) {
        return friendships.contains(userId + "|" + otherId);
    }

    /** The fields of a user that lists show. */
    private static JsonObject card(JsonObject user) {
        JsonObject info = user.getAsJsonObject("userinfo");
        JsonObject out = new JsonObject();
        for (String field : new String[] {"id", "name", "phonenumber", "touxiang", "sex"}) {
            out.add(field, info.get(field));
        }
        return out;
    }

    private JsonObject search(Map<String, String> p, JsonObject me) {
        String text = p.getOrDefault("searchtext", "");
        JsonArray found = new JsonArray();
        for (JsonObject user : b.users) {
            JsonObject info = user.getAsJsonObject("userinfo");
            if (!text.isEmpty() && user != me && (info.get("name").getAsString().contains(text)
                    || info.get("phonenumber").getAsString().equals(text))) {
                found.add(card(user));
            }
        }
        return Backend.list(found, p.get("pageNo"));
    }

    private JsonObject addFriend(Map<String, String> p, JsonObject me) {
        String to = p.getOrDefault("userid", "");
        if (b.userById(to) == null || to.equals(Backend.id(me))) {
            return Backend.answer(Backend.REFUSED, "不能添加这个用户");
        }
        if (friends(Backend.id(me), to)) {
            return Backend.answer(Backend.REFUSED, "你们已经是好友了");
        }
        for (JsonObject request : requests) {
            if (request.get("from").getAsString().equals(Backend.id(me)) && request.get("to").getAsString().equals(to)) {
                return Backend.answer(Backend.REFUSED, "已发送过好友申请，请等待对方同意");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("appid", String.valueOf(++requestsMade));
        request.addProperty("from", Backend.id(me));
        request.addProperty("to", to);
        requests.add(request);
        return Backend.answer(Backend.OK, "已发送好友申请");
    }

    private JsonObject requestList(Map<String, String> p, JsonObject me) {
        JsonArray found = new JsonArray();
        for (JsonObject request : requests) {
            if (request.get("to").getAsString().equals(Backend.id(me))) {
                JsonObject row = card(b.userById(request.get("from").getAsString()));
                row.add("appid", request.get("appid"));
                found.add(row);
            }
        }
        return Backend.list(found, p.get("page"));
    }

    private JsonObject answerRequest(Map<String, String> p, JsonObject me) {
        for (JsonObject request : requests) {
            if (request.get("appid").getAsString().equals(p.get("appid")) && request.get("to").getAsString().equals(Backend.id(me))) {
                requests.remove(request);
                if ("1".equals(p.get("type"))) {
                    String from = request.get("from").getAsString();
                    friendships.add(from + "|" + Backend.id(me));
                    friendships.add(Backend.id(me) + "|" + from);
                    requests.removeIf(r -> r.get("from").getAsString().equals(Backend.id(me)) && r.get("to").getAsString().equals(from));
                }
                return Backend.answer(Backend.OK, "成功");
            }
        }
        return Backend.answer(Backend.REFUSED, "没有这个好友申请");
    }

    /** The user's friends, or (friends false) the users who are not yet. */
    private JsonObject users(Map<String, String> p, JsonObject me, boolean friends) {
        JsonArray found = new JsonArray();
        for (JsonObject user : b.users) {
            if (user != me && friends(Backend.id(me), Backend.id(user)) == friends) {
                found.add(card(user));
            }
        }
        return Backend.list(found, p.get("pageNo"));
    }

    private JsonObject deleteFriend(Map<String, String> p, JsonObject me) {
        String other = p.getOrDefault("userid", "");
        if (!friendships.remove(Backend.id(me) + "|" + other)) {
            return Backend.answer(Backend.REFUSED, "你们不是好友");
        }
        friendships.remove(other + "|" + Backend.id(me));
        return Backend.answer(Backend.OK, "删除成功");
    }

    private JsonObject friendDetail(Map<String, String> p, JsonObject me) {
        JsonObject user = b.userById(p.getOrDefault("userid", ""));
        if (user == null) {
            return Backend.answer(Backend.REFUSED, "没有这个用户");
        }
        return Backend.merge(Backend.answer(Backend.OK, "成功"), ProfileRoutes.history(user).deepCopy());
    }

    /** The URL of an uploaded file, null if there is none. */
    private String fileUrl(String fileid) {
        return b.files.containsKey(fileid) ? ProfileRoutes.fileUrl(b, fileid) : null;
    }

    // ---- moments --------------------------------------------------------------------------

    private JsonObject momentList(Map<String, String> p, JsonObject me) {
        JsonObject user = b.userById(p.getOrDefault("userid", ""));
        if (user == null) {
            return Backend.answer(Backend.REFUSED, "没有这个用户");
        }
        JsonArray found = new JsonArray();
        for (int i = moments.size() - 1; i >= 0; i--) {
            if (moments.get(i).get("userid").getAsString().equals(Backend.id(user))) {
                found.add(moments.get(i));
            }
        }
        JsonObject out = Backend.list(found, p.get("pageNo"));
        JsonObject info = card(user);
        String sex = info.get("sex").getAsString();
        info.addProperty("sex", sex.equals("男") ? "1" : sex.equals("女") ? "2" : sex);
        out.add("userinfo", info);
        return out;
    }

    private JsonObject addMoment(Map<String, String> p, JsonObject me) {
        String content = p.getOrDefault("content", "");
        if (content.isEmpty()) {
            return Backend.answer(Backend.REFUSED, "请输入内容");
        }
        JsonArray images = new JsonArray();
        for (String fileid : p.getOrDefault("fileids", "").split("#")) {
            if (!fileid.isEmpty()) {
                if (fileUrl(fileid) == null) {
                    return Backend.answer(Backend.REFUSED, "图片文件不存在");
                }
                images.add(fileUrl(fileid));
            }
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("id", String.valueOf(moments.size() + 1));
        moment.addProperty("userid", Backend.id(me));
        moment.addProperty("content", content);
        moment.addProperty("createTime", Backend.now());
        moment.add("imagelist", images);
        moments.add(moment);
        return Backend.answer(Backend.OK, "发布成功");
    }

    // ---- chat -----------------------------------------------------------------------------

    private JsonArray emojis() {
        JsonArray out = new JsonArray();
        for (JsonElement emoji : b.data.getAsJsonArray("emojis")) {
            JsonObject one = emoji.getAsJsonObject().deepCopy();
            one.addProperty("filepath", b.url() + one.get("filepath").getAsString());
            out.add(one);
        }
        return out;
    }

    /** What a message shows: its text, or the URL of its emoji or picture; null if there is none. */
    private String shown(String msgtype, String content) {
        if ("1".equals(msgtype)) {
            return content.isEmpty() ? null : content;
        }
        if ("2".equals(msgtype)) {
            for (JsonElement emoji : emojis()) {
                if (emoji.getAsJsonObject().get("bqid").getAsString().equals(content)) {
                    return emoji.getAsJsonObject().get("filepath").getAsString();
                }
            }
        } else if ("3".equals(msgtype)) {
            return fileUrl(content);
        }
        return null;
    }

    /** A chat party's name and picture: a user, or a company of data.json's "companies". */
    private JsonObject party(String party) {
        JsonObject out = new JsonObject();
        String id = party.substring(2);
        if (party.startsWith("1:")) {
            JsonObject info = b.userById(id).getAsJsonObject("userinfo");
            out.add("name", info.get("name"));
            out.add("touxiang", info.get("touxiang"));
            return out;
        }
        out.addProperty("touxiang", "");
        JsonObject company = b.company(id);
        if (company == null) {
            return null;
        }
        out.add("name", company.get("name"));
        return out;
    }

    private JsonObject send(Map<String, String> p, JsonObject me) {
        String to = p.getOrDefault("receivertype", "1") + ":" + p.getOrDefault("receiverid", "");
        String content = shown(p.get("msgtype"), p.getOrDefault("content", ""));
        if (party(to) == null || to.equals("1:" + Backend.id(me))) {
            return Backend.answer(Backend.REFUSED, "没有这个聊天对象");
        }
        if (content == null) {
            return Backend.answer(Backend.REFUSED, "消息内容错误");
        }
        JsonObject message = new JsonObject();
        message.addProperty("from", "1:" + Backend.id(me));
        message.addProperty("to", to);
        message.addProperty("msgtype", p.get("msgtype"));
        message.addProperty("content", content);
        message.addProperty("createTime", Backend.now());
        messages.add(message);
        return Backend.answer(Backend.OK, "发送成功");
    }

    private List<JsonObject> conversation(String me, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject message : messages) {
            String from = message.get("from").getAsString();
            String to = message.get("to").getAsString();
            if (from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me)) {
                out.add(message);
            }
        }
        return out;
    }

    private JsonObject row(JsonObject message, String me) {
        JsonObject out = new JsonObject();
        out.add("content", message.get("content"));
        out.add("msgtype", message.get("msgtype"));
        out.add("createTime", message.get("createTime"));
        out.addProperty("isend", message.get("from").getAsString().equals(me) ? "1" : "0");
        out.add("sender", party(message.get("from").getAsString()));
        return out;
    }

    /**
     * A page of the conversation with userid (of usertype), oldest first; page 1 holds the newest
     * messages. With onlyNew, the other side's messages the user has not had yet. Either way the
     * user has then had the whole conversation.
     */
    private JsonObject messageList(Map<String, String> p, JsonObject user, boolean onlyNew) {
        String me = "1:" + Backend.id(user);
        String other = p.getOrDefault("usertype", "1") + ":" + p.getOrDefault("userid", "");
        List<JsonObject> all = conversation(me, other);
        String key = me + "|" + other;
        JsonArray out = new JsonArray();
        if (onlyNew) {
            for (JsonObject message : all.subList(seen.getOrDefault(key, 0), all.size())) {
                if (!message.get("from").getAsString().equals(me)) {
                    out.add(row(message, me));
                }
            }
        } else {
            int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
            int page = Integer.parseInt(p.getOrDefault("pageNo", "1"));
            for (int i = Math.max(0, all.size() - page * size); i < all.size() - (page - 1) * size; i++) {
                out.add(row(all.get(i), me));
            }
        }
        seen.put(key, all.size());
        JsonObject answer = Backend.answer(Backend.OK, "成功");
        answer.addProperty("listsize", out.size());
        answer.add("datalist", out);
        return answer;
    }

    private JsonObject talkingList(Map<String, String> p, JsonObject user) {
        String me = "1:" + Backend.id(user);
        Map<String, JsonObject> last = new HashMap<>();
        List<String> order = new ArrayList<>();
        for (JsonObject message : messages) {
            String from = message.get("from").getAsString();
            String to = message.get("to").getAsString();
            String other = from.equals(me) ? to : to.equals(me) ? from : null;
            if (other != null && other.startsWith("1:")) {
                order.remove(other);
                order.add(0, other);
                last.put(other, message);
            }
        }
        JsonArray found = new JsonArray();
        for (String other : order) {
            JsonObject row = card(b.userById(other.substring(2)));
            row.add("content", last.get(other).get("content"));
            row.add("msgtype", last.get(other).get("msgtype"));
            row.add("createTime", last.get(other).get("createTime"));
            found.add(row);
        }
        return Backend.list(found, p.get("pageNo"));
    }
}
