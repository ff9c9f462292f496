package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which can't be had. It is written from the app's calls
 * (routes, request fields, the response fields the code reads) and keeps real state in memory:
 * accounts, sessions and Bearer tokens, OTP codes, PINs, balances, purchases, deposits, transfers,
 * downline and commissions, seeded from stubs/data/seed.json. Codes that a real server would send
 * by SMS, WhatsApp or e-mail are written to its log (System.out, "[stub-api] ...") and kept for
 * lastOtp(). Answers use the app's envelope {status, message, data}; field errors are
 * {message, errors: {field: [text]}} with 422; a missing token is 401 "Unauthenticated.".
 * This file holds the HTTP plumbing, the state and the auth and account routes; Shop.java holds
 * the money routes and Pages.java the web-template, FAQ/terms/privacy pages and images.
 * Run alone from the project root: javac -cp gson.jar -d out stubs/java/stubs/server/*.java, then
 * java -cp out:gson.jar stubs.server.ApiServer [port]; tests call start(0), baseUrl(), lastOtp(), stop().
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /** A failed request: the status code, the JSON body and extra headers (Retry-After). */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body;
        final Map<String, String> headers = new HashMap<>();

        Fail(int code, JsonObject body) {
            super(body.toString(), null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    /** A finished answer: JSON or raw bytes with their content type. */
    static final class Reply {
        int code = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new HashMap<>();
    }

    /** One parsed request; params merges the query, form, JSON and multipart text fields. */
    static final class Req {
        String method, path, host;
        String[] args;
        JsonObject params = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        JsonObject account;
        JsonObject session;

        String s(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** The first non-empty field among several names the missing request classes may use. */
        String any(String... keys) {
            for (String k : keys) {
                if (!s(k).isEmpty()) return s(k);
            }
            return "";
        }
    }

    private record Route(String method, Pattern pattern, boolean auth, Function<Req, Object> handler) {}

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> accounts = new ArrayList<>();
    final List<JsonObject> records = new ArrayList<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, JsonObject> otps = new HashMap<>();
    final Map<String, List<Long>> otpSends = new HashMap<>();
    final Map<String, String> lastOtps = new HashMap<>();
    final Map<String, JsonObject> challenges = new HashMap<>();
    final Map<String, JsonObject> registrationTokens = new HashMap<>();
    final Map<Long, int[]> pinFailures = new HashMap<>();
    int nextRecordId = 1000;

    private ApiServer(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("created_at", now());
            accounts.add(a);
        }
        // Earlier history (commissions) of the seeded accounts.
        if (seed.has("records")) {
            for (JsonElement e : seed.getAsJsonArray("records")) {
                JsonObject r = record(str(e.getAsJsonObject(), "kind"), accountById(e.getAsJsonObject().get("account_id").getAsLong()));
                e.getAsJsonObject().entrySet().forEach(f -> r.add(f.getKey(), f.getValue().deepCopy()));
            }
        }
        authRoutes();
        accountRoutes();
        new Shop(this).routes();
        new Pages(this).routes();
    }

    // ---- public surface used by tests and the launcher ----

    public static ApiServer start(int port) {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
            ApiServer server = new ApiServer(seed);
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.http.createContext("/", server::handle);
            // Daemon threads, so a test JVM can exit without calling stop().
            server.http.setExecutor(server.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-api");
                t.setDaemon(true);
                return t;
            }));
            server.http.start();
            log("listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub API server can't start: " + e, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code "sent" to a phone number or e-mail address, or null. */
    public synchronized String lastOtp(String phoneOrEmail) {
        String key = phoneOrEmail.contains("@") ? phoneOrEmail.trim().toLowerCase() : phone(phoneOrEmail);
        return lastOtps.get(key);
    }

    /** A copy of the account with this phone number (its stored fields), or null. */
    public synchronized JsonObject account(String phone) {
        JsonObject a = accountBy("phone", phone(phone));
        return a == null ? null : a.deepCopy();
    }

    /** Changes the seeded data (app config, catalogue, news) as the server's operator would. */
    public synchronized void edit(java.util.function.Consumer<JsonObject> change) {
        change.accept(seed);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- routing ----

    /** Registers a route; "{}" in the pattern matches one path segment, "**" the rest. */
    void on(String methods, String pattern, boolean auth, Function<Req, Object> handler) {
        String regex = pattern.replace("{}", "([^/]+)").replace("**", "(.*)");
        for (String m : methods.split("\\|")) routes.add(new Route(m, Pattern.compile(regex), auth, handler));
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            Req req = parse(ex);
            synchronized (this) {
                reply = dispatch(req);
            }
        } catch (Fail f) {
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + f.code + " " + str(f.body, "message"));
            reply = json(f.code, f.body);
            reply.headers.putAll(f.headers);
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, msg(false, "Server error: " + e));
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            // The FAQ and terms pages are file:// assets that call the API from their own script.
            ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
            ex.getResponseHeaders().set("Access-Control-Allow-Headers", "Authorization, Content-Type");
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (reply.bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    private Reply dispatch(Req req) {
        if (req.method.equals("OPTIONS")) {
            Reply r = new Reply();
            r.code = 204;
            r.bytes = new byte[0];
            return r;
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            req.args = new String[m.groupCount()];
            for (int i = 0; i < req.args.length; i++) req.args[i] = m.group(i + 1);
            if (route.auth) authenticate(req);
            Object out = route.handler.apply(req);
            log(req.method + " /" + req.path + " -> 200");
            return out instanceof Reply r ? r : json(200, (JsonObject) out);
        }
        throw fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found: /" + req.path);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase();
        req.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        req.host = ex.getRequestHeaders().getFirst("Host");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) req.params.addProperty("__token", auth.substring(7).trim());
        form(req, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(req, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (text.startsWith("{")) {
            try {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(en -> req.params.add(en.getKey(), en.getValue()));
            } catch (RuntimeException e) {
                throw fail(400, "Body is not valid JSON.");
            }
        } else if (!text.isEmpty()) {
            form(req, text);
        }
        return req;
    }

    private static void form(Req req, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            req.params.addProperty(k, v);
        }
    }

    /** A small multipart reader: text parts become params, file parts keep their bytes. */
    private static void multipart(Req req, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceAll("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) req.files.put(name.group(1), bytes);
            else req.params.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    void authenticate(Req req) {
        JsonObject session = sessions.get(req.s("__token"));
        JsonObject account = session == null ? null : accountById(session.get("account_id").getAsLong());
        if (account == null || "DELETED".equals(str(account, "status"))) {
            JsonObject body = msg(false, "Unauthenticated.");
            throw new Fail(401, body);
        }
        req.session = session;
        req.account = account;
    }

    // ---- answers ----

    static JsonObject msg(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = msg(true, message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static Reply json(int code, JsonObject body) {
        Reply r = new Reply();
        r.code = code;
        r.bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Fail fail(int code, String message) {
        return new Fail(code, msg(false, message));
    }

    /** 422 with {message, errors: {field: [text]}}; pairs are field, text, field, text... */
    static Fail invalid(String... pairs) {
        JsonObject body = msg(false, pairs[1]);
        JsonObject errors = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonArray list = new JsonArray();
            list.add(pairs[i + 1]);
            errors.add(pairs[i], list);
        }
        body.add("errors", errors);
        return new Fail(422, body);
    }

    static Fail tooMany(long seconds) {
        Fail f = fail(429, "Terlalu banyak percobaan, coba lagi dalam " + seconds + " detik.");
        f.headers.put("Retry-After", String.valueOf(seconds));
        return f;
    }

    /** A successful login: the token fields at the top level (register, PIN reset) and in data (Google login). */
    JsonObject loginReply(JsonObject account, String message) {
        String token = hex(20);
        JsonObject session = new JsonObject();
        session.addProperty("session_id", hex(8));
        session.addProperty("account_id", account.get("id").getAsLong());
        session.addProperty("created_at", now());
        sessions.put(token, session);
        account.addProperty("last_login", now());
        // A downline registered by its upline waits until its first sign-in.
        if ("WAITING".equals(str(account, "status"))) account.addProperty("status", "ACTIVE");
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", "Bearer");
        data.addProperty("session_id", str(session, "session_id"));
        data.add("customer", customer(account));
        JsonObject out = ok(message, data);
        data.entrySet().forEach(en -> out.add(en.getKey(), en.getValue()));
        return out;
    }

    // ---- state helpers ----

    static void log(String line) {
        System.out.println("[stub-api] " + line);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int setting(String key) {
        return settings.get(key).getAsInt();
    }

    /** Indonesian numbers are kept in the 08... form, whatever form the app sends. */
    static String phone(String raw) {
        String d = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        if (d.startsWith("62")) d = "0" + d.substring(2);
        else if (d.startsWith("8")) d = "0" + d;
        return d;
    }

    static boolean validPhone(String p) {
        return p.matches("08[0-9]{6,12}");
    }

    JsonObject accountById(long id) {
        return accounts.stream().filter(a -> a.get("id").getAsLong() == id).findFirst().orElse(null);
    }

    JsonObject accountBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        return accounts.stream().filter(a -> value.equalsIgnoreCase(str(a, field)) && !"DELETED".equals(str(a, "status"))).findFirst().orElse(null);
    }

    /** The account as the app's Account model reads it: amounts as text, no secrets. */
    static JsonObject customer(JsonObject a) {
        JsonObject c = a.deepCopy();
        for (String secret : new String[]{"pin", "pending_pin", "security_answer", "firebase_token"}) c.remove(secret);
        c.addProperty("balance", String.valueOf(num(a, "balance")));
        c.addProperty("komisi", String.valueOf(num(a, "komisi")));
        c.addProperty("account_verified", String.valueOf("APPROVED".equals(str(a, "account_verified_status"))));
        c.addProperty("email_verified", String.valueOf(!str(a, "email").isEmpty()));
        c.addProperty("updated_at", now());
        return c;
    }

    void addMoney(JsonObject a, String field, long amount) {
        a.addProperty(field, num(a, field) + amount);
    }

    JsonObject record(String kind, JsonObject account) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextRecordId++);
        r.addProperty("kind", kind);
        r.addProperty("account_id", account.get("id").getAsLong());
        r.addProperty("created_at", now());
        r.addProperty("updated_at", now());
        records.add(r);
        return r;
    }

    /** The app shows the configuration switch as ACTIVE or anything else. */
    boolean configActive(String id) {
        for (JsonElement e : seed.getAsJsonObject("application").getAsJsonArray("dataConfiguration")) {
            if (id.equals(str(e.getAsJsonObject(), "config_id"))) return "ACTIVE".equals(str(e.getAsJsonObject(), "status"));
        }
        return false;
    }

    /** Checks a PIN, locking the account's PIN for a while after too many misses. */
    void checkPin(JsonObject account, String pin) {
        long id = account.get("id").getAsLong();
        int[] f = pinFailures.computeIfAbsent(id, k -> new int[2]);
        long nowSec = System.currentTimeMillis() / 1000;
        if (f[0] >= setting("pin_max_attempts") && nowSec < f[1]) throw tooMany(f[1] - nowSec);
        if (pin.isEmpty()) throw invalid("pin", "PIN wajib diisi.");
        if (!pin.equals(str(account, "pin"))) {
            if (++f[0] >= setting("pin_max_attempts")) f[1] = (int) (nowSec + setting("pin_lock_seconds"));
            throw invalid("pin", "PIN yang Anda masukkan salah.");
        }
        f[0] = 0;
    }

    /** The transaction PIN is asked only while the account has it switched on. */
    void checkTrxPin(Req req) {
        if (!"DISABLED".equals(str(req.account, "pin_trx"))) checkPin(req.account, req.s("pin"));
    }

    static void requirePin(String pin, String field) {
        if (!pin.matches("[0-9]{6}")) throw invalid(field, "PIN harus 6 digit angka.");
    }

    // ---- OTP ----

    JsonObject method(String senderId) {
        for (JsonElement e : seed.getAsJsonArray("verify_methods")) {
            if (str(e.getAsJsonObject(), "id").equals(senderId)) return e.getAsJsonObject();
        }
        throw invalid("sender_id", "Pilih metode verifikasi.");
    }

    static boolean isEmailMethod(JsonObject method) {
        return str(method, "name").equalsIgnoreCase("email");
    }

    /** Makes a 6-digit code for key, "sends" it to target (the log) and limits how often. */
    void sendOtp(String key, String target, JsonObject method) {
        long nowMs = System.currentTimeMillis();
        long window = setting("otp_window_seconds") * 1000L;
        List<Long> sends = otpSends.computeIfAbsent(target, k -> new ArrayList<>());
        sends.removeIf(t -> t < nowMs - window);
        if (sends.size() >= setting("otp_sends_per_window")) throw tooMany(Math.max(1, (sends.get(0) + window - nowMs + 999) / 1000));
        sends.add(nowMs);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject otp = new JsonObject();
        otp.addProperty("code", code);
        otp.addProperty("expires", nowMs + setting("otp_ttl_seconds") * 1000L);
        otp.addProperty("attempts", 0);
        otps.put(key, otp);
        lastOtps.put(target, code);
        log("OTP for " + target + " via " + str(method, "name") + ": " + code);
    }

    /**
     * Checks a code; consume=false leaves it for a later step (the PIN reset sends it again). A wrong
     * code is a plain message: the app shows field errors only for email, phone_number and answer.
     */
    void checkOtp(String key, String code, boolean consume) {
        JsonObject otp = otps.get(key);
        if (otp == null || otp.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw fail(422, "Kode OTP sudah kedaluwarsa, silakan kirim ulang.");
        }
        if (!otp.get("code").getAsString().equals(code)) {
            int attempts = otp.get("attempts").getAsInt() + 1;
            otp.addProperty("attempts", attempts);
            if (attempts >= setting("otp_max_attempts")) {
                otps.remove(key);
                throw tooMany(setting("otp_window_seconds"));
            }
            throw fail(422, "Kode OTP salah.");
        }
        if (consume) otps.remove(key);
    }

    /** A Google ID token is three dot-separated parts; its middle part holds the e-mail claim. */
    static String googleEmail(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String email = str(claims, "email").toLowerCase();
            return email.contains("@") ? email : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- sign-in, registration, PIN reset ----

    private void authRoutes() {
        on("GET", "application", false, r -> seed.getAsJsonObject("application"));
        on("GET", "auth/verify-methods", false, r -> ok("Metode verifikasi", seed.getAsJsonArray("verify_methods")));

        on("POST", "auth/login", false, r -> {
            String p = phone(r.s("phone_number"));
            if (!validPhone(p)) throw invalid("phone_number", "Nomor HP tidak valid.");
            JsonObject a = accountBy("phone", p);
            if (a == null) {
                JsonObject out = ok("Nomor HP belum terdaftar.", new JsonObject());
                out.addProperty("status", false);
                out.getAsJsonObject("data").addProperty("err_code", "ERR_NOT_REGISTERED");
                return out;
            }
            JsonObject data = new JsonObject();
            data.addProperty("phone_number", p);
            data.addProperty("name", str(a, "name"));
            return ok("Silakan masukkan PIN.", data);
        });

        on("POST", "auth/login-gmail", false, r -> {
            String email = googleEmail(r.s("gmail_token"));
            if (email == null) throw invalid("gmail_token", "Token Google tidak valid.");
            JsonObject a = accountBy("email", email);
            if (a == null) {
                JsonObject out = ok("Email belum terdaftar.", new JsonObject());
                out.addProperty("status", false);
                out.getAsJsonObject("data").addProperty("err_code", "ERR_EMAIL_NOT_REGISTERED");
                out.getAsJsonObject("data").addProperty("email", email);
                return out;
            }
            return loginReply(a, "Berhasil masuk.");
        });

        // The PIN step of the phone sign-in: it only checks, the token comes after the OTP.
        on("POST", "auth/login/pin", false, r -> {
            JsonObject a = registered(r.s("phone_number"));
            checkPin(a, r.s("pin"));
            return ok("PIN benar, pilih metode verifikasi.", seed.getAsJsonArray("verify_methods"));
        });

        // Sends a sign-in code; with a Bearer token it is the signed-in user's own code (PIN change).
        on("POST", "auth/login/request", false, r -> {
            JsonObject a = signedInOr(r);
            if (!r.s("pin").isEmpty()) checkPin(a, r.s("pin"));
            JsonObject m = method(r.any("sender_id", "id", "method"));
            String target = isEmailMethod(m) ? str(a, "email") : str(a, "phone");
            if (target.isEmpty()) throw invalid("sender_id", "Akun belum memiliki email, pilih metode lain.");
            sendOtp("login:" + str(a, "id"), target, m);
            return ok("Kode OTP telah dikirim melalui " + str(m, "name") + ".", null);
        });

        on("POST", "auth/login/verify", false, r -> {
            String code = r.any("code", "otp");
            if (!r.s("__token").isEmpty() && sessions.containsKey(r.s("__token"))) {
                authenticate(r);
                checkOtp("login:" + str(r.account, "id"), code, true);
                r.session.addProperty("otp_verified_at", System.currentTimeMillis());
                return ok("Verifikasi berhasil.", null);
            }
            JsonObject a = registered(r.s("phone_number"));
            if (r.s("pin").isEmpty()) {
                checkOtp("login:" + str(a, "id"), code, false);
                return ok("Kode OTP benar.", null);
            }
            checkPin(a, r.s("pin"));
            checkOtp("login:" + str(a, "id"), code, true);
            return loginReply(a, "Berhasil masuk.");
        });

        on("POST", "auth/pin/reset", false, r -> {
            JsonObject a = registered(r.s("phone_number"));
            requirePin(r.s("pin"), "pin");
            checkOtp("login:" + str(a, "id"), r.any("code", "otp"), true);
            a.addProperty("pin", r.s("pin"));
            pinFailures.remove(a.get("id").getAsLong());
            return loginReply(a, "PIN berhasil diubah.");
        });

        on("GET", "auth/chalenge", false, r -> {
            JsonObject c = new JsonObject();
            int x = 1 + RANDOM.nextInt(9), y = 1 + RANDOM.nextInt(9);
            c.addProperty("challenge_key", hex(12));
            c.addProperty("challenge_key_pow", hex(12));
            c.addProperty("challenge", hex(16));
            c.addProperty("difficulty", setting("pow_difficulty"));
            c.addProperty("question", "Berapa hasil " + x + " + " + y + "?");
            c.addProperty("expires_in", setting("challenge_ttl_seconds"));
            JsonObject kept = c.deepCopy();
            kept.addProperty("answer", String.valueOf(x + y));
            kept.addProperty("expires", System.currentTimeMillis() + setting("challenge_ttl_seconds") * 1000L);
            challenges.put(str(c, "challenge_key"), kept);
            return ok("Challenge", c);
        });

        on("POST", "auth/register/request-otp", false, r -> {
            JsonObject m = method(r.s("sender_id"));
            String target;
            if (isEmailMethod(m)) {
                target = r.s("email").toLowerCase();
                if (!target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Email tidak valid.");
                if (accountBy("email", target) != null) throw invalid("email", "Email sudah terdaftar.");
            } else {
                target = phone(r.s("phone_number"));
                if (!validPhone(target)) throw invalid("phone_number", "Nomor HP tidak valid.");
                if (accountBy("phone", target) != null) throw invalid("phone_number", "Nomor HP sudah terdaftar.");
            }
            JsonObject c = challenges.get(r.s("challenge_key"));
            if (c == null || c.has("used") || c.get("expires").getAsLong() < System.currentTimeMillis()
                    || !str(c, "challenge_key_pow").equals(r.s("challenge_key_pow"))) {
                JsonObject out = ok("Challenge sudah kedaluwarsa, silakan coba lagi.", new JsonObject());
                out.addProperty("status", false);
                out.getAsJsonObject("data").addProperty("err_code", "CHALENGE_EXPIRED");
                return out;
            }
            // Every checked challenge is spent, so a wrong answer can't be retried on it.
            c.addProperty("used", true);
            // The app's ProofOfWorkSolver: lowercase hex SHA-256 of challenge + decimal nonce
            // starting with difficulty zeros.
            String solution = r.s("solution");
            if (!solution.matches("-?[0-9]+") || !sha256(str(c, "challenge") + solution).startsWith("0".repeat(c.get("difficulty").getAsInt()))) {
                throw invalid("solution", "Verifikasi perangkat gagal, silakan coba lagi.");
            }
            if (configActive("MOBILE_CHALENGE_OTP") && !str(c, "answer").equals(r.s("answer"))) {
                throw invalid("answer", "Jawaban tidak tepat.");
            }
            sendOtp("register:" + target, target, m);
            JsonObject data = new JsonObject();
            data.addProperty("target", target);
            data.addProperty("expires_in", setting("otp_ttl_seconds"));
            return ok("Kode OTP telah dikirim melalui " + str(m, "name") + ".", data);
        });

        on("POST", "auth/register/verify-otp", false, r -> {
            String p = phone(r.s("phone_number")), email = r.s("email").toLowerCase();
            String target = otps.containsKey("register:" + p) ? p : email;
            checkOtp("register:" + target, r.s("code"), true);
            String token = hex(16);
            JsonObject t = new JsonObject();
            t.addProperty("target", target);
            t.addProperty("expires", System.currentTimeMillis() + 3_600_000L);
            registrationTokens.put(token, t);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            return ok("Verifikasi berhasil, lengkapi data diri.", data);
        });

        // Checks the sign-up form before the PIN is asked.
        on("POST", "auth/register/check", false, r -> {
            checkNewAccount(r, false);
            return ok("Data valid.", null);
        });

        on("POST", "auth/register", false, r -> {
            JsonObject t = registrationTokens.get(r.s("token"));
            String p = phone(r.s("phone_number")), email = r.s("email").toLowerCase();
            if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis()
                    || !(str(t, "target").equals(p) || str(t, "target").equals(email))) {
                throw fail(403, "Sesi pendaftaran tidak valid, silakan verifikasi OTP ulang.");
            }
            JsonObject a = createAccount(r, email);
            registrationTokens.remove(r.s("token"));
            return loginReply(a, "Pendaftaran berhasil.");
        });

        on("POST", "auth/register-gmail", false, r -> {
            String email = googleEmail(r.s("gmail_token"));
            if (email == null) throw invalid("gmail_token", "Token Google tidak valid.");
            return loginReply(createAccount(r, email), "Pendaftaran berhasil.");
        });
    }

    JsonObject registered(String raw) {
        String p = phone(raw);
        JsonObject a = accountBy("phone", p);
        if (a == null) throw invalid("phone_number", "Nomor HP belum terdaftar.");
        return a;
    }

    JsonObject signedInOr(Req r) {
        if (!r.s("__token").isEmpty() && r.s("phone_number").isEmpty()) {
            authenticate(r);
            return r.account;
        }
        return registered(r.s("phone_number"));
    }

    private void checkNewAccount(Req r, boolean withPin) {
        String name = r.any("full_name", "name"), p = phone(r.s("phone_number")), ref = r.s("referrer_code");
        if (name.length() < 3) throw invalid("full_name", "Nama lengkap minimal 3 huruf.");
        if (!validPhone(p)) throw invalid("phone_number", "Nomor HP tidak valid.");
        if (accountBy("phone", p) != null) throw invalid("phone_number", "Nomor HP sudah terdaftar.");
        if (!ref.isEmpty() && accountBy("affiliate_id", ref) == null) throw invalid("referrer_code", "Kode referral tidak ditemukan.");
        if (withPin) {
            requirePin(r.s("pin"), "pin");
            if (!r.s("pin").equals(r.s("pin_confirmation"))) throw invalid("pin_confirmation", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!");
        }
    }

    private JsonObject createAccount(Req r, String email) {
        checkNewAccount(r, true);
        if (!email.isEmpty() && accountBy("email", email) != null) throw invalid("email", "Email sudah terdaftar.");
        JsonObject a = newAccount(r.any("full_name", "name"), phone(r.s("phone_number")), email, r.s("pin"), r.s("referrer_code"));
        a.addProperty("status", "ACTIVE");
        return a;
    }

    JsonObject newAccount(String name, String phone, String email, String pin, String referrer) {
        JsonObject a = new JsonObject();
        long id = accounts.stream().mapToLong(x -> x.get("id").getAsLong()).max().orElse(0) + 1;
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("email", email);
        a.addProperty("pin", pin);
        a.addProperty("role", "Member");
        a.addProperty("balance", 0);
        a.addProperty("komisi", 0);
        a.addProperty("affiliate_id", "REF" + String.format("%03d", id) + hex(1).toUpperCase());
        a.addProperty("referred_by", referrer.isEmpty() ? null : referrer);
        a.addProperty("pin_trx", "ENABLED");
        a.addProperty("status", "WAITING");
        a.addProperty("account_verified_status", "false");
        a.addProperty("markup_prabayar", "0");
        a.addProperty("markup_pascabayar", "0");
        a.addProperty("created_at", now());
        accounts.add(a);
        log("new account #" + id + " " + phone + " " + email);
        return a;
    }

    // ---- the signed-in account and its settings ----

    private void accountRoutes() {
        on("GET", "customer", true, r -> ok("Data akun", customer(r.account)));
        on("GET", "auth/session", true, r -> {
            JsonObject data = new JsonObject();
            data.addProperty("session_id", str(r.session, "session_id"));
            data.add("customer", customer(r.account));
            return ok("Sesi aktif", data);
        });
        on("POST", "auth/logout", true, r -> {
            sessions.remove(r.s("__token"));
            return msg(true, "Berhasil keluar.");
        });
        on("POST", "auth/firebase-token", true, r -> {
            if (r.s("firebase_token").isEmpty()) throw invalid("firebase_token", "Token perangkat wajib diisi.");
            r.account.addProperty("firebase_token", r.s("firebase_token"));
            return msg(true, "Token perangkat tersimpan.");
        });
        on("POST", "auth/delete", true, r -> {
            if (r.s("reason").isEmpty()) throw invalid("reason", "Alasan wajib diisi.");
            r.account.addProperty("status", "DELETED");
            r.account.addProperty("delete_reason", r.s("reason"));
            long id = r.account.get("id").getAsLong();
            sessions.values().removeIf(s -> s.get("account_id").getAsLong() == id);
            return msg(true, "Berhasil menghapus akun");
        });
        on("POST", "customer/outlet", true, r -> {
            if (r.s("name").length() < 3) throw invalid("name", "Nama outlet minimal 3 huruf.");
            r.account.addProperty("name", r.s("name"));
            return ok("Nama outlet berhasil diubah.", customer(r.account));
        });
        // The account's password is its login PIN.
        on("POST", "customer/password", true, r -> {
            if (!r.s("old_password").equals(str(r.account, "pin"))) throw invalid("old_password", "Kata sandi lama salah.");
            requirePin(r.s("password"), "password");
            if (!r.s("password").equals(r.s("password_confirmation"))) throw invalid("password", "Konfirmasi kata sandi tidak cocok.");
            r.account.addProperty("pin", r.s("password"));
            return msg(true, "Kata sandi berhasil diubah.");
        });
        // Changing the login PIN needs a code confirmed on auth/login/verify in this session.
        on("POST", "customer/pin/request", true, r -> {
            otpConfirmed(r);
            requirePin(r.s("pin"), "pin");
            if (r.s("pin").equals(str(r.account, "pin"))) throw invalid("pin", "PIN baru tidak boleh sama dengan PIN lama.");
            r.account.addProperty("pending_pin", r.s("pin"));
            return msg(true, "Konfirmasi PIN baru Anda.");
        });
        on("POST", "customer/pin", true, r -> {
            otpConfirmed(r);
            requirePin(r.s("pin"), "pin");
            String pending = str(r.account, "pending_pin");
            if (!pending.isEmpty() && !pending.equals(r.s("pin"))) throw invalid("pin", "Konfirmasi Pin tidak cocok dengan Pin sebelumnya!");
            r.account.addProperty("pin", r.s("pin"));
            r.account.remove("pending_pin");
            r.session.remove("otp_verified_at");
            return msg(true, "PIN berhasil diubah.");
        });
        on("POST", "customer/pin-trx", true, r -> {
            String v = r.s("pin_trx");
            if (!v.equals("1") && !v.equals("0")) throw invalid("pin_trx", "Nilai PIN transaksi tidak valid.");
            r.account.addProperty("pin_trx", v.equals("1") ? "ENABLED" : "DISABLED");
            return ok(v.equals("1") ? "PIN transaksi diaktifkan." : "PIN transaksi dinonaktifkan.", customer(r.account));
        });
        on("POST", "question", true, r -> {
            checkPin(r.account, r.s("pin"));
            if (r.s("security_question").isEmpty()) throw invalid("security_question", "Pilih pertanyaan keamanan.");
            if (r.s("security_answer").length() < 3) throw invalid("security_answer", "Jawaban minimal 3 huruf.");
            r.account.addProperty("security_question", r.s("security_question"));
            r.account.addProperty("security_answer", r.s("security_answer"));
            return msg(true, "Pertanyaan keamanan berhasil disimpan.");
        });
        on("POST", "verification/data-diri", true, r -> {
            if (!r.s("nomor_ektp").matches("[0-9]{16}")) throw invalid("nomor_ektp", "Nomor e-KTP harus 16 digit.");
            if (r.s("nama_ibu_kandung").length() < 3) throw invalid("nama_ibu_kandung", "Nama ibu kandung wajib diisi.");
            for (String f : new String[]{"foto_ektp", "foto_wajah", "foto_ektp_wajah"}) {
                byte[] b = r.files.get(f);
                if (b == null || b.length == 0) throw invalid(f, "Foto wajib diunggah.");
            }
            r.account.addProperty("nomor_ektp", r.s("nomor_ektp"));
            r.account.addProperty("account_verified_status", settings.get("kyc_auto_approve").getAsBoolean() ? "APPROVED" : "PROCESS");
            return ok("Data diri berhasil dikirim.", customer(r.account));
        });
        on("POST", "markup", true, r -> {
            if (!"Premium".equals(str(r.account, "role"))) throw fail(403, "Markup hanya untuk akun Premium.");
            for (String f : new String[]{"markup_prabayar", "markup_pascabayar"}) {
                if (!r.s(f).matches("[0-9]{1,6}")) throw invalid(f, "Markup harus angka 0 - 999999.");
            }
            r.account.addProperty("markup_prabayar", r.s("markup_prabayar"));
            r.account.addProperty("markup_pascabayar", r.s("markup_pascabayar"));
            return ok("Markup berhasil disimpan.", customer(r.account));
        });
        Function<Req, Object> linkGoogle = r -> {
            String email = googleEmail(r.any("gmail_token", "access_token"));
            if (email == null) throw invalid("gmail_token", "Token Google tidak valid.");
            JsonObject other = accountBy("email", email);
            if (other != null && other != r.account) throw invalid("email", "Email sudah dipakai akun lain.");
            r.account.addProperty("email", email);
            return ok("Akun Google berhasil dihubungkan.", customer(r.account));
        };
        on("POST", "customer/link-google", true, linkGoogle);
        on("POST", "customer/gmail_sync", true, linkGoogle);
    }

    private void otpConfirmed(Req r) {
        JsonElement at = r.session.get("otp_verified_at");
        if (at == null || at.getAsLong() < System.currentTimeMillis() - 600_000L) throw fail(403, "Verifikasi OTP terlebih dahulu.");
    }
}
