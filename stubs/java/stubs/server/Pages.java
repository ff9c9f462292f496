package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static stubs.server.ApiServer.*;

/**
 * The stand-in server's pages: the web-template home (HTML with the MOBILE_* ids and links the
 * app fills and routes, its CSS and JS, feature pages), the FAQ and terms data that the app's own
 * asset pages fetch, the privacy page, the contact channels, the web-checkout shop, and blank placeholder images for
 * every icon, banner and logo path (one solid colour per name).
 */
final class Pages {
    private final ApiServer s;

    Pages(ApiServer server) {
        this.s = server;
    }

    /** A made-up holder name derived from a number, so the same number always gets the same name. */
    static String personName(String number) {
        String[] first = {"Budi", "Siti", "Agus", "Dewi", "Rudi", "Ani", "Joko", "Rina"};
        String[] last = {"Santoso", "Rahayu", "Wijaya", "Lestari", "Hidayat", "Putri"};
        int h = Math.abs(number.hashCode());
        return first[h % first.length] + " " + last[(h / 8) % last.length];
    }

    private static Reply page(String type, String body) {
        Reply r = new Reply();
        r.type = type + "; charset=utf-8";
        r.bytes = body.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    /** A page; head is the stylesheet link of the template home, or null for inline CSS. */
    private static String html(String title, String body, String head) {
        return "<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>" + (head != null ? head : "<style>" + CSS + "</style>") + "</head><body>" + body + "</body></html>";
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String rupiah(long n) {
        return "Rp " + String.format("%,d", n).replace(',', '.');
    }

    void routes() {
        // The web-template home, built from the catalogue and the signed-in account.
        s.on("GET", "api/webview", true, r -> {
            String base = "http://" + r.host + "/";
            JsonObject a = r.account;
            StringBuilder b = new StringBuilder();
            b.append("<header><div>Halo, <b id=\"MOBILE_OUTLET\">").append(esc(str(a, "name"))).append("</b> <small id=\"MOBILE_ROLE\">")
                    .append(esc(str(a, "role"))).append("</small></div><div id=\"MOBILE_VERIFICATION_ACCOUNT\">")
                    .append("APPROVED".equals(str(a, "account_verified_status")) ? "Terverifikasi" : "Belum Terverifikasi").append("</div></header>");
            b.append("<section class=\"card\"><div>Saldo <b id=\"MOBILE_BALANCE\">").append(rupiah(num(a, "balance")))
                    .append("</b></div><div>Komisi <b id=\"MOBILE_COMMISSION\">").append(rupiah(num(a, "komisi"))).append("</b></div></section>");
            b.append("<nav>");
            for (String[] l : new String[][]{{"MOBILE_DEPOSIT", "Deposit"}, {"MOBILE_TRANSFER", "Transfer"}, {"MOBILE_GET_COMMISSION", "Komisi"}, {"MOBILE_REFRESH", "Muat Ulang"}}) {
                b.append("<a href=\"").append(base).append(l[0]).append("\">").append(l[1]).append("</a>");
            }
            b.append("</nav><section class=\"card\"><h3>Transaksi</h3><div>Semua <b id=\"MOBILE_TOTAL_TRANSACTION\">0</b></div>")
                    .append("<div>Prabayar <b id=\"MOBILE_TOTAL_TRANSACTION_PRABAYAR\">0</b></div><div>Pascabayar <b id=\"MOBILE_TOTAL_TRANSACTION_PASCABAYAR\">0</b></div>")
                    .append("<div>Transfer Bank <b id=\"MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK\">0</b></div></section>");
            grid(b, base, "Prabayar", "prabayar_categories", "MOBILE_PRABAYAR");
            grid(b, base, "Pascabayar", "pascabayar_categories", "MOBILE_PASCABAYAR");
            b.append("<section class=\"banners\">");
            for (JsonElement e : s.seed.getAsJsonArray("banners")) {
                JsonObject o = e.getAsJsonObject();
                b.append("<a href=\"").append(base).append("MOBILE_BANNER/").append(str(o, "id")).append("\"><img alt=\"\" src=\"").append(base)
                        .append("img/banner/").append(str(o, "image")).append("\"></a>");
            }
            b.append("</section><section class=\"grid\"><h3>Fitur</h3>");
            for (String f : new String[]{"promo", "panduan"}) {
                b.append("<a href=\"").append(base).append("api/webview/feature/").append(f).append("\"><span id=\"MOBILE_FEATURE_").append(f.toUpperCase())
                        .append("\">").append(f.substring(0, 1).toUpperCase()).append(f.substring(1)).append("</span></a>");
            }
            b.append("</section><footer>");
            for (String[] l : new String[][]{{"MOBILE_HISTORY", "Riwayat"}, {"MOBILE_INFORMATION", "Info"}, {"MOBILE_ACCOUNT", "Akun"}, {"MOBILE_FAQ", "FAQ"}, {"MOBILE_CHAT", "Bantuan"}}) {
                b.append("<a href=\"").append(base).append(l[0]).append("\">").append(l[1]).append("</a>");
            }
            b.append("</footer><script src=\"").append(base).append("api/webview/js\"></script>");
            // The app collects each href/src containing "/css" or ending in "/js" and fetches
            // <this page's URL>/<last segment>, so the assets live at api/webview/css, /home.css and /js.
            return page("text/html", html("Beranda", b.toString(), "<link rel=\"stylesheet\" href=\"" + base + "api/webview/css\">"
                    + "<link rel=\"stylesheet\" href=\"" + base + "api/webview/css/home.css\">"));
        });
        s.on("GET", "api/webview/css", true, r -> page("text/css", BASE_CSS));
        s.on("GET", "api/webview/home.css", true, r -> page("text/css", HOME_CSS));
        s.on("GET", "api/webview/js", true, r -> page("application/javascript", JS));
        s.on("GET", "api/webview/feature/{}", false, r -> page("text/html", html(r.args[0], "<header><h2>" + esc(r.args[0]) + "</h2></header>"
                + "<section class=\"card\"><p>Halaman fitur " + esc(r.args[0]) + ".</p><p>Saldo <b id=\"MOBILE_BALANCE\">-</b></p></section>", null)));

        // The FAQ and terms asset pages fetch these with ?base=<server>api/faq|tos.
        s.on("GET", "api/faq", false, r -> ok("FAQ", s.seed.getAsJsonArray("faq")));
        s.on("GET", "api/tos", false, r -> ok("Syarat & Ketentuan", s.seed.getAsJsonObject("tos")));
        // The app's contact page lists these channels.
        s.on("GET", "contact", true, r -> ok("Kontak", s.seed.getAsJsonArray("contacts")));
        s.on("GET", "privacy", false, r -> privacy());
        s.on("GET", "privacy/**", false, r -> privacy());

        // The web checkout ("Paket Data"): choosing a package books it and opens omni/payment/<code>,
        // which the app intercepts to pay with the code.
        s.on("GET", "omni", false, r -> {
            String phone = phone(r.s("phone_number"));
            StringBuilder b = new StringBuilder("<header><h2>Paket Data</h2><div>" + esc(phone) + "</div></header><section class=\"grid\">");
            for (JsonElement e : s.seed.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                boolean data = false;
                for (JsonElement o : s.seed.getAsJsonArray("operators")) {
                    data |= str(o.getAsJsonObject(), "id").equals(str(p, "operator_id")) && "2".equals(str(o.getAsJsonObject(), "category_id"));
                }
                if (!"ACTIVE".equals(str(p, "status")) || !data) continue;
                b.append("<a href=\"/omni/book/").append(str(p, "product_id")).append("?phone_number=").append(phone).append("\">")
                        .append(esc(str(p, "product_name"))).append("<br>").append(rupiah(num(p, "price"))).append("</a>");
            }
            return page("text/html", html("Paket Data", b + "</section>", null));
        });
        s.on("GET", "omni/book/{}", false, r -> {
            String phone = phone(r.s("phone_number"));
            if (!validPhone(phone)) throw invalid("phone_number", "Nomor HP tidak valid.");
            JsonObject booking = new JsonObject();
            booking.addProperty("id", s.nextRecordId++);
            booking.addProperty("kind", "booking");
            booking.addProperty("account_id", 0);
            booking.addProperty("invoice", "BK" + hex(4).toUpperCase());
            booking.addProperty("product_id", r.args[0]);
            booking.addProperty("destination", phone);
            booking.addProperty("status", "PENDING");
            booking.addProperty("created_at", now());
            s.records.add(booking);
            // The page moves on by a load of its own, not by a redirect: a web view asks its client about
            // each load it starts (the app intercepts the payment URL there), not about a redirect's target.
            String pay = "/omni/payment/" + str(booking, "invoice");
            return page("text/html", html("Pembayaran", "<section class=\"card\"><a id=\"pay\" href=\"" + pay + "\">Bayar</a></section>",
                    "<meta http-equiv=\"refresh\" content=\"0;url=" + pay + "\">"));
        });
        s.on("GET", "omni/payment/{}", false, r -> page("text/html", html("Pembayaran", "<section class=\"card\">Kode pembayaran <b>" + esc(r.args[0]) + "</b></section>", null)));

        // Icons, operator logos, banners and payment logos: a blank placeholder per name.
        s.on("GET", "img/**", false, r -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((r.args[0].hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Reply reply = new Reply();
            reply.type = "image/png";
            reply.bytes = out.toByteArray();
            return reply;
        });
    }

    private void grid(StringBuilder b, String base, String title, String key, String link) {
        b.append("<section class=\"grid\"><h3>").append(title).append("</h3>");
        for (JsonElement e : s.seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (!"ACTIVE".equals(str(o, "status"))) continue;
            b.append("<a href=\"").append(base).append(link).append('/').append(str(o, "id")).append("\"><img alt=\"\" src=\"").append(base).append("img/icon/")
                    .append(str(o, "icon")).append("\"><span>").append(esc(str(o, "product_name"))).append("</span></a>");
        }
        b.append("</section>");
    }

    private Reply privacy() {
        JsonObject p = s.seed.getAsJsonObject("privacy");
        return page("text/html", html(str(p, "title"), "<section class=\"card\">" + str(p, "content") + "</section>", null));
    }

    private static final String BASE_CSS = "body{font-family:sans-serif;margin:0;background:#f2f4f7;color:#1d2939}"
            + "header{background:#1570ef;color:#fff;padding:16px}nav,footer{display:flex;justify-content:space-around;padding:12px;background:#fff}"
            + "a{color:#1570ef;text-decoration:none}.card{background:#fff;margin:12px;padding:12px;border-radius:8px}";
    // The template home's own part: its feature grid and banners.
    private static final String HOME_CSS = ".grid{display:flex;flex-wrap:wrap;margin:12px;background:#fff;border-radius:8px}.grid h3{width:100%;margin:8px}"
            + ".grid a{width:25%;text-align:center;padding:8px 0;font-size:12px}.grid img{width:40px;height:40px;display:block;margin:0 auto 4px}"
            + ".banners{display:flex;overflow-x:auto;margin:12px}.banners img{width:280px;height:120px;margin-right:8px;border-radius:8px}";
    private static final String CSS = BASE_CSS + HOME_CSS;

    // Tells the app's bridge which feature links the page offers.
    private static final String JS = "(function(){var l=[],a=document.querySelectorAll('[id^=\"MOBILE_FEATURE\"]');"
            + "for(var i=0;i<a.length;i++){var p=a[i];while(p&&p.tagName!=='A')p=p.parentNode;if(p)l.push({text:a[i].innerText,href:p.getAttribute('href')});}"
            + "if(window.Interface&&Interface.getHrefAll)Interface.getHrefAll(JSON.stringify(l));})();";
}
