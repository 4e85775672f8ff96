/*
 * Part of the backend stand-in (see Backend): the profile and resume paths. It serves
 * /index/getdictdataall (the dictionary lists of data.json's "dictionaries"), /index/updateuserinfo
 * (the fields sent go into the user's info; fileids names an uploaded avatar), /index/uploadfiles
 * (stores the uploaded file, answers its id and URL; Backend serves it at that URL),
 * /index/addjobhis, /index/addstudyhis and /index/myselfhistory (the user's work and study history,
 * kept on the user record under "history").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;

final class ProfileRoutes {
    private static final String[] INFO_FIELDS = {"name", "jobstatus", "startjobtime", "email", "cardno",
        "targetprice", "targetadress", "targettypes", "targetpj", "targetaddtime", "jobtype", "adress", "birthday"};
    private static final String[] JOB_FIELDS = {"companyname", "zhineng", "starttime", "endtime", "zhiwei",
        "jobdetail", "hangye", "bumen", "guimo", "xinzhi", "detail"};

    private ProfileRoutes() {
    }

    static void add(Backend b) {
        b.routes.put("/index/getdictdataall", p -> {
            JsonObject out = Backend.answer(Backend.OK, "成功");
            out.add("dictlist", b.data.getAsJsonArray("dictionaries"));
            return out;
        });
        b.routes.put("/index/uploadfiles", b.loggedIn((p, user) -> {
            if (p.get("file") == null) {
                return Backend.answer(Backend.REFUSED, "没有文件");
            }
            String id = String.valueOf(b.files.size() + 1);
            b.files.put(id, p.get("file").getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("fileid", id);
            file.addProperty("url", fileUrl(b, id));
            JsonObject out = Backend.answer(Backend.OK, "上传成功");
            out.add("datalist", new JsonArray());
            out.getAsJsonArray("datalist").add(file);
            return out;
        }));
        b.routes.put("/index/updateuserinfo", b.loggedIn((p, user) -> {
            JsonObject info = user.getAsJsonObject("userinfo");
            for (String field : INFO_FIELDS) {
                if (p.containsKey(field)) {
                    info.addProperty(field, p.get(field));
                }
            }
            if (p.containsKey("sex")) {
                info.addProperty("sex", "1".equals(p.get("sex")) ? "男" : "2".equals(p.get("sex")) ? "女" : "未知");
            }
            if (p.containsKey("birthday") && p.get("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                info.addProperty("age", String.valueOf(Period.between(LocalDate.parse(p.get("birthday")), LocalDate.now()).getYears()));
            }
            String fileid = p.get("fileids");
            if (fileid != null && !fileid.isEmpty()) {
                if (!b.files.containsKey(fileid)) {
                    return Backend.answer(Backend.REFUSED, "头像文件不存在");
                }
                info.addProperty("touxiang", fileUrl(b, fileid));
            }
            return Backend.answer(Backend.OK, "编辑成功");
        }));
        b.routes.put("/index/addjobhis", b.loggedIn((p, user) -> {
            if (p.getOrDefault("companyname", "").isEmpty()) {
                return Backend.answer(Backend.REFUSED, "请填写公司名称");
            }
            JsonObject job = new JsonObject();
            for (String field : JOB_FIELDS) {
                job.addProperty(field, p.getOrDefault(field, ""));
            }
            history(user).getAsJsonArray("jobhistory").add(job);
            return Backend.answer(Backend.OK, "提交成功");
        }));
        b.routes.put("/index/addstudyhis", b.loggedIn((p, user) -> {
            if (p.getOrDefault("studytime", "").isEmpty()) {
                return Backend.answer(Backend.REFUSED, "请输入学习时间");
            }
            JsonObject study = new JsonObject();
            study.addProperty("studyname", p.getOrDefault("name", ""));
            study.addProperty("studycontent", p.getOrDefault("content", ""));
            study.addProperty("studytime", p.get("studytime"));
            history(user).getAsJsonArray("studyhistory").add(study);
            return Backend.answer(Backend.OK, "提交成功");
        }));
        b.routes.put("/index/myselfhistory", b.loggedIn((p, user) ->
                Backend.merge(Backend.answer(Backend.OK, "成功"), history(user).deepCopy())));
    }

    /** The user's work and study history: {"jobhistory": [...], "studyhistory": [...]}. */
    static JsonObject history(JsonObject user) {
        if (!user.has("history")) {
            JsonObject history = new JsonObject();
            history.add("jobhistory", new JsonArray());
            history.add("studyhistory", new JsonArray());
            user.add("history", history);
        }
        return user.getAsJsonObject("history");
    }

    static String fileUrl(Backend b, String id) {
        return b.url() + "/uploads/" + id;
    }
}
