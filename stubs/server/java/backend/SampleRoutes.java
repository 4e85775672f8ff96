/*
 * Part of the backend stand-in: the paths of the function index's sample screens.
 * /siteApi/goodsList answers the news sample's list (reference data "sample_news"); the goods the
 * tab sample asks get_pinju_data_list for (cid 20, reference data "sample_goods") join "goods".
 * The picture sample's uploads, /memberapi/addMemberAuth (shimingrenzheng_duotu: its fields and the
 * picture "logo") and /memberapi/userIcoUpload (mm_upload_pic: its fields and "userIcoFile"), store
 * the picture as /index/uploadfiles does (served back at its URL) and the fields with its URL, in
 * memory; uploads(b) reads them back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class SampleRoutes {
    private SampleRoutes() {
    }

    static void add(Backend b) {
        b.data.getAsJsonArray("goods").addAll(b.data.getAsJsonArray("sample_goods"));
        b.routes.put("/siteApi/goodsList", p -> {
            JsonObject out = Backend.answer(Backend.OK, "成功");
            out.add("data", Backend.page(b.data.getAsJsonArray("sample_news"), p.get("pageNo")));
            return out;
        });
        b.data.add("sample_uploads", new JsonArray());
        b.routes.put("/memberapi/addMemberAuth", p -> store(b, p, "logo",
                "true_name", "faren_name", "mobile", "paper_number", "address", "longitude", "latitude"));
        b.routes.put("/memberapi/userIcoUpload", p -> store(b, p, "userIcoFile", "title", "info", "time"));
    }

    private static JsonObject store(Backend b, Map<String, String> p, String filePart, String... fields) {
        if (p.get(filePart) == null) {
            return Backend.answer(Backend.REFUSED, "没有文件");
        }
        String id = String.valueOf(b.files.size() + 1);
        b.files.put(id, p.get(filePart).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject upload = new JsonObject();
        for (String field : fields) {
            upload.addProperty(field, p.get(field));
        }
        upload.addProperty(filePart, ProfileRoutes.fileUrl(b, id));
        uploads(b).add(upload);
        return Backend.merge(Backend.answer(Backend.OK, "上传成功"), upload.deepCopy());
    }

    /** What the picture sample uploaded, oldest first. */
    public static JsonArray uploads(Backend b) {
        return b.data.getAsJsonArray("sample_uploads");
    }
}
