// Stand-in for the app's back end: an in-memory JDK-only HTTP server answering the app's endpoints from a JSON seed file and what the app posts.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

/**
 * Usage: {@code java stubs/server/StubServer.java <port> <data file>}; port 0 takes a free port. The first line on
 * stdout is "StubServer listening on http://127.0.0.1:PORT"; each request is then printed as one JSON line.
 * Envelope: {code, msg, data}; code 200 is success (isSucc), 20001 on the two order previews, 500/401/404 failures.
 * Pages: request pageNum/pageSize, reply data {records, total, size, current, pages}.
 */
@SuppressWarnings("unchecked")
public class StubServer {
    static final int OK = 200, PREVIEW_OK = 20001, FAIL = 500, NO_LOGIN = 401, NOT_FOUND = 404;
    static final Set<String> PLAIN = Set.of("add", "save", "create", "submit", "apply");

    /** Kind (and collection) by path, where the verb alone says too little; all other paths follow the verb rules. */
    static final Map<String, String> EXC = new HashMap<>();
    static {
        String[][] t = {
            {"config/key", "config config"}, {"token/oss", "oss"}, {"5d5fa8984f0c2", "upload"},
            {"order/sell/preview", "preview order/sell"}, {"order/sell/point/preview", "preview order/sell/point"},
            {"order/sell/create", "order order/sell"}, {"order/sell/point/create", "order order/sell/point"},
            {"user/getUserInfo", "me"}, {"cart/cart/list", "cart cart/cart"}, {"cart/cart/total", "count cart/cart"},
            {"cart/cart/num", "update"}, {"gift/giveGift", "gift"}, {"coupon/coupon/type/popUp", "detail"}, {"banner/list/home", "home"}, {"userSignLog/add", "sign userSignLog"},
            {"userSignLog/list", "signinfo userSignLog"}, {"config/queryShareUrl", "share"},
            {"chat/applyChat", "add chat"}, {"chat/applyCount", "count chat"}, {"chat/applyChatVerify", "update chat"},
            {"user/address/addLable", "add user/address/label"}, {"user/address/deleteLable", "delete user/address/label"},
            {"live/addGoodsToLiveRoom", "add live/goods"}, {"live/deleteLiveGoods", "delete live/goods"},
            {"live/liveGoodsList", "list live/goods"}, {"live/like", "action"}, {"video/addPlayNum", "action"},
            {"usercollect/queryByIdCheck", "delete usercollect"}, {"liveBlock/blockUser", "add liveBlock"},
            {"address/queryDefaultAddress", "detail user/address"}, {"video/videoUploadCallback", "add video"},
            {"luckprize/list", "page"}, {"luckprize/luckDraw", "draw"},
            {"user/account/checkPayPassword", "paycheck"}, {"user/account/setPayPassword", "payset"},
            {"user/account/resetPayPassword", "payreset"},
            {"user/updatePushStatus", "push"}, {"user/realNameAuthentication", "add user/realName"},
            {"user/realNameAuthenticationDetails", "detail user/realName"},
            {"coupon/coupon/receive/addCouponsById", "add coupon/coupon/receive"},
            {"order/cancel/cause/cancel", "list"}, {"order/cancel/cause/refund", "list"}, {"config/cancel/reason", "list"},
            {"config/feedback", "list"}, {"goods/goods/hot", "list"}, {"goods/goods/search/found", "list"},
            {"goods/category/home", "list"}, {"gift/queryGifts", "list"}, {"live/classify", "list"},
            {"report/getDictItems", "list"}, {"chat/chatBook", "list"}, {"dict/queryListByCode", "list"},
            {"config/byGroup", "list"}, {"instruction/queryRuleGroup", "list"}};
        for (String[] e : t) EXC.put(e[0], e[1]);
    }
    /** Names the app posts under one name and reads under another (address form vs AddressBean, cart form vs cart row). */
    static final Map<String, String[]> ALIAS = Map.of(
        "user/address", new String[]{"realName", "reciverName", "mobile", "reciverTelephone", "areaxId", "areax"},
        "cart/cart", new String[]{"goodsCount", "num", "userSel", "isUserSel", "picture", "goodsPicture"},
        "video", new String[]{"videoUrlList", "videoUrl"});

