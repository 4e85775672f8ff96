/*
 * Part of the backend stand-in (see Backend): the invitation paths. /index/mychilduserlist and
 * /index/yaoqingmsg answer, page by page, the users who registered with my phone as their
 * parentnumber; /index/yaoqingmsg adds the invitation amounts kept on my account and "erweima",
 * the URL of a QR picture of my invite code (my phone), made with zxing and served as a PNG upload.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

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
            out.addProperty("erweima", qrCode(b, user));
            out.add("userinfolist", Backend.page(invited(b, user), p.get("pageNo")));
            return out;
        }));
    }

    /** The URL of a QR picture of my phone, my invite code; made once and kept as an upload. */
    private static String qrCode(Backend b, JsonObject me) {
        String phone = me.getAsJsonObject("userinfo").get("phonenumber").getAsString();
        String id = "qr-" + Backend.id(me);
        if (!b.files.containsKey(id)) {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(phone, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < matrix.getWidth(); x++) {
                    for (int y = 0; y < matrix.getHeight(); y++) {
                        image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                b.files.put(id, png.toByteArray());
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return ProfileRoutes.fileUrl(b, id);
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
