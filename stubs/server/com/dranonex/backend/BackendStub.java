/*
 * Stand-in for the app's backend REST server, which is not available: a small in-memory HTTP
 * server (JDK HttpServer + Gson) on loopback that serves every ApiService call at /api/<method>.
 * Request bodies are read as JSON whatever their Content-Type (which it keeps per call for tests),
 * except uploadProfileImage's multipart form (userId, file), whose picture is served at the URL it
 * answers; replies use the Kotlin property names of the app's DTOs as keys. Bad input and unknown
 * ids answer with a non-2xx status.
 * Plain stand-ins inside it: the SMS gateway (sendSmsCode prints the code it makes), the Huawei
 * OAuth sign-in (GET /oauth/redirect_uri?code=..&state=<userId> stores made-up tokens for the
 * user) and WeChat Pay (wxPurchase makes orders that nothing ever pays; getIapStatus answers
 * unpaid).
 */
package com.dranonex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class BackendStub {
    // The server's own settings; tests may change them.
    public volatile boolean showIap = false;
    public volatile float vipPrice = 298f;
    public volatile String vipProductId = "VIP_0001";
    public volatile String vipSkuId = "VIP_PERMANENT_0001";
    public volatile String wxAppId = "YOUR_WX_APP_ID";
    public volatile String wxPartnerId = "YOUR_WX_PARTNER_ID";
    /** textAuditing rejects a text that contains one of these words (case-insensitive). */
    public final Set<String> bannedWords = ConcurrentHashMap.newKeySet();

    private static final List<String> PROFILE_KEYS = List.of("name", "gender", "age", "badmintonLevel",
            "userLevel", "desc", "isLocationVisible", "medals", "watchType");
    private static final List<String> RANKING_TYPES = List.of("duration", "maxSpeed", "offensiveHitCount", "hitCount");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, TreeMap<String, JsonObject>> sport = new HashMap<>(); // userId -> date -> totals
    private final Map<String, Map<String, JsonObject>> workouts = new HashMap<>(); // userId -> uuid -> record
    private final Map<String, JsonObject> hwTokens = new HashMap<>();
    private final Map<String, String> pairings = new HashMap<>(); // uuid -> userId
    private final List<JsonObject> follows = new ArrayList<>();
    private final Map<String, JsonObject> activities = new LinkedHashMap<>();
    private final Map<String, JsonObject> notices = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> appRecords = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>(); // URL path -> uploaded picture
    private final Map<String, String> contentTypes = new ConcurrentHashMap<>(); // method -> last request's Content-Type

    /** Starts on 127.0.0.1; port 0 picks a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", ex -> {
            String method = ex.getRequestURI().getPath().substring(5);
            contentTypes.put(method, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            respond(ex, () -> call(method, body(ex)));
        });
        server.createContext("/oauth/redirect_uri", ex -> respond(ex, () -> oauthRedirect(query(ex))));
        server.createContext("/api/uploadProfileImage", ex -> {
            byte[] in = ex.getRequestBody().readAllBytes();
            respond(ex, () -> uploadProfileImage(ex, in));
        });
        server.createContext("/files/", this::file);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    // ---- for tests ----

    /** The last SMS code made for the phone number and not yet used, or null. */
    public synchronized String lastSmsCode(String phoneNumber) { return smsCodes.get(phoneNumber); }
    public synchronized List<JsonObject> events() { return new ArrayList<>(events); }
    public synchronized List<JsonObject> appRecords() { return new ArrayList<>(appRecords); }
    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }
    /** The Content-Type header of the last request to the call ("null" when it had none), or null. */
    public String contentType(String method) { return contentTypes.get(method); }
    /** The user id a pairing uuid is bound to, or null. */
    public synchronized String pairedUser(String uuid) { return pairings.get(uuid); }

    /** Puts in a partner game owned by userId (no call creates one). Returns its id. */
    public synchronized String addActivity(String userId, double longitude, double latitude, String locationDesc,
                                           long startTime, long endTime, int numberOfPeople, String... invitees) {
        JsonArray invitee = new JsonArray();
        for (String id : invitees) invitee.add(id);
        String id = UUID.randomUUID().toString();
        activities.put(id, obj("id", id, "userId", userId, "phoneNumber", s(user(userId), "phoneNumber"),
                "locationDesc", locationDesc, "memo", "", "startTime", startTime, "endTime", endTime,
                "numberOfPeople", numberOfPeople, "status", "0", "isVisible", "1", "mapVisible", "1",
                "invitee", invitee, "longitude", longitude, "latitude", latitude, "attendees", new JsonArray()));
        return id;
    }

    // ---- the calls ----

    private Object call(String method, JsonElement in) {
        JsonObject b = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
        String userId = s(b, "userId");
        long now = System.currentTimeMillis();
        return switch (method) {
            case "sendSmsCode" -> {
                String phone = required(b, "phoneNumber");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                System.out.println("[BackendStub] SMS code for " + phone + ": " + code);
                yield "success";
            }
            case "login" -> login(b);
            case "modifyUser" -> {
                JsonObject u = user(userId);
                for (String k : PROFILE_KEYS) if (b.has(k)) u.add(k, b.get(k));
                yield "success";
            }
            case "unregister" -> {
                user(userId);
                users.remove(userId);
                sport.remove(userId);
                workouts.remove(userId);
                hwTokens.remove(userId);
                pairings.values().removeIf(userId::equals);
                follows.removeIf(f -> userId.equals(s(f, "followeeUserId")) || userId.equals(s(f, "followerUserId")));
                activities.values().removeIf(a -> userId.equals(s(a, "userId")));
                activities.values().forEach(a -> a.getAsJsonArray("attendees").asList()
                        .removeIf(at -> userId.equals(s(at.getAsJsonObject(), "userId"))));
                yield "success";
            }
            case "getUsersByUserId" -> arr(strings(b, "userIds").stream().map(users::get));
            case "findNearbyUsers" -> arr(users.values().stream().filter(u -> !userId.equals(s(u, "userId"))
                    && "1".equals(s(u, "isLocationVisible")) && near(b, u)));
            case "findUsersWithActivityByUserIds" -> arr(strings(b, "userIds").stream().map(users::get)
                    .filter(u -> u != null && activities.values().stream().anyMatch(a -> "0".equals(s(a, "status"))
                            && (s(u, "userId").equals(s(a, "userId")) || attendee(a, s(u, "userId")) != null))));
            case "addOrModifyPhoneNumber" -> {
                JsonObject u = user(userId);
                String phone = required(b, "phoneNumber");
                checkCode(phone, s(b, "code"));
                if (users.values().stream().anyMatch(o -> o != u && phone.equals(s(o, "phoneNumber"))))
                    throw new Refused(409, "phone number belongs to another user");
                u.addProperty("phoneNumber", phone);
                yield "success";
            }
            case "updateLocation" -> {
                JsonObject u = user(userId);
                for (String k : List.of("longitude", "latitude", "isLocationVisible")) if (b.has(k)) u.add(k, b.get(k));
                yield "success";
            }
            case "pairUser" -> {
                user(userId);
                pairings.put(required(b, "uuid"), userId);
                yield obj("status", "success", "message", "paired");
            }
            case "saveSportData" -> {
                user(userId);
                String date = LocalDate.parse(s(b, "date")).toString();
                sport.computeIfAbsent(userId, k -> new TreeMap<>()).put(date, b);
                yield "success";
            }
            case "getRanking" -> ranking(b);
            case "saveWorkoutRecords" -> {
                if (!in.isJsonArray()) throw new Refused(400, "expected a JSON array of records");
                JsonArray saved = new JsonArray();
                for (JsonElement e : in.getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    String owner = s(r, "userId");
                    user(owner);
                    r.remove("bear");
                    r.remove("timestamp");
                    r.addProperty("status", 3);
                    workouts.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(required(r, "uuid"), r);
                    saved.add(r);
                }
                yield saved;
            }
            case "getWorkoutRecords" -> {
                long from = l(b, "startTime"), to = l(b, "endTime");
                yield arr(workouts.getOrDefault(userId, Map.of()).values().stream()
                        .filter(r -> l(r, "startTime") >= from && l(r, "startTime") <= to)
                        .sorted(Comparator.comparingLong(r -> l(r, "startTime"))));
            }
            case "getAccessToken" -> hwTokens.containsKey(userId) ? hwTokens.get(userId)
                    : obj("userId", userId, "refreshToken", "", "isRefreshTokenValid", false, "error", "not authorized");
            case "cancelHkOAuth" -> {
                hwTokens.remove(userId);
                yield "success";
            }
            case "getIapStatus" -> obj("code", 0, "timestamp", now, "message", "ok",
                    "data", obj("pro", false, "monthly", false, "yearly", false));
            case "checkShowIapView" -> obj("showIap", showIap);
            case "getPermanentVipPrice" -> obj("code", 0, "timestamp", now, "message", "ok",
                    "data", obj("totalAmount", vipPrice, "productId", vipProductId, "skuId", vipSkuId));
            case "wxPurchase" -> wxPurchase(b, now);
            case "sendEvent" -> {
                required(b, "eventId");
                events.add(b);
                yield obj("status", "success", "message", "ok");
            }
            case "textAuditing" -> {
                String text = s(b, "text").toLowerCase();
                yield bannedWords.stream().anyMatch(w -> text.contains(w.toLowerCase())) ? "reject" : "pass";
            }
            case "addAppRecord" -> {
                appRecords.add(obj("idfa", s(b, "idfa"), "eventType", s(b, "eventType"), "timestamp", l(b, "timestamp")));
                yield "success";
            }
            case "follow" -> {
                String followee = s(user(s(b, "followeeUserId")), "userId"), follower = s(user(s(b, "followerUserId")), "userId");
                if (followee.equals(follower)) throw new Refused(400, "a user cannot follow himself");
                if (follows.stream().noneMatch(follow(b)))
                    follows.add(obj("id", UUID.randomUUID().toString(), "followeeUserId", followee, "followerUserId", follower));
                yield "success";
            }
            case "unfollow" -> {
                follows.removeIf(follow(b));
                yield "success";
            }
            case "isFollowee" -> String.valueOf(follows.stream().anyMatch(follow(b)));
            case "countFollowUsers" -> String.valueOf(follows.stream().filter(followType(b)).count());
            case "findFollowUsers" -> arr(follows.stream().filter(followType(b)));
            case "findNearbyActivity" -> activities(a -> "0".equals(s(a, "status")) && "1".equals(s(a, "isVisible")) && near(b, a));
            case "findActivitiesRelatedToMe" -> activities(a -> userId.equals(s(a, "userId"))
                    || attendee(a, userId) != null || strings(a, "invitee").contains(userId));
            case "findMyActivities" -> activities(a -> userId.equals(s(a, "userId")));
            case "findActivitiesInvitedMe" -> activities(a -> strings(a, "invitee").contains(userId));
            case "findActivitiesByActivityIds" -> arr(strings(b, "activityIds").stream().map(activities::get).map(this::activityView));
            case "findAttendeeData" -> activityView(activity(b)).get("attendees");
            case "cancelActivity", "resumeActivity" -> {
                JsonObject a = activity(b);
                if (!userId.equals(s(a, "userId"))) throw new Refused(403, "only the owner may change the activity");
                a.addProperty("status", method.equals("cancelActivity") ? "1" : "0");
                yield "success";
            }
            case "joinActivity" -> {
                JsonObject a = activity(b);
                user(userId);
                if (!"0".equals(s(a, "status"))) throw new Refused(409, "the activity is cancelled");
                JsonArray attendees = a.getAsJsonArray("attendees");
                if (attendee(a, userId) == null && !userId.equals(s(a, "userId"))) {
                    // the owner takes one of numberOfPeople places
                    if (attendees.size() + 1 >= l(a, "numberOfPeople")) throw new Refused(409, "the activity is full");
                    attendees.add(obj("id", UUID.randomUUID().toString(), "activityId", s(a, "id"), "userId", userId,
                            "phoneNumber", s(b, "phoneNumber"), "data", ""));
                }
                yield "success";
            }
            case "exitActivity" -> {
                JsonObject a = activity(b);
                a.getAsJsonArray("attendees").remove(attendeeOf(a, userId));
                yield "success";
            }
            case "uploadAttendeeData" -> {
                attendeeOf(activity(b), userId).addProperty("data", s(b, "data"));
                yield "success";
            }
            case "saveNotice" -> {
                String id = UUID.randomUUID().toString();
                b.addProperty("id", id);
                b.addProperty("published", false);
                b.remove("bear");
                b.remove("timestamp");
                notices.put(id, b);
                yield id;
            }
            case "publishNotice" -> {
                List<String> ids = strings(b, "noticeIds");
                for (String id : ids) if (!notices.containsKey(id)) throw new Refused(404, "no such notice: " + id);
                ids.forEach(id -> notices.get(id).addProperty("published", true));
                yield "success";
            }
            case "getPublishedNotices" -> arr(notices.values().stream().filter(n -> n.get("published").getAsBoolean()
                    && l(n, "startTime") <= now && now <= l(n, "endTime")));
            default -> throw new Refused(404, "no such call: " + method);
        };
    }

    private JsonObject login(JsonObject b) {
        String phone = required(b, "phoneNumber");
        checkCode(phone, s(b, "code"));
        JsonObject u = users.values().stream().filter(o -> phone.equals(s(o, "phoneNumber"))).findFirst().orElse(null);
        if (u == null) {
            String id = UUID.randomUUID().toString();
            u = obj("userId", id, "password", "", "appleId", "", "name", "", "age", 1, "phoneNumber", phone,
                    "email", "", "badmintonLevel", 1, "userLevel", 1, "desc", "", "isLocationVisible", "1",
                    "gender", 0, "latitude", 0.0, "longitude", 0.0, "profileImageUrl", "", "profileImageMd5", "",
                    "profileImageUploadCount", 0, "proFlag", "0", "watchType", "");
            users.put(id, u);
        }
        if (b.has("watchType")) u.add("watchType", b.get("watchType"));
        return u;
    }

    /** Stores the form's file as the user's picture at a new URL, with its MD5 and the upload count. */
    private JsonObject uploadProfileImage(HttpExchange ex, byte[] in) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        JsonObject form = new JsonObject();
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (name.find()) form.addProperty(name.group(1), part.substring(end + 4, part.length() - 2));
        }
        JsonObject u = user(s(form, "userId"));
        byte[] bytes = required(form, "file").getBytes(StandardCharsets.ISO_8859_1);
        long count = l(u, "profileImageUploadCount") + 1;
        String path = "/files/" + s(u, "userId") + "/" + count;
        files.put(path, bytes);
        u.addProperty("profileImageUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + path);
        u.addProperty("profileImageMd5", hex("MD5", bytes));
        u.addProperty("profileImageUploadCount", count);
        return u;
    }

    private void file(HttpExchange ex) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(ex.getRequestURI().getPath());
        }
        if (bytes == null) {
            respond(ex, () -> { throw new Refused(404, "no such file"); });
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Ranks every user's latest totals of the current day, week (from Monday) or month. */
    private JsonArray ranking(JsonObject b) {
        String type = s(b, "rankingType"), period = s(b, "rankingPeriod"), me = s(b, "userId");
        if (!RANKING_TYPES.contains(type)) throw new Refused(400, "unknown rankingType: " + type);
        LocalDate today = LocalDate.now();
        LocalDate from = switch (period) {
            case "Day" -> today;
            case "Week" -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case "Month" -> today.withDayOfMonth(1);
            default -> throw new Refused(400, "unknown rankingPeriod: " + period);
        };
        String field = type + (period.equals("Day") ? "" : period);
        List<JsonObject> rows = new ArrayList<>();
        sport.forEach((id, days) -> {
            Map.Entry<String, JsonObject> latest = days.floorEntry(today.toString());
            JsonObject u = users.get(id);
            if (u == null || latest == null || latest.getKey().compareTo(from.toString()) < 0) return;
            rows.add(obj("id", id, "userId", id, "name", s(u, "name"), "gender", u.get("gender"),
                    "profileImageUrl", s(u, "profileImageUrl"), "score", l(latest.getValue(), field),
                    "medals", u.get("medals"), "proFlag", s(u, "proFlag"), "watchType", s(u, "watchType")));
        });
        rows.sort(Comparator.comparingLong(r -> -l(r, "score")));
        JsonObject result = obj("id", "", "userId", me, "date", today.toString(), "rankingType", type,
                "rankingPeriod", period, "rankingDetail", arr(rows.stream()));
        for (int i = 0; i < rows.size(); i++) {
            if (me.equals(s(rows.get(i), "userId"))) {
                result.addProperty("place", i + 1);
                result.add("score", rows.get(i).get("score"));
            }
        }
        JsonArray out = new JsonArray();
        out.add(result);
        return out;
    }

    private JsonObject wxPurchase(JsonObject b, long now) {
        String userId = s(user(s(b, "userId")), "userId");
        if (!vipProductId.equals(s(b, "productId")) || !vipSkuId.equals(s(b, "skuId")))
            throw new Refused(400, "unknown product");
        String orderNo = UUID.randomUUID().toString().replace("-", "");
        String prepayId = "wx" + orderNo, nonce = UUID.randomUUID().toString().replace("-", "");
        long seconds = now / 1000;
        // the amount is the server's own price, not the one the client sends
        orders.add(obj("orderNo", orderNo, "requestId", s(b, "requestId"), "userId", userId, "productId", vipProductId,
                "skuId", vipSkuId, "totalAmount", vipPrice, "quantity", l(b, "quantity"), "status", "NOTPAY"));
        String sign = hex("SHA-256", (wxAppId + wxPartnerId + prepayId + nonce + seconds).getBytes(StandardCharsets.UTF_8));
        return obj("code", 0, "timestamp", now, "message", "ok", "data", obj("timestamp", seconds, "appid", wxAppId,
                "partnerId", wxPartnerId, "prepayId", prepayId, "packageVal", "Sign=WXPay", "nonceStr", nonce,
                "sign", sign, "orderNo", orderNo));
    }

    private String oauthRedirect(Map<String, String> q) {
        String code = q.get("code"), userId = q.get("state");
        if (code == null || userId == null) throw new Refused(400, "code and state are required");
        user(userId);
        long now = System.currentTimeMillis();
        hwTokens.put(userId, obj("createdAt", now, "modifiedAt", now, "expiresIn", 3600, "userId", userId,
                "accessToken", "at-" + UUID.randomUUID(), "refreshToken", "rt-" + UUID.randomUUID(), "idToken", "",
                "scope", q.getOrDefault("scope", ""), "tokenType", "Bearer", "isRefreshTokenValid", true, "error", ""));
        return "Huawei Health authorised for user " + userId;
    }

    // ---- helpers ----

    private JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) throw new Refused(404, "no such user: " + userId);
        return u;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Refused(401, "wrong SMS code");
        smsCodes.remove(phone);
    }

    private JsonObject activity(JsonObject b) {
        JsonObject a = activities.get(s(b, "activityId"));
        if (a == null) throw new Refused(404, "no such activity: " + s(b, "activityId"));
        return a;
    }

    private static JsonObject attendee(JsonObject activity, String userId) {
        for (JsonElement e : activity.getAsJsonArray("attendees"))
            if (userId.equals(s(e.getAsJsonObject(), "userId"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject attendeeOf(JsonObject activity, String userId) {
        JsonObject at = attendee(activity, userId);
        if (at == null) throw new Refused(404, "not an attendee: " + userId);
        return at;
    }

    /** An activity as the app reads it: with its owner, attendee ids and attendees with their users. */
    private JsonObject activityView(JsonObject a) {
        if (a == null) return null;
        JsonObject v = a.deepCopy();
        JsonArray ids = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("attendees")) {
            ids.add(s(e.getAsJsonObject(), "userId"));
            put(e.getAsJsonObject(), "user", users.get(s(e.getAsJsonObject(), "userId")));
        }
        v.add("attendee", ids);
        put(v, "user", users.get(s(a, "userId")));
        return v;
    }

    private JsonArray activities(Predicate<JsonObject> filter) {
        return arr(activities.values().stream().filter(filter).map(this::activityView));
    }

    private static Predicate<JsonObject> follow(JsonObject b) {
        return f -> s(b, "followeeUserId").equals(s(f, "followeeUserId")) && s(b, "followerUserId").equals(s(f, "followerUserId"));
    }

    /** followType "follower": those who follow userId; "followee": those whom userId follows. */
    private static Predicate<JsonObject> followType(JsonObject b) {
        String userId = s(b, "userId");
        return switch (s(b, "followType")) {
            case "follower" -> f -> userId.equals(s(f, "followeeUserId"));
            case "followee" -> f -> userId.equals(s(f, "followerUserId"));
            default -> throw new Refused(400, "followType is follower or followee");
        };
    }

    /** Whether o's latitude/longitude lie within b's radius (metres) of b's latitude/longitude. */
    private static boolean near(JsonObject b, JsonObject o) {
        double lat1 = Math.toRadians(d(b, "latitude")), lat2 = Math.toRadians(d(o, "latitude"));
        double dLon = Math.toRadians(d(o, "longitude") - d(b, "longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h)) <= d(b, "radius");
    }

    private static String hex(String digest, byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(digest).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long l(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String required(JsonObject o, String key) {
        String v = s(o, key);
        if (v.isEmpty()) throw new Refused(400, key + " is required");
        return v;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static JsonArray arr(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> { if (i != null) a.add(i); });
        return a;
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private void put(JsonObject o, String key, Object value) {
        if (value != null) o.add(key, value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
    }

    // ---- HTTP ----

    private static JsonElement body(HttpExchange ex) {
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        } catch (IOException e) {
            throw new Refused(400, "unreadable body");
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private void respond(HttpExchange ex, Supplier<Object> work) throws IOException {
        int status = 200;
        boolean json = false;
        String text;
        try {
            synchronized (this) {
                Object out = work.get();
                json = out instanceof JsonElement;
                text = json ? gson.toJson((JsonElement) out) : String.valueOf(out);
            }
        } catch (Refused e) {
            status = e.status;
            text = e.getMessage();
        } catch (RuntimeException e) { // a body that is not JSON or has fields of the wrong type
            status = 400;
            text = "bad request: " + e;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