    /** Posted ids that name a user record. */
    static final Set<String> USER_IDS = Set.of("friendId", "userFriendId", "toUserId", "othersId");
    static final Map<String, List<Object>> db = new LinkedHashMap<>();
    static final Map<String, Object> tokens = new HashMap<>();
    static final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final List<Object> log = new ArrayList<>();
    static final SecureRandom rnd = new SecureRandom();
    static long nextId = 1;
    static String base;

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java StubServer.java <port> <data file>");
            System.exit(2);
        }
        int port = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("StubServer listening on http://127.0.0.1:" + port);
        System.out.flush();
    }

    /** Loads the seed and starts serving on 127.0.0.1; returns the bound port (a free one when port is 0). */
    public static int start(int port, Path data) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) new Json(Files.readString(data)).value();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue; // "_comment"
            List<Object> rows = new ArrayList<>((List<Object>) e.getValue());
            db.put(e.getKey(), rows);
            for (Object r : rows) if (r instanceof Map) nextId = Math.max(nextId, num(((Map<?, ?>) r).get("id")) + 1);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> reply;
        try {
            if (method.equals("GET") && path.equals("/__log")) {
                send(ex, 200, "application/json", Json.write(log).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && path.equals("/__sms")) {
                send(ex, 200, "application/json", Json.write(new ArrayList<>(codes.values())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") || method.equals("HEAD")) {
                byte[] f = files.get(path);
                record(method, path, null);
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "application/octet-stream", f);
                return;
            }
            if (method.equals("PUT")) { // the OSS client's object upload: the path is /<bucket>/<key> or /<key>
                files.put(path, body);
                if (path.startsWith("/app/")) files.put(path.substring(4), body); // path-style /<bucket>/<key>: also /<key>
                record(method, path, body.length + " bytes");
                ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)).toUpperCase() + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toString(nextId++));
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            Map<String, Object> p = new LinkedHashMap<>();
            List<Object> uploads = new ArrayList<>();
            if (type.startsWith("multipart/")) multipart(body, type, p, uploads);
            else if (body.length > 0) { // JSON object, else form-encoded (the app's postAsync)
                String text = new String(body, StandardCharsets.UTF_8);
                if (text.trim().startsWith("{")) p.putAll(cast(new Json(text).value()));
                else form(text.trim(), p);
            }
            if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), p);
            record(method, path, uploads.isEmpty() ? p : Map.of("params", p, "files", uploads));
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            Object uid = tokens.get(auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim());
            reply = route(path, p, uid, uploads);
        } catch (RuntimeException e) {
            reply = env(FAIL, "server error: " + e, null);
            e.printStackTrace();
        }
        Object status = reply.remove("status"); // a reply the app must take as a failure goes out with an HTTP error
        send(ex, status == null ? 200 : (int) status, "application/json;charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void record(String method, String path, Object body) {
        Map<String, Object> e = map("time", System.currentTimeMillis(), "method", method, "path", path, "body", body);
        log.add(e);
        System.out.println(Json.write(e));
        System.out.flush();
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    // ---- routing ----

    static Map<String, Object> route(String path, Map<String, Object> p, Object uid, List<Object> uploads) {
        Map<String, Object> auth = auth(path, p, uid);
        if (auth != null) return auth;
        String rel = path.replaceFirst("^/api/v\\d+/", "").replaceFirst("^/", "");
        int k = rel.lastIndexOf('/');
        String dir = k < 0 ? rel : rel.substring(0, k), verb = rel.substring(k + 1), v = verb.toLowerCase();
        String[] exc = EXC.getOrDefault(rel, "").split(" ");
        String kind = exc[0].isEmpty() ? kind(v, p) : exc[0];
        boolean own = exc.length > 1;
        String coll = own ? exc[1] : dir;
        // Reads take a collection seeded under the full path (e.g. "shop/shop/apply/qcList") before the folder's one.
        String read = own ? coll : db.containsKey(dir + "/" + verb) ? dir + "/" + verb : dir;
        // Compound writes (addAnswer, doLike ...) keep their own collection, so they don't mix into the folder's records,
        // unless the verb names the folder (doDiscuss in video/discuss, withdrawApply in withdraw).
        String last = dir.substring(dir.lastIndexOf('/') + 1).toLowerCase();
        String write = own || PLAIN.contains(v) || v.equals("addorcancel") || v.contains(last) ? coll : dir + "/" + verb;
        Map<String, Object> me = uid == null ? null : find(rows("user"), r -> eq(r.get("id"), uid));
        switch (kind) {
            case "list": return env(OK, "success", list(read, p));
            case "page": return env(OK, "success", page(list(read, p), p));
            case "detail": {
                if (read.equals("user") && matcher(p) == null) return me == null ? env(NO_LOGIN, "not logged in", null) : env(OK, "success", userView(me));
                Map<String, Object> r = viewer(read, detail(read, p), me); // nothing stored and no id asked for: no record
                return r == null ? matcher(p) == null ? env(OK, "success", null) : env(NOT_FOUND, "not found", null) : env(OK, "success", r);
            }
            case "add": return env(OK, "success", add(write, p, me));
            case "update": {
                List<Map<String, Object>> hit = update(coll, p, v);
                if (hit.isEmpty()) return v.startsWith("read") && matcher(p) == null ? env(OK, "success", null) : env(NOT_FOUND, "not found", null);
                return env(OK, "success", coll.equals("user") ? userView(hit.get(0)) : hit.get(0));
            }
            case "delete": {
                int n = delete(coll, p);
                return n == 0 ? env(NOT_FOUND, "not found", null) : env(OK, "success", n);
            }
            case "toggle": {
                Map<String, Object> t = new LinkedHashMap<>(p);
                if (t.containsKey("id")) t.put("refId", t.remove("id"));
                Map<String, Object> old = find(rows(write), r -> t.entrySet().stream().allMatch(e -> eq(r.get(e.getKey()), e.getValue())));
                if (old != null) {
                    rows(write).remove(old);
                    return env(OK, "success", null);
                }
                return env(OK, "success", add(write, t, me));
            }
            case "draw": {
                List<Object> all = list(read, p);
                return all.isEmpty() ? env(NOT_FOUND, "nothing to draw", null) : env(OK, "success", all.get(rnd.nextInt(all.size())));
            }
            case "count": {
                int n = 0;
                for (Object r : rows(coll)) n += r instanceof Map && ((Map<?, ?>) r).containsKey("num") ? (int) num(((Map<?, ?>) r).get("num")) : 1;
                return env(OK, "success", coll.startsWith("chat") ? (Object) String.valueOf(n) : n);
            }
            case "config": return config(p);
            case "oss": return oss();
            case "upload": return env(OK, "success", uploads);
            case "share": return env(OK, "success", base + "/share/" + p.getOrDefault("type", "") + "?id=" + p.getOrDefault("id", ""));
            case "home": return env(OK, "success", map("bannerList", rows("banner"), "menuList", rows("banner/menu")));
            case "gift": { // gifts cost the gift's price times the number in the sender's points coins; too few answer code 10
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                Map<String, Object> gift = find(rows("gift"), r -> eq(r.get("id"), p.get("giftId")));
                if (gift == null) return env(NOT_FOUND, "not found", null);
                double cost = dbl(gift.get("giftPrice")) * Math.max(1, dbl(p.get("number"))), gold = dbl(me.get("rechargeGold"));
                if (cost > gold) {
                    Map<String, Object> r = env(10, "not enough points coins", null);
                    r.put("status", 400);
                    return r;
                }
                me.put("rechargeGold", gold - cost);
                return env(OK, "success", add("gift/giveGift", p, me));
            }
            case "push": // the user's push switch flips
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                me.put("isDirectedPush", truthy(me.get("isDirectedPush")) ? 0 : 1);
                return env(OK, "success", userView(me));
            case "me": return me == null ? env(NO_LOGIN, "not logged in", null) : env(OK, "success", userView(me));
            case "paycheck":
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                return eq(me.get("payPassword"), p.get("payPassword")) ? env(OK, "success", null) : env(FAIL, "wrong pay password", null);
            case "payset":
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                if (!codeOk(p, String.valueOf(me.get("mobile")))) return env(FAIL, "wrong verification code", null);
                me.put("payPassword", p.get("payPassword"));
                return env(OK, "success", null);
            case "payreset":
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                me.put("payPassword", p.get("newPassword"));
                return env(OK, "success", null);
            case "cart": return env(OK, "success", cart(coll, p));
            case "preview":
            case "order": return order(kind, coll, p, me);
            case "sign": return sign(coll, me);
            case "signinfo": return signInfo(coll, p, me);
            default: return action(dir, verb, p, me);
        }
    }

    /** The rule set on the last path segment. */
    static String kind(String v, Map<String, Object> p) {
        if (v.contains("addorcancel") || v.contains("addordel") || v.equals("dolike") || v.contains("likeand")) return "toggle";
        if (v.startsWith("del") || v.startsWith("remove") || v.endsWith("delete")) return "delete";
        if (v.endsWith("page")) return "page";
        if (v.endsWith("list") || v.startsWith("list")) return p.containsKey("pageNum") ? "page" : "list";
        if (p.containsKey("pageNum")) return "page";
        if (v.contains("detail") || v.contains("byid")) return "detail";
        if (v.startsWith("add") || v.startsWith("save") || v.startsWith("create") || v.startsWith("submit") || v.startsWith("post")
                || v.startsWith("apply") || v.endsWith("apply") || v.equals("dodiscuss") || v.startsWith("evaluate")) return "add";
        if (v.startsWith("edit") || v.startsWith("update") || v.startsWith("modify") || v.startsWith("read") || v.equals("default")) return "update";
        if (v.startsWith("query") || v.startsWith("get") || v.startsWith("my") || v.startsWith("check") || v.startsWith("is")) return "detail";
        return "action";
    }

    // ---- generic operations ----

    static List<Object> rows(String coll) { return db.computeIfAbsent(coll, c -> new ArrayList<>()); }

    static List<Object> list(String coll, Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        String kw = str(p.get("keyword")) + str(p.get("keyWord")) + str(p.get("search"));
        Set<String> fields = new HashSet<>(); // a posted field filters when the collection's records carry it
        for (Object o : rows(coll)) if (o instanceof Map) fields.addAll(cast(o).keySet());
        for (Object o : rows(coll)) {
            if (!(o instanceof Map)) {
                out.add(o);
                continue;
            }
            Map<String, Object> r = cast(o);
            boolean keep = kw.isEmpty() || r.values().stream().anyMatch(x -> x instanceof String && ((String) x).contains(kw));
            for (Map.Entry<String, Object> e : p.entrySet()) {
                String key = e.getKey(), val = str(e.getValue());
                if (!keep || key.equals("id") || val.isEmpty() || e.getValue() instanceof Collection || !fields.contains(key)) continue;
                String have = str(r.get(key));
                keep = isNum(val) ? eq(have, val) : have.toLowerCase().contains(val.toLowerCase());
            }
            if (keep) out.add(r);
        }
        if (p.get("sortFields") instanceof List && !((List<?>) p.get("sortFields")).isEmpty() && ((List<?>) p.get("sortFields")).get(0) instanceof Map) {
            Map<?, ?> s = (Map<?, ?>) ((List<?>) p.get("sortFields")).get(0);
            String f = str(s.get("sortField"));
            Comparator<Object> c = Comparator.comparingDouble(o -> o instanceof Map ? dbl(((Map<?, ?>) o).get(f)) : 0);
            out.sort(str(s.get("sortOrder")).toLowerCase().startsWith("desc") ? c.reversed() : c);
        }
        return out;
    }

    static Map<String, Object> page(List<Object> all, Map<String, Object> p) {
        long n = Math.max(1, p.containsKey("pageNum") ? num(p.get("pageNum")) : 1);
        long size = Math.max(1, p.containsKey("pageSize") ? num(p.get("pageSize")) : 10);
        int from = (int) Math.min(all.size(), (n - 1) * size), to = (int) Math.min(all.size(), from + size);
        Map<String, Object> d = map("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size,
                "current", n, "pages", (all.size() + size - 1) / size);
        return d;
    }

    /** Matches by id/ids/idList, else by every posted *Id (on the record's own field of that name, or its id). */
    static Predicate<Map<String, Object>> matcher(Map<String, Object> p) {
        for (String k : new String[]{"id", "ids", "idList"}) {
            if (p.get(k) == null || str(p.get(k)).isEmpty()) continue;
            Set<String> ids = new HashSet<>();
            Object v = p.get(k);
            for (Object x : v instanceof Collection ? (Collection<?>) v : Arrays.asList(str(v).split(","))) ids.add(norm(x));
            return r -> ids.contains(norm(r.get("id")));
        }
        List<Map.Entry<String, Object>> keys = new ArrayList<>();
        for (Map.Entry<String, Object> e : p.entrySet())
            if (e.getKey().endsWith("Id") && !(e.getValue() instanceof Collection) && !str(e.getValue()).isEmpty()) keys.add(e);
        if (keys.isEmpty()) return null;
        return r -> keys.stream().allMatch(e -> eq(r.containsKey(e.getKey()) ? r.get(e.getKey()) : r.get("id"), e.getValue()));
    }

    static Map<String, Object> detail(String coll, Map<String, Object> p) {
        Predicate<Map<String, Object>> m = matcher(p);
        if (m != null) return find(rows(coll), m);
        Map<String, Object> last = null; // nothing to match: the default record if one is flagged, else the latest
        for (Object o : rows(coll)) {
            if (!(o instanceof Map)) continue;
            last = cast(o);
            if (truthy(last.get("isDefault")) || truthy(last.get("defaultFlag"))) return last;
        }
        return last;
    }

    static Map<String, Object> add(String coll, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        if (p.get("id") != null) r.put("refId", p.get("id")); // a posted id names what the new record is about
        join(r, p);
        if (me != null) r.putIfAbsent("userId", me.get("id"));
        r.put("createTime", now());
        put(coll, r, p);
        rows(coll).add(r);
        return r;
    }

    /** A record posted with a goodsId/shopId/... takes the fields it lacks from the record that id names. */
    static void join(Map<String, Object> r, Map<String, Object> p) {
        List<Map.Entry<String, Object>> keys = new ArrayList<>(p.entrySet());
        keys.sort(Comparator.comparing(e -> !e.getKey().equals("skuId"))); // the sku's price before the goods' one
        for (Map.Entry<String, Object> e : keys) {
            String k = e.getKey();
            if (!k.endsWith("Id") || k.length() < 3 || e.getValue() instanceof Collection) continue;
            String noun = USER_IDS.contains(k) ? "user" : k.substring(0, k.length() - 2);
            if (noun.equals("sku")) // a sku lives in its goods record's skuList
                for (List<Object> c : db.values())
                    for (Object g : c)
                        if (g instanceof Map && cast(g).get("skuList") instanceof List) {
                            Map<String, Object> sku = find((List<Object>) cast(g).get("skuList"), x -> eq(x.get("id"), e.getValue()));
                            if (sku != null) for (String f : new String[]{"skuName", "price", "stock"}) r.putIfAbsent(f, sku.get(f));
                        }
            for (Map.Entry<String, List<Object>> c : db.entrySet()) {
                if (!c.getKey().equals(noun) && !c.getKey().endsWith("/" + noun)) continue;
                Map<String, Object> src = find(c.getValue(), x -> eq(x.get("id"), e.getValue()));
                if (src == null) continue;
                for (Map.Entry<String, Object> f : src.entrySet())
                    if (!f.getKey().equals("id") && !f.getKey().toLowerCase().contains("password")) r.putIfAbsent(f.getKey(), f.getValue());
                break;
            }
        }
    }

    static void put(String coll, Map<String, Object> r, Map<String, Object> p) {
        for (Map.Entry<String, Object> e : p.entrySet()) if (!e.getKey().equals("id")) r.put(e.getKey(), e.getValue());
        String[] a = ALIAS.getOrDefault(coll, new String[0]);
        for (int i = 0; i < a.length; i += 2) if (r.containsKey(a[i])) r.put(a[i + 1], r.get(a[i]));
        for (String f : new String[]{"isDefault", "defaultFlag"}) // one default per collection
            if (truthy(p.get(f))) for (Object o : rows(coll)) if (o instanceof Map && o != r) cast(o).put(f, f.equals("isDefault") ? (Object) false : 0);
    }

    /** Changes the records the ids name with what was posted; read/readAll mark them read, default makes one the default. */
    static List<Map<String, Object>> update(String coll, Map<String, Object> p, String v) {
        List<Map<String, Object>> hit = new ArrayList<>();
        Predicate<Map<String, Object>> m = matcher(p);
        if (m == null && !v.startsWith("read")) return hit;
        for (Object o : rows(coll)) if (o instanceof Map && (m == null || m.test(cast(o)))) hit.add(cast(o));
        Map<String, Object> change = new LinkedHashMap<>(p);
        change.keySet().removeAll(List.of("ids", "idList"));
        if (v.startsWith("read")) change.put("isRead", 1);
        if (v.equals("default") && !hit.isEmpty()) {
            if (hit.get(0).containsKey("isDefault")) change.put("isDefault", true); else change.put("defaultFlag", 1);
        }
        for (Map<String, Object> r : hit) put(coll, r, change);
        return hit;
    }

    static int delete(String coll, Map<String, Object> p) {
        Predicate<Map<String, Object>> m = matcher(p);
        if (m == null) { // no ids: drop what matches every posted field the records have
            Map<String, Object> f = new LinkedHashMap<>(p);
            m = r -> !f.isEmpty() && f.entrySet().stream().allMatch(e -> eq(r.get(e.getKey()), e.getValue()));
        }
        Predicate<Map<String, Object>> fm = m;
        int before = rows(coll).size();
        rows(coll).removeIf(o -> o instanceof Map && fm.test(cast(o)));
        return before - rows(coll).size();
    }

    /** An action keeps an event under its own name; a record its ids name gets a flag of that name. */
    static Map<String, Object> action(String dir, String verb, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> event = add(dir + "/" + verb, p, me);
        Predicate<Map<String, Object>> m = matcher(p);
        Map<String, Object> r = m == null ? null : find(rows(dir), m);
        if (r == null) return env(OK, "success", event);
        r.put(verb, num(r.get(verb)) + 1);
        return env(OK, "success", r);
    }

    // ---- the viewer's own state on a record ----

    /** A topic reads as followed (collection type 4) and a goods as favourited (type 2) when the viewer's collection holds it. */
    static Map<String, Object> viewer(String coll, Map<String, Object> r, Map<String, Object> me) {
        boolean topic = coll.equals("video/topic");
        if (r == null || me == null || !topic && !coll.equals("goods/goods")) return r;
        Map<String, Object> v = new LinkedHashMap<>(r);
        boolean held = find(rows("user/collection"), c -> eq(c.get("refId"), r.get("id")) && eq(c.get("type"), topic ? 4 : 2)
                && eq(c.get("userId"), me.get("id"))) != null;
        if (topic) v.put("focusFlag", held ? "1" : "0"); else v.put("isCollection", held);
        return v;
    }

    // ---- the exceptions endpoints.md asks for ----

    static Map<String, Object> config(Map<String, Object> p) {
        Object name = p.containsKey("key") ? p.get("key") : p.get("configName");
        Map<String, Object> r = find(rows("config"), x -> eq(x.get("configName"), name));
        if (r == null) return env(NOT_FOUND, "no config " + name, null);
        return env(OK, "success", p.containsKey("key") ? r.get("configValue") : r); // String for key, TreatyBean for configName
    }

    static Map<String, Object> oss() {
        Map<String, Object> d = map("accessKeyId", "local", "accessKeySecret", Long.toHexString(rnd.nextLong()),
                "securityToken", Long.toHexString(rnd.nextLong()), "endpoint", base,
                "expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000)),
                "bucket", "app", "signature", Long.toHexString(rnd.nextLong()));
        return env(OK, "success", d);
    }

    /** Cart rows grouped by shop, as ShoppingCarDataBean.DatasBean {shopId, shopName, cartVoList}. */
    static List<Object> cart(String coll, Map<String, Object> p) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Object o : rows(coll)) {
            Map<String, Object> r = cast(o);
            r.putIfAbsent("returnMoney", "0.00"); // the cart reads each row's return amount to sum its totals
            Map<String, Object> s = shops.computeIfAbsent(str(r.get("shopId")), k -> {
                Map<String, Object> m = map("id", r.get("shopId"), "shopId", r.get("shopId"), "shopName", r.get("shopName"),
                        "cartVoList", new ArrayList<>());
                return m;
            });
            ((List<Object>) s.get("cartVoList")).add(r);
        }
        return new ArrayList<>(shops.values());
    }

    /** Order lines from the cart rows (cartIdList) or the goods named in goodsInfo. */
    static List<Map<String, Object>> lines(String orders, Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (p.get("cartIdList") instanceof List && !((List<?>) p.get("cartIdList")).isEmpty()) {
            Set<String> ids = new HashSet<>();
            for (Object x : (List<?>) p.get("cartIdList")) ids.add(norm(x));
            for (Object o : rows("cart/cart")) if (ids.contains(norm(cast(o).get("id")))) out.add(new LinkedHashMap<>(cast(o)));
        } else if (p.get("goodsInfo") instanceof Map) {
            Map<String, Object> g = cast(p.get("goodsInfo")), l = new LinkedHashMap<>();
            l.put("goodsId", g.get("goodsId"));
            l.put("skuId", g.get("skuId"));
            l.put("num", g.get("goodsCount"));
            String goods = orders.endsWith("point") ? "goods/goods/point" : "goods/goods";
            Map<String, Object> src = find(rows(goods), x -> eq(x.get("id"), g.get("goodsId")));
            if (src == null) src = find(rows("goods/goods"), x -> eq(x.get("id"), g.get("goodsId")));
            if (src != null) for (Map.Entry<String, Object> e : src.entrySet()) if (!e.getKey().equals("id")) l.putIfAbsent(e.getKey(), e.getValue());
            if (src != null && src.get("skuList") instanceof List)
                for (Object s : (List<?>) src.get("skuList"))
                    if (s instanceof Map && eq(((Map<?, ?>) s).get("id"), g.get("skuId"))) {
                        l.put("price", ((Map<?, ?>) s).get("price"));
                        l.put("skuName", ((Map<?, ?>) s).get("skuName"));
                    }
            if (src != null) out.add(l);
        }
        for (Map<String, Object> l : out) {
            l.remove("skuList");
            l.putIfAbsent("goodsPicture", l.get("picture"));
            double price = dbl(l.get("promotionPrice") != null && !str(l.get("promotionPrice")).isEmpty() ? l.get("promotionPrice") : l.get("price"));
            l.put("price", money(price));
            l.put("payMoney", money(price * Math.max(1, num(l.get("num")))));
        }
        return out;
    }

    static Map<String, Object> order(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        List<Map<String, Object>> lines = lines(coll, p);
        if (lines.isEmpty()) return env(FAIL, "no goods to order", null);
        double total = 0;
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            total += dbl(l.get("payMoney"));
            Map<String, Object> s = shops.computeIfAbsent(str(l.get("shopId")), k -> new LinkedHashMap<>(Map.of("goodsList", new ArrayList<>())));
            s.put("shopId", l.get("shopId"));
            s.put("shopName", l.get("shopName"));
            ((List<Object>) s.get("goodsList")).add(l);
        }
        Map<String, Object> addr = detail("user/address", p.get("addressId") == null || str(p.get("addressId")).isEmpty() ? Map.of() : Map.of("id", p.get("addressId")));
        Map<String, Object> d = new LinkedHashMap<>();
        String t = money(total);
        if (kind.equals("preview")) {
            d.put("addressId", addr == null ? null : addr.get("id"));
            d.put("addressDetail", addr);
            d.put("isShipping", addr == null ? "0" : "1");
            d.put("goodsList", lines);
            d.put("orderSellShopGoodsResults", new ArrayList<>(shops.values()));
            for (String k : new String[]{"goodsTotal", "goodsAmount", "orderTotalMoney", "couponTotalMoney", "needPayMoney", "payAmount"}) d.put(k, t);
            for (String k : new String[]{"freightTotal", "shippingPayAmount", "deductionTotal", "incomeGold", "pointDeductionMoney"}) d.put(k, "0.00");
            return env(PREVIEW_OK, "success", d);
        }
        if (addr == null) return env(FAIL, "no delivery address", null);
        Map<String, Object> first = lines.get(0);
        d.put("orderNo", "NO" + System.currentTimeMillis() + nextId);
        d.put("orderStatus", 0);
        d.put("payMoney", t);
        d.put("goodsMoney", t);
        d.put("shippingMoney", "0.00");
        d.put("shopId", first.get("shopId"));
        d.put("shopName", first.get("shopName"));
        d.put("shopBean", Map.of("id", str(first.get("shopId")), "shopName", str(first.get("shopName"))));
        d.put("address", addr);
        d.put("orderGoodsDetailsVOList", lines);
        d.put("orderItemList", lines);
        d.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 1800_000)));
        for (String k : new String[]{"buyerMessage", "goodsSource", "activityId", "liveId", "shareUserId"}) if (p.containsKey(k)) d.put(k, p.get(k));
        Map<String, Object> r = add(coll, d, me);
        if (p.get("cartIdList") instanceof List) delete("cart/cart", Map.of("idList", p.get("cartIdList")));
        return env(OK, "success", r);
    }

    static Map<String, Object> sign(String coll, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "not logged in", null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (find(rows(coll), r -> eq(r.get("userId"), me.get("id")) && today.equals(r.get("signDate"))) != null)
            return env(FAIL, "already signed in today", null);
        Map<String, Object> r = add(coll, new LinkedHashMap<>(Map.of("signDate", today, "gainExp", 1)), me);
        me.put("exp", num(me.get("exp")) + 1);
        return env(OK, "success", r);
    }

    static Map<String, Object> signInfo(String coll, Map<String, Object> p, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "not logged in", null);
        String month = str(p.get("signMonth")).isEmpty() ? new SimpleDateFormat("yyyy-MM").format(new Date()) : str(p.get("signMonth"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StringJoiner days = new StringJoiner(",");
        boolean signedToday = false;
        for (Object o : rows(coll)) {
            Map<String, Object> r = cast(o);
            String date = str(r.get("signDate"));
            if (!eq(r.get("userId"), me.get("id"))) continue;
            if (date.startsWith(month)) days.add(String.valueOf(Integer.parseInt(date.substring(8))));
            signedToday |= date.equals(today);
        }
        Map<String, Object> d = map("signDays", days.toString(), "currentDayStatus", signedToday ? 1 : 0);
        return env(OK, "success", d);
    }

    // ---- accounts: register, login, codes, passwords ----

    static Map<String, Object> auth(String path, Map<String, Object> p, Object uid) {
        List<Object> users = rows("user");
        Map<String, Object> me = uid == null ? null : find(users, r -> eq(r.get("id"), uid));
        String acct = str(p.containsKey("accountNo") ? p.get("accountNo") : p.containsKey("mobile") ? p.get("mobile") : p.get("phone"));
        Map<String, Object> user = find(users, r -> eq(r.get("mobile"), acct) || eq(r.get("account"), acct));
        switch (path) {
            case "/get-valid-code": {
                if (acct.isEmpty()) return env(FAIL, "no account number", null);
                String reqNo = "R" + (nextId++), code = String.format("%06d", rnd.nextInt(1_000_000));
                Map<String, Object> c = map("accountNo", acct, "templateCode", p.get("templateCode"), "validCodeReqNo", reqNo,
                        "validCode", code);
                codes.put(reqNo, c);
                System.out.println("SMS to " + acct + ": code " + code + " (request " + reqNo + ")");
                return env(OK, "success", reqNo);
            }
            case "/valid-code":
                return codeOk(p, acct) ? env(OK, "success", null) : env(FAIL, "wrong verification code", null);
            case "/login":
                if (!codeOk(p, acct)) return env(FAIL, "wrong verification code", null);
                return login(user != null ? user : newUser(acct, ""));
            case "/login-by-password":
                if (user == null || str(user.get("password")).isEmpty() || !eq(user.get("password"), p.get("password")))
                    return env(FAIL, "wrong account or password", null);
                return login(user);
            case "/register-user":
                if (!codeOk(p, acct)) return env(FAIL, "wrong verification code", null);
                if (user != null) return env(FAIL, "account already registered", null);
                return login(newUser(acct, str(p.get("password"))));
            case "/reset-password":
                if (!codeOk(p, acct)) return env(FAIL, "wrong verification code", null);
                if (user == null) return env(NOT_FOUND, "no such account", null);
                user.put("password", p.get("password"));
                return env(OK, "success", null);
            case "/set-password":
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                me.put("password", p.get("password"));
                return env(OK, "success", null);
            case "/update-password":
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                if (!eq(me.get("password"), p.get("oldPassword"))) return env(FAIL, "wrong old password", null);
                me.put("password", p.get("password"));
                return env(OK, "success", null);
            case "/login-by-social": { // no outside sign-in here: a social id is known only once bound to a phone
                Object info = p.get("socialInfoLogin");
                Map<String, Object> s = info instanceof Map ? cast(info) : p;
                Object open = s.containsKey("openId") ? s.get("openId") : s.get("unionID");
                Map<String, Object> bound = open == null ? null : find(users, r -> eq(r.get("openId"), open));
                if (bound != null) return login(bound);
                Map<String, Object> d = map("openId", open, "source", s.get("source"), "bindMobile", false);
                return env(OK, "not bound", d);
            }
            case "/mobile-change-bind": {
                if (!codeOk(p, acct)) return env(FAIL, "wrong verification code", null);
                if ("1".equals(str(p.get("socialBindMobile")))) { // change the signed-in user's phone
                    if (me == null) return env(NO_LOGIN, "not logged in", null);
                    if (user != null && user != me) return env(FAIL, "phone already in use", null);
                    me.put("mobile", acct);
                    return env(OK, "success", null);
                }
                Map<String, Object> u = user != null ? user : newUser(acct, str(p.get("password")));
                if (p.get("openId") != null) u.put("openId", p.get("openId"));
                if (p.get("unionID") != null) u.put("unionID", p.get("unionID"));
                return login(u);
            }
            default:
                return null;
        }
    }

    static boolean codeOk(Map<String, Object> p, String acct) {
        Map<String, Object> c = codes.get(str(p.get("validCodeReqNo")));
        return c != null && eq(c.get("accountNo"), acct) && eq(c.get("validCode"), p.get("validCode"));
    }

    static Map<String, Object> newUser(String mobile, String password) {
        Map<String, Object> u = map("id", nextId++, "mobile", mobile, "account", mobile,
                "nickName", "user" + mobile.substring(Math.max(0, mobile.length() - 4)), "password", password,
                "invitationCode", Long.toString(nextId * 7919 + 100000, 36).toUpperCase(), "createTime", now());
        rows("user").add(u);
        return u;
    }

    static Map<String, Object> login(Map<String, Object> u) {
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(token, u.get("id"));
        Map<String, Object> info = map("userId", u.get("id"), "account", u.get("account"), "nickName", u.get("nickName"),
                "avatar", u.get("avatar"), "mobile", u.get("mobile"), "isHaveMobile", !str(u.get("mobile")).isEmpty(),
                "isHavePassword", !str(u.get("password")).isEmpty());
        Map<String, Object> d = map("token", token, "tenCenImSig", Long.toHexString(rnd.nextLong()), "openId", u.get("openId"),
                "invitationCode", u.get("invitationCode"), "isSetPayPassword", str(u.get("payPassword")).isEmpty() ? "0" : "1",
                "bindMobile", !str(u.get("mobile")).isEmpty(), "userInfo", info, "userAppAuthResult", userView(u));
        return env(OK, "success", d);
    }

    /** The user record without its passwords, with its counts taken from the collections. */
    static Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.remove("payPassword");
        v.put("isHavePassword", !str(u.get("password")).isEmpty());
        v.put("isSetPayPassword", str(u.get("payPassword")).isEmpty() ? 0 : 1);
        v.put("wantNum", mine("user/collection", u));
        v.put("footNum", mine("goods/browse", u));
        v.put("haveNum", mine("myhave", u));
        v.put("subscribeNum", mine("user/focus", u));
        Map<String, Object> sell = new LinkedHashMap<>(); // order states 0..3: to pay, to ship, to receive, to review
        String[] names = {"waitPay", "waitDelivery", "waitReceipt", "needCommentNum"};
        for (int i = 0; i < names.length; i++) {
            int s = i;
            sell.put(names[i], rows("order/sell").stream().filter(o -> o instanceof Map && eq(((Map<?, ?>) o).get("userId"), u.get("id"))
                    && eq(((Map<?, ?>) o).get("orderStatus"), s)).count());
        }
        sell.put("refund", mine("order/refund", u));
        v.put("sell", sell);
        return v;
    }

    static long mine(String coll, Map<String, Object> u) {
        return rows(coll).stream().filter(o -> o instanceof Map && eq(((Map<?, ?>) o).get("userId"), u.get("id"))).count();
    }

    // ---- request bodies ----

    static void form(String s, Map<String, Object> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Multipart upload: file parts are stored and come back as {name, url}; other parts become params. */
    static void multipart(byte[] body, String type, Map<String, Object> p, List<Object> uploads) {
        String b = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        for (String part : all.split("--" + java.util.regex.Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "/files/" + (nextId++) + "-" + file;
                files.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
                Map<String, Object> f = map("name", file, "field", name, "size", data.length(), "url", base + path);
                uploads.add(f);
            } else {
                p.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- small helpers ----

    static Map<String, Object> env(int code, String msg, Object data) { return map("code", code, "msg", msg, "data", data); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    static Map<String, Object> find(List<Object> rows, Predicate<Map<String, Object>> m) {
        for (Object o : rows) if (o instanceof Map && m.test(cast(o))) return cast(o);
        return null;
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double ? norm(o) : String.valueOf(o); }

    static String norm(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return Long.toString(((Double) o).longValue());
        return String.valueOf(o).trim();
    }

    static boolean eq(Object a, Object b) { return a != null && b != null && norm(a).equals(norm(b)); }

    static boolean isNum(String s) { return s.matches("-?\\d+(\\.\\d+)?"); }

    static boolean truthy(Object o) {
        return o != null && (o.equals(Boolean.TRUE) || norm(o).equals("1") || norm(o).equals("true"));
    }

    static long num(Object o) { return (long) dbl(o); }

    static double dbl(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A small JSON reader (objects to LinkedHashMap, arrays to ArrayList, integers to Long) and writer. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            if (i >= s.length()) return null;
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
            return n.matches("-?\\d+") && n.length() < 19 ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o == null) b.append("null");
            else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                boolean first = true;
                for (Object x : (Collection<?>) o) {
                    if (!first) b.append(',');
                    first = false;
                    write(x, b);
                }
                b.append(']');
            } else if (o instanceof Number || o instanceof Boolean) b.append(o instanceof Double ? norm(o) : o);
            else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c == '\r') b.append("\\r");
                    else if (c == '\t') b.append("\\t");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
