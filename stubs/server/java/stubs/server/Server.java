// Stand-in for the app's server (not served by any registry here): every IStore endpoint and the geocoder's json, state in memory; no order is ever marked paid.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * In-memory replacement of the app's server: the *.php endpoints of IStore at its root and the
 * geocoder's "json" under maps/api/geocode/. Reference lists, seeded accounts and what the
 * children's phones report come from server-data.json; report times are relative to the start.
 * Payments are only initialised: no order is ever marked paid.
 */
public class Server {
    public static final int ERR_AUTH = 1;
    public static final int ERR_EXISTS = 2;
    public static final int ERR_PHONE = 3;
    public static final int ERR_CHILD = 4;
    public static final int ERR_GSM_IN_PROCESS = 5;
    public static final int ERR_ZONE = 6;
    public static final int ERR_GSM = 7;
    public static final int ERR_PARAMS = 8;
    /** Payment types as the app numbers them (PaymentType.getValue()). */
    public static final int PAY_PRO = 1;
    public static final int PAY_GSM = 2;
    public static final int PAY_REFILL = 3;

    private static final Gson GSON = new Gson();
    private static final String DATA = "server-data.json";
    private static final String DATA_FILE = "stubs/server/resources/" + DATA;
    /** The endpoints that identify the parent by hash. */
    private static final List<String> ENDPOINTS = Arrays.asList("change_password.php", "support.php",
            "child_list.php", "add_child.php", "pay_gsm_init.php", "edit_child.php", "new_code.php",
            "geozone_icon.php", "geozone_list.php", "add_geozone.php", "edit_geozone.php", "get_battery.php",
            "maps.php", "get_gsm.php", "get_gsm_param.php");

    /** A parent account; login is the country code followed by the number, digits only. */
    public static class Parent {
        @SerializedName("id") public int id;
        @SerializedName("login") public String login;
        @SerializedName("hash") public String hash;
        @SerializedName("email") public String email = "";
        @SerializedName("push_child") public String pushChild = "";
        @SerializedName("is_gsm_used") public int isGsmUsed;
        @SerializedName("is_push") public int isPush;
        @SerializedName("is_pro") public boolean isPro;
        @SerializedName("balance") public double balance;
        @SerializedName("amount") public double amount;
        @SerializedName("is_expired") public int isExpired;
        @SerializedName("t_os") public String tOs;
    }

    /** A child account; what its phone reports is looked up by phone in the data file. */
    public static class Child {
        @SerializedName("id") public int id;
        @SerializedName("parent_id") public int parentId;
        @SerializedName("name") public String name;
        @SerializedName("phone") public String phone;
        @SerializedName("photo") public String photo = "";
        @SerializedName("is_gsm") public int isGsm;
        @SerializedName("is_gsm_wait") public int isGsmWait;
        @SerializedName("gsm_count") public String gsmCount = "0";
        @SerializedName("gsm_unlimited") public int gsmUnlimited;
        @SerializedName("gsm_date") public String gsmDate = "";
        @SerializedName("id_operator") public int idOperator;
        public transient String code;
        public transient byte[] photoBytes;
    }

    /** A geo-zone of a child; the icon's file name comes from the icon list. */
    public static class Zone {
        @SerializedName("id") public int id;
        @SerializedName("child_id") public int childId;
        @SerializedName("name") public String name;
        @SerializedName("icon_id") public int iconId;
        @SerializedName("notification") public String notification;
        @SerializedName("address") public String address;
        @SerializedName("lat") public double lat;
        @SerializedName("lng") public double lng;
        @SerializedName("radius") public int radius;
        @SerializedName("status") public int status = 1;
    }

    /** A support message as sent by support.php. */
    public static class Message {
        public int parentId;
        public String message, tOs, versionOs, email, phone, model;
    }

    /** A payment order; type is PAY_PRO, PAY_GSM or PAY_REFILL. */
    public static class Order {
        public String kassaId, orderId;
        public double amount;
        public int type, parentId, childId, tarifId;
        public boolean paid;
    }

    /** A password recovery request for a known phone. */
    public static class Recovery {
        public String phone, key;
        public int parentId;
    }

    private static class Data {
        @SerializedName("pro_price") double proPrice;
        @SerializedName("kassa_id") String kassaId;
        @SerializedName("codes") List<String> codes;
        @SerializedName("faq") JsonArray faq;
        @SerializedName("icons") JsonArray icons;
        @SerializedName("operators") JsonArray operators;
        @SerializedName("gazetteer") JsonArray gazetteer;
        @SerializedName("parents") List<Parent> parents;
        @SerializedName("children") List<Child> children;
        @SerializedName("zones") List<Zone> zones;
        @SerializedName("devices") JsonObject devices;
    }

