package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static stubs.server.ApiServer.*;

/**
 * The stand-in API server's money side: catalogue, operators by number prefix, prepaid purchases
 * and voucher injects, bill inquiry and payment, the web-checkout booking, deposits with payment
 * details, bank and member transfers, downline, commissions, withdrawals, upgrade, histories.
 * Each purchase checks the transaction PIN and the balance and records a transaction.
 */
final class Shop {
    private final ApiServer s;

    Shop(ApiServer server) {
        this.s = server;
    }

    private JsonArray list(String key) {
        return s.seed.getAsJsonArray(key);
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            if (str(e.getAsJsonObject(), field).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static long amount(Req r, String... keys) {
        String v = r.any(keys).replaceAll("[.,](?=\\d{3}(\\D|$))", "");
        if (!v.matches("[0-9]{1,12}(\\.0+)?")) throw invalid(keys[0], "Nominal tidak valid.");
        return (long) Double.parseDouble(v);
    }

    /** The upline that referred this account, if it is Premium (only Premium earns on downline). */
    private JsonObject upline(JsonObject a) {
        JsonObject u = s.accountBy("affiliate_id", str(a, "referred_by"));
        return u != null && "Premium".equals(str(u, "role")) ? u : null;
    }

    private long markup(JsonObject a, String field) {
        JsonObject u = upline(a);
        return u == null ? 0 : num(u, field);
    }

    private void pay(JsonObject a, long total) {
        if (num(a, "balance") < total) throw fail(400, "Saldo Anda tidak cukup. Saldo Rp " + num(a, "balance"));
        s.addMoney(a, "balance", -total);
    }

    /** The upline's share: its markup plus the referral commission, kept as a commission record. */
    private void commission(JsonObject buyer, long markup, String what) {
        JsonObject u = upline(buyer);
        if (u == null) return;
        long share = markup + Long.parseLong(s.settings.get("komisi_transaction_referral_premium").getAsString());
        s.addMoney(u, "komisi", share);
        JsonObject k = s.record("komisi", u);
        k.addProperty("name", what + " - " + str(buyer, "name"));
        k.addProperty("phone", str(buyer, "phone"));
        k.addProperty("balance", share);
        k.addProperty("status", "ACTIVE");
    }

    /** A serial number derived from the transaction, as a provider would return one. */
    private static String serial(JsonObject trx, int digits) {
        // The serial is a run of digits from the SHA-256 of the record's JSON, padded with zeros
        // so that 12, 16 or 20 digits always exist. The same record content gives the same serial,
        // so it depends on which fields were set before the call.
        String h = sha256(trx.toString()).replaceAll("[^0-9]", "") + "00000000000000000000";
        return h.substring(0, digits);
    }

    private JsonObject mine(String kind, String id, JsonObject a) {
        for (JsonObject r : s.records) {
            if (str(r, "kind").equals(kind) && (str(r, "id").equals(id) || str(r, "invoice").equals(id))
                    && (r.get("account_id").getAsLong() == a.get("id").getAsLong() || str(r, "to_account_id").equals(str(a, "id")))) return r;
        }
        throw fail(404, "Transaksi tidak ditemukan.");
    }

    /** Laravel-style page: data is the rows, next_page_url is null on the last page. */
    private JsonObject page(Req r, List<JsonObject> rows) {
        int size = s.setting("page_size");
        int p = Math.max(1, r.s("page").matches("[0-9]+") ? Integer.parseInt(r.s("page")) : 1);
        JsonArray data = new JsonArray();
        List<JsonObject> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        for (int i = (p - 1) * size; i < Math.min(newest.size(), p * size); i++) data.add(newest.get(i));
        JsonObject out = ok("Data", data);
        out.addProperty("current_page", p);
        out.addProperty("last_page", Math.max(1, (newest.size() + size - 1) / size));
        out.addProperty("total", newest.size());
        out.addProperty("next_page_url", p * size < newest.size() ? "/" + r.path + "?page=" + (p + 1) : null);
        return out;
    }

    private List<JsonObject> records(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.records) if (filter.test(r)) out.add(r);
        return out;
    }

    private Predicate<JsonObject> of(String kind, JsonObject a, String search) {
        String q = search.toLowerCase(Locale.ROOT);
        return r -> str(r, "kind").equals(kind)
                && (r.get("account_id").getAsLong() == a.get("id").getAsLong() || str(r, "to_account_id").equals(str(a, "id")))
                && (q.isEmpty() || r.toString().toLowerCase(Locale.ROOT).contains(q));
    }

    void routes() {
        catalogue();
        purchases();
        bills();
        deposits();
        transfers();
        downline();
        history();
    }

    private void catalogue() {
        s.on("GET", "banner", true, r -> ok("Banner", list("banners")));
        s.on("GET", "prabayar/category", true, r -> ok("Kategori prabayar", list("prabayar_categories")));
        s.on("GET", "pascabayar/category", true, r -> ok("Kategori pascabayar", list("pascabayar_categories")));
        s.on("GET", "info", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            list("info").forEach(e -> rows.add(e.getAsJsonObject()));
            return page(r, rows);
        });
        s.on("GET", "info/{}", true, r -> {
            JsonObject i = find("info", "id", r.args[0]);
            if (i == null) i = find("banners", "id", r.args[0]);
            if (i == null) throw fail(404, "Informasi tidak ditemukan.");
            return ok("Informasi", i);
        });
        s.on("GET", "report/category", true, r -> ok("Kategori laporan", list("report_categories")));
        s.on("POST", "report", true, r -> {
            if (r.any("category", "kategori").isEmpty()) throw invalid("category", "Pilih kategori laporan.");
            if (r.any("message", "description", "text", "content").length() < 5) throw invalid("message", "Tulis laporan minimal 5 huruf.");
            JsonObject rep = s.record("report", r.account);
            rep.addProperty("category", r.any("category", "kategori"));
            rep.addProperty("message", r.any("message", "description", "text", "content"));
            log("report #" + str(rep, "id") + " from " + str(r.account, "phone") + ": " + str(rep, "message"));
            return ok("Laporan berhasil dikirim.", rep);
        });
        s.on("GET", "setting", true, r -> {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"komisi_transaction_referral_premium", "komisi_upgrade_premium_from_referral", "biaya_upgrade_premium"}) d.add(k, s.settings.get(k));
            return ok("Pengaturan", d);
        });
        // Operators of a category; with a number prefix, only those whose prefixes fit it.
        s.on("POST", "prabayar/operator", true, r -> {
            String prefix = r.s("prefix").replaceAll("[^0-9]", "");
            if (find("prabayar_categories", "id", r.s("category_id")) == null) throw invalid("category_id", "Kategori tidak ditemukan.");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("operators")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "category_id").equals(r.s("category_id"))) continue;
                boolean fits = prefix.isEmpty();
                for (String p : str(o, "prefix").split(",")) fits |= prefix.startsWith(p) || p.startsWith(prefix);
                if (fits) out.add(o);
            }
            return ok("Operator", out);
        });
        s.on("POST", "prabayar/product", true, r -> {
            JsonArray out = new JsonArray();
            long markup = markup(r.account, "markup_prabayar");
            for (JsonElement e : list("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (!str(p, "operator_id").equals(r.s("operator_id"))) continue;
                p.addProperty("price", num(p, "price") + markup);
                if (!"Premium".equals(str(r.account, "role"))) p.addProperty("cashback", 0);
                out.add(p);
            }
            return ok("Produk", out);
        });
        s.on("POST", "pascabayar/product", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list("pascabayar_products")) {
                if (str(e.getAsJsonObject(), "category_id").equals(r.s("category_id"))) out.add(e);
            }
            return ok("Produk", out);
        });
        s.on("POST", "upgrade", true, r -> {
            if ("Premium".equals(str(r.account, "role"))) throw fail(400, "Akun Anda sudah Premium.");
            long cost = Long.parseLong(s.settings.get("biaya_upgrade_premium").getAsString());
            pay(r.account, cost);
            r.account.addProperty("role", "Premium");
            JsonObject u = s.record("upgrade", r.account);
            u.addProperty("nominal", cost);
            JsonObject up = s.accountBy("affiliate_id", str(r.account, "referred_by"));
            if (up != null) {
                long bonus = Long.parseLong(s.settings.get("komisi_upgrade_premium_from_referral").getAsString());
                s.addMoney(up, "komisi", bonus);
                JsonObject k = s.record("komisi", up);
                k.addProperty("name", "Bonus upgrade - " + str(r.account, "name"));
                k.addProperty("phone", str(r.account, "phone"));
                k.addProperty("balance", bonus);
                k.addProperty("status", "ACTIVE");
            }
            return ok("Upgrade Premium berhasil.", customer(r.account));
        });
    }

    /** Prepaid purchase shared by the product list, voucher inject and the web checkout. */
    private JsonObject buy(Req r, JsonObject product, String dest, long expectPrice) {
        JsonObject op = find("operators", "id", str(product, "operator_id"));
        JsonObject cat = find("prabayar_categories", "id", str(op, "category_id"));
        if (!"ACTIVE".equals(str(product, "status"))) throw fail(400, "Produk sedang tidak tersedia.");
        if (dest.isEmpty()) throw invalid("destination", "Nomor pengisian tidak boleh kosong!");
        // The category's regex describes one character of the number, as the app's input filter reads it.
        if (!str(cat, "regex").isEmpty() && !dest.matches("(?:" + str(cat, "regex") + ")+")) throw invalid("destination", "Nomor tujuan tidak valid.");
        if ("YES".equals(str(cat, "withPrefix"))) {
            boolean fits = false;
            for (String p : str(op, "prefix").split(",")) fits |= dest.startsWith(p);
            if (!fits) throw invalid("destination", "Nomor tidak sesuai operator " + str(op, "product_name") + ".");
        }
        String voucher = r.any("voucher", "serial_number", "kode_voucher", "voucher_code");
        if (str(product, "product_id").contains("INJ") && !voucher.matches("[0-9]{10,16}")) throw invalid("voucher", "Kode voucher harus 10-16 digit.");
        s.checkTrxPin(r);
        long markup = markup(r.account, "markup_prabayar");
        long selling = num(product, "price") + markup;
        if (expectPrice >= 0 && expectPrice != selling) throw fail(409, "Harga berubah, silakan ulangi transaksi.");
        pay(r.account, selling);
        long cashback = "Premium".equals(str(r.account, "role")) ? num(product, "cashback") : 0;
        s.addMoney(r.account, "balance", cashback);
        JsonObject t = s.record("prabayar", r.account);
        t.addProperty("product_id", str(product, "product_id"));
        t.addProperty("product_name", str(product, "product_name"));
        t.addProperty("destination", dest);
        if (!voucher.isEmpty()) t.addProperty("voucher", voucher);
        t.addProperty("price", num(product, "price") - num(product, "cashback"));
        t.addProperty("price_selling", selling);
        t.addProperty("cashback", cashback);
        t.addProperty("fee", 0);
        // The purchase is final as soon as the balance is debited: this stub has no pending or
        // failed provider state, so every prabayar record that passes the checks is SUCCESS.
        t.addProperty("status", "SUCCESS");
        t.addProperty("serial_number", serial(t, "PLN".equals(str(cat, "product_id")) ? 20 : 12));
        t.addProperty("message", "Transaksi berhasil");
        commission(r.account, markup, str(product, "product_name"));
        log("prabayar #" + str(t, "id") + " " + str(product, "product_id") + " to " + dest + " Rp " + selling);
        return t;
    }

    private void purchases() {
        s.on("POST", "prabayar/transaction", true, r -> {
            JsonObject product = find("products", "product_id", r.any("product_id", "product_code", "code"));
            if (product == null) throw invalid("product_id", "Produk tidak ditemukan.");
            String dest = r.any("destination", "phone_number", "phone", "no_hp", "customer_id", "no_pelanggan").replaceAll("[^0-9]", "");
            JsonObject t = buy(r, product, dest, -1);
            return ok("Pembelian " + str(t, "product_name") + " ke " + dest + " berhasil. SN: " + str(t, "serial_number"), t);
        });
        // Customer check before a PLN token (meter number) or any prepaid product with a customer id.
        s.on("GET|POST", "prabayar/inquiry", true, r -> {
            JsonObject product = find("products", "product_id", r.any("product_id", "product_code", "code"));
            if (product == null) throw invalid("product_id", "Produk tidak ditemukan.");
            String id = r.any("no_pelanggan", "customer_id", "destination").replaceAll("[^0-9]", "");
            if (!id.matches("[0-9]{11,12}")) throw invalid("no_pelanggan", "Nomor meter/ID pelanggan harus 11-12 digit.");
            JsonObject d = new JsonObject();
            d.addProperty("no_pelanggan", id);
            // The customer name and power segment come from the id itself, so repeated inquiries
            // for one meter number show the same customer.
            d.addProperty("nama_pelanggan", Pages.personName(id));
            d.addProperty("segment_power", new String[]{"R1/900VA", "R1/1300VA", "R1/2200VA"}[Math.floorMod(id.hashCode(), 3)]);
            d.addProperty("product_name", str(product, "product_name"));
            d.addProperty("price", num(product, "price") + markup(r.account, "markup_prabayar"));
            if (!r.s("amount").isEmpty()) d.addProperty("amount", r.s("amount"));
            return ok("Data pelanggan", d);
        });
        // The web checkout: its page books a product and sends the app to url_omni_payment/<code>.
        s.on("POST", "omni/payment-code", true, r -> {
            JsonObject b = s.records.stream().filter(x -> "booking".equals(str(x, "kind")) && str(x, "invoice").equals(r.s("payment_code"))).findFirst().orElse(null);
            if (b == null || !"PENDING".equals(str(b, "status"))) throw invalid("payment_code", "Kode pembayaran tidak valid.");
            JsonObject product = find("products", "product_id", str(b, "product_id"));
            JsonObject d = b.deepCopy();
            d.addProperty("price_selling", num(product, "price") + markup(r.account, "markup_prabayar"));
            d.addProperty("product_name", str(product, "product_name"));
            return ok("Tagihan", d);
        });
        s.on("POST", "omni/pay", true, r -> {
            JsonObject b = s.records.stream().filter(x -> "booking".equals(str(x, "kind")) && str(x, "invoice").equals(r.s("invoice"))).findFirst().orElse(null);
            if (b == null || !"PENDING".equals(str(b, "status"))) throw invalid("invoice", "Tagihan tidak ditemukan atau sudah dibayar.");
            JsonObject t = buy(r, find("products", "product_id", str(b, "product_id")), str(b, "destination"), amount(r, "price_selling"));
            b.addProperty("status", "PAID");
            b.addProperty("transaction_id", t.get("id").getAsLong());
            return ok("Pembayaran berhasil, pesanan diproses.", t);
        });
    }

    private void bills() {
        s.on("POST", "pascabayar/inquiry", true, r -> {
            JsonObject p = find("pascabayar_products", "id", r.s("product_id"));
            if (p == null) throw invalid("product_id", "Produk tidak ditemukan.");
            String no = r.s("no_pelanggan").replaceAll("[^0-9]", "");
            if (!no.matches("[0-9]{6,16}")) throw invalid("no_pelanggan", "Nomor pelanggan harus 6-16 digit.");
            // The stand-in's customers are the numbers whose last digit is their Luhn check digit.
            int sum = 0;
            for (int i = 0; i < no.length(); i++) {
                int d = no.charAt(no.length() - 1 - i) - '0';
                sum += i % 2 == 0 ? d : d * 2 % 10 + d * 2 / 10;
            }
            if (sum % 10 != 0) throw fail(404, "Nomor pelanggan " + no + " tidak terdaftar.");
            String period = new java.text.SimpleDateFormat("MMMM yyyy", new Locale("id")).format(new java.util.Date());
            for (JsonObject x : s.records) {
                if ("pascabayar".equals(str(x, "kind")) && "PAID".equals(str(x, "status")) && str(x, "no_pelanggan").equals(no)
                        && str(x, "product_id").equals(str(p, "id")) && str(x, "periode").equals(period)) throw fail(400, "Tagihan periode " + period + " sudah lunas.");
            }
            // The bill is derived from the customer number, so the same number gets the same bill.
            long bill = 50_000 + Math.floorMod((no + str(p, "id")).hashCode(), 450) * 1000L;
            long admin = num(p, "admin_fee") + markup(r.account, "markup_pascabayar");
            boolean premium = "Premium".equals(str(r.account, "role"));
            JsonObject t = s.record("pascabayar", r.account);
            t.addProperty("invoice", "INV" + str(t, "id") + hex(2).toUpperCase());
            t.addProperty("product_id", str(p, "id"));
            t.addProperty("product_name", str(p, "product_name"));
            t.addProperty("no_pelanggan", no);
            t.addProperty("nama_pelanggan", Pages.personName(no));
            t.addProperty("periode", period);
            t.addProperty("jumlah_tagihan", bill);
            t.addProperty("biaya_admin", admin);
            t.addProperty("total_tagihan", bill + admin);
            t.addProperty("fee", premium ? num(p, "fee") : 0);
            t.addProperty("cashback", premium ? num(p, "cashback") : 0);
            t.addProperty("total_bayar", bill + admin);
            t.addProperty("bill_tagihan", String.valueOf(bill));
            t.addProperty("bill_total_tagihan", String.valueOf(bill + admin));
            t.addProperty("bill_total_bayar", String.valueOf(bill + admin));
            t.addProperty("status", "INQUIRY");
            JsonArray detail = new JsonArray();
            for (String[] kv : new String[][]{{"Periode", period}, {"Tarif", "R1/" + (900 + Math.floorMod(no.hashCode(), 3) * 400) + "VA"}, {"Lembar Tagihan", "1"}}) {
                JsonObject row = new JsonObject();
                row.addProperty("key", kv[0]);
                row.addProperty("value", kv[1]);
                detail.add(row);
            }
            t.add("detail", detail);
            return ok("Tagihan ditemukan", t);
        });
        s.on("POST", "pascabayar/pay", true, r -> {
            JsonObject t = mine("pascabayar", r.s("invoice"), r.account);
            if (!"INQUIRY".equals(str(t, "status"))) throw fail(400, "Tagihan sudah dibayar.");
            s.checkTrxPin(r);
            pay(r.account, num(t, "total_bayar"));
            s.addMoney(r.account, "balance", num(t, "cashback"));
            t.addProperty("status", "PAID");
            t.addProperty("serial_number", serial(t, 16));
            t.addProperty("message", "Pembayaran berhasil");
            t.addProperty("updated_at", now());
            commission(r.account, markup(r.account, "markup_pascabayar"), str(t, "product_name"));
            log("pascabayar #" + str(t, "id") + " " + str(t, "no_pelanggan") + " Rp " + num(t, "total_bayar"));
            return ok("Pembayaran berhasil", t);
        });
    }

    private void deposits() {
        s.on("GET", "v2/payment", true, r -> {
            JsonArray out = new JsonArray();
            list("payments").forEach(e -> {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("account_number");
                out.add(p);
            });
            return ok("Metode pembayaran", out);
        });
        s.on("POST", "v2/deposit", true, r -> {
            long nominal = amount(r, "nominal", "amount");
            if (nominal < s.setting("min_deposit")) throw invalid("nominal", "Minimal deposit Rp " + s.setting("min_deposit") + ".");
            JsonObject pm = find("payments", "id", r.any("payment_id", "bank_id", "id_payment", "payment", "id"));
            if (pm == null) throw invalid("payment_id", "Pilih metode pembayaran.");
            JsonObject d = s.record("deposit", r.account);
            // A unique code in the transferred amount tells deposits apart on the bank statement.
            long unique = 100 + d.get("id").getAsLong() % 900;
            JsonObject payment = new JsonObject();
            payment.add("id", pm.get("id"));
            payment.add("payment_name", pm.get("payment_name"));
            payment.add("logo", pm.get("logo"));
            d.add("payment", payment);
            d.add("payment_number", pm.get("account_number"));
            d.add("payment_account_name", pm.get("account_name"));
            d.addProperty("nominal", nominal);
            d.addProperty("nominal_transfer", nominal + unique);
            d.addProperty("status", "PENDING");
            log("deposit #" + str(d, "id") + " waits for Rp " + (nominal + unique) + " to " + str(pm, "payment_name") + " " + str(pm, "account_number"));
            return ok("Silakan transfer sesuai nominal.", d);
        });
        // The payment provider's notification: the transferred amount must match to the rupiah.
        s.on("POST", "callback/deposit", false, r -> {
            JsonObject d = s.records.stream().filter(x -> "deposit".equals(str(x, "kind")) && str(x, "id").equals(r.s("id"))).findFirst().orElse(null);
            if (d == null || !"PENDING".equals(str(d, "status"))) throw fail(404, "Deposit tidak ditemukan atau sudah diproses.");
            if (amount(r, "amount", "nominal") != num(d, "nominal_transfer")) throw invalid("amount", "Nominal tidak sesuai.");
            JsonObject a = s.accountById(d.get("account_id").getAsLong());
            s.addMoney(a, "balance", num(d, "nominal_transfer"));
            d.addProperty("status", "SUCCESS");
            d.addProperty("updated_at", now());
            return ok("Deposit berhasil.", d);
        });
        s.on("GET", "v2/transaction/deposit", true, r -> page(r, records(of("deposit", r.account, r.s("search")))));
        s.on("GET", "v2/transaction/deposit/{}", true, r -> ok("Detail deposit", mine("deposit", r.args[0], r.account)));
    }

    private void transfers() {
        s.on("POST", "transfer/check", true, r -> ok("Data penerima", checkMember(r)));
        s.on("POST", "transfer", true, r -> {
            JsonObject c = checkMember(r);
            s.checkTrxPin(r);
            JsonObject to = s.accountBy("phone", str(c, "phone"));
            pay(r.account, num(c, "total"));
            s.addMoney(to, "balance", num(c, "nominal"));
            JsonObject t = s.record("transfer", r.account);
            t.addProperty("id_transaction", "TRF" + str(t, "id"));
            t.addProperty("to_account_id", str(to, "id"));
            t.addProperty("time", str(t, "created_at"));
            t.addProperty("date", str(t, "created_at"));
            t.addProperty("transfer_method", "Transfer Sesama");
            JsonObject tc = new JsonObject();
            tc.addProperty("name", str(to, "name"));
            tc.addProperty("phone", str(to, "phone"));
            t.add("to_customer", tc);
            t.addProperty("nominal", String.valueOf(num(c, "nominal")));
            t.addProperty("fee", num(c, "fee"));
            t.addProperty("total", num(c, "total"));
            t.addProperty("status", "SUCCESS");
            t.addProperty("message", r.any("note", "message", "catatan"));
            return ok("Transfer berhasil.", t);
        });
        s.on("GET", "sendmoney/bank", true, r -> {
            JsonArray out = new JsonArray();
            list("banks").forEach(e -> {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("logo", "http://" + r.host + "/img/payment/" + str(b, "logo"));
                b.add("fee_admin", b.get("fee"));
                out.add(b);
            });
            return ok("Bank", out);
        });
        s.on("POST", "sendmoney/inquiry", true, r -> ok("Rekening ditemukan", bankAccount(r)));
        s.on("POST", "sendmoney", true, r -> {
            if (!"APPROVED".equals(str(r.account, "account_verified_status"))) throw fail(403, "Verifikasi data diri terlebih dahulu.");
            JsonObject d = bankAccount(r);
            long nominal = amount(r, "nominal", "amount");
            if (nominal < s.setting("min_transfer")) throw invalid("nominal", "Minimal transfer Rp " + s.setting("min_transfer") + ".");
            s.checkTrxPin(r);
            long fee = num(d, "fee");
            pay(r.account, nominal + fee);
            JsonObject t = s.record("send_money", r.account);
            t.addProperty("product_name", str(d, "product_name"));
            t.addProperty("no_rekening", str(d, "no_rekening"));
            t.addProperty("nama_rekening", str(d, "nama_rekening"));
            t.addProperty("nominal", String.valueOf(nominal));
            t.addProperty("fee_admin", fee);
            t.addProperty("total", nominal + fee);
            t.addProperty("status", "SUCCESS");
            t.addProperty("message", r.any("note", "message", "catatan"));
            return ok("Transfer bank berhasil.", t);
        });
        s.on("GET", "sendmoney/history", true, r -> page(r, records(of("send_money", r.account, r.s("search")))));
        s.on("GET", "sendmoney/history/{}", true, r -> ok("Detail transfer", mine("send_money", r.args[0], r.account)));
    }

    private JsonObject checkMember(Req r) {
        String p = phone(r.any("phone", "phone_number"));
        JsonObject to = s.accountBy("phone", p);
        if (to == null) throw invalid("phone", "Nomor tujuan tidak terdaftar.");
        if (to == r.account) throw invalid("phone", "Tidak bisa transfer ke akun sendiri.");
        long nominal = amount(r, "nominal", "amount");
        if (nominal < s.setting("min_transfer")) throw invalid("nominal", "Minimal transfer Rp " + s.setting("min_transfer") + ".");
        long fee = s.setting("transfer_member_fee");
        if (num(r.account, "balance") < nominal + fee) throw fail(400, "Saldo Anda tidak cukup. Saldo Rp " + num(r.account, "balance"));
        JsonObject d = new JsonObject();
        d.addProperty("name", str(to, "name"));
        d.addProperty("phone", p);
        d.addProperty("nominal", nominal);
        d.addProperty("fee", fee);
        d.addProperty("total", nominal + fee);
        return d;
    }

    private JsonObject bankAccount(Req r) {
        JsonObject b = find("banks", "id", r.any("bank_id", "product_id", "id_bank", "id"));
        if (b == null) b = find("banks", "code", r.any("code", "bank_code"));
        if (b == null) throw invalid("bank_id", "Pilih bank tujuan.");
        String no = r.any("no_rekening", "account_number", "rekening").replaceAll("[^0-9]", "");
        if (!no.matches("[0-9]{8,16}")) throw invalid("no_rekening", "Nomor rekening harus 8-16 digit.");
        JsonObject d = new JsonObject();
        d.add("bank_id", b.get("id"));
        d.add("product_name", b.get("product_name"));
        d.addProperty("no_rekening", no);
        d.addProperty("nama_rekening", Pages.personName(no).toUpperCase(Locale.ROOT));
        d.add("fee", b.get("fee"));
        return d;
    }

    private void downline() {
        s.on("GET", "downline", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.accounts) {
                if (!str(a, "referred_by").equals(str(r.account, "affiliate_id")) || str(r.account, "affiliate_id").isEmpty()) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "created_at", "name", "phone", "status"}) row.add(k, a.get(k));
                row.addProperty("balance", num(a, "balance"));
                rows.add(row);
            }
            JsonObject out = page(r, rows);
            out.addProperty("komisi", num(r.account, "komisi"));
            return out;
        });
        s.on("GET", "komisi", true, r -> {
            JsonObject out = page(r, records(of("komisi", r.account, "")));
            out.addProperty("komisi", num(r.account, "komisi"));
            return out;
        });
        s.on("GET", "withdrawal", true, r -> page(r, records(of("withdrawal", r.account, ""))));
        s.on("POST", "downline/register", true, r -> {
            if (!"Premium".equals(str(r.account, "role"))) throw fail(403, "Hanya akun Premium yang bisa mendaftarkan downline.");
            String p = phone(r.s("phone")), email = r.s("email").toLowerCase();
            if (r.s("name").length() < 3) throw invalid("name", "Nama minimal 3 huruf.");
            if (!validPhone(p)) throw invalid("phone", "Nomor HP tidak valid.");
            if (s.accountBy("phone", p) != null) throw invalid("phone", "Nomor HP sudah terdaftar.");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Email tidak valid.");
            if (s.accountBy("email", email) != null) throw invalid("email", "Email sudah terdaftar.");
            for (String f : new String[]{"markup_prabayar", "markup_pascabayar"}) {
                if (!r.s(f).isEmpty() && !r.s(f).matches("[0-9]{1,6}")) throw invalid(f, "Markup harus angka.");
            }
            // The new downline's PIN is random, six digits with leading zeros kept. It is written
            // to the server log and stored in lastOtps under the phone number.
            String pin = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject a = s.newAccount(r.s("name"), p, email, pin, str(r.account, "affiliate_id"));
            a.addProperty("markup_prabayar", r.s("markup_prabayar").isEmpty() ? "0" : r.s("markup_prabayar"));
            a.addProperty("markup_pascabayar", r.s("markup_pascabayar").isEmpty() ? "0" : r.s("markup_pascabayar"));
            s.lastOtps.put(p, pin);
            log("PIN for " + p + " via SMS: " + pin);
            return ok("Downline berhasil didaftarkan, PIN dikirim ke " + p + ".", customer(a));
        });
        // Commission is paid into the balance.
        s.on("POST", "withdraw", true, r -> {
            long n = amount(r, "nominal", "amount");
            s.checkPin(r.account, r.s("pin"));
            if (n < s.setting("min_withdraw")) throw invalid("nominal", "Minimal penarikan Rp " + s.setting("min_withdraw") + ".");
            if (n > num(r.account, "komisi")) throw fail(400, "Komisi tidak cukup. Komisi Rp " + num(r.account, "komisi"));
            s.addMoney(r.account, "komisi", -n);
            // Withdrawing moves commission into the same account's balance. No money leaves the
            // stub.
            s.addMoney(r.account, "balance", n);
            JsonObject w = s.record("withdrawal", r.account);
            w.addProperty("name", "Penarikan komisi ke saldo");
            w.addProperty("phone", str(r.account, "phone"));
            w.addProperty("balance", n);
            w.addProperty("status", "ACTIVE");
            return ok("Penarikan komisi berhasil.", w);
        });
    }

    private void history() {
        s.on("GET", "transaction/count", true, r -> {
            String type = r.s("type");
            List<String> kinds = type.isEmpty() ? List.of("prabayar", "pascabayar", "send_money") : List.of(type);
            long n = s.records.stream().filter(x -> kinds.contains(str(x, "kind")) && x.get("account_id").getAsLong() == r.account.get("id").getAsLong()
                    && !"INQUIRY".equals(str(x, "status"))).count();
            return ok("Jumlah transaksi", new JsonPrimitive(n));
        });
        // History lists of the three history tabs and the transfer lists; inquiries that were never paid are left out.
        s.on("GET|POST", "transaction/{}", true, r -> {
            String kind = r.args[0].equals("transfer") ? "transfer" : r.args[0];
            if (!List.of("prabayar", "pascabayar", "deposit", "transfer", "send_money").contains(kind)) throw fail(404, "Jenis transaksi tidak dikenal.");
            Predicate<JsonObject> f = of(kind, r.account, r.s("search"));
            return page(r, records(f.and(x -> !"INQUIRY".equals(str(x, "status")))));
        });
        s.on("GET|POST", "transaction/{}/{}", true, r -> {
            String kind = r.args[0];
            if (!List.of("prabayar", "pascabayar", "transfer").contains(kind)) throw fail(404, "Jenis transaksi tidak dikenal.");
            return ok("Detail transaksi", mine(kind, r.args[1], r.account));
        });
        s.on("GET", "print/{}/{}", true, r -> {
            JsonObject t = mine(r.args[0].equals("sendmoney") ? "send_money" : r.args[0], r.args[1], r.account);
            JsonObject d = new JsonObject();
            d.addProperty("printHead", str(r.account, "name") + "\n" + str(t, "created_at"));
            // Only one of the destination fields and one of the total fields exist on any single
            // record kind, so concatenating and summing them picks that kind's value. Missing
            // fields read as empty or 0.
            d.addProperty("printBody", "Produk : " + str(t, "product_name") + "\nTujuan : " + str(t, "destination") + str(t, "no_pelanggan") + str(t, "no_rekening")
                    + "\nTotal  : Rp " + (num(t, "price_selling") + num(t, "total_bayar") + num(t, "total")) + "\nStatus : " + str(t, "status"));
            d.addProperty("snLabel", "SN");
            d.addProperty("sn", str(t, "serial_number"));
            d.addProperty("footer", "Terima kasih");
            d.addProperty("footerResponse", str(t, "message"));
            return ok("Data struk", d);
        });
    }
}
