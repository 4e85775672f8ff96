/*
 * Stand-in for the app's backend server, which does not exist here: a small working replacement
 * on the JDK's com.sun.net.httpserver. It answers the paths the app calls, in the JSON shapes its
 * beans read, from what the app has stored through it (accounts, login tokens, ...) and from the
 * fixed reference data in backend/data.json (texts, goods). SMS codes are not sent anywhere: the
 * last code for each phone is kept for the one who holds the phone (a test) to read, and
 * registration and password reset take it as validcode. A call that needs a login reads the
 * token from the "token" header and answers returncode "000001" without a valid one.
 * Backend.start(port) starts it on 127.0.0.1 (port 0 takes a free port); main takes the port as
 * its argument.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final String OK = "000000";
    static final String NOT_LOGGED_IN = "000001";
    static final String REFUSED = "000002";
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    final JsonObject data;
    /** Path to route; each area's paths are added by its own class in this package. */
    final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    final List<JsonObject> users = new ArrayList<>();
    /** Uploaded files by id, served back at url() + "/uploads/" + id. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /**
     * The SMS gateway's stand-in: the last code sent to each phone, as the phone would receive it
     * (one for every server started here, as phones are).
     */
    private static final Map<String, String> smsSent = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    private Backend(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                Backend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        routes.put("/interfaces/sendvalicode", this::sendCode);
        routes.put("/interfaces/userregist", this::register);
        routes.put("/interfaces/resetpwd", this::resetPassword);
        routes.put("/interfaces/login", this::login);
        routes.put("/interfaces/info", loggedIn(this::info));
        routes.put("/index/gettext", this::text);
        routes.put("/index.php/zz_mm_pj/goods_list", this::goods);
        ProfileRoutes.add(this);
        JobsRoutes.add(this);
        SocialRoutes.add(this);
        WalletRoutes.add(this);
        SampleRoutes.add(this);
        InviteRoutes.add(this);
        HomeRoutes.add(this);
        WorkRoutes.add(this);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("backend listening on " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code that reached this phone, or null. */
    public static String smsCodeSentTo(String phone) {
        return smsSent.get(phone);
    }

    // ---- accounts -------------------------------------------------------------------------

    private JsonObject sendCode(Map<String, String> p) {
        String phone = p.getOrDefault("phonenumber", "");
        if (!phone.matches("\\d{11}")) {
            return answer(REFUSED, "手机号错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsSent.put(phone, code);
        return answer(OK, "发送成功");
    }

    /** Whether validcode is the last code sent to this phone; a code that matches is used up. */
    private static boolean codeMatches(String phone, Map<String, String> p) {
        return smsSent.remove(phone, p.getOrDefault("validcode", ""));
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.getOrDefault("phonenumber", "");
        String password = p.getOrDefault("password", "");
        String name = p.getOrDefault("name", "");
        if (phone.isEmpty() || password.isEmpty() || name.isEmpty()) {
            return answer(REFUSED, "请填写手机号、姓名和密码");
        }
        if (user(phone) != null) {
            return answer(REFUSED, "该手机号已注册");
        }
        if (!codeMatches(phone, p)) {
            return answer(REFUSED, "短信验证码错误!");
        }
        addUser(phone, name, password).getAsJsonObject("userinfo")
                .addProperty("parentnumber", p.getOrDefault("parentnumber", ""));
        return answer(OK, "注册成功");
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject user = user(p.getOrDefault("phonenumber", ""));
        if (user == null) {
            return answer(REFUSED, "该手机号未注册");
        }
        String password = p.getOrDefault("password", "");
        if (password.isEmpty()) {
            return answer(REFUSED, "请输入新密码");
        }
        if (!codeMatches(p.getOrDefault("phonenumber", ""), p)) {
            return answer(REFUSED, "短信验证码错误!");
        }
        user.addProperty("password", password);
        return answer(OK, "密码修改成功");
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject user = user(p.getOrDefault("phonenumber", ""));
        if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
            return answer(REFUSED, "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        Map<String, String> withToken = new HashMap<>(p);
        withToken.put("token", token);
        return merge(info(withToken, user), answer(OK, "登录成功"));
    }

    private JsonObject info(Map<String, String> p, JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.addProperty("token", p.get("token"));
        return merge(answer(OK, "成功"), out);
    }

    // ---- reference data -------------------------------------------------------------------

    private JsonObject text(Map<String, String> p) {
        JsonElement text = data.getAsJsonObject("texts").get(p.getOrDefault("type", ""));
        if (text == null) {
            return answer(REFUSED, "没有这段文字");
        }
        if (text.isJsonObject()) {
            return merge(answer(OK, "成功"), text.getAsJsonObject());
        }
        JsonObject out = answer(OK, "成功");
        out.add("text", text);
        return out;
    }

    private JsonObject goods(Map<String, String> p) {
        JsonArray found = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            String cid = p.get("cid");
            if (cid == null || cid.equals(item.getAsJsonObject().get("cid").getAsString())) {
                found.add(item);
            }
        }
        JsonObject out = answer(OK, "成功");
        out.add("data", page(found, p.get("pageNo")));
        return out;
    }

    // ---- helpers --------------------------------------------------------------------------

    Function<Map<String, String>, JsonObject> loggedIn(BiFunction<Map<String, String>, JsonObject, JsonObject> route) {
        return p -> {
            JsonObject user = sessions.get(p.getOrDefault("token", ""));
            return user == null ? answer(NOT_LOGGED_IN, "请先登录") : route.apply(p, user);
        };
    }

    /** A new account made from data.json's account_template, with the next id. */
    JsonObject addUser(String phone, String name, String password) {
        JsonObject user = data.getAsJsonObject("account_template").deepCopy();
        JsonObject info = user.getAsJsonObject("userinfo");
        info.addProperty("id", String.valueOf(users.size() + 1));
        info.addProperty("phonenumber", phone);
        info.addProperty("name", name);
        user.addProperty("password", password);
        users.add(user);
        return user;
    }

    /** The user with this id, or null. */
    JsonObject userById(String id) {
        for (JsonObject user : users) {
            if (id(user).equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** The company of data.json's "companies" with this id, as companyRow answers it, or null. */
    JsonObject company(String id) {
        for (JsonElement company : data.getAsJsonArray("companies")) {
            if (company.getAsJsonObject().get("id").getAsString().equals(id)) {
                return companyRow(company.getAsJsonObject());
            }
        }
        return null;
    }

    /** A copy of the company with the city and provance that list rows read ("" when not given). */
    static JsonObject companyRow(JsonObject company) {
        JsonObject out = company.deepCopy();
        for (String key : new String[] {"city", "provance"}) {
            out.addProperty(key, out.has(key) ? out.get(key).getAsString() : "");
        }
        return out;
    }

    static String id(JsonObject user) {
        return user.getAsJsonObject("userinfo").get("id").getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    JsonObject user(String phone) {
        for (JsonObject user : users) {
            if (user.getAsJsonObject("userinfo").get("phonenumber").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    static JsonObject answer(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("returncode", code);
        out.addProperty("errormsg", message);
        return out;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            into.add(entry.getKey(), entry.getValue());
        }
        return into;
    }

    /** A list answer: the page numbered pageNo of all under "datalist", and its size. */
    static JsonObject list(JsonArray all, String pageNo) {
        JsonArray page = page(all, pageNo);
        JsonObject out = answer(OK, "成功");
        out.addProperty("listsize", page.size());
        out.add("datalist", page);
        return out;
    }

    /** The page numbered pageNo (from 1, default 1) of PAGE_SIZE items. */
    static JsonArray page(JsonArray all, String pageNo) {
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        params.put("token", token == null ? "" : token);

        String path = exchange.getRequestURI().getPath();
        if (path.equals("/index.php")) {
            path += "/" + params.get("controller") + "/" + params.get("action");
        }
        if (path.startsWith("/uploads/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/uploads/".length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file == null ? new byte[0] : file);
            }
            return;
        }
        int status = 200;
        JsonObject out;
        synchronized (this) {
            Function<Map<String, String>, JsonObject> route = routes.get(path);
            if (route == null) {
                status = 404;
                out = answer("404", "没有这个接口: " + path);
            } else {
                out = route.apply(params);
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A multipart/form-data body: a text part goes into params under its name; a file part's bytes
     * go in as ISO-8859-1 text under its name (one char per byte), its file name under name.filename.
     */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(start < 0 ? "" : part.substring(0, start));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(start + 4, part.length() - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
            if (file.find()) {
                into.put(name.group(1) + ".filename", file.group(1));
            } else {
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            into.put(name.group(1), value);
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
