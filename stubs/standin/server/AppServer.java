/*
 * Stand-in for the app's backend server, which can't be had: accounts and verification codes, the app
 * update check, band firmware entries and their downloads, legal texts, the WeChat QR ticket, the ad
 * switch and click count, and the weather. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
 * answering the paths the app calls with the JSON its beans read. Everything it answers comes from its
 * own state (set by the caller or built up by earlier requests) and the request.
 * The app is pointed at it with the system property smartband.server (see AppApplication.serverUrl).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {

    /** Firmware kinds, one per update path of the app. */
    public static final String NORDIC = "nordic";
    public static final String FJW = "fjw";
    public static final String HTX = "htx";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    // account (phone or email) -> password / token / last issued code
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> issuedCodes = new HashMap<>();

    private final List<Firmware> firmwares = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private final Map<Integer, Integer> adsSwitch = new HashMap<>();
    private final Map<String, Integer> adClicks = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, int[]> weather = new HashMap<>();
    private final Map<String, String> qrTickets = new HashMap<>();

    private int appVersionCode = -1;
    private String appMsg = "";
    private String appUrl = "";
    private int appForce;

    private int nextFirmwareId = 1;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    private static class Firmware {
        int id;
        String kind;
        int bandType;
        String version;
        int forced;
        String path;
        String time;
    }

    /** Starts on 127.0.0.1 with a free port and returns the base URL, e.g. http://127.0.0.1:40123 */
    public synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** scheme://host:port of the running server, without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last verification code issued for a phone number or email, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return issuedCodes.get(phoneOrEmail);
    }

    /** Adds an account as if it had registered. */
    public synchronized void addAccount(String phoneOrEmail, String password) {
        passwords.put(phoneOrEmail, password);
    }

    /** The current password of an account, or null if it is not registered. */
    public synchronized String password(String phoneOrEmail) {
        return passwords.get(phoneOrEmail);
    }

    /**
     * Publishes firmware of a kind (NORDIC, FJW or HTX) for a band type; the server serves the bytes
     * and lists the entry on that kind's update path. Returns the download URL (once started).
     */
    public String addFirmware(String kind, int bandType, String version, byte[] bytes) {
        return addFirmware(kind, bandType, version, 0, bytes);
    }

    public synchronized String addFirmware(String kind, int bandType, String version, int forced, byte[] bytes) {
        if (!NORDIC.equals(kind) && !FJW.equals(kind) && !HTX.equals(kind)) {
            throw new IllegalArgumentException("unknown firmware kind " + kind);
        }
        String path = "/firmware/" + kind + "/" + bandType + "/" + version + "/"
                + kind + "_" + bandType + "_" + version + (NORDIC.equals(kind) ? ".zip" : ".bin");
        firmwares.removeIf(f -> f.kind.equals(kind) && f.bandType == bandType && f.version.equals(version));
        Firmware f = new Firmware();
        f.id = nextFirmwareId++;
        f.kind = kind;
        f.bandType = bandType;
        f.version = version;
        f.forced = forced;
        f.path = path;
        f.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        firmwares.add(f);
        files.put(path, bytes.clone());
        return baseUrl + path;
    }

    /** Publishes an app release (answer of sys/v2/version). */
    public synchronized void publishApp(int versionCode, String msg, String url, int isForce) {
        appVersionCode = versionCode;
        appMsg = msg;
        appUrl = url;
        appForce = isForce;
    }

    /** Sets the ad switch for a language type (1 Chinese, 2 other): 1 shows ads. */
    public synchronized void setAdsControl(int type, int data) {
        adsSwitch.put(type, data);
    }

    public synchronized void setUserAgreement(String code, String html) {
        texts.put("agreement/" + code, html);
    }

    public synchronized void setPrivacyPolicy(String code, String locale, String html) {
        texts.put("privacy/" + code + "/" + locale, html);
    }

    /** Sets the weather for the 0.01-degree cell holding lat/lon. */
    public synchronized void setWeather(double lat, double lon, int code, int temperature) {
        weather.put(cell(lat, lon), new int[]{code, temperature});
    }

    private static String cell(double lat, double lon) {
        return Math.round(lat * 100) + "," + Math.round(lon * 100);
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            Object reply;
            synchronized (this) {
                if (path.startsWith("/firmware/")) {
                    byte[] bytes = files.get(path);
                    if (bytes == null) {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, "application/octet-stream", bytes);
                    }
                    return;
                }
                if ("POST".equals(method)) {
                    JsonObject body = parseBody(exchange.getRequestBody());
                    reply = post(path, body);
                } else {
                    reply = get(path, query);
                }
            }
            if (reply == null) {
                send(exchange, 404, "application/json", json(result(404, "not found")));
            } else {
                send(exchange, 200, "application/json", json(reply));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", json(result(500, String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    private Object post(String path, JsonObject body) {
        switch (path) {
            case "/user/login":
                return login(body);
            case "/user/register":
                return register(body);
            case "/user/foundPWD":
                return foundPwd(body);
            default:
                return null;
        }
    }

    private Object get(String path, Map<String, String> query) {
        if (path.startsWith("/user/phoneCode/") || path.startsWith("/user/emailCode/")) {
            String account = tail(path);
            if (account.isEmpty()) return result(10000, "account required");
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            pendingCodes.put(account, code);
            issuedCodes.put(account, code);
            return result(200, "success");
        }
        if (path.startsWith("/sys/upNordic/")) {
            int bandType = parseInt(tail(path));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Firmware f : newestFirst(NORDIC, bandType)) list.add(entry(f, null));
            Map<String, Object> r = result(200, "success");
            r.put("data", list);
            return r;
        }
        if (path.equals("/sys/upFjw/") || path.equals("/sys/upFjw") || path.equals("/sys/upHtx/") || path.equals("/sys/upHtx")) {
            String kind = path.startsWith("/sys/upFjw") ? FJW : HTX;
            List<Firmware> list = newestFirst(kind, parseInt(query.get("bandType")));
            Map<String, Object> r = result(200, "success");
            r.put("data", list.isEmpty() ? null : entry(list.get(0), query.get("bluetoothName")));
            return r;
        }
        if (path.startsWith("/sys/userAgreement/")) {
            return text("agreement/" + tail(path), tail(path));
        }
        switch (path) {
            case "/sys/v2/version":
                return version(query);
            case "/sys/privacyPolicy":
                return text("privacy/" + query.get("code") + "/" + query.get("locale"), query.get("code"));
            case "/sys/adsControl": {
                int type = parseInt(query.get("type"));
                if (type != 1 && type != 2) return result(10000, "type required");
                Map<String, Object> r = result(200, "success");
                r.put("data", adsSwitch.containsKey(type) ? adsSwitch.get(type) : 0);
                return r;
            }
            case "/sys/ads": {
                String key = query.get("type") + "/" + query.get("appSys");
                int count = (adClicks.containsKey(key) ? adClicks.get(key) : 0) + 1;
                adClicks.put(key, count);
                Map<String, Object> r = result(200, "success");
                r.put("data", count);
                return r;
            }
            case "/weatherapi/weather/getWeather":
                return weather(query);
            case "/weatherapi/qrcode/getQrcode": {
                String mac = query.get("mac");
                Map<String, Object> r = new LinkedHashMap<>();
                if (mac == null || mac.isEmpty()) {
                    r.put("errcode", 10000);
                    r.put("errmsg", "mac required");
                } else {
                    r.put("errcode", 200);
                    r.put("qrticket", qrTicket(mac));
                }
                return r;
            }
            default:
                if (path.startsWith("/sys/wxBind2/")) {
                    String mac = tail(path);
                    if (mac.isEmpty()) return result(10000, "mac required");
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("qrcodeString", qrTicket(mac));
                    Map<String, Object> r = result(200, "success");
                    r.put("data", data);
                    return r;
                }
                return null;
        }
    }

    // Login: 200 with the token as data, 10002 unknown account, 10003 wrong password.
    private Map<String, Object> login(JsonObject body) {
        String account = first(body, "phone", "email");
        String password = string(body, "password");
        if (account.isEmpty() || password.isEmpty()) return result(10000, "account and password required");
        if (!passwords.containsKey(account)) return result(10002, "account not registered");
        if (!passwords.get(account).equals(password)) return result(10003, "account and password do not match");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(account, token);
        Map<String, Object> r = result(200, "success");
        r.put("data", token);
        return r;
    }

    // Register: registerType 1 (phone) answers 10000 registered / 10004 no code / 10002 wrong code;
    // registerType 2 (email) answers 10003 registered / 10004 no code / 10001 wrong code.
    private Map<String, Object> register(JsonObject body) {
        boolean email = "2".equals(string(body, "registerType"));
        String account = email ? string(body, "email") : string(body, "phone");
        String password = string(body, "password");
        if (account.isEmpty() || password.isEmpty()) return result(10000, "account and password required");
        if (passwords.containsKey(account)) {
            return email ? result(10003, "email already registered") : result(10000, "phone already registered");
        }
        String code = pendingCodes.get(account);
        if (code == null) return result(10004, "no verification code requested");
        if (!code.equals(string(body, "code"))) {
            return email ? result(10001, "wrong verification code") : result(10002, "wrong verification code");
        }
        pendingCodes.remove(account);
        passwords.put(account, password);
        return result(200, "success");
    }

    // Reset password: 10000 no account, 10004 unknown phone / 10002 unknown email, 10001 no code,
    // 10003 wrong code.
    private Map<String, Object> foundPwd(JsonObject body) {
        String account = string(body, "account");
        String newPwd = string(body, "newPwd");
        if (account.isEmpty() || newPwd.isEmpty()) return result(10000, "account required");
        if (!passwords.containsKey(account)) {
            return account.contains("@") ? result(10002, "email not registered") : result(10004, "phone not registered");
        }
        String code = pendingCodes.get(account);
        if (code == null) return result(10001, "no verification code requested");
        if (!code.equals(string(body, "code"))) return result(10003, "wrong verification code");
        pendingCodes.remove(account);
        passwords.put(account, newPwd);
        tokens.remove(account);
        return result(200, "success");
    }

    // With no release published the caller's own version is the latest.
    private Map<String, Object> version(Map<String, String> query) {
        Map<String, Object> data = new LinkedHashMap<>();
        boolean published = appVersionCode >= 0;
        data.put("versionCode", String.valueOf(published ? appVersionCode : parseInt(query.get("versionCode"))));
        data.put("isForce", published ? appForce : 0);
        data.put("msg", published ? appMsg : "");
        data.put("url", published ? appUrl : "");
        Map<String, Object> r = result(200, "success");
        r.put("data", data);
        return r;
    }

    private Map<String, Object> text(String key, String code) {
        String html = texts.get(key);
        if (html == null) return null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", code);
        data.put("content", html);
        Map<String, Object> r = result(200, "success");
        r.put("data", data);
        return r;
    }

    // A location set with setWeather answers its values; any other gets a deterministic value:
    // warmer toward the equator, and a code from the longitude.
    private Map<String, Object> weather(Map<String, String> query) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            return null;
        }
        int[] set = weather.get(cell(lat, lon));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", set != null ? set[0] : 1 + (int) Math.floor(Math.abs(lon)) % 4);
        r.put("temperature", set != null ? set[1] : (int) Math.round(30 - 0.6 * Math.abs(lat)));
        r.put("lat", lat);
        r.put("lon", lon);
        return r;
    }

    private String qrTicket(String mac) {
        String ticket = qrTickets.get(mac);
        if (ticket == null) {
            ticket = baseUrl + "/wx/device?mac=" + urlEncode(mac) + "&ticket=" + Long.toHexString(random.nextLong());
            qrTickets.put(mac, ticket);
        }
        return ticket;
    }

    private List<Firmware> newestFirst(String kind, int bandType) {
        List<Firmware> list = new ArrayList<>();
        for (Firmware f : firmwares) {
            if (f.kind.equals(kind) && f.bandType == bandType) list.add(f);
        }
        list.sort((a, b) -> Double.compare(parseVersion(b.version), parseVersion(a.version)));
        return list;
    }

    private Map<String, Object> entry(Firmware f, String bluetoothName) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", f.id);
        e.put("bandType", String.valueOf(f.bandType));
        e.put("firmwareVersion", f.version);
        e.put("forced", f.forced);
        if (HTX.equals(f.kind)) {
            e.put("appFileUrl", baseUrl + f.path);
        } else {
            e.put("firmwareDownloadUrl", baseUrl + f.path);
        }
        if (bluetoothName != null) e.put("bluetoothName", bluetoothName);
        e.put("firmeareUpdateMsgZh", "固件 " + f.version);
        e.put("firmeareUpdateMsgEn", "Firmware " + f.version);
        e.put("createTime", f.time);
        e.put("updateTime", f.time);
        return e;
    }

    // ---------------------------------------------------------------------------------------------

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + ("application/json".equals(type) ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tail(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return p.substring(p.lastIndexOf('/') + 1);
    }

    private static String string(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String first(JsonObject body, String... keys) {
        for (String key : keys) {
            String value = string(body, key);
            if (!value.isEmpty()) return value;
        }
        return "";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double parseVersion(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
