/*
 * Part of the backend stand-in: the paths of the function index's sample screens.
 * /siteApi/goodsList answers the news sample's list (reference data "sample_news"); the goods the
 * tab sample asks get_pinju_data_list for (cid 20, reference data "sample_goods") join "goods".
 */
package backend;

import com.google.gson.JsonObject;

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
    }
}