    private final Data mData;
    private final long mStartTime = System.currentTimeMillis() / 1000;
    private final Map<Integer, Parent> mParents = new LinkedHashMap<>();
    private final Map<Integer, Child> mChildren = new LinkedHashMap<>();
    private final Map<Integer, Zone> mZones = new LinkedHashMap<>();
    private final List<Message> mMessages = new ArrayList<>();
    private final List<Order> mOrders = new ArrayList<>();
    private final List<Recovery> mRecoveries = new ArrayList<>();
    private final Random mRandom = new Random();
    private int mNextParentId, mNextChildId, mNextZoneId, mNextOrderId = 1001;
    private HttpServer mHttp;

    private Server(Data data) {
        mData = data;
        for (Parent p : data.parents) {
            mParents.put(p.id, p);
            mNextParentId = Math.max(mNextParentId, p.id);
        }
        for (Child c : data.children) {
            c.code = newCode();
            mChildren.put(c.id, c);
            mNextChildId = Math.max(mNextChildId, c.id);
        }
        for (Zone z : data.zones) {
            mZones.put(z.id, z);
            mNextZoneId = Math.max(mNextZoneId, z.id);
        }
    }

    /**
     * Loads the data file (class path resource, else stubs/server/resources/ under the working
     * directory) and listens on 127.0.0.1:port (0 = any free port).
     */
    public static Server start(int port) throws IOException {
        InputStream in = Server.class.getClassLoader().getResourceAsStream(DATA);
        if (in == null) {
            in = new FileInputStream(new File(DATA_FILE));
        }
        Data data;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        final Server server = new Server(data);
        server.mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.mHttp.createContext("/", server::handle);
        server.mHttp.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server at " + server.url() + ", geocoder at " + server.geocoderUrl());
    }

    public String url() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public String geocoderUrl() {
        return url() + "maps/api/geocode/";
    }

    public void stop() {
        mHttp.stop(0);
    }

    /** Server start in epoch seconds; report times are counted back from it. */
    public long getStartTime() {
        return mStartTime;
    }

    public synchronized List<Parent> getParents() {
        return new ArrayList<>(mParents.values());
    }

    public synchronized List<Child> getChildren() {
        return new ArrayList<>(mChildren.values());
    }

    public synchronized List<Zone> getZones() {
        return new ArrayList<>(mZones.values());
    }

    public synchronized List<Message> getMessages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized List<Order> getOrders() {
        return new ArrayList<>(mOrders);
    }

