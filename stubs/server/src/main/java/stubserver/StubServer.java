/*
 * Stand-in for the app's backend, for local runs and tests: a small HTTP server on the JDK that
 * keeps its data in memory, starting from stubserver/data.json. It serves the main REST API under
 * api/ (envelope {status, message, data}, token in the Skt-Authorization header), the EasyHttp API
 * at the root (/StoreTask/..., /TaskVideo/..., /VideoComment/...), the card/CRM API under card/ (envelope
 * {status, info, ...}, the user named by the mobile in its token fields), the H5 pages under pages/,
 * uploads (api/file/upload, qiniu/upload), the stored files under files/, and reverse geocoding
 * (geo/address) for the map SDK stand-in.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StubServer {

    /** A handler answers one path; what it returns becomes the reply's data. */
    interface Route {
        Object run(Req r) throws Exception;
    }

    /** A failure reply: status (or code) and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is, not wrapped in an envelope (H5 pages). */
    record Raw(String type, String body) {
    }

    /** An uploaded file part. */
    record Upload(String name, byte[] data) {
    }

    /** One request: the merged query, form and JSON-object fields, the raw JSON body, the files. */
    static final class Req {
        final JsonObject p = new JsonObject();
        final Map<String, Upload> files = new HashMap<>();
        JsonElement body;
        JsonObject user;
        String tail = "";
        String token = "";

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        String need(String k) {
            String v = s(k).trim();
            if (v.isEmpty()) throw new Fail(0, "缺少参数" + k);
            return v;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final List<String> PROFILE = List.of("nickName", "personalSignature", "companyName", "mobile", "post",
            "avatarUrl", "qrUrl", "companyAddress", "companyLocation", "sex");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Path files;
    final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> qiniuTokens = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 10000;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        files = Files.createTempDirectory("stubserver-files");
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        }
        db = JsonParser.parseString(text).getAsJsonObject();
        Matcher m = Pattern.compile(Pattern.quote(base) + "files/([\\w.-]+)").matcher(text);
        while (m.find()) makeFile(m.group(1));
        mainApi();
        easyHttpApi();
        cardApi();
        geoApi();
        pages();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try (ex) {
                serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ plumbing

    private void route(String path, boolean login, Route r) {
        routes.put(path, r);
        if (!login) open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (path.startsWith("files/")) {
            Path f = files.resolve(path.substring(6).replaceAll("[/\\\\]", "_")).normalize();
            if (!f.startsWith(files) || !Files.isRegularFile(f)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(f.toString()), Files.readAllBytes(f));
            }
            return;
        }
        String key = path;
        Route route = routes.get(key);
        if (route == null && path.contains("/")) {
            key = path.substring(0, path.lastIndexOf('/')) + "/*";
            route = routes.get(key);
        }
        if (route == null) {
            send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = parse(ex);
        r.tail = path.substring(path.lastIndexOf('/') + 1);
        boolean api = path.startsWith("api/"), card = path.startsWith("card/");
        JsonObject reply = new JsonObject();
        int code = 200;
        Object data;
        synchronized (this) {
            try {
                String token = ex.getRequestHeaders().getFirst("Skt-Authorization");
                r.token = token == null ? "" : token;
                String uid = tokens.get(r.token);
                r.user = uid == null ? null : find("users", uid);
                if (r.user == null && !open.contains(key)) throw new Fail(401, "请先登录");
                data = route.run(r);
                if (data instanceof Raw raw) {
                    send(ex, 200, raw.type(), raw.body().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (!api) {
                    reply = GSON.toJsonTree(data).getAsJsonObject();
                } else {
                    reply.addProperty("status", 1);
                    reply.addProperty("message", "成功");
                    reply.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
                }
            } catch (Fail f) {
                reply.addProperty(api || card ? "status" : "code", f.code);
                reply.addProperty(api ? "message" : card ? "info" : "msg", f.getMessage());
                if (!api && f.code >= 400) code = f.code;
            } catch (Exception e) {
                e.printStackTrace();
                reply.addProperty(api || card ? "status" : "code", 500);
                reply.addProperty(api ? "message" : card ? "info" : "msg", "服务器错误: " + e);
            }
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            multipart(raw, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.toLowerCase().contains("x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8), r);
        } else if (raw.length > 0) {
            try {
                r.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (r.body.isJsonObject()) r.body.getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
            } catch (JsonParseException ignored) {
                // not JSON: no fields
            }
        }
        return r;
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k <= 0) continue;
            String key = URLDecoder.decode(kv.substring(0, k), StandardCharsets.UTF_8), v = URLDecoder.decode(kv.substring(k + 1), StandardCharsets.UTF_8);
            JsonElement old = r.p.get(key);
            if (old == null) {
                r.p.addProperty(key, v);
            } else {
                // A repeated field (a list, e.g. card/photosAdd's pic) becomes an array.
                JsonArray a = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) a.add(old);
                a.add(v);
                r.p.add(key, a);
            }
        }
    }

    private static void multipart(byte[] b, String boundary, Req r) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, mark, 0);
        while (i >= 0 && i + mark.length + 2 <= b.length && b[i + mark.length] != '-') {
            int start = i + mark.length + 2;
            int next = indexOf(b, mark, start);
            int body = indexOf(b, gap, start);
            if (next < 0 || body < 0) break;
            String head = new String(b, start, body - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, body + 4, Math.max(body + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) r.files.put(name, new Upload(file, content));
            else if (name != null) r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".zip") ? "application/zip" : n.endsWith(".wav") ? "audio/wav"
                : n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".csv") ? "text/csv; charset=utf-8" : n.endsWith(".json") ? "application/json"
                : "application/octet-stream";
    }

    /**
     * Writes a small generated file that data.json points at: a PNG, a WAV, an MP4 header or a template
     * zip. A template zip holds the AE json data.json, whose picture assets image_0, image_1, ... are the
     * slots of the template's images list in order (each a picture images/img_N.png in the zip), and a cover.
     */
    private void makeFile(String name) throws IOException {
        Path f = files.resolve(name);
        if (Files.exists(f)) return;
        String n = name.toLowerCase();
        if (n.endsWith(".zip")) {
            JsonArray images = all("aeTemplates").filter(t -> s(t, "zipfile").endsWith("/" + name)).findFirst()
                    .map(t -> t.getAsJsonArray("images")).orElse(new JsonArray());
            JsonObject json = JsonParser.parseString("{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":75,\"w\":720,\"h\":1280,\"nm\":\"template\",\"assets\":[],\"layers\":[]}")
                    .getAsJsonObject();
            for (int i = 0; i < images.size(); i++) {
                JsonObject image = images.get(i).getAsJsonObject();
                json.getAsJsonArray("assets").add(obj("id", "image_" + i, "w", image.get("width"), "h", image.get("height"),
                        "u", "images/", "p", "img_" + i + ".png"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("data.json"));
                zip.write(json.toString().getBytes(StandardCharsets.UTF_8));
                for (int i = 0; i < images.size(); i++) {
                    zip.putNextEntry(new ZipEntry("images/img_" + i + ".png"));
                    zip.write(PNG);
                }
                zip.putNextEntry(new ZipEntry("cover/cover_0.png"));
                zip.write(PNG);
            }
            Files.write(f, bytes.toByteArray());
        } else if (n.endsWith(".mp4")) {
            Files.write(f, mp4(720, 1280, 2000));
        } else if (n.endsWith(".wav") || n.endsWith(".mp3")) {
            byte[] w = new byte[44 + 8000];
            System.arraycopy("RIFF".getBytes(StandardCharsets.ISO_8859_1), 0, w, 0, 4);
            System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1), 0, w, 8, 8);
            System.arraycopy("data".getBytes(StandardCharsets.ISO_8859_1), 0, w, 36, 4);
            int[][] ints = {{4, w.length - 8}, {16, 16}, {20, 1}, {22, 1}, {24, 8000}, {28, 8000}, {32, 1}, {34, 8}, {40, 8000}};
            for (int[] v : ints) for (int k = 0; k < 4; k++) w[v[0] + k] = (byte) (v[1] >> (8 * k));
            Arrays.fill(w, 44, w.length, (byte) 128);
            Files.write(f, w);
        } else if (n.startsWith("poster")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB), "png", png);
            Files.write(f, png.toByteArray());
        } else {
            Files.write(f, PNG);
        }
    }

    /** An MP4 of header boxes only (ftyp; moov > trak > tkhd, mdia > mdhd + hdlr "vide"): a w x h video track of ms (tests write their clips with it too). */
    static byte[] mp4(int w, int h, int ms) throws IOException {
        byte[] tkhd = box("tkhd", 0, 0, 0, 1, 0, ms, 0, 0, 0, 0, 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000, w << 16, h << 16);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, ms, 0), box("hdlr", 0, 0, 0x76696465, 0, 0, 0));
        return box("", box("ftyp", 0x69736f6d, 0x200, 0x69736f6d), box("moov", box("trak", tkhd, mdia)));
    }

    /** A box of big-endian ints. */
    private static byte[] box(String type, int... ints) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i : ints) b.write(new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i});
        return box(type, b.toByteArray());
    }

    /** A box around the parts; an empty type only joins them. */
    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int size = 8;
        for (byte[] p : parts) size += p.length;
        if (!type.isEmpty()) b.write(new byte[]{(byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size});
        b.write(type.getBytes(StandardCharsets.ISO_8859_1));
        for (byte[] p : parts) b.write(p);
        return b.toByteArray();
    }

    /** Stores uploaded bytes under a new unique name and returns the file's URL. */
    String store(String original, byte[] data) throws IOException {
        String name = (seq++) + "_" + (original == null ? "file" : original.replaceAll("[^\\w.-]", "_"));
        Files.write(files.resolve(name), data);
        return base + "files/" + name;
    }

    // ------------------------------------------------------------------ data helpers

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    Stream<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        arr(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l.stream();
    }

    JsonObject find(String name, String id) {
        return all(name).filter(o -> id.equals(s(o, "id"))).findFirst().orElse(null);
    }

    JsonObject mine(String name, String id, JsonObject user) {
        JsonObject o = find(name, id);
        if (o == null || !s(user, "id").equals(s(o, "userId"))) throw new Fail(0, "记录不存在");
        return o;
    }

    Stream<JsonObject> mine(String name, JsonObject user) {
        return all(name).filter(o -> s(user, "id").equals(s(o, "userId")));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static List<JsonObject> page(Stream<JsonObject> items, Req r, int size) {
        int n = Math.max(1, r.i("size", r.i("limit", size)));
        return items.skip((long) Math.max(0, r.i("page", 0)) * n).limit(n).collect(Collectors.toList());
    }

    String newId() {
        return String.valueOf(seq++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The ids given as a raw JSON array body, or as a comma-separated "ids" field. */
    static Set<String> ids(Req r) {
        Set<String> ids = new HashSet<>();
        if (r.body != null && r.body.isJsonArray()) r.body.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        else for (String s : r.s("ids").split(",")) if (!s.isBlank()) ids.add(s.trim());
        return ids;
    }

    int remove(String name, JsonObject user, Set<String> ids) {
        List<JsonObject> gone = mine(name, user).filter(o -> ids.contains(s(o, "id"))).collect(Collectors.toList());
        gone.forEach(arr(name)::remove);
        return gone.size();
    }

    JsonObject userByMobile(String mobile) {
        return all("users").filter(u -> mobile.equals(s(u, "mobile"))).findFirst().orElse(null);
    }

    JsonObject userOut(JsonObject u) {
        JsonObject c = u.deepCopy();
        Stream.of("password", "subscriptions", "lastVideo").forEach(c::remove);
        return c;
    }

    String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        return t.toString();
    }

    String newToken(JsonObject user) {
        String t = randomHex();
        tokens.put(t, s(user, "id"));
        return t;
    }

    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        // No text message is sent: the code is printed to standard output and kept in smsCodes,
        // where checkSms and lastSmsCode read it. A new request for the same mobile replaces the
        // earlier code.
        System.out.println("SMS code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail(0, "验证码错误");
        smsCodes.remove(mobile);
    }

    static JsonObject ext(JsonObject user) {
        if (!user.has("userExt")) user.add("userExt", obj("posterCountTotal", 0, "videoCountTotal", 0));
        return user.getAsJsonObject("userExt");
    }

    static void addCount(JsonObject user, String key, int d) {
        ext(user).addProperty(key, ext(user).get(key).getAsInt() + d);
    }

    int setting(String k) {
        return db.getAsJsonObject("settings").get(k).getAsInt();
    }

    // ------------------------------------------------------------------ main API (api/...)

    private static final Map<String, String> USED = Map.of("videos", "userVideos", "posters", "userPosters", "articles", "userArticles");

    boolean used(JsonObject user, String coll, String materialId) {
        return user != null && mine(USED.get(coll), user).anyMatch(o -> materialId.equals(s(o, "materialId")));
    }

    boolean inCategory(JsonObject item, String cid) {
        if (cid.isEmpty() || cid.equals(s(item, "categoryId"))) return true;
        return all("categories").anyMatch(c -> cid.equals(s(c, "id")) && c.has("children")
                && c.getAsJsonArray("children").toString().contains("\"id\":\"" + s(item, "categoryId") + "\""));
    }

    JsonObject material(JsonObject o, String coll, JsonObject user) {
        JsonObject c = o.deepCopy();
        c.addProperty("materialId", s(o, "id"));
        c.addProperty("isCreated", used(user, coll, s(o, "id")) ? "1" : "0");
        return c;
    }

    List<JsonObject> materials(Req r, String coll, String title) {
        if (coll == null) throw new Fail(0, "materialType错误");
        String cid = r.s("categoryId"), created = r.s("isCreated");
        return page(all(coll).filter(o -> inCategory(o, cid) && (title == null || s(o, "title").contains(title)))
                .map(o -> material(o, coll, r.user))
                .filter(c -> created.isEmpty() || r.user == null || "1".equals(created) == "1".equals(s(c, "isCreated"))), r, 20);
    }

    JsonArray categories(Stream<JsonObject> cats, Set<String> selected) {
        JsonArray out = new JsonArray();
        cats.forEach(c -> {
            JsonObject o = obj("id", s(c, "id"), "name", s(c, "name"), "selected", selected.contains(s(c, "id")) ? "1" : "0");
            JsonArray children = new JsonArray();
            if (c.has("children")) c.getAsJsonArray("children").forEach(k -> {
                JsonObject ch = k.getAsJsonObject().deepCopy();
                ch.addProperty("selected", "0");
                children.add(ch);
            });
            o.add("children", children);
            out.add(o);
        });
        return out;
    }

    JsonObject article(String id, boolean view) {
        JsonObject a = find("articles", id);
        if (a == null) a = find("bclMaterials", id);
        if (a == null) throw new Fail(0, "文章不存在");
        if (view) a.addProperty("countView", a.get("countView").getAsInt() + 1);
        return a;
    }

    Set<String> subscriptions(JsonObject user) {
        Set<String> set = new LinkedHashSet<>();
        if (user.has("subscriptions")) for (JsonElement e : user.getAsJsonArray("subscriptions")) set.add(e.getAsString());
        else if (!s(user, "category").isEmpty()) set.add(s(user, "category"));
        return set;
    }

    Stream<JsonObject> viewLogs(Req r) {
        String st = r.s("startTime"), et = r.s("endTime"), tt = r.s("targetType"), uid = s(r.user, "id");
        return all("viewLogs").filter(o -> uid.equals(s(o, "ownerId")) && (tt.isEmpty() || tt.equals(s(o, "targetType")))
                && (st.isEmpty() || s(o, "creationTime").compareTo(st) >= 0)
                && (et.isEmpty() || s(o, "creationTime").substring(0, Math.min(et.length(), 19)).compareTo(et) <= 0));
    }

    static JsonObject counts(List<JsonObject> logs) {
        long video = logs.stream().filter(o -> "4".equals(s(o, "targetType"))).count();
        long art = logs.stream().filter(o -> "3".equals(s(o, "targetType"))).count();
        JsonObject o = obj("countAll", String.valueOf(logs.size()), "countVideo", String.valueOf(video), "countArticle", String.valueOf(art));
        for (String k : List.of("companyAddress", "companyLocation", "creationTime", "mobile", "userId", "coverUrl", "avatarUrl", "nickName")) {
            o.addProperty(k, "");
        }
        return o;
    }

    JsonObject thirdBean(JsonObject a) {
        JsonObject c = a.deepCopy();
        c.remove("userId");
        return c;
    }

    JsonObject thirdAuth(Req r, int type) {
        r.need("code");
        JsonObject a = mine("thirdAccounts", r.user).filter(o -> s(o, "type").equals(String.valueOf(type))).findFirst().orElse(null);
        if (a == null) {
            a = obj("id", newId(), "userId", s(r.user, "id"), "type", type, "playCount", 0, "likeCount", 0, "creationTime", now(), "modifiedTime", now());
            arr("thirdAccounts").add(a);
        }
        a.addProperty("modifiedTime", now());
        return thirdBean(a);
    }

    JsonObject videoRecord(JsonObject rec) {
        JsonObject m = find("videos", s(rec, "materialId"));
        return obj("id", s(rec, "id"), "materialId", s(rec, "materialId"), "title", m == null ? "我的视频" : s(m, "title"),
                "videoUrl", s(rec, "videoUrl"), "videoCoverUrl", s(rec, "videoCoverUrl"), "imageUrl", s(rec, "videoCoverUrl"),
                "isCreated", "1", "creationTime", s(rec, "creationTime"));
    }

    private void mainApi() {
        // account
        route("api/common/sms/login/send", false, r -> sendSms(r.need("mobile")));
        route("api/common/sms/send", false, r -> {
            if (userByMobile(r.need("mobile")) != null) throw new Fail(0, "该手机号已注册");
            return sendSms(r.need("mobile"));
        });
        route("api/app/login", false, r -> {
            JsonObject u = userByMobile(r.need("mobile"));
            if (u == null) throw new Fail(-2, "该手机号未注册");
            if (r.i("loginType", 1) == 1) {
                if (!s(u, "password").equals(r.s("password"))) throw new Fail(0, "手机号或密码错误");
            } else {
                checkSms(r.need("mobile"), r.s("smsCode"));
            }
            return newToken(u);
        });
        route("api/app/token/refresh", false, r -> {
            String uid = tokens.remove(r.s("token").isEmpty() ? r.token : r.s("token"));
            if (uid == null || find("users", uid) == null) throw new Fail(401, "登录已过期");
            return newToken(find("users", uid));
        });
        route("api/user/register", false, r -> {
            String mobile = r.need("mobile"), psw = r.need("password");
            if (userByMobile(mobile) != null) throw new Fail(0, "该手机号已注册");
            if (!psw.equals(r.s("confirmPassword"))) throw new Fail(0, "两次密码不一致");
            checkSms(mobile, r.s("smsCode"));
            String id = newId();
            arr("users").add(obj("id", id, "mobile", mobile, "password", psw, "nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                    "avatarUrl", "", "sex", 0, "personalSignature", "", "companyName", "", "post", "", "companyAddress", "", "companyLocation", "",
                    "qrUrl", "", "category", "", "isVip", false, "vipExpirationTime", "", "invitationCode", r.s("invitationCode"),
                    "userExt", obj("posterCountTotal", setting("newUserPosterCount"), "videoCountTotal", setting("newUserVideoCount"))));
            arr("messages").add(obj("id", newId(), "userId", id, "content", "欢迎注册，已赠送" + setting("newUserPosterCount") + "次海报生成次数。",
                    "isRead", false, "creationTime", now()));
            return "注册成功";
        });
        route("api/user/info", true, r -> userOut(r.user));
        route("api/user/save", true, r -> {
            for (String k : PROFILE) {
                if (!r.p.has(k) || r.p.get(k).isJsonNull()) continue;
                JsonObject other = "mobile".equals(k) ? userByMobile(r.s(k)) : null;
                if (other != null && other != r.user) throw new Fail(0, "该手机号已被使用");
                r.user.add(k, r.p.get(k));
            }
            return userOut(r.user);
        });
        route("api/user/mobile/password", true, r -> {
            String psw = r.need("password");
            if (psw.length() < 6) throw new Fail(0, "密码至少6位");
            if (!psw.equals(r.s("confirmPassword"))) throw new Fail(0, "两次密码不一致");
            r.user.addProperty("password", psw);
            return "修改成功";
        });
        route("api/user/unsubscribe", true, r -> {
            String uid = s(r.user, "id");
            arr("users").remove(r.user);
            tokens.values().removeIf(uid::equals);
            return "注销成功";
        });
        route("api/user/category/select", true, r -> {
            String cid = r.need("categoryId");
            if (find("categories", cid) == null) throw new Fail(0, "分类不存在");
            r.user.addProperty("category", cid);
            if (subscriptions(r.user).isEmpty()) r.user.add("subscriptions", GSON.toJsonTree(List.of(cid)));
            return "设置成功";
        });

        // third accounts
        route("api/user/third/account/info", true, r -> {
            int type = r.i("type", 1);
            return mine("thirdAccounts", r.user).filter(o -> s(o, "type").equals(String.valueOf(type))).findFirst().map(this::thirdBean)
                    .orElseThrow(() -> new Fail(type == 1 ? 4001 : 4002, type == 1 ? "抖音账号未授权" : "快手账号未授权"));
        });
        route("api/user/third/account/douyin/auth", true, r -> thirdAuth(r, 1));
        route("api/user/third/account/kuaishou/auth", true, r -> thirdAuth(r, 2));
        route("api/user/third/account/unbind", true, r -> {
            arr("thirdAccounts").remove(mine("thirdAccounts", r.need("id"), r.user));
            return "解绑成功";
        });

        // materials
        route("api/material/category/all", false, r ->
                categories(all("categories").filter(c -> s(c, "type").equals(String.valueOf(r.i("type", 1)))), Set.of()));
        route("api/material/article/list", false, r -> materials(r, "articles", null));
        route("api/material/video/list", false, r -> materials(r, "videos", null));
        route("api/material/poster/list", false, r -> materials(r, "posters", null));
        route("api/material/search/list", false, r ->
                materials(r, Map.of("1", "articles", "2", "videos", "3", "posters").get(r.s("materialType")), r.s("title")));
        route("api/material/article/detail", false, r -> article(r.need("id"), true));
        route("api/material/article/view", false, r -> article(r.need("id"), true));
        route("api/material/article/item", false, r -> article(r.need("id"), false));
        route("api/material/video/item", false, r -> {
            JsonObject v = find("videos", r.need("id"));
            if (v == null) throw new Fail(0, "视频不存在");
            return material(v, "videos", r.user);
        });
        route("api/material/moments/list", false, r -> page(all("moments").filter(o -> r.s("categoryId").isEmpty()
                || r.s("categoryId").equals(s(o, "categoryId"))).map(o -> {
                    JsonObject c = o.deepCopy();
                    c.addProperty("categoryName", s(find("categories", s(o, "categoryId")), "name"));
                    return c;
                }), r, 20));
        route("api/material/video/template/list", false, r -> page(all("aeTemplates"), r, 20));
        route("api/ops/ad/list", false, r -> obj("rows", arr("banners"), "total", arr("banners").size()));
        route("api/bcl/category/all", false, r -> categories(all("bclCategories"), Set.of()));
        route("api/bcl/material/list", false, r -> page(all("bclMaterials").filter(o ->
                (r.s("categoryId").isEmpty() || r.s("categoryId").equals(s(o, "categoryId")))
                        && (r.s("type").isEmpty() || r.s("type").equals(s(o, "type")))), r, 20));
        route("api/bcl/material/get/*", false, r -> article(r.tail, true));

        // subscriptions
        route("api/subscription/category/list", true, r ->
                categories(all("categories").filter(c -> "1".equals(s(c, "type"))), subscriptions(r.user)));
        route("api/subscription/category/save", true, r -> {
            r.user.add("subscriptions", GSON.toJsonTree(ids(r)));
            return "保存成功";
        });
        route("api/subscription/material/list", true, r -> {
            Set<String> sub = subscriptions(r.user);
            return categories(all("categories").filter(c -> sub.contains(s(c, "id"))), sub);
        });

        // my posters
        route("api/user/material/poster/valid", true, r -> {
            JsonObject poster = find("posters", r.need("posterId"));
            if (poster == null) throw new Fail(0, "海报不存在");
            boolean vip = r.user.get("isVip").getAsBoolean();
            if (!vip && "1".equals(s(poster, "vipType"))) throw new Fail(2003, "该海报为会员专享");
            if (!vip && ext(r.user).get("posterCountTotal").getAsInt() <= 0) throw new Fail(2004, "海报生成次数已用完");
            return true;
        });
        route("api/user/material/poster/save", true, r -> {
            JsonObject poster = find("posters", r.s("posterId"));
            boolean vip = r.user.get("isVip").getAsBoolean();
            if (!vip && ext(r.user).get("posterCountTotal").getAsInt() <= 0) throw new Fail(2004, "海报生成次数已用完");
            String id = newId();
            arr("userPosters").add(obj("id", id, "userId", s(r.user, "id"), "materialId", r.s("posterId"), "imageUrl", r.need("fileUrl"),
                    "title", poster == null ? "我的海报" : s(poster, "title"), "fontSize", poster == null ? 14 : poster.get("fontSize").getAsInt(),
                    "fontColor", s(poster, "fontColor"), "isShowQr", !"false".equals(r.s("isShowQr")), "creationTime", now()));
            if (!vip) addCount(r.user, "posterCountTotal", -1);
            return id;
        });
        route("api/user/material/poster/list", true, r -> page(mine("userPosters", r.user)
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "creationTime")).reversed()), r, 20));
        route("api/user/material/poster/del", true, r -> "已删除" + remove("userPosters", r.user, ids(r)) + "条");

        // my articles
        route("api/user/material/article/create", true, r -> {
            JsonObject a = article(r.need("materialId"), false);
            JsonObject rec = mine("userArticles", r.user).filter(o -> s(a, "id").equals(s(o, "materialId"))).findFirst().orElse(null);
            if (rec == null) arr("userArticles").add(rec = obj("id", newId(), "userId", s(r.user, "id"), "materialId", s(a, "id")));
            rec.addProperty("creationTime", now());
            return s(rec, "id");
        });
        route("api/user/material/article/list", true, r -> page(mine("userArticles", r.user)
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "creationTime")).reversed()).map(o -> {
                    JsonObject c = article(s(o, "materialId"), false).deepCopy();
                    c.remove("content");
                    c.addProperty("id", s(o, "id"));
                    c.addProperty("materialId", s(o, "materialId"));
                    return c;
                }), r, 20));
        route("api/user/material/article/del", true, r -> "已删除" + remove("userArticles", r.user, ids(r)) + "条");

        // my videos
        route("api/user/material/video/count/status", true, r -> {
            String mid = r.s("materialId");  // empty for a template composition (no material)
            return obj("videoCountTotal", ext(r.user).get("videoCountTotal").getAsInt(), "videoCountRepeat", setting("videoCountRepeat"),
                    "singleCreatedCount", mine("userVideos", r.user).filter(o -> mid.equals(s(o, "materialId"))).count());
        });
        route("api/user/material/video/save/record/only", true, r -> {
            String mid = r.need("materialId");
            long single = mine("userVideos", r.user).filter(o -> mid.equals(s(o, "materialId"))).count();
            boolean free = single > 0 && single < setting("videoCountRepeat");
            if (!free && ext(r.user).get("videoCountTotal").getAsInt() <= 0) throw new Fail(2004, "视频合成次数已用完");
            if (!free) addCount(r.user, "videoCountTotal", -1);
            JsonObject last = new JsonObject();
            for (String k : List.of("tplImageId", "tplVideoEndId", "tplImageX", "tplImageY", "tplImageWidth", "tplImageHeight")) last.add(k, r.p.get(k));
            r.user.add("lastVideo", last);
            String id = newId();
            arr("userVideos").add(obj("id", id, "userId", s(r.user, "id"), "materialId", mid, "config", last, "creationTime", now()));
            return id;
        });
        route("api/user/material/video/last/position", true, r -> {
            JsonObject last = r.user.has("lastVideo") ? r.user.getAsJsonObject("lastVideo").deepCopy() : new JsonObject();
            JsonObject water = find("videoTpls", s(last, "tplImageId")), end = find("videoTpls", s(last, "tplVideoEndId"));
            if (water != null) last.addProperty("imageUrl", s(water, "imageUrl"));
            if (end != null) last.addProperty("videoEndUrl", s(end, "videoUrl"));
            return last;
        });
        route("api/user/material/video/save/file", true, r -> {
            JsonObject rec = mine("userVideos", r.need("userMaterialId"), r.user);
            JsonObject video = r.p.getAsJsonObject("videoFile"), cover = r.p.getAsJsonObject("coverFile");
            if (video == null || s(video, "fileName").isEmpty()) throw new Fail(0, "缺少视频文件");
            rec.addProperty("videoUrl", base + "files/" + s(video, "fileName"));
            rec.addProperty("videoCoverUrl", cover == null ? "" : base + "files/" + s(cover, "fileName"));
            return s(rec, "id");
        });
        route("api/user/material/video/list", true, r -> page(mine("userVideos", r.user).filter(o -> o.has("videoUrl"))
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "creationTime")).reversed()).map(this::videoRecord), r, 20));
        route("api/user/material/video/create", true, r -> page(mine("userVideos", r.user).map(this::videoRecord), r, 20));
        route("api/user/material/video/del", true, r -> "已删除" + remove("userVideos", r.user, ids(r)) + "条");
        route("api/user/video/tpl/list", true, r -> {
            JsonObject o = new JsonObject();
            String[] keys = {"watermark", "videoStartList", "videoEndList"};
            for (int t = 1; t <= 3; t++) {
                String type = String.valueOf(t);
                o.add(keys[t - 1], GSON.toJsonTree(all("videoTpls").filter(v -> type.equals(s(v, "type"))).collect(Collectors.toList())));
            }
            return o;
        });

        // feedback, messages, tools
        route("api/sys/feedback/save", true, r -> {
            arr("feedback").add(obj("id", newId(), "userId", s(r.user, "id"), "type", r.i("type", 1), "contact", r.s("contact").isEmpty()
                    ? s(r.user, "mobile") : r.s("contact"), "description", r.need("description"), "creationTime", now()));
            return "提交成功";
        });
        route("api/sys/feedback/current/list", true, r -> mine("feedback", r.user)
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "creationTime")).reversed()).collect(Collectors.toList()));
        route("api/user/message/list", true, r -> page(mine("messages", r.user)
                .filter(o -> r.s("isRead").isEmpty() || r.s("isRead").equals(s(o, "isRead")))
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "creationTime")).reversed()), r, 20));
        route("api/user/message/set/read", true, r -> {
            mine("messages", r.user).filter(o -> "true".equals(r.s("isUpdateAll")) || r.s("id").equals(s(o, "id")))
                    .forEach(o -> o.addProperty("isRead", true));
            return "已读";
        });
        route("api/tools/sensitive/word/list", true, r -> {
            String content = r.need("content");
            List<String> found = new ArrayList<>();
            arr("sensitiveWords").forEach(w -> {
                if (content.contains(w.getAsString())) found.add(w.getAsString());
            });
            return found;
        });

        // visitor statistics
        route("api/user/view/log/rpt", true, r -> counts(viewLogs(r).collect(Collectors.toList())));
        route("api/user/view/log/list", true, r -> page(viewLogs(r)
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "creationTime")).reversed()), r, 20));
        route("api/user/view/log/list/group", true, r -> {
            Map<String, List<JsonObject>> groups = viewLogs(r).collect(Collectors.groupingBy(o -> s(o, "viewerId"), LinkedHashMap::new, Collectors.toList()));
            List<JsonObject> rows = new ArrayList<>();
            groups.forEach((viewer, logs) -> {
                JsonObject row = counts(logs), u = find("users", viewer);
                JsonObject latest = logs.stream().max(Comparator.comparing(o -> s(o, "creationTime"))).orElseThrow();
                for (String k : List.of("companyAddress", "companyLocation", "mobile", "avatarUrl", "nickName")) row.addProperty(k, s(u, k));
                if (u == null) row.addProperty("nickName", "访客");
                JsonObject target = find("4".equals(s(latest, "targetType")) ? "videos" : "articles", s(latest, "targetId"));
                row.addProperty("coverUrl", s(target, "4".equals(s(latest, "targetType")) ? "videoCoverUrl" : "coverUrl"));
                row.addProperty("userId", viewer);
                row.addProperty("creationTime", s(latest, "creationTime"));
                rows.add(row);
            });
            Comparator<JsonObject> order = r.s("orderBy").startsWith("count_all")
                    ? Comparator.comparing(o -> Integer.parseInt(s(o, "countAll"))) : Comparator.comparing(o -> s(o, "creationTime"));
            rows.sort(r.s("orderBy").endsWith(" asc") ? order : order.reversed());
            return obj("rows", page(rows.stream(), r, 20), "total", rows.size());
        });

        // files
        route("api/file/upload", true, r -> {
            Upload f = r.files.get("file");
            if (f == null) throw new Fail(0, "缺少文件");
            return obj("fileUrl", store(f.name(), f.data()));
        });
        route("api/qiniu/token", true, r -> {
            String t = "qiniu:" + randomHex();
            qiniuTokens.add(t);
            return t;
        });
        // The upload form the Qiniu stand-in posts to: fields token, key and file; replies {hash, key}.
        route("qiniu/upload", false, r -> {
            Upload f = r.files.get("file");
            if (!qiniuTokens.contains(r.s("token"))) throw new Fail(401, "bad token");
            if (f == null) throw new Fail(400, "file missing");
            String key = (r.s("key").isEmpty() ? f.name() : r.s("key")).replaceAll("[^\\w.-]", "_");
            Files.write(files.resolve(key), f.data());
            StringBuilder hash = new StringBuilder();
            // The hash is the lowercase hex SHA-1 of the whole file. Qiniu's own hash is a
            // URL-safe Base64 etag built from SHA-1 digests of blocks, so the two formats differ.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(f.data())) hash.append(String.format("%02x", b));
            return obj("hash", hash.toString(), "key", key);
        });
    }

    // ------------------------------------------------------------------ EasyHttp API (root paths)

    /** The home page's template groups: one per top category that has materials, with up to three preview images. */
    JsonObject groups(String coll, String cover, String... keys) {
        JsonArray out = new JsonArray();
        all("categories").filter(c -> "1".equals(s(c, "type"))).forEach(c -> {
            List<JsonObject> items = all(coll).filter(o -> inCategory(o, s(c, "id"))).collect(Collectors.toList());
            if (items.isEmpty()) return;
            JsonArray previews = new JsonArray(), data = new JsonArray();
            items.stream().limit(3).forEach(o -> previews.add(obj("url", s(o, cover))));
            items.forEach(o -> {
                JsonObject d = obj("id", s(o, "id"), "title", s(o, "title"));
                for (String k : keys) d.addProperty(k, s(o, k));
                data.add(d);
            });
            boolean vip = items.stream().anyMatch(o -> "1".equals(s(o, "vipType")));
            JsonObject g = obj("id", s(c, "id"), "title", s(c, "name"), "name", s(c, "name"), "vipType", vip ? 1 : 0,
                    "synNum", all(USED.get(coll)).filter(u -> items.stream().anyMatch(o -> s(o, "id").equals(s(u, "materialId")))).count());
            g.add("items", previews);
            g.add("data", data);
            out.add(g);
        });
        return obj("code", 200, "msg", "成功", "data", out);
    }

    private final Map<String, Integer> videoTasks = new HashMap<>();

    JsonObject taskCounts(JsonObject user, JsonObject into) {
        into.addProperty("max_task", setting("maxTask"));
        into.addProperty("count_task", mine("tasks", user).filter(o -> "1".equals(s(o, "status"))).count());
        return into;
    }

    private void easyHttpApi() {
        // home page lists, app version, Douyin tools
        route("Material/videoList1", false, r -> groups("videos", "videoCoverUrl", "videoCoverUrl", "videoUrl"));
        route("Material/posterList1", false, r -> groups("posters", "imageUrl", "imageUrl", "fontColor"));
        route("Material/articleList1", false, r -> obj("code", 200, "msg", "成功", "data", all("articles").map(a -> obj("id", s(a, "id"),
                "title", s(a, "title"), "materialImage", s(a, "coverUrl"), "coverUrl", s(a, "coverUrl"), "countView", a.get("countView").getAsInt(),
                "countShare", all("userArticles").filter(u -> s(a, "id").equals(s(u, "materialId"))).count(), "publishTime", s(a, "publishTime")))
                .collect(Collectors.toList())));
        route("Douyin/version", false, r -> db.getAsJsonObject("appVersion").deepCopy());
        route("Douyin/getDouyinVideo", false, r -> {
            String url = r.need("url");
            JsonObject v = all("douyinVideos").filter(o -> url.contains(s(o, "link"))).findFirst().orElse(null);
            if (v == null) throw new Fail(400, "无法解析该链接");
            return obj("code", 200, "msg", "成功", "data", obj("url", s(v, "url"), "cover", s(v, "cover"), "title", s(v, "title")));
        });
        route("Douyin/getVideoModel", true, r -> obj("code", 200, "data", db.get("videoEffects")));
        // A task's result is ready at the second poll; the processed video is served back as the input file.
        route("Douyin/getVideoTask", true, r -> {
            String url = r.need("url"), id = newId();
            videoTasks.put(id, 0);
            arr("videoTaskUrls").add(obj("id", id, "url", url));
            return obj("code", 200, "data", obj("taskId", id));
        });
        route("Douyin/getVideoNotify", true, r -> {
            Integer polls = videoTasks.computeIfPresent(r.need("taskId"), (k, n) -> n + 1);
            if (polls == null) return obj("code", 404, "msg", "任务不存在");
            if (polls < 2) return obj("code", 200, "msg", "处理中");
            return obj("code", 200, "data", obj("url", s(find("videoTaskUrls", r.s("taskId")), "url")));
        });
        route("StoreTask/TaskList", true, r -> {
            String status = r.s("status"), mode = r.s("mode"), filter = r.s("filter");
            List<JsonObject> l = mine("tasks", r.user).filter(o -> (status.isEmpty() || "-1".equals(status) || status.equals(s(o, "status")))
                    && (mode.isEmpty() || mode.equals(s(o, "mode"))) && s(o, "title").contains(filter)).collect(Collectors.toList());
            if (!"asc".equals(r.s("order"))) l.sort(Comparator.comparing((JsonObject o) -> s(o, "addtime")).reversed());
            int limit = Math.max(1, r.i("limit", 10)), pageNo = Math.max(1, r.i("page", 1));
            JsonObject o = obj("code", 1, "msg", "成功", "total", l.size(), "pages", (l.size() + limit - 1) / limit, "curent_page", String.valueOf(pageNo),
                    "rows", l.stream().skip((long) (pageNo - 1) * limit).limit(limit).collect(Collectors.toList()));
            return taskCounts(r.user, o);
        });
        route("StoreTask/addTask", true, r -> {
            if (mine("tasks", r.user).filter(o -> "1".equals(s(o, "status"))).count() >= setting("maxTask")) {
                return taskCounts(r.user, obj("code", "0", "msg", "运行中的任务已达上限"));
            }
            JsonObject t = obj("id", seq++, "userId", s(r.user, "id"), "status", 1, "addtime", now(), "uptime", now(), "dcount", 0,
                    "video_count", 0, "kehu_count", 0, "xunpan_count", 0, "phone_count", 0);
            for (String k : List.of("mode", "url", "title", "keywords", "video_keyword", "no_keywords", "timing", "day_count", "publish_time", "desc")) {
                t.addProperty(k, r.s(k));
            }
            arr("tasks").add(t);
            return taskCounts(r.user, obj("code", "1", "msg", "添加成功"));
        });
        route("StoreTask/editTask", true, r -> {
            for (String id : ids(r)) {
                JsonObject t = mine("tasks", id, r.user);
                for (String k : List.of("keywords", "video_keyword", "no_keywords", "status")) if (r.p.has(k)) t.addProperty(k, r.s(k));
                t.addProperty("uptime", now());
            }
            return taskCounts(r.user, obj("code", "1", "msg", "修改成功"));
        });
        route("StoreTask/delTask", true, r -> {
            remove("tasks", r.user, ids(r));
            return taskCounts(r.user, obj("code", "1", "msg", "删除成功"));
        });
        route("StoreTask/getKeywords", true, r -> obj("code", "1", "msg", "成功", "system_word", arr("systemKeywords"),
                "store_keyword", mine("taskKeywords", r.user).collect(Collectors.toList())));
        route("StoreTask/getTaskStatus", true, r -> r.user.get("isVip").getAsBoolean() ? obj("code", 200, "data", obj("isJump", 1, "msg", ""))
                : obj("code", 200, "data", obj("isJump", 0, "msg", "开通会员后可使用获客功能")));
        route("StoreTask/getKeyNowords", true, r -> obj("code", "1", "msg", "成功", "system_noword", db.get("systemNoKeywords"),
                "store_keynoword", mine("taskNoKeywords", r.user).collect(Collectors.toList())));
        route("StoreTask/getEditTask", true, r -> obj("code", "1", "msg", "成功", "rows", mine("tasks", r.need("id"), r.user),
                "system_word", arr("systemKeywords"), "store_keyword", mine("taskKeywords", r.user).collect(Collectors.toList())));
        route("StoreTask/addUserKeyWords", true, r -> {
            String name = r.need("name");
            if (mine("taskKeywords", r.user).anyMatch(o -> name.equals(s(o, "keyword")))) return obj("code", "0", "msg", "关键词已存在");
            arr("taskKeywords").add(obj("id", seq++, "userId", s(r.user, "id"), "keyword", name, "store_id", r.user.get("id").getAsInt(), "status", 1));
            return obj("code", "1", "msg", "添加成功");
        });
        route("TaskVideo/taskVideo", true, r -> {
            String task = r.s("task_id"), search = r.s("search");
            List<JsonObject> l = mine("taskVideos", r.user).filter(o -> (task.isEmpty() || task.equals(s(o, "task_id"))) && s(o, "video_desc").contains(search))
                    .collect(Collectors.toList());
            return obj("code", 1, "msg", "成功", "total", l.size(), "rows", slice(l, r, Math.max(1, r.i("limit", 10))));
        });
        route("VideoComment/taskComment", true, r -> {
            String task = r.s("task_id"), video = r.s("video_id"), search = r.s("search");
            List<JsonObject> l = mine("taskComments", r.user).filter(o -> (task.isEmpty() || task.equals(s(o, "task_id")))
                    && (video.isEmpty() || "0".equals(video) || video.equals(s(o, "video_id"))) && s(o, "comment").contains(search))
                    .collect(Collectors.toList());
            return obj("code", 1, "msg", "成功", "total", l.size(), "rows", slice(l, r, Math.max(1, r.i("limit", 10))));
        });
        route("VideoComment/getQrcode", true, r -> obj("code", 1, "url", s(mine("taskComments", r.need("id"), r.user), "qrcode")));
        route("TaskVideo/taskDeleteVideo", true, r -> obj("code", "1", "msg", "已删除" + remove("taskVideos", r.user, ids(r)) + "条"));
        route("VideoComment/export", true, r -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.s("id_data").split(",")));
            StringBuilder csv = new StringBuilder("\uFEFF昵称,评论,时间\n");
            mine("taskComments", r.user).filter(o -> ids.contains(s(o, "id")) || (!r.s("task_id").isEmpty() && r.s("task_id").equals(s(o, "task_id"))))
                    .forEach(o -> csv.append(s(o, "nickname")).append(',').append(s(o, "text").replace(',', '，')).append(',').append(s(o, "time")).append('\n'));
            String url = store("export.csv", csv.toString().getBytes(StandardCharsets.UTF_8));
            String name = url.substring(url.lastIndexOf('/') + 1);
            arr("exports").add(obj("userId", s(r.user, "id"), "id_data", r.s("id_data"), "filename", name));
            return obj("code", 1, "msg", "导出成功", "filename", name, "data", obj("code", 1, "filename", name));
        });
    }

    // ------------------------------------------------------------------ H5 pages

    static Raw html(String title, String body) {
        return new Raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A visit to a shared page counts as a view of the sharer's material, unless the sharer views it. */
    void logView(Req r, String targetType, String targetId) {
        String owner = r.s("uid"), viewer = r.user != null ? s(r.user, "id") : r.s("viewerId");
        if (find("users", owner) != null && !owner.equals(viewer)) {
            arr("viewLogs").add(obj("id", newId(), "ownerId", owner, "viewerId", viewer, "targetType", targetType, "targetId", targetId, "creationTime", now()));
        }
    }

    private void pages() {
        route("pages/app/user-agreement", false, r -> html("用户协议",
                "<p>欢迎使用本应用。使用前请阅读本协议：您上传的素材由您负责，请勿发布违法违规内容。</p>"));
        route("privacy-policy/pro.html", false, r -> html("隐私政策",
                "<p>我们仅收集提供服务所必需的信息（手机号、头像、昵称），不会向第三方出售您的个人信息。</p>"));
        route("pages/app/customer-service", false, r -> html("联系客服", "<p>客服电话：400-000-0000（工作日 9:00-18:00）</p>"));
        route("pages/article/share", false, r -> {
            JsonObject a = article(r.need("aid"), true);
            logView(r, "3", s(a, "id"));
            return html(esc(s(a, "title")), "<p>" + esc(s(a, "publishTime")) + "</p>" + s(a, "content"));
        });
        route("pages/fodder/video/share", false, r -> {
            JsonObject v = find("videos", r.need("vid"));
            JsonObject rec = v == null ? find("userVideos", r.s("vid")) : null;
            if (rec != null) v = videoRecord(rec);
            if (v == null) throw new Fail(404, "视频不存在");
            logView(r, "4", s(v, rec != null ? "materialId" : "id"));
            return html(esc(s(v, "title")), "<video controls width=\"100%\" poster=\"" + esc(s(v, "videoCoverUrl")) + "\" src=\""
                    + esc(s(v, "videoUrl")) + "\"></video>");
        });
        route("pages/app/data-panel", false, r -> {
            JsonObject u = find("users", r.need("uid"));
            JsonObject a = u == null ? null : mine("thirdAccounts", u).filter(o -> r.s("type").equals(s(o, "type"))).findFirst().orElse(null);
            return html(("2".equals(r.s("type")) ? "快手" : "抖音") + "数据看板", a == null ? "<p>账号未授权</p>"
                    : "<p>播放量：" + s(a, "playCount") + "</p><p>点赞数：" + s(a, "likeCount") + "</p><p>更新时间：" + s(a, "modifiedTime") + "</p>");
        });
    }

    // ------------------------------------------------------------------ card/CRM API (card/...)
    // Form posts answered {status, info, ...}. The user is the mobile in token/ustoken/mobile; calls that name
    // none (albums, voice) act for the user of the last call that did.

    private String cardUser = "";

    String owner(Req r) {
        boolean named = false;
        for (String k : new String[]{"token", "ustoken", "mobile"}) {
            String v = r.s(k).trim();
            if (!v.isEmpty() && (userByMobile(v) != null || card(v, false) != null)) return cardUser = v;
            named |= !v.isEmpty();
        }
        if (named) throw new Fail(0, "用户不存在");
        if (cardUser.isEmpty()) throw new Fail(0, "请先登录");
        return cardUser;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("status", 1);
        if (!o.has("info")) o.addProperty("info", "成功");
        return o;
    }

    static List<String> list(Req r, String k) {
        JsonElement e = r.p.get(k);
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
        else if (e != null && !r.s(k).isBlank()) l.add(r.s(k));
        return l;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) o.getAsJsonArray(k).forEach(x -> l.add(x.getAsString()));
        return l;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        o.getAsJsonArray(k).forEach(x -> l.add(x.getAsJsonObject()));
        return l;
    }

    static JsonObject pageOf(Req r, int size, int total) {
        return obj("page", Math.max(1, r.i("page", 1)), "pageSize", size, "dataTotal", total);
    }

    static <T> List<T> slice(List<T> l, Req r, int size) {
        return l.stream().skip((long) (Math.max(1, r.i("page", 1)) - 1) * size).limit(size).collect(Collectors.toList());
    }

    /** The user's card; a first call builds it from the user's profile. */
    JsonObject card(String mobile, boolean create) {
        JsonObject c = all("cards").filter(o -> mobile.equals(s(o, "mobile"))).findFirst().orElse(null);
        JsonObject u = userByMobile(mobile);
        if (c != null || !create || u == null) return c;
        c = obj("mobile", mobile, "pic", s(u, "avatarUrl"), "name", s(u, "nickName"), "company_name", s(u, "companyName"),
                "position", s(u, "post"), "address", s(u, "companyAddress"), "sex", "2".equals(s(u, "sex")) ? "2" : "1",
                "wx_ewm", s(u, "qrUrl"), "tags", List.of(), "photos", List.of(), "article_ids", List.of(), "style", 1, "style_bg", 0,
                "is_bgm", 0, "bgm_id", 0);
        arr("cards").add(c);
        return c;
    }

    JsonObject card(Req r) {
        JsonObject c = card(owner(r), true);
        if (c == null) throw new Fail(0, "用户不存在");
        return c;
    }

    static final String[] CARD_FIELDS = {"pic", "store_bg", "name", "cover", "company_name", "birthday", "sex", "wx", "position", "email",
            "province", "city", "area", "address", "voice", "introduction", "video", "video_pic", "guide", "wx_ewm", "store_name",
            "telephone", "vr_pic", "vr_url"};

    JsonObject articleRow(JsonObject a) {
        return obj("id", s(a, "id"), "title", s(a, "title"), "img", s(a, "coverUrl"), "create_time", s(a, "publishTime"), "des", s(a, "intro"));
    }

    List<JsonObject> cardArticles(JsonObject c) {
        return strs(c, "article_ids").stream().map(id -> find("articles", id)).filter(a -> a != null).map(this::articleRow)
                .collect(Collectors.toList());
    }

    /** The card as CardbasicInfo shows it, with its completion state. */
    JsonObject cardData(JsonObject c) {
        JsonObject d = new JsonObject();
        for (String k : CARD_FIELDS) d.addProperty(k, s(c, k));
        // The app saves a birthday picked in its date dialog as seconds since 1970 and shows the field as it comes.
        if (s(c, "birthday").matches("\\d{6,}")) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            d.addProperty("birthday", day.format(new Date(Long.parseLong(s(c, "birthday")) * 1000)));
        }
        d.add("tags", c.get("tags"));
        d.add("photos", c.get("photos"));
        d.addProperty("phone", s(c, "mobile"));
        d.addProperty("pre_guide", "您好，这是我的名片，请惠存，期待与您合作！");
        String[] parts = {"pic", "name", "company_name", "position", "wx", "email", "address", "introduction", "voice", "video", "wx_ewm"};
        long filled = Stream.of(parts).filter(k -> !s(c, k).isEmpty()).count() + (strs(c, "tags").isEmpty() ? 0 : 1)
                + (strs(c, "photos").isEmpty() ? 0 : 1);
        int percent = (int) (filled * 100 / (parts.length + 2));
        d.addProperty("percent", percent);
        d.addProperty("better_than_str", "名片完整度超过了" + Math.min(99, percent * 9 / 10) + "%的用户");
        d.addProperty("title", percent == 100 ? "名片已完善" : "完善名片，赢得更多信任");
        d.addProperty("desc", "完善简介、相册和基本信息，客户更了解你");
        boolean intro = !s(c, "introduction").isEmpty();
        d.addProperty("show_add_now", intro || !strs(c, "tags").isEmpty() || !s(c, "voice").isEmpty() ? 0 : 1);
        d.addProperty("intro_is_ok", intro ? 1 : 0);
        d.addProperty("album_is_ok", strs(c, "photos").isEmpty() && albums(s(c, "mobile")).isEmpty() ? 0 : 1);
        d.addProperty("card_is_ok", Stream.of("pic", "name", "position", "wx").allMatch(k -> !s(c, k).isEmpty()) ? 1 : 0);
        d.add("article_list", GSON.toJsonTree(cardArticles(c)));
        return d;
    }

    static List<String> split(String joined, String sep) {
        return Stream.of(joined.split(Pattern.quote(sep))).map(String::trim).filter(x -> !x.isEmpty() && !"null".equals(x))
                .collect(Collectors.toList());
    }

    JsonObject template(JsonObject c) {
        return all("cardTemplates").filter(t -> s(t, "id").equals(s(c, "style"))).findFirst().orElse(arr("cardTemplates").get(0).getAsJsonObject());
    }

    JsonObject cardFace(JsonObject c) {
        return obj("name", s(c, "name"), "img", s(c, "pic"), "phone", s(c, "mobile"), "company_name", s(c, "company_name"),
                "position", s(c, "position"), "address", s(c, "address"));
    }

    List<JsonObject> albums(String mobile) {
        return all("cardAlbums").filter(a -> mobile.equals(s(a, "owner"))).collect(Collectors.toList());
    }

    JsonObject album(Req r, String idField) {
        JsonObject a = all("cardAlbums").filter(o -> s(o, "id").equals(r.s(idField))).findFirst().orElse(null);
        if (a == null) throw new Fail(0, "相册不存在");
        return a;
    }

    List<JsonObject> visitors(Req r) {
        String m = owner(r);
        return all("cardVisitors").filter(v -> m.equals(s(v, "owner"))).collect(Collectors.toList());
    }

    JsonObject visitor(Req r) {
        String id = r.need("id");
        return visitors(r).stream().filter(v -> id.equals(s(v, "id"))).findFirst().orElseThrow(() -> new Fail(0, "访客不存在"));
    }

    /** Entries (newest first) as timeline rows, a date header (style 1) before each new day. */
    static List<JsonObject> timeline(List<JsonObject> entries, String titleKey) {
        List<JsonObject> rows = new ArrayList<>();
        String day = "";
        String week = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7L * 86400000));
        for (JsonObject e : entries) {
            String t = s(e, "time");
            if (t.length() >= 10 && !t.substring(0, 10).equals(day)) {
                day = t.substring(0, 10);
                rows.add(obj("style", 1, "title", day.substring(5, 7) + "月" + day.substring(8) + "日", "year", day.substring(0, 4) + "年"));
            }
            rows.add(obj("style", 2, "title", s(e, titleKey), "text", s(e, "text"), "color", e.has("color") ? e.get("color").getAsInt() : 1,
                    "create_time", t.length() >= 16 ? t.substring(11, 16) : t, "is_before", t.compareTo(week) < 0 ? 1 : 0,
                    "jump_type", 0, "sub", s(e, "sub"), "headImg", s(e, "headImg"), "day", day));
        }
        return rows;
    }

    List<JsonObject> newest(JsonObject v, String k) {
        List<JsonObject> l = objs(v, k);
        l.sort(Comparator.comparing((JsonObject e) -> s(e, "time")).reversed());
        return l;
    }

    JsonObject visitorHead(JsonObject v) {
        return ok("headImg", s(v, "headImg"), "nickName", s(v, "nickName"), "des", s(v, "des"), "des_handover", s(v, "des_handover"),
                "mobile", s(v, "mobile"), "im_id", s(v, "im_id"), "look", v.has("look") ? v.get("look").getAsInt() : 1);
    }

    JsonObject timelinePage(Req r, JsonObject v, String k, String titleKey) {
        List<JsonObject> entries = newest(v, k);
        JsonObject o = visitorHead(v);
        o.add("data", GSON.toJsonTree(timeline(slice(entries, r, 20), titleKey)));
        o.add("page", pageOf(r, 20, entries.size()));
        return o;
    }

    List<JsonObject> tagGroups(JsonObject v) {
        Set<String> mineTags = new HashSet<>(strs(v, "tags"));
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : all("cardTagGroups").collect(Collectors.toList())) {
            List<JsonObject> l = objs(g, "list").stream().map(t -> obj("id", t.get("id").getAsInt(), "name", s(t, "name"),
                    "act", mineTags.contains(s(t, "id")) ? 1 : 0)).collect(Collectors.toList());
            groups.add(obj("title", s(g, "title"), "list", l));
        }
        return groups;
    }

    Map<String, String> tagNames() {
        Map<String, String> m = new LinkedHashMap<>();
        all("cardTagGroups").forEach(g -> objs(g, "list").forEach(t -> m.put(s(t, "id"), s(t, "name"))));
        return m;
    }

    JsonObject nearest(double lat, double lng) {
        return all("cardPlaces").min(Comparator.comparingDouble(p -> Math.pow(p.get("lat").getAsDouble() - lat, 2)
                + Math.pow(p.get("lng").getAsDouble() - lng, 2))).orElseThrow(() -> new Fail(0, "无地址数据"));
    }

    List<JsonObject> places(String keyword, String city) {
        return all("cardPlaces").filter(p -> (s(p, "title") + s(p, "address")).contains(keyword)
                && (city.isEmpty() || s(p, "city").contains(city.replace("市", "")))).collect(Collectors.toList());
    }

    String upload(Req r) throws IOException {
        Upload f = r.files.get("file");
        if (f == null) throw new Fail(0, "缺少文件");
        return store(URLDecoder.decode(f.name(), StandardCharsets.UTF_8), f.data());
    }

    private void cardApi() {
        // card, style, music, tags, uploads
        route("card/CardbasicInfo", false, r -> ok("data", cardData(card(r))));
        route("card/CardsetBaseInfo", false, r -> {
            JsonObject c = card(r);
            for (String k : CARD_FIELDS) if (r.p.has(k)) c.addProperty(k, "null".equals(r.s(k)) ? "" : r.s(k));
            if (r.p.has("tags")) c.add("tags", GSON.toJsonTree(split(r.s("tags"), "--")));
            if (r.p.has("photos")) c.add("photos", GSON.toJsonTree(split(r.s("photos"), "--")));
            return ok("info", "保存成功");
        });
        route("card/saveVoiceInfo", false, r -> {
            card(r).addProperty("voice", r.s("voice"));
            return ok("info", r.s("voice").isEmpty() ? "语音已删除" : "语音已保存");
        });
        route("card/card_showStyle", false, r -> {
            JsonObject c = card(r), t = template(c);
            JsonObject bg = objs(t, "bgdata").stream().filter(b -> s(b, "id").equals(s(c, "style_bg"))).findFirst()
                    .orElse(objs(t, "bgdata").isEmpty() ? null : objs(t, "bgdata").get(0));
            return ok("type", t.get("type").getAsInt(), "bgimg", bg == null ? s(t, "bgimg") : s(bg, "img"),
                    "font_color", bg == null ? "333333" : s(bg, "font_color"), "div_color", bg == null ? "E5E5E5" : s(bg, "div_color"),
                    "data", cardFace(c));
        });
        route("card/card_showStyleEdit", false, r -> {
            JsonObject c = card(r);
            return ok("card", arr("cardTemplates"), "data", cardFace(c), "show_type", c.get("style").getAsInt(),
                    "show_type_bg", c.get("style_bg").getAsInt());
        });
        route("card/card_showStyleDone", false, r -> {
            JsonObject c = card(r);
            JsonObject t = find("cardTemplates", r.need("style"));
            if (t == null) throw new Fail(0, "模板不存在");
            c.addProperty("style", t.get("id").getAsInt());
            c.addProperty("style_bg", r.i("bg", 0));
            return ok("info", "设置成功");
        });
        route("card/bgmList", false, r -> {
            JsonObject c = card(r);
            List<JsonObject> l = all("cardBgm").map(b -> {
                JsonObject o = b.deepCopy();
                o.addProperty("act", s(b, "id").equals(s(c, "bgm_id")) ? 1 : 0);
                return o;
            }).collect(Collectors.toList());
            return ok("is_bgm", c.get("is_bgm").getAsInt(), "list", l);
        });
        route("card/setBgm", false, r -> {
            JsonObject c = card(r);
            if (r.i("id", 0) != 0 && find("cardBgm", r.s("id")) == null) throw new Fail(0, "音乐不存在");
            if (r.i("id", 0) != 0) c.addProperty("bgm_id", r.i("id", 0));
            c.addProperty("is_bgm", r.i("id", 0) == 0 ? 0 : r.i("is_bgm", 1));
            return ok("info", "设置成功");
        });
        route("card/Cardlabel", false, r -> ok("data", arr("cardLabels")));
        route("card/upImageFile", false, r -> ok("code", 0, "info", "上传成功", "path", upload(r)));
        route("card/uploadUploadAudio", false, r -> ok("info", "上传成功", "path", upload(r)));
        route("card/Authenticationstatus", false, r -> {
            JsonObject c = card(r);
            return ok("data", obj("auth_status", c.has("auth") ? c.get("auth").getAsInt() : 0, "real_name", s(c, "name")));
        });
        route("card/Adgetposter", false, r -> poster(card(r)));
        route("card/AdgetposterSimple", false, r -> poster(card(r)));
        route("card/share", false, r -> {
            JsonObject c = card(r.need("mobile"), false);
            if (c == null) throw new Fail(404, "名片不存在");
            return html(esc(s(c, "name")) + "的名片", "<p><img src=\"" + esc(s(c, "pic")) + "\" width=\"80\"></p><p>" + esc(s(c, "company_name"))
                    + " " + esc(s(c, "position")) + "</p><p>电话：" + esc(s(c, "mobile")) + "</p><p>" + esc(s(c, "introduction")) + "</p>");
        });

        // articles on the card
        // One tab: the article picker shows one list page per tab it is given.
        route("card/adGet", false, r -> ok("tab", List.of(obj("id", 1, "name", "文章库")), "data", cardArticles(card(r))));
        route("card/adGetNew", false, r -> {
            JsonObject c = card(r);
            Set<String> onCard = new HashSet<>(strs(c, "article_ids"));
            Map<String, String> parent = new HashMap<>();
            all("categories").forEach(g -> objs(g, "children").forEach(k -> parent.put(s(k, "id"), s(g, "id"))));
            String cate = r.s("cate_id"), key = r.s("keywords");
            List<JsonObject> l = all("articles").filter(a -> !"2".equals(r.s("tab_id")) || onCard.contains(s(a, "id")))
                    .filter(a -> cate.isEmpty() || cate.equals(s(a, "categoryId")) || cate.equals(parent.get(s(a, "categoryId"))))
                    .filter(a -> key.isEmpty() || s(a, "title").contains(key)).collect(Collectors.toList());
            boolean hot = "hot".equals(r.s("lastnews_sort"));
            l.sort(hot ? Comparator.comparingInt((JsonObject a) -> a.get("countView").getAsInt()).reversed()
                    : Comparator.comparing((JsonObject a) -> s(a, "publishTime")).reversed());
            List<JsonObject> rows = slice(l, r, 10).stream().map(a -> {
                JsonObject o = articleRow(a);
                o.addProperty("act", onCard.contains(s(a, "id")) ? 1 : 0);
                return o;
            }).collect(Collectors.toList());
            List<JsonObject> cates = all("categories").filter(g -> g.get("type").getAsInt() == 1).map(g -> obj("id", g.get("id").getAsInt(),
                    "v", s(g, "id"), "n", s(g, "name"), "act", cate.equals(s(g, "id")) ? 1 : 0, "sub_data", objs(g, "children").stream()
                            .map(k -> obj("id", k.get("id").getAsInt(), "v", s(k, "id"), "n", s(k, "name"), "act", cate.equals(s(k, "id")) ? 1 : 0))
                            .collect(Collectors.toList()))).collect(Collectors.toList());
            return ok("data", rows, "page", pageOf(r, 10, l.size()), "cateList", cates,
                    "sort", List.of(obj("n", "最新", "v", "new", "act", hot ? 0 : 1), obj("n", "最热", "v", "hot", "act", hot ? 1 : 0)));
        });
        route("card/recommendArticle", false, r -> ok("data", cardArticles(card(r))));
        route("card/myArticle", false, r -> ok("data", slice(cardArticles(card(r)), r, 10)));
        route("card/setBaseInfo", false, r -> {
            List<String> ids = split(r.s("article_ids"), ",");
            if (ids.size() > 6) throw new Fail(0, "最多选择6篇文章");
            for (String id : ids) if (find("articles", id) == null) throw new Fail(0, "文章不存在：" + id);
            card(r).add("article_ids", GSON.toJsonTree(ids));
            return ok("info", "保存成功");
        });

        // albums (the showcase album is the card's photo wall)
        route("card/photosList", false, r -> {
            JsonObject c = card(r);
            List<JsonObject> l = albums(s(c, "mobile")).stream().map(a -> obj("id", a.get("id").getAsInt(), "name", s(a, "name"),
                    "pic", s(a, "pic"), "photos_count", objs(a, "photos").size() + "张")).collect(Collectors.toList());
            List<JsonObject> rows = new ArrayList<>(slice(l, r, 10));
            if (r.i("page", 1) <= 1) rows.add(0, obj("id", 0, "name", "宣传展示", "pic", "1", "photos_count", strs(c, "photos").size() + "张"));
            return ok("list", rows, "page", pageOf(r, 10, l.size()));
        });
        route("card/createPhotosCate", false, r -> {
            String m = owner(r), name = r.need("name");
            if (albums(m).stream().anyMatch(a -> name.equals(s(a, "name")))) throw new Fail(0, "相册名称已存在");
            arr("cardAlbums").add(obj("id", Integer.parseInt(newId()), "owner", m, "name", name, "pic", r.s("pic"), "photos", List.of()));
            return ok("info", "创建成功");
        });
        route("card/photosCateList", false, r -> {
            JsonObject a = album(r, "id");
            List<JsonObject> photos = objs(a, "photos");
            return ok("name", s(a, "name"), "list", slice(photos, r, 20), "page", pageOf(r, 20, photos.size()));
        });
        route("card/setPhotosCateName", false, r -> {
            album(r, "id").addProperty("name", r.need("name"));
            return ok("info", "修改成功");
        });
        route("card/setPhotosCatePic", false, r -> {
            album(r, "id").addProperty("pic", r.need("pic"));
            return ok("info", "修改成功");
        });
        route("card/photosCateDel", false, r -> {
            arr("cardAlbums").remove(album(r, "id"));
            return ok("info", "删除成功");
        });
        route("card/photosAdd", false, r -> {
            JsonObject a = album(r, "id");
            for (String p : list(r, "pic")) a.getAsJsonArray("photos").add(obj("id", Integer.parseInt(newId()), "name", "", "pic", p));
            return ok("info", "上传成功");
        });
        route("card/setPhotosName", false, r -> {
            JsonObject p = all("cardAlbums").flatMap(a -> objs(a, "photos").stream()).filter(o -> s(o, "id").equals(r.s("id"))).findFirst()
                    .orElseThrow(() -> new Fail(0, "图片不存在"));
            p.addProperty("name", r.need("name"));
            return ok("info", "修改成功");
        });
        route("card/photosDel", false, r -> {
            Set<String> ids = new HashSet<>(list(r, "ids"));
            int[] n = {0};
            all("cardAlbums").forEach(a -> objs(a, "photos").stream().filter(p -> ids.contains(s(p, "id"))).forEach(p -> {
                a.getAsJsonArray("photos").remove(p);
                n[0]++;
            }));
            return ok("info", "已删除" + n[0] + "张");
        });

        // visitor radar
        route("card/radar", false, r -> {
            JsonObject c = card(r);
            String key = r.s("keywords");
            List<JsonObject> all = visitors(r);
            List<JsonObject> l = all.stream().filter(v -> key.isEmpty() || s(v, "nickName").contains(key))
                    .sorted(Comparator.comparing((JsonObject v) -> s(v, "create_time")).reversed()).collect(Collectors.toList());
            String today = now().substring(0, 10);
            int views = all.stream().mapToInt(v -> v.get("num").getAsInt()).sum();
            List<JsonObject> rows = slice(l, r, 10).stream().map(v -> {
                List<JsonObject> trail = newest(v, "trail");
                return obj("id", s(v, "id"), "is_god", v.get("is_god").getAsInt(), "nickName", s(v, "nickName"), "headImg", s(v, "headImg"),
                        "sex", v.get("sex").getAsInt(), "mobile", s(v, "mobile"), "im_id", s(v, "im_id"), "isLook", v.get("look").getAsInt() == 1,
                        "nodes", trail.isEmpty() ? "" : s(trail.get(0), "title"), "des", s(v, "des"),
                        "title", "第" + v.get("num").getAsInt() + "次查看了你的名片", "create_time", s(v, "create_time"),
                        "num", v.get("num").getAsInt(), "source", v.get("source"));
            }).collect(Collectors.toList());
            long rank = all("cards").filter(o -> !"".equals(s(o, "mobile"))).count();
            return ok("counts", List.of(rank, all.size(), views, all.stream().filter(v -> s(v, "create_time").startsWith(today)).count()),
                    "counts_des", obj("headimg", s(c, "pic"), "img", s(c, "pic"), "title", "本周人气排名第" + rank),
                    "mobile_tips", "该访客未授权手机号，可发消息联系", "data", rows, "page", pageOf(r, 10, l.size()));
        });
        route("card/radarDesinfo", false, r -> {
            JsonObject v = all("cardVisitors").filter(o -> s(o, "id").equals(r.s("id"))).findFirst().orElseThrow(() -> new Fail(0, "访客不存在"));
            return ok("data", newest(v, "trail").stream().map(e -> obj("title", s(e, "title"), "style", 1, "color",
                    e.has("color") ? e.get("color").getAsInt() : 1, "create_time", s(e, "time"))).collect(Collectors.toList()));
        });
        route("card/radarInfo", false, r -> timelinePage(r, visitor(r), "trail", "title"));
        route("card/radarClue", false, r -> {
            List<String> clues = strs(visitor(r), "clues");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < clues.size(); i++) rows.add(obj("id", String.valueOf(i + 1), "text", clues.get(i)));
            return ok("data", slice(rows, r, 20), "page", pageOf(r, 20, rows.size()));
        });
        // doneLook flips the block flag (look 1 = shown on the radar); its look argument is read differently by
        // its callers, so the flag is toggled.
        route("card/doneLook", false, r -> {
            JsonObject v = visitor(r);
            v.addProperty("look", v.get("look").getAsInt() == 1 ? 0 : 1);
            return ok("info", v.get("look").getAsInt() == 1 ? "已取消屏蔽" : "已屏蔽");
        });
        route("card/doneGod", false, r -> {
            JsonObject v = visitor(r);
            if (v.get("is_god").getAsInt() == 1) throw new Fail(0, "该访客已是客户");
            v.addProperty("is_god", 1);
            v.addProperty("god_time", now());
            v.getAsJsonArray("trail").add(obj("time", now(), "title", "被转为客户", "text", "客户", "color", 2));
            return ok("info", "转为客户成功");
        });

        // customers
        route("card/god", false, r -> {
            String sort = r.s("sort").isEmpty() ? "last" : r.s("sort"), key = r.s("keywords");
            Set<String> chosen = new HashSet<>(split(r.s("fillter"), ","));
            Map<String, String> names = tagNames();
            List<JsonObject> l = visitors(r).stream().filter(v -> v.get("is_god").getAsInt() == 1)
                    .filter(v -> key.isEmpty() || (s(v, "nickName") + s(v, "name") + s(v, "mobile")).contains(key))
                    .filter(v -> chosen.stream().noneMatch(f -> f.startsWith("tag:")) || strs(v, "tags").stream().anyMatch(t -> chosen.contains("tag:" + t)))
                    .filter(v -> chosen.stream().noneMatch(f -> f.startsWith("sex:")) || chosen.contains("sex:" + s(v, "sex")))
                    .sorted("num".equals(sort) ? Comparator.comparingInt((JsonObject v) -> v.get("num").getAsInt()).reversed()
                            : Comparator.comparing((JsonObject v) -> s(v, "new".equals(sort) ? "god_time" : "create_time")).reversed())
                    .collect(Collectors.toList());
            List<JsonObject> rows = slice(l, r, 10).stream().map(v -> obj("id", s(v, "id"), "nickName", s(v, "nickName"), "headImg",
                    s(v, "headImg"), "mobile", s(v, "mobile"), "im_id", s(v, "im_id"), "des", s(v, "des"), "num", v.get("num").getAsInt(),
                    "tags", strs(v, "tags").stream().map(names::get).filter(n -> n != null).collect(Collectors.toList())))
                    .collect(Collectors.toList());
            List<JsonObject> tagValues = names.entrySet().stream().map(e -> obj("name", e.getValue(), "value", "tag:" + e.getKey(),
                    "act", chosen.contains("tag:" + e.getKey()) ? 1 : 0)).collect(Collectors.toList());
            List<JsonObject> fillter = List.of(obj("name", "客户标签", "value", tagValues), obj("name", "性别", "value", List.of(
                    obj("name", "男", "value", "sex:1", "act", chosen.contains("sex:1") ? 1 : 0),
                    obj("name", "女", "value", "sex:2", "act", chosen.contains("sex:2") ? 1 : 0))));
            List<JsonObject> sorts = Stream.of(new String[][]{{"最近访问", "last"}, {"访问次数", "num"}, {"最新客户", "new"}})
                    .map(x -> obj("n", x[0], "v", x[1], "act", x[1].equals(sort) ? 1 : 0)).collect(Collectors.toList());
            return ok("count_des", "共" + l.size() + "位客户", "bottom_des", "已经到底了", "sort", sorts, "fillter", fillter,
                    "data", rows, "page", pageOf(r, 10, l.size()));
        });
        route("card/godInfo", false, r -> timelinePage(r, visitor(r), "trail", "title"));
        route("card/godFollow", false, r -> timelinePage(r, visitor(r), "follows", "content"));
        route("card/godSource", false, r -> timelinePage(r, visitor(r), "sources", "title"));
        route("card/godform_data", false, r -> {
            String key = r.s("keyword");
            List<JsonObject> forms = newest(visitor(r), "forms").stream().filter(f -> key.isEmpty() || s(f, "value").contains(key))
                    .map(f -> obj("id", s(f, "time"), "name", s(f, "name"), "value", s(f, "value"), "create_time", s(f, "time")))
                    .collect(Collectors.toList());
            return ok("data", slice(forms, r, 20), "page", pageOf(r, 20, forms.size()));
        });
        route("card/godTags", false, r -> {
            JsonObject v = visitor(r);
            Map<String, String> names = tagNames();
            List<String> has = strs(v, "tags");
            return ok("data", has.stream().filter(names::containsKey).map(t -> obj("id", Integer.parseInt(t), "name", names.get(t)))
                    .collect(Collectors.toList()), "recom", names.keySet().stream().filter(t -> !has.contains(t)).limit(8)
                    .map(t -> obj("id", Integer.parseInt(t), "name", names.get(t))).collect(Collectors.toList()));
        });
        route("card/godTagBefore", false, r -> ok("data", tagGroups(visitor(r))));
        route("card/godTagClick", false, r -> {
            JsonObject v = visitor(r);
            String tag = r.need("tag_id");
            if (!tagNames().containsKey(tag)) throw new Fail(0, "标签不存在");
            List<String> tags = strs(v, "tags");
            if (!tags.remove(tag)) tags.add(tag);
            v.add("tags", GSON.toJsonTree(tags));
            return ok("info", "设置成功", "data", tagGroups(v));
        });
        route("card/godFollowBefore", false, r -> {
            JsonObject v = visitor(r);
            String m = owner(r);
            List<String> phrases = all("cardPhrases").filter(p -> m.equals(s(p, "owner")) || s(p, "owner").isEmpty())
                    .map(p -> s(p, "content")).collect(Collectors.toList());
            return ok("nickName", s(v, "name").isEmpty() ? s(v, "nickName") : s(v, "name"), "headImg", s(v, "headImg"), "divContent", phrases);
        });
        route("card/godfollowSubmit", false, r -> {
            JsonObject v = visitor(r);
            v.getAsJsonArray("follows").add(obj("time", now(), "content", r.need("content")));
            return ok("info", "添加跟进成功");
        });
        route("card/godfollowDivSubmit", false, r -> {
            String m = owner(r), content = r.need("content");
            if (all("cardPhrases").anyMatch(p -> (m.equals(s(p, "owner")) || s(p, "owner").isEmpty()) && content.equals(s(p, "content")))) {
                throw new Fail(0, "该提示语已存在");
            }
            arr("cardPhrases").add(obj("owner", m, "content", content));
            return ok("info", "添加成功");
        });
        route("card/godEditBefore", false, r -> {
            JsonObject v = visitor(r);
            return ok("avatar", s(v, "headImg"), "name", s(v, "name"), "nickName", s(v, "nickName"), "sex", v.get("sex").getAsInt(),
                    "mobile", s(v, "mobile"), "we_phone", s(v, "we_phone"), "company", s(v, "company"), "birthday", s(v, "birthday"),
                    "wx", s(v, "wx"), "area", s(v, "area"), "address", s(v, "address"), "remark", s(v, "remark"),
                    "postiion", s(v, "position"), "email", s(v, "email"));
        });
        // An empty id adds a customer the user met outside the radar.
        route("card/godEditSubmit", false, r -> {
            JsonObject v;
            if (r.s("id").isEmpty()) {
                if (r.s("name").isBlank()) throw new Fail(0, "请输入客户名称");
                v = obj("id", newId(), "owner", owner(r), "nickName", r.s("name"), "headImg", "", "sex", 0, "mobile", "", "im_id", "",
                        "is_god", 1, "look", 1, "des", "手动添加", "create_time", now(), "god_time", now(), "num", 0, "source", List.of(),
                        "tags", List.of(), "trail", List.of(), "follows", List.of(), "sources", List.of(), "forms", List.of(), "clues", List.of());
                arr("cardVisitors").add(v);
            } else {
                v = visitor(r);
            }
            for (String k : new String[]{"name", "mobile", "company", "birthday", "wx", "position", "email", "area", "address", "remark"}) {
                v.addProperty(k, r.s(k));
            }
            v.addProperty("sex", r.i("sex", 0));
            return ok("info", "保存成功");
        });
        // No picture recognition here: the reply lists no fields, which the app reports as nothing found.
        route("card/Godread", false, r -> {
            r.need("img");
            return ok("info", "未识别到名片信息", "businessCardInfos", List.of());
        });

        // places
        route("card/publatlng", false, r -> {
            JsonObject p = nearest(Double.parseDouble(r.need("lat")), Double.parseDouble(r.need("lng")));
            return ok("result", obj("address", s(p, "address"), "address_component", obj("province", s(p, "province"), "city", s(p, "city"),
                    "district", s(p, "district"), "street", s(p, "title")), "ad_info", obj("adcode", s(p, "adcode"),
                    "province", s(p, "province"), "city", s(p, "city"), "district", s(p, "district"))));
        });
        route("card/publbsqq", false, r -> ok("data", places(r.s("keyword"), r.s("city")).stream().map(p -> obj("id", s(p, "id"),
                "title", s(p, "title"), "address", s(p, "address"), "location", obj("lat", p.get("lat"), "lng", p.get("lng")),
                "ad_info", obj("adcode", p.get("adcode").getAsInt(), "province", s(p, "province"), "city", s(p, "city"),
                        "district", s(p, "district")))).collect(Collectors.toList())));
        route("card/Map_city", false, r -> ok("data", places(r.s("keywords"), "1".equals(r.s("citylimit")) ? r.s("city") : "").stream()
                .map(p -> obj("title", s(p, "title"), "address", s(p, "address"), "lat", p.get("lat"), "lng", p.get("lng")))
                .collect(Collectors.toList())));
    }

    private void geoApi() {
        // The known place nearest to location=lat,lng; status 0 with the result, else a status and message.
        route("geo/address", false, r -> {
            try {
                String[] ll = r.s("location").split(",");
                // Unlike a real reverse geocoder, this never resolves an arbitrary point. It
                // returns whichever stored cardPlaces entry is nearest by squared difference in
                // degrees, however far away it is, and throws Fail only when that list is empty.
                JsonObject p = nearest(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
                return obj("status", 0, "message", "成功", "result", obj("location", obj("lat", p.get("lat"), "lng", p.get("lng")),
                        "address", s(p, "address"), "address_component", obj("province", s(p, "province"), "city", s(p, "city"),
                                "district", s(p, "district"))));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return obj("status", 310, "message", "location应为lat,lng");
            } catch (Fail f) {
                return obj("status", 1, "message", f.getMessage());
            }
        });
    }

    JsonObject poster(JsonObject c) {
        String m = s(c, "mobile");
        return ok("data", obj("userName", "gh_card_miniapp", "path", "pages/card/index?mobile=" + m, "shareUrl", base + "card/share?mobile=" + m,
                "shareImg", s(c, "pic"), "shareTitle", s(c, "name") + "的名片", "shareDes", (s(c, "company_name") + " " + s(c, "position")).trim()));
    }
}
