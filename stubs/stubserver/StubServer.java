// Stands in for the app's backend and the update-check service: an in-memory HTTP server seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Every answer is the envelope {code, msg, data}: code "0" is success ("200" for the update
 * check, GET /apiv2/app/check, as the update SDK reads it), "1" a refused request,
 * "401" a user endpoint without a valid Authorization token (HTTP status 401), "404" no such
 * route or file (HTTP 404). Links stored as "/static/..." or "/files/..." go out prefixed with
 * {@link #baseUrl()}.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> regions = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> expressOrders = new ArrayList<>();
    private final List<JsonObject> proposals = new ArrayList<>();
    private final List<JsonObject> orderTypeUpdates = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int seq = 2000; // above the seed's numbers (CUA1001, ERA1001)

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        loadRegions();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(s(a, "phone"), a);
            if (!s(a, "token").isEmpty()) tokens.put(s(a, "token"), s(a, "phone"));
        }
        for (JsonElement e : seed.getAsJsonArray("addresses")) addresses.add(withRegion(e.getAsJsonObject().deepCopy()));
        for (JsonElement e : seed.getAsJsonArray("contacts")) contacts.add(withRegion(e.getAsJsonObject().deepCopy()));
        for (JsonElement e : seed.getAsJsonArray("orders")) orders.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("expressOrders")) expressOrders.add(e.getAsJsonObject().deepCopy());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The messages POST /proposal has stored (nothing in the app reads them back). */
    public List<JsonObject> proposals() {
        return proposals;
    }

    /** The recycling orders it holds, as GET /order/list and /order/{orderNo} answer them. */
    public List<JsonObject> orders() {
        return orders;
    }

    /** The bodies PUT /order/type has received (their ids of the lines taken out are kept only here). */
    public List<JsonObject> orderTypeUpdates() {
        return orderTypeUpdates;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private static class Req {
        String method, path, contentType;
        Map<String, String> params = new HashMap<>();
        String auth;
        byte[] body;
        JsonObject json = new JsonObject();
        List<String[]> fileNames = new ArrayList<>();
        List<byte[]> files = new ArrayList<>();
        JsonObject user;
    }

    private static class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            Req r = read(ex);
            synchronized (this) {
                String phone = r.auth == null ? null : tokens.get(r.auth.replaceFirst("^Bearer\\s+", "").trim());
                r.user = phone == null ? null : accounts.get(phone);
                a = route(r);
            }
        } catch (RuntimeException e) {
            a = json(200, env("1", "请求错误：" + e.getMessage(), null));
        }
        ex.getResponseHeaders().set("Content-Type", a.type);
        ex.sendResponseHeaders(a.status, a.bytes.length == 0 ? -1 : a.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(a.bytes);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        if (r.contentType.contains("multipart/form-data")) {
            parseMultipart(r);
            return r;
        }
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (r.contentType.contains("x-www-form-urlencoded")) {
            parseForm(text, r.params);
        } else if (text.startsWith("{")) {
            r.json = JsonParser.parseString(text).getAsJsonObject();
        }
        return r;
    }

    /** Text parts go to params; file parts to fileNames ({field, file name}) and files. */
    private static void parseMultipart(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return;
        byte[] delim = ("--" + r.contentType.substring(b + 9).split(";")[0].replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(r.body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            int next = indexOf(r.body, delim, start);
            int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(r.body, headEnd + 4, next - 2);
            String name = headValue(head, "name"), file = headValue(head, "filename");
            if (file != null) {
                r.fileNames.add(new String[]{name, file});
                r.files.add(data);
            } else if (name != null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    private static String headValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private Answer route(Req r) {
        String m = r.method, p = r.path;
        boolean userPath = p.startsWith("/appUser") || p.startsWith("/address") || p.startsWith("/order")
                || p.startsWith("/express/address") || p.equals("/proposal")
                || (p.startsWith("/express/order") && !p.equals("/express/order/price"));
        if (userPath && r.user == null) return json(401, env("401", "请先登录", null));

        if (m.equals("GET") && p.startsWith("/static/")) return new Answer(200, "image/png", png(p));
        if (m.equals("GET") && p.startsWith("/files/")) {
            byte[] b = files.get(p);
            return b == null ? notFound() : new Answer(200, guessType(p), b);
        }
        if (m.equals("GET") && p.startsWith("/app/download/")) return download();
        if (m.equals("GET") && p.equals("/apiv2/app/check")) return json(200, env("200", "success", updateCheck(r)));
        if (m.equals("POST") && p.equals("/auth/phone/test")) return login(r);
        if (m.equals("GET") && p.equals("/appUser/queryId")) return ok(userInfo(r.user));
        if (m.equals("PUT") && p.equals("/appUser")) return updateUser(r);
        if (m.equals("POST") && p.equals("/attach/addBatch")) return upload(r);
        if (m.equals("GET") && p.equals("/api/active/list")) return ok(seedList(seed.getAsJsonObject("banners"), r.params.get("areaName")));
        if (m.equals("GET") && p.equals("/address/list")) return ok(listOf(addresses, r.user));
        if ((m.equals("POST") || m.equals("PUT")) && p.equals("/address")) return saveAddress(r, m.equals("POST"));
        if (m.equals("DELETE") && p.startsWith("/address/")) return remove(addresses, "cuaNo", tail(p), r.user);
        if (m.equals("GET") && p.equals("/express/address/receipt/list")) return ok(listOf(contacts, r.user));
        if ((m.equals("POST") || m.equals("PUT")) && p.equals("/express/address")) return saveContact(r, m.equals("POST"));
        if (m.equals("DELETE") && p.startsWith("/express/address/")) return remove(contacts, "id", tail(p), r.user);
        if (m.equals("GET") && p.equals("/recovery/list")) return ok(seedList(seed.getAsJsonObject("recovery"), r.params.get("areaCode")));
        if (m.equals("GET") && p.equals("/rese/list")) return ok(reserveDays(r.params.get("areaCode"), "raauNo", true));
        if (m.equals("GET") && p.equals("/env/position/list")) return positions(r);
        if (m.equals("POST") && p.equals("/order")) return placeOrder(r);
        if (m.equals("GET") && p.equals("/order/list")) return ok(orderPage(r));
        if (m.equals("PUT") && p.equals("/order")) return cancelOrder(r);
        if (m.equals("PUT") && p.equals("/order/type")) return updateOrderTypes(r);
        if (m.equals("DELETE") && p.equals("/order/deleted")) return deleteOrders(r);
        if (m.equals("GET") && p.startsWith("/order/")) {
            JsonObject o = find(orders, "orderNo", tail(p), r.user);
            return o == null ? fail("订单不存在") : ok(o);
        }
        if (m.equals("GET") && p.equals("/express/reserveDate/user/list")) return ok(reserveDays(r.params.get("areaCode"), "reauNo", false));
        if (m.equals("GET") && p.equals("/express/order/price")) return price(r);
        if (m.equals("POST") && p.equals("/express/order")) return placeExpressOrder(r);
        if (m.equals("GET") && p.equals("/express/order/list")) return ok(page(expressOrders, r, 6));
        if (m.equals("PUT") && p.startsWith("/express/order/")) return cancelExpressOrder(r);
        if (m.equals("DELETE") && p.startsWith("/express/order/")) return deleteExpressOrder(r);
        if (m.equals("POST") && p.equals("/proposal")) return proposal(r);
        return notFound();
    }

    // ---------------------------------------------------------------- account

    private Answer login(Req r) {
        String phone = param(r, "phone"), pwd = param(r, "pwd");
        if (phone.isEmpty() || pwd.isEmpty()) return fail("请输入手机号和密码");
        JsonObject a = accounts.get(phone);
        if (a == null) return fail("账号不存在");
        if (!pwd.equals(s(a, "pwd"))) return fail("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject data = new JsonObject();
        data.addProperty("app_token", token);
        data.addProperty("cauNo", s(a, "cauNo"));
        return ok(data);
    }

    private static JsonObject userInfo(JsonObject a) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"cauNo", "phone", "name", "sex", "birthday", "avatar", "contactPhone"}) {
            u.addProperty(k, s(a, k));
        }
        return u;
    }

    private Answer updateUser(Req r) {
        boolean changed = false;
        for (String k : new String[]{"avatar", "birthday", "contactPhone", "name", "sex"}) {
            if (!s(r.json, k).isEmpty()) {
                r.user.addProperty(k, s(r.json, k));
                changed = true;
            }
        }
        return changed ? ok(userInfo(r.user)) : fail("没有要修改的信息");
    }

    // ---------------------------------------------------------------- files

    private Answer upload(Req r) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < r.files.size(); i++) {
            if (!"files".equals(r.fileNames.get(i)[0])) continue;
            String name = r.fileNames.get(i)[1];
            String link = "/files/F" + (++seq) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(link, r.files.get(i));
            JsonObject f = new JsonObject();
            f.addProperty("link", link);
            f.addProperty("name", name);
            f.addProperty("size", r.files.get(i).length);
            data.add(f);
        }
        return data.size() == 0 ? fail("请上传文件") : ok(data);
    }

    /** The update package: the file of system property dorvobex.apk, else the resource apk the build makes. */
    private Answer download() {
        Path apk = Paths.get(System.getProperty("dorvobex.apk", defaultApk()));
        try {
            return new Answer(200, "application/vnd.android.package-archive", Files.readAllBytes(apk));
        } catch (IOException e) {
            return notFound();
        }
    }

    private static String defaultApk() {
        URL u = StubServer.class.getResource("/stubserver/seed.json");
        if (u != null && u.getProtocol().equals("file")) {
            return new File(u.getPath()).getParentFile().getParentFile().getParent() + File.separator + "resources.ap_";
        }
        return "target/resources.ap_";
    }

    private JsonObject updateCheck(Req r) {
        JsonObject app = seed.getAsJsonObject("app");
        int build;
        try {
            build = Integer.parseInt(param(r, "buildVersion").trim());
        } catch (NumberFormatException e) {
            build = 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("hasNewVersion", app.get("versionCode").getAsInt() > build);
        d.addProperty("versionCode", s(app, "versionCode"));
        d.addProperty("version", s(app, "versionName"));
        d.addProperty("changelog", s(app, "notes"));
        d.addProperty("downloadUrl", "/app/download/" + s(app, "file"));
        return d;
    }

    // ---------------------------------------------------------------- addresses and contacts

    private Answer saveAddress(Req r, boolean add) {
        JsonObject a;
        if (add) {
            a = new JsonObject();
            a.addProperty("cuaNo", "CUA" + (++seq));
            a.addProperty("cauNo", s(r.user, "cauNo"));
            a.addProperty("isDeleted", "0");
        } else if ((a = find(addresses, "cuaNo", s(r.json, "cuaNo"), r.user)) == null) {
            return fail("地址不存在");
        }
        copy(r.json, a, "abbreviation", "areaCode", "door", "gender", "isDefault", "label", "lat", "lng", "name", "phone", "position");
        if (s(a, "name").isEmpty() || s(a, "phone").isEmpty() || s(a, "areaCode").isEmpty()) return fail("请填写完整的地址信息");
        withRegion(a);
        if (add) addresses.add(a);
        if ("1".equals(s(a, "isDefault"))) onlyOne(addresses, a, "isDefault", r.user);
        return ok(a);
    }

    private Answer saveContact(Req r, boolean add) {
        JsonObject c;
        if (add) {
            c = new JsonObject();
            c.addProperty("id", String.valueOf(++seq));
            c.addProperty("eraNo", "ERA" + seq);
            c.addProperty("cauNo", s(r.user, "cauNo"));
            c.addProperty("isDeleted", "0");
        } else if ((c = find(contacts, "id", s(r.json, "id"), r.user)) == null) {
            return fail("联系人不存在");
        }
        copy(r.json, c, "address", "addressShort", "areaCode", "gender", "isCommonly", "label", "lat", "lng", "name", "phone");
        if (s(c, "name").isEmpty() || s(c, "phone").isEmpty() || s(c, "areaCode").isEmpty()) return fail("请填写完整的联系人信息");
        withRegion(c);
        if (add) contacts.add(c);
        if ("1".equals(s(c, "isCommonly"))) onlyOne(contacts, c, "isCommonly", r.user);
        return ok(c);
    }

    private Answer remove(List<JsonObject> list, String key, String id, JsonObject user) {
        JsonObject o = find(list, key, id, user);
        if (o == null) return fail("记录不存在");
        list.remove(o);
        return ok(null);
    }

    private static void onlyOne(List<JsonObject> list, JsonObject keep, String flag, JsonObject user) {
        for (JsonObject o : list) {
            if (o != keep && s(o, "cauNo").equals(s(user, "cauNo"))) o.addProperty(flag, "0");
        }
    }

    /** Province, city and district names of the area code: from city.json (dorvobex.cities) and seed.json. */
    private void loadRegions() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("dorvobex.cities", "src/main/assets/city.json"))), StandardCharsets.UTF_8);
            for (JsonElement pe : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject pr = pe.getAsJsonObject();
                for (JsonElement ce : pr.getAsJsonArray("areaList")) {
                    JsonObject c = ce.getAsJsonObject();
                    regions.put(s(c, "code"), new String[]{s(pr, "name"), s(c, "name"), ""});
                    if (c.has("areaList")) {
                        for (JsonElement de : c.getAsJsonArray("areaList")) {
                            JsonObject d = de.getAsJsonObject();
                            regions.put(s(d, "code"), new String[]{s(pr, "name"), s(c, "name"), s(d, "name")});
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // no city table: the seed's regions serve alone
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("regions").entrySet()) {
            JsonArray n = e.getValue().getAsJsonArray();
            regions.putIfAbsent(e.getKey(), new String[]{n.get(0).getAsString(), n.get(1).getAsString(), n.get(2).getAsString()});
        }
    }

    private JsonObject withRegion(JsonObject a) {
        String[] n = regions.getOrDefault(s(a, "areaCode"), new String[]{s(a, "province"), s(a, "city"), s(a, "area")});
        a.addProperty("province", n[0]);
        a.addProperty("city", n[1]);
        a.addProperty("area", n[2]);
        return a;
    }

    // ---------------------------------------------------------------- recycling

    private JsonArray reserveDays(String areaCode, String areaKey, boolean needsCatalogue) {
        JsonArray days = new JsonArray();
        if (needsCatalogue && seedList(seed.getAsJsonObject("recovery"), areaCode).size() == 0) return days;
        JsonObject cfg = seed.getAsJsonObject("reservation");
        String[] names = {"今天", "明天", "后天"};
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < cfg.get("days").getAsInt(); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("id", "D" + (i + 1));
            d.addProperty(areaKey, areaCode == null ? "" : areaCode);
            d.addProperty("goDate", new SimpleDateFormat("MM-dd").format(c.getTime()));
            d.addProperty("day", i < names.length ? names[i] : week[c.get(Calendar.DAY_OF_WEEK) - 1]);
            d.addProperty("dayDate", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            d.addProperty("beginTime", s(cfg, "beginTime"));
            d.addProperty("endTime", s(cfg, "endTime"));
            d.add("timeList", cfg.get("slots").deepCopy());
            days.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private Answer positions(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(param(r, "lat"));
            lng = Double.parseDouble(param(r, "lng"));
        } catch (NumberFormatException e) {
            return fail("缺少位置");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("points")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            double km = distanceKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            p.addProperty("distance", Math.round(km * 1000));
            if (km <= seed.get("pointRadiusKm").getAsDouble()) near.add(p);
        }
        near.sort(Comparator.comparingLong(p -> p.get("distance").getAsLong()));
        JsonArray data = new JsonArray();
        near.forEach(data::add);
        return ok(data);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The order line for a type of the area's catalogue (any area's if the area lacks it), or null. */
    private JsonObject typeLine(String areaCode, String rrtsNo, JsonObject order) {
        List<JsonArray> catalogues = new ArrayList<>();
        catalogues.add(seedList(seed.getAsJsonObject("recovery"), areaCode));
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("recovery").entrySet()) catalogues.add(e.getValue().getAsJsonArray());
        for (JsonArray cats : catalogues) {
            for (JsonElement ce : cats) {
                JsonObject cat = ce.getAsJsonObject();
                for (JsonElement se : cat.getAsJsonArray("apiRecoveryTypeSubVo")) {
                    JsonObject sub = se.getAsJsonObject();
                    if (!s(sub, "rrtsNo").equals(rrtsNo)) continue;
                    JsonObject l = new JsonObject();
                    l.addProperty("id", "L" + (++seq));
                    l.addProperty("rorNo", s(cat, "rrtNo"));
                    l.addProperty("raauNo", s(order, "raauNo"));
                    l.addProperty("orderNo", s(order, "orderNo"));
                    copy(sub, l, "typeName", "unit", "price");
                    l.addProperty("weight", "");
                    l.addProperty("amount", "");
                    l.addProperty("cafNo", s(cat, "cafNo"));
                    l.addProperty("linkUrl", s(cat, "imgUrl"));
                    l.addProperty("rrtsNo", rrtsNo);
                    l.addProperty("rrtImgUrl", s(cat, "imgUrl"));
                    l.addProperty("createTime", now());
                    return l;
                }
            }
        }
        return null;
    }

    private Answer placeOrder(Req r) {
        JsonObject b = r.json;
        JsonObject addr = find(addresses, "cuaNo", s(b, "cuaNo"), r.user);
        if (addr == null) return fail("请选择地址");
        JsonArray items = b.has("orderRecoveryTypeList") ? b.getAsJsonArray("orderRecoveryTypeList") : new JsonArray();
        if (items.size() == 0) return fail("请选择下单内容");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq));
        o.addProperty("raauNo", s(addr, "cuaNo"));
        o.addProperty("cauNo", s(r.user, "cauNo"));
        o.addProperty("areaCode", or(s(b, "areaCode"), s(addr, "areaCode")));
        o.addProperty("amount", "");
        o.addProperty("cuaNo", s(addr, "cuaNo"));
        o.addProperty("contactsName", or(s(b, "contactsName"), s(addr, "name")));
        o.addProperty("contactsPhone", or(s(b, "contactsPhone"), s(addr, "phone")));
        for (String k : new String[]{"reuNo", "envUserName", "envUserAvatar", "envUserPhone", "remarks"}) o.addProperty(k, "");
        o.addProperty("position", or(s(b, "position"), s(addr, "position")));
        copy(addr, o, "door", "abbreviation", "gender");
        o.addProperty("lat", or(s(b, "lat"), s(addr, "lat")));
        o.addProperty("lng", or(s(b, "lng"), s(addr, "lng")));
        o.addProperty("reserveTime", s(b, "reserveTime"));
        o.addProperty("isReserve", s(b, "reserveTime").isEmpty() ? "0" : "1");
        o.addProperty("createTime", now());
        o.addProperty("status", "100");
        o.addProperty("predictWeight", or(s(b, "predictWeight"), "1"));
        o.addProperty("predictImg", s(b, "predictImg"));
        JsonArray lines = new JsonArray();
        for (JsonElement it : items) {
            JsonObject l = typeLine(s(o, "areaCode"), s(it.getAsJsonObject(), "rrtsNo"), o);
            if (l == null) return fail("回收类型不存在");
            lines.add(l);
        }
        o.add("orderStatusList", new JsonArray());
        addStatus(o, 100);
        o.add("orderTypeList", lines);
        orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", s(o, "orderNo"));
        return ok(data);
    }

    private JsonObject orderPage(Req r) {
        JsonArray records = page(orders, r, 20);
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("current", intParam(r, "pageNum", 1));
        data.addProperty("size", intParam(r, "pageSize", 20));
        return data;
    }

    private Answer cancelOrder(Req r) {
        JsonObject o = find(orders, "orderNo", s(r.json, "orderNo"), r.user);
        if (o == null) return fail("订单不存在");
        if (!s(o, "status").equals("100") && !s(o, "status").equals("200")) return fail("该订单不能取消");
        o.addProperty("status", "300");
        addStatus(o, 300);
        return ok(null);
    }

    private Answer deleteOrders(Req r) {
        List<JsonObject> gone = new ArrayList<>();
        for (String no : param(r, "orderNos").split(",")) {
            JsonObject o = find(orders, "orderNo", no.trim(), r.user);
            if (o == null) return fail("订单不存在");
            if (!s(o, "status").equals("300") && !s(o, "status").equals("400")) return fail("该订单不能删除");
            gone.add(o);
        }
        orders.removeAll(gone);
        return ok(null);
    }

    /**
     * PUT /order/type with OrderUpdateBean's JSON: orderRecoveryTypeList is the order's new list of
     * types (a line keeps its id when it names one of the order's lines or an existing line's
     * type; id "" adds a line); ids (the lines taken out) are dropped.
     */
    private Answer updateOrderTypes(Req r) {
        orderTypeUpdates.add(r.json);
        JsonObject o = find(orders, "orderNo", s(r.json, "orderNo"), r.user);
        if (o == null) return fail("订单不存在");
        if (!s(o, "status").equals("100") && !s(o, "status").equals("200")) return fail("该订单不能修改");
        JsonArray items = r.json.has("orderRecoveryTypeList") ? r.json.getAsJsonArray("orderRecoveryTypeList") : new JsonArray();
        List<JsonObject> old = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("orderTypeList")) old.add(e.getAsJsonObject());
        JsonArray lines = new JsonArray();
        List<String> types = new ArrayList<>();
        for (JsonElement e : items) {
            String id = s(e.getAsJsonObject(), "id"), rrtsNo = s(e.getAsJsonObject(), "rrtsNo");
            if (types.contains(rrtsNo)) continue;
            JsonObject line = null;
            for (JsonObject l : old) {
                if (s(l, "rrtsNo").equals(rrtsNo) && (id.isEmpty() || s(l, "id").equals(id))) line = l;
            }
            if (line == null) line = typeLine(s(o, "areaCode"), rrtsNo, o);
            if (line == null) return fail("回收类型不存在");
            old.remove(line);
            lines.add(line);
            types.add(rrtsNo);
        }
        if (lines.size() == 0) return fail("至少选择一个类型");
        o.add("orderTypeList", lines);
        return ok(null);
    }

    private static void addStatus(JsonObject o, int status) {
        JsonObject st = new JsonObject();
        st.addProperty("status", status);
        st.addProperty("createTime", now());
        o.getAsJsonArray("orderStatusList").add(st);
    }

    // ---------------------------------------------------------------- courier

    private Answer price(Req r) {
        String from = param(r, "senderAreaCode"), to = param(r, "recipientAreaCode");
        double weight;
        try {
            weight = Double.parseDouble(param(r, "weight"));
        } catch (NumberFormatException e) {
            weight = 1;
        }
        if (from.length() < 4 || to.length() < 4) return fail("请选择寄件人和收件人");
        JsonObject data = new JsonObject();
        data.addProperty("totalPrice", String.format("%.2f", courierPrice(from, to, weight)));
        return ok(data);
    }

    private double courierPrice(String from, String to, double weight) {
        String zone = from.substring(0, 4).equals(to.substring(0, 4)) ? "sameCity"
                : from.substring(0, 2).equals(to.substring(0, 2)) ? "sameProvince" : "other";
        JsonObject rate = seed.getAsJsonObject("courierRates").getAsJsonObject(zone);
        return rate.get("first").getAsDouble() + Math.ceil(Math.max(weight - 1, 0)) * rate.get("extra").getAsDouble();
    }

    private Answer placeExpressOrder(Req r) {
        JsonObject b = r.json;
        JsonObject from = find(addresses, "cuaNo", s(b, "cuaNo"), r.user);
        JsonObject to = find(contacts, "eraNo", s(b, "eraNo"), r.user);
        if (from == null) return fail("请选择寄件人地址");
        if (to == null) return fail("请选择收件人");
        double weight;
        try {
            weight = Double.parseDouble(s(b, "weight"));
        } catch (NumberFormatException e) {
            return fail("请填写物品重量");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(++seq));
        o.addProperty("orderNo", "E" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq);
        o.addProperty("cauNo", s(r.user, "cauNo"));
        o.addProperty("cuaNo", s(from, "cuaNo"));
        o.addProperty("senderName", s(from, "name"));
        o.addProperty("senderCity", s(from, "city"));
        o.addProperty("eraNo", s(to, "eraNo"));
        o.addProperty("recipientName", s(to, "name"));
        o.addProperty("recipientCity", s(to, "city"));
        copy(b, o, "goodsType", "reserveTime", "sendType", "weight");
        o.addProperty("totalPrice", String.format("%.2f", courierPrice(s(from, "areaCode"), s(to, "areaCode"), weight)));
        o.addProperty("status", "100");
        o.addProperty("createTime", now());
        expressOrders.add(o);
        return ok(o);
    }

    private Answer cancelExpressOrder(Req r) {
        JsonObject o = find(expressOrders, "id", tail(r.path), r.user);
        if (o == null) return fail("订单不存在");
        if (!s(o, "status").equals("100")) return fail("该订单不能取消");
        o.addProperty("status", "300");
        return ok(null);
    }

    private Answer deleteExpressOrder(Req r) {
        JsonObject o = find(expressOrders, "id", tail(r.path), r.user);
        if (o == null) return fail("订单不存在");
        if (!s(o, "status").equals("300") && !s(o, "status").equals("400")) return fail("该订单不能删除");
        expressOrders.remove(o);
        return ok(null);
    }

    private Answer proposal(Req r) {
        if (s(r.json, "proposalContent").trim().isEmpty()) return fail("请输入留言内容");
        JsonObject p = r.json.deepCopy();
        p.addProperty("user", s(r.user, "cauNo"));
        p.addProperty("createTime", now());
        proposals.add(p);
        return ok(null);
    }

    // ---------------------------------------------------------------- lists and helpers

    /** The user's records of the status param (all if none), newest first, one page of pageNum/pageSize. */
    private static JsonArray page(List<JsonObject> list, Req r, int defaultSize) {
        String status = param(r, "status");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i);
            if (s(o, "cauNo").equals(s(r.user, "cauNo")) && (status.isEmpty() || s(o, "status").equals(status))) mine.add(o);
        }
        mine.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        int size = Math.max(1, intParam(r, "pageSize", defaultSize)), from = (Math.max(1, intParam(r, "pageNum", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) out.add(mine.get(i));
        return out;
    }

    private static JsonArray listOf(List<JsonObject> list, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) if (s(o, "cauNo").equals(s(user, "cauNo"))) out.add(o);
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, JsonObject user) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value) && s(o, "cauNo").equals(s(user, "cauNo"))) return o;
        }
        return null;
    }

    private static JsonArray seedList(JsonObject byKey, String key) {
        JsonElement e = key == null ? null : byKey.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.addProperty(k, s(from, k));
            else if (!to.has(k)) to.addProperty(k, "");
        }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    private static String param(Req r, String k) {
        String v = r.params.get(k);
        return v != null ? v : s(r.json, k);
    }

    private static int intParam(Req r, String k, int def) {
        try {
            return Integer.parseInt(param(r, k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String tail(String path) {
        return URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String guessType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }

    private static JsonObject env(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private Answer ok(JsonElement data) {
        return json(200, env("0", "success", data));
    }

    private Answer fail(String msg) {
        return json(200, env("1", msg, null));
    }

    private Answer notFound() {
        return json(404, env("404", "not found", null));
    }

    private Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json;charset=utf-8", GSON.toJson(withLinks(body.deepCopy())).getBytes(StandardCharsets.UTF_8));
    }

    /** Prefixes the server's own links ("/static/...", "/files/...", "/app/download/...") with baseUrl(). */
    private JsonElement withLinks(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(withLinks(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, withLinks(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("/static/") || v.startsWith("/files/") || v.startsWith("/app/download/")) return new JsonPrimitive(baseUrl() + v);
        }
        return e;
    }

    /** A plain one-colour PNG, its colour taken from the path, for the seed's image links. */
    private static byte[] png(String path) {
        int w = 240, h = 120, rgb = path.hashCode() | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        ihdr.writeBytes(int4(w));
        ihdr.writeBytes(int4(h));
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(int4(data.length));
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