    public synchronized List<Recovery> getRecoveries() {
        return new ArrayList<>(mRecoveries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject answer;
            synchronized (this) {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), path, query, body, contentType);
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String name, String path, Map<String, String> q, byte[] body, String contentType) {
        if (path.equals("/maps/api/geocode/json")) {
            return geocode(q);
        }
        switch (name) {
            case "codes.php": {
                JsonArray list = new JsonArray();
                for (String code : mData.codes) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", code);
                    list.add(o);
                }
                return ok("list", list);
            }
            case "faq.php":
                return ok("list", mData.faq);
            case "login_parents.php": {
                Parent p = parentByLogin(q.get("login"));
                if (p == null || !p.hash.equals(q.get("hash"))) {
                    return error(ERR_AUTH, "Неверный логин или пароль");
                }
                p.tOs = q.get("t_os");
                return user(p);
            }
            case "regis_parents.php": {
                String login = digits(q.get("login"));
                if (login.isEmpty() || empty(q.get("password"))) {
                    return error(ERR_PARAMS, "Укажите телефон и пароль");
                }
                if (parentByLogin(login) != null) {
                    return error(ERR_EXISTS, "Пользователь с таким номером уже зарегистрирован");
                }
                Parent p = new Parent();
                p.id = ++mNextParentId;
                p.login = login;
                p.hash = q.get("password");
                mParents.put(p.id, p);
                return user(p);
            }
            case "recovery.php": {
                Parent p = parentByPhone(q.get("phone"));
                if (p == null) {
                    return error(ERR_PHONE, "Пользователь с таким номером не найден");
                }
                Recovery r = new Recovery();
                r.phone = q.get("phone");
                r.key = q.get("key");
                r.parentId = p.id;
                mRecoveries.add(r);
                return ok();
            }
            case "pay_init.php":
                return payInit(q);
            default:
                break;
        }
        if (!ENDPOINTS.contains(name)) {
            return null;
        }
        Parent parent = parentByHash(q.get("hash"));
        if (parent == null) {
            return error(ERR_AUTH, "Ошибка авторизации, войдите заново");
        }
        return answerFor(parent, name, q, body, contentType);
    }

    /** Endpoints of a parent identified by the request's hash. */
    private JsonObject answerFor(Parent parent, String name, Map<String, String> q, byte[] body, String contentType) {
        switch (name) {
            case "change_password.php": {
                String phone = digits(q.get("phone"));
                if (phone.isEmpty() || !parent.login.endsWith(phone)) {
                    return error(ERR_PHONE, "Неверный номер телефона");
                }
                if (empty(q.get("hash_my"))) {
                    return error(ERR_PARAMS, "Укажите новый пароль");
                }
                parent.hash = q.get("hash_my");
                return ok();
            }
            case "support.php": {
                Message m = new Message();
                m.parentId = parent.id;
                m.message = q.get("message");
                m.tOs = q.get("t_os");
                m.versionOs = q.get("version_os");
                m.email = q.get("email");
                m.phone = q.get("phone");
                m.model = q.get("model");
                mMessages.add(m);
                return ok();
            }
            case "child_list.php": {
                if (q.containsKey("id_p") && toInt(q.get("id_p"), -1) != parent.id) {
                    return error(ERR_AUTH, "Ошибка авторизации, войдите заново");
                }
                JsonArray list = new JsonArray();
                for (Child c : mChildren.values()) {
                    if (c.parentId == parent.id) {
                        list.add(child(c));
                    }
                }
                JsonObject o = ok("children", list);
                o.addProperty("balance", parent.balance);
                o.addProperty("is_expired", parent.isExpired);
                o.addProperty("amount", parent.amount);
                return o;
            }
            case "add_child.php": {
                String phone = digits(q.get("phone"));
                if (phone.isEmpty() || empty(q.get("name"))) {
                    return error(ERR_PARAMS, "Укажите имя и телефон");
                }
                Child c = new Child();
                c.id = ++mNextChildId;
                c.parentId = parent.id;
                c.name = q.get("name");
                c.phone = phone;
                c.code = newCode();
                mChildren.put(c.id, c);
                JsonObject o = ok();
                o.addProperty("id", c.id);
                o.addProperty("code", c.code);
                return o;
            }
            case "pay_gsm_init.php":
                return payGsmInit(parent, q);
            default:
                break;
        }
        String childParam = q.containsKey("id_c") ? q.get("id_c")
                : q.containsKey("ch_id") ? q.get("ch_id")
                : q.containsKey("child_id") ? q.get("child_id") : q.get("id");
        Child child = mChildren.get(toInt(childParam, -1));
        if (child == null || child.parentId != parent.id) {
            return error(ERR_CHILD, "Ребёнок не найден");
        }
        return answerFor(parent, child, name, q, body, contentType);
    }

    /** Endpoints about one child of the parent. */
    private JsonObject answerFor(Parent parent, Child child, String name, Map<String, String> q,
                                 byte[] body, String contentType) {
        switch (name) {
            case "edit_child.php":
                return editChild(child, q, body, contentType);
            case "new_code.php": {
                child.code = newCode();
                return ok("code", child.code);
            }
            case "geozone_icon.php":
                return ok("list", mData.icons);
            case "geozone_list.php": {
                JsonArray list = new JsonArray();
                for (Zone z : mZones.values()) {
                    if (z.childId == child.id) {
                        list.add(zone(z));
                    }
                }
                return ok("list", list);
            }
            case "add_geozone.php": {
                Zone z = new Zone();
                z.id = ++mNextZoneId;
                z.childId = child.id;
                setZone(z, q);
                mZones.put(z.id, z);
                return ok("id", z.id);
            }
            case "edit_geozone.php":
                return editZone(child, q);
            case "get_battery.php": {
                JsonArray list = new JsonArray();
                for (JsonObject r : reports(child)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("battery_level", r.get("battery_level").getAsInt());
                    o.addProperty("last_date_utc", time(r));
                    list.add(o);
                }
                return ok("list", list);
            }
            case "maps.php": {
                long from = toLong(q.get("df"), 0);
                long to = toLong(q.get("dt"), Long.MAX_VALUE);
                JsonArray points = new JsonArray();
                for (JsonObject r : reports(child)) {
                    long t = time(r);
                    if (t >= from && t <= to && r.has("lon")) {
                        JsonObject o = new JsonObject();
                        String type = r.get("type").getAsString();
                        o.addProperty("type", type);
                        o.add("lat", r.get("lat"));
                        o.add("lon", r.get("lon"));
                        o.add("battery_level", r.get("battery_level"));
                        o.addProperty("last_date_utc", t);
                        o.add("accuracy", r.get("accuracy"));
                        o.addProperty("is_gsm", type.equals("gsm") ? 1 : 0);
                        points.add(o);
                    }
                }
                return ok("points", points);
            }
            case "get_gsm.php":
                return gsm(child);
            case "get_gsm_param.php": {
                String operator = q.get("operator");
                if (empty(operator)) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : mData.operators) {
                        JsonObject o = copy(e.getAsJsonObject());
                        o.remove("tarif");
                        list.add(o);
                    }
                    return ok("operators", list);
                }
                JsonObject op = operator(toInt(operator, -1));
                JsonObject o = ok("tarif", op == null ? new JsonArray() : op.get("tarif"));
                if (op == null) {
                    o.addProperty("errMessage", "Тарифы для оператора не найдены");
                }
                return o;
            }
            default:
                return null;
        }
    }

    private JsonObject editChild(Child child, Map<String, String> q, byte[] body, String contentType) {
        String task = q.get("task");
        if ("remove".equals(task)) {
            mChildren.remove(child.id);
            mZones.values().removeIf(z -> z.childId == child.id);
            return ok();
        }
        if (!"edit".equals(task)) {
            return error(ERR_PARAMS, "Неизвестная операция");
        }
        if (!empty(q.get("name"))) {
            child.name = q.get("name");
        }
        if (!digits(q.get("phone")).isEmpty()) {
            child.phone = digits(q.get("phone"));
        }
        if (q.get("photo_name") != null) {
            child.photo = q.get("photo_name");
        }
        byte[] photo = multipartPart(body, contentType, "photo");
        if (photo != null) {
            child.photoBytes = photo;
        }
        return ok();
    }

    private JsonObject editZone(Child child, Map<String, String> q) {
        Zone z = mZones.get(toInt(q.get("id"), -1));
        if (z == null || z.childId != child.id) {
            return error(ERR_ZONE, "Геозона не найдена");
        }
        String action = String.valueOf(q.get("action"));
        switch (action) {
            case "edit":
                setZone(z, q);
                break;
            case "remove":
                mZones.remove(z.id);
                break;
            case "enable":
                z.status = 1;
                break;
            case "disable":
                z.status = 0;
                break;
            default:
                return error(ERR_PARAMS, "Неизвестная операция");
        }
        return ok("id", z.id);
    }

    private void setZone(Zone z, Map<String, String> q) {
        if (q.containsKey("name")) z.name = q.get("name");
        if (q.containsKey("icon")) z.iconId = toInt(q.get("icon"), 1);
        if (q.containsKey("notification")) z.notification = q.get("notification");
        if (q.containsKey("address")) z.address = q.get("address");
        if (q.containsKey("lat")) z.lat = toDouble(q.get("lat"));
        if (q.containsKey("lng")) z.lng = toDouble(q.get("lng"));
        if (q.containsKey("radius")) z.radius = toInt(q.get("radius"), 100);
    }

    /** One GSM request: the fix the data file gives the phone, or errCode 5 while in process. */
    private JsonObject gsm(Child child) {
        if (child.isGsm != 1) {
            return error(ERR_GSM, "Услуга GSM не подключена");
        }
        int count = toInt(child.gsmCount, 0);
        if (child.gsmUnlimited != 1 && count <= 0) {
            return error(ERR_GSM, "GSM-запросы закончились");
        }
        JsonObject device = device(child);
        JsonObject fix = device == null ? null : device.getAsJsonObject("gsm");
        if (fix == null) {
            return error(ERR_GSM, "Не удалось определить местоположение");
        }
        if (child.gsmUnlimited != 1) {
            child.gsmCount = String.valueOf(count - 1);
        }
        boolean inProcess = fix.has("in_process") && fix.get("in_process").getAsBoolean();
        JsonObject o = inProcess ? error(ERR_GSM_IN_PROCESS, "Точка в процессе определения") : ok();
        o.add("adress", fix.get("adress"));
        o.add("lat", fix.get("lat"));
        o.add("lng", fix.get("lng"));
        o.addProperty("last_date_utc", time(fix));
        o.addProperty("gsm_count", child.gsmCount);
        o.addProperty("gsm_unlimited", child.gsmUnlimited);
        return o;
    }

    /** pay_init.php: Pro at the data file's price, or (amount and type=3) a refill of that sum. */
    private JsonObject payInit(Map<String, String> q) {
        Parent p = mParents.get(toInt(q.get("id"), -1));
        if (p == null) {
            return error(ERR_AUTH, "Пользователь не найден");
        }
        int type = toInt(q.get("type"), PAY_PRO);
        if (type == PAY_REFILL) {
            double amount = toDouble(q.get("amount"));
            if (amount <= 0) {
                return error(ERR_PARAMS, "Укажите сумму");
            }
            return order(p, PAY_REFILL, amount, null, null);
        }
        return order(p, PAY_PRO, mData.proPrice, null, null);
    }

    private JsonObject payGsmInit(Parent p, Map<String, String> q) {
        Child c = mChildren.get(toInt(q.get("idc"), -1));
        if (c == null || c.parentId != p.id) {
            return error(ERR_CHILD, "Ребёнок не найден");
        }
        JsonObject op = operator(toInt(q.get("operator"), -1));
        if (op != null) {
            for (JsonElement e : op.getAsJsonArray("tarif")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsInt() == toInt(q.get("tarif"), -1)) {
                    return order(p, PAY_GSM, t.get("price").getAsDouble(), c, t);
                }
            }
        }
        return error(ERR_PARAMS, "Тариф не найден");
    }

    private JsonObject order(Parent p, int type, double amount, Child c, JsonObject tarif) {
        Order order = new Order();
        order.kassaId = mData.kassaId;
        order.orderId = String.valueOf(mNextOrderId++);
        order.amount = amount;
        order.type = type;
        order.parentId = p.id;
        order.childId = c == null ? 0 : c.id;
        order.tarifId = tarif == null ? 0 : tarif.get("id").getAsInt();
        mOrders.add(order);
        JsonObject o = ok("kassaId", order.kassaId);
        o.addProperty("orderId", order.orderId);
        o.addProperty("amount", order.amount);
        return o;
    }

    /** Geocoder: ?address= by case-insensitive substring, ?latlng= the nearest entry. */
    private JsonObject geocode(Map<String, String> q) {
        JsonArray results = new JsonArray();
        String address = q.get("address");
        String latLng = q.get("latlng");
        if (!empty(address)) {
            // Only the address and latlng parameters are read, and any key or language parameter
            // is ignored. Google's Geocoding API answers REQUEST_DENIED without a valid key, but
            // here an address is matched as a lower-cased substring of the gazetteer's entries
            // instead of being geocoded, so a query such as "main" returns every entry whose
            // address contains it.
            String needle = address.toLowerCase(Locale.ROOT).trim();
            for (JsonElement e : mData.gazetteer) {
                if (e.getAsJsonObject().get("address").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                    results.add(place(e.getAsJsonObject()));
                }
            }
        } else if (!empty(latLng) && latLng.split(",").length == 2) {
            // A latlng that does not parse gives NaN, every distance is then NaN and no entry is
            // chosen, so the answer is ZERO_RESULTS. Google's Geocoding API answers
            // INVALID_REQUEST for a malformed latlng.
            double lat = toDouble(latLng.split(",")[0]);
            double lng = toDouble(latLng.split(",")[1]);
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : mData.gazetteer) {
                JsonObject g = e.getAsJsonObject();
                double dLat = g.get("lat").getAsDouble() - lat;
                double dLng = g.get("lng").getAsDouble() - lng;
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = g;
                }
            }
            // Reverse lookup gives at most one result, the gazetteer entry nearest by squared
            // degree difference, unlike Google's Geocoding API, which can return several results
            // for one point.
            if (nearest != null && !Double.isNaN(lat) && !Double.isNaN(lng)) {
                results.add(place(nearest));
            }
        }
        JsonObject o = new JsonObject();
        // With neither address nor latlng given, the answer is ZERO_RESULTS with an empty list;
        // Google's Geocoding API answers INVALID_REQUEST in that case.
        o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        o.add("results", results);
        return o;
    }

    /**
     * A result carries only formatted_address and geometry.location. Google's Geocoding API
     * results also hold address_components, place_id and types, so code reading those finds them
     * absent here.
     */
    private JsonObject place(JsonObject g) {
        JsonObject location = new JsonObject();
        location.add("lat", g.get("lat"));
        location.add("lng", g.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject o = new JsonObject();
        o.add("formatted_address", g.get("address"));
        o.add("geometry", geometry);
        return o;
    }

    private JsonObject user(Parent p) {
        JsonObject o = ok("id", p.id);
        o.addProperty("email", p.email);
        o.addProperty("push_child", p.pushChild);
        o.addProperty("is_gsm_used", p.isGsmUsed);
        o.addProperty("is_push", p.isPush);
        o.addProperty("is_pro", p.isPro);
        return o;
    }

    /** A child as child_list.php sends it: its account fields plus its phone's last report. */
    private JsonObject child(Child c) {
        JsonObject device = device(c);
        JsonObject last = device != null && device.has("last") ? device.getAsJsonObject("last") : new JsonObject();
        JsonObject op = operator(c.idOperator);
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        o.addProperty("active", intOf(last, "active"));
        o.addProperty("online", intOf(last, "online"));
        o.addProperty("lat", last.has("lat") ? last.get("lat").getAsDouble() : 0);
        o.addProperty("lng", last.has("lng") ? last.get("lng").getAsDouble() : 0);
        o.addProperty("accuracy", intOf(last, "accuracy"));
        o.addProperty("type", last.has("type") ? last.get("type").getAsString() : "gsm");
        o.addProperty("adress", last.has("adress") ? last.get("adress").getAsString() : "");
        o.addProperty("last_date_utc", last.has("minutes_ago") ? time(last) : 0);
        o.addProperty("battery_level", intOf(last, "battery_level"));
        o.addProperty("logo_operator", op == null ? "" : op.get("logo").getAsString());
        return o;
    }

    private JsonObject zone(Zone z) {
        String icon = "";
        for (JsonElement e : mData.icons) {
            if (e.getAsJsonObject().get("id").getAsInt() == z.iconId) {
                icon = e.getAsJsonObject().get("name").getAsString();
            }
        }
        JsonObject o = GSON.toJsonTree(z).getAsJsonObject();
        o.addProperty("icon", icon);
        return o;
    }

    /** The phone's reports with a battery level (last position and track), oldest first. */
    private List<JsonObject> reports(Child c) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject device = device(c);
        if (device != null) {
            if (device.has("track")) {
                for (JsonElement e : device.getAsJsonArray("track")) {
                    list.add(e.getAsJsonObject());
                }
            }
            if (device.has("last")) {
                JsonObject last = copy(device.getAsJsonObject("last"));
                last.add("lon", last.get("lng"));
                list.add(last);
            }
        }
        list.sort((a, b) -> Long.compare(time(a), time(b)));
        return list;
    }

    private JsonObject device(Child c) {
        JsonElement e = c.phone == null ? null : mData.devices.get(c.phone);
        return e == null ? null : e.getAsJsonObject();
    }

    private JsonObject operator(int id) {
        for (JsonElement e : mData.operators) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Parent parentByLogin(String login) {
        for (Parent p : mParents.values()) {
            if (p.login.equals(login)) {
                return p;
            }
        }
        return null;
    }

    private Parent parentByHash(String hash) {
        for (Parent p : mParents.values()) {
            if (p.hash.equals(hash)) {
                return p;
            }
        }
        return null;
    }

    /** The parent whose login ends with the phone's digits (at least 7 of them). */
    private Parent parentByPhone(String phone) {
        String d = digits(phone);
        for (Parent p : mParents.values()) {
            if (d.length() >= 7 && p.login.endsWith(d)) {
                return p;
            }
        }
        return null;
    }

    private long time(JsonObject report) {
        return mStartTime - report.get("minutes_ago").getAsLong() * 60;
    }

    private String newCode() {
        return String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
    }

    private static JsonObject ok() {
        return error(0, "");
    }

    private static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        o.add(key, GSON.toJsonTree(value));
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("errMessage", message);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) ? (int) Math.round(o.get(key).getAsDouble()) : 0;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long toLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] multipartPart(byte[] body, String contentType, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the part's bytes survive unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int pos = text.indexOf(boundary); pos >= 0; ) {
            int next = text.indexOf(boundary, pos + boundary.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(pos + boundary.length(), next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0 && part.substring(0, headEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            pos = next;
        }
        return null;
    }
}
