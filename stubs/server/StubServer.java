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
            {"luckprize/list", "page"}, {"luckprize/luckDraw", "draw"}, {"luckrecord/list", "mine luckrecord"},
            {"user/account/checkPayPassword", "paycheck"}, {"user/account/setPayPassword", "payset"},
            {"user/account/resetPayPassword", "payreset"},
            {"user/updatePushStatus", "push"}, {"user/realNameAuthentication", "add user/realName"},
            {"user/realNameAuthenticationDetails", "realname user/realName"},
            {"coupon/coupon/receive/addCouponsById", "add coupon/coupon/receive"},
            {"order/cancel/cause/cancel", "list"}, {"order/cancel/cause/refund", "list"}, {"config/cancel/reason", "list"},
            {"config/feedback", "list"}, {"goods/goods/hot", "list"}, {"goods/goods/search/found", "list"},
            {"goods/category/home", "list"}, {"gift/queryGifts", "list"}, {"live/classify", "list"},
            {"report/getDictItems", "list"}, {"chat/chatBook", "list"}, {"dict/queryListByCode", "list"},
            {"config/byGroup", "list"}, {"instruction/queryRuleGroup", "list"},
            // sign-in, wallet, settings, square, video, comments, live rooms and messages (social(), below)
            {"user/queryTeenagersStatus", "teen"}, {"shop/shop/apply/add", "shopapply shop/shop/apply"},
            {"accountBill/queryAccountBill", "bills accountBill"}, {"withdraw/queryWithdraw", "bills withdraw"},
            {"withdraw/withdrawData", "detail withdraw/withdrawData"}, {"teamprom/teamInfo", "team"},
            {"invoice/apply/userCount", "invoicecount invoice/apply"}, {"user/account/submitExchange", "exchange"},
            {"user/account/myAsset", "asset"}, {"video/queryVideoList", "videos video"}, {"video/queryIndexVideoList", "videos video"},
            {"video/queryVideoDetail", "videodetail video"}, {"video/discuss/doDiscuss", "discuss video/discuss"},
            {"video/discuss/queryVideoDiscuss", "discusses video/discuss"}, {"video/discuss/queryVideoDiscussById", "replies video/discuss"},
            {"video/discuss/queryUserDiscuss", "mydiscuss video/discuss"}, {"dynamicNotice/getLikeAndColl", "likenotice"},
            {"live/getLiveOnLineNum", "online live"}, {"live/getMembersList", "members live"}, {"live/enter", "enter live/enter"},
            {"live/leave", "enter live/leave"}, {"live/deleteGroupUser", "kick live/leave"},
            {"redpacket/redpacketrecord/drawRedPacket", "redpacket redpacket/redpacketrecord"},
            {"live/getLiveBlockList", "roomusers liveBlock"}, {"live/getLiveManagerList", "roomusers live/manager"},
            {"live/setManager", "toggle live/manager"}, {"live/createLive", "createlive live"}, {"live/endLive", "endlive live"},
            {"live/recommendAddOrDel", "explain live/goods"}, {"ImChatGroup/add", "chatgroup ImChatGroup"}};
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
        Map<String, Object> mine = social(kind, coll, p, me);
        if (mine != null) return mine;
        switch (kind) {
            case "list": return env(OK, "success", list(read, p));
            case "page": return env(OK, "success", page(list(read, p), p));
            case "detail": {
                if (read.equals("user") && matcher(p) == null) return me == null ? env(NO_LOGIN, "not logged in", null) : env(OK, "success", userView(me));
                Map<String, Object> r = detail(read, p); // nothing stored and no id asked for: no record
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
                if (me == null) return env(NO_LOGIN, "not logged in", null);
                t.putIfAbsent("userId", me.get("id")); // each user's own like/collect (a posted userId names the target)
                Map<String, Object> old = find(rows(write), r -> t.entrySet().stream().allMatch(e -> eq(r.get(e.getKey()), e.getValue())));
                if (old != null) {
                    rows(write).remove(old);
                    return env(OK, "success", null);
                }
                return env(OK, "success", add(write, t, me));
            }
            case "draw": {
                List<Object> all = list(read, p);
                if (all.isEmpty()) return env(NOT_FOUND, "nothing to draw", null);
                Map<String, Object> prize = cast(all.get(rnd.nextInt(all.size())));
                if (me != null) rows("luckrecord").add(map("id", nextId++, "userId", me.get("id"), "luckId", p.get("luckId"), "prizeId", prize.get("id"),
                        "prizeName", prize.get("prizeName"), "prizeType", prize.get("prizeType"), "applyFlag", "0", "createTime", now())); // the user's draw record
                return env(OK, "success", prize);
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
        StringJoiner days = new StringJoiner(","); // "day:status" for each day of the month, 1 signed
        Set<Integer> signed = new HashSet<>();
        boolean signedToday = false;
        for (Object o : rows(coll)) {
            Map<String, Object> r = cast(o);
            String date = str(r.get("signDate"));
            if (!eq(r.get("userId"), me.get("id"))) continue;
            if (date.startsWith(month)) signed.add(Integer.parseInt(date.substring(8)));
            signedToday |= date.equals(today);
        }
        int last = java.time.YearMonth.parse(month).lengthOfMonth();
        for (int d = 1; d <= last; d++) days.add(d + ":" + (signed.contains(d) ? 1 : 0));
        Map<String, Object> d = map("signDays", days.toString(), "currentDayStatus", signedToday ? 1 : 0);
        return env(OK, "success", d);
    }

    // ---- sign-in, wallet, settings, square, video, comments, live rooms and messages ----

    /** The kinds of this block (EXC); null for every other kind. */
    static Map<String, Object> social(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        if (!Set.of("teen", "shopapply", "realname", "mine", "bills", "team", "invoicecount", "exchange", "asset", "videos", "videodetail",
                "discuss", "discusses", "replies", "mydiscuss", "likenotice", "online", "members", "enter", "kick", "redpacket",
                "createlive", "endlive", "explain", "chatgroup", "roomusers").contains(kind)) return null;
        boolean open = Set.of("videos", "videodetail", "discusses", "replies", "online", "members").contains(kind); // readable signed out
        if (me == null && !open) return env(NO_LOGIN, "not logged in", null);
        Object my = me == null ? null : me.get("id");
        switch (kind) {
            case "teen": { // teen mode on with a new password; off only with that password
                if (str(p.get("password")).isEmpty()) return env(FAIL, "no password", null);
                if ("1".equals(str(p.get("status")))) me.put("teenagersPassword", p.get("password"));
                else if (!eq(me.get("teenagersPassword"), p.get("password"))) return env(FAIL, "wrong password", null);
                me.put("teenagersStatus", "1".equals(str(p.get("status"))) ? "1" : "0");
                return env(OK, "success", userView(me));
            }
            case "shopapply": { // a new application waits for review (shopState 2)
                Map<String, Object> r = add(coll, p, me);
                r.put("userId", my);
                r.put("shopState", 2);
                return env(OK, "success", r);
            }
            case "realname": { // the caller's latest application, else "not verified"
                Map<String, Object> r = null;
                for (Object o : rows(coll)) if (eq(cast(o).get("userId"), my)) r = cast(o);
                return env(OK, "success", r != null ? r : map("certificationStatus", "1"));
            }
            case "mine": { // the caller's records of the collection, filtered by the posted fields
                List<Object> all = list(coll, p);
                all.removeIf(o -> !eq(cast(o).get("userId"), my));
                Collections.reverse(all);
                return env(OK, "success", page(all, p));
            }
            case "bills": return env(OK, "success", page(bills(coll, p, my), p));
            case "team": return env(OK, "success", team(me));
            case "invoicecount": { // the amount of the caller's invoices not issued yet (status 2 is issued)
                double sum = 0;
                for (Object o : rows(coll)) {
                    Map<String, Object> r = cast(o), order = find(rows("order/sell"), x -> eq(x.get("id"), r.get("orderId")));
                    if (eq(r.get("userId"), my) && !eq(r.get("status"), 2)) sum += dbl(r.get("amount") != null ? r.get("amount") : order == null ? 0 : order.get("payMoney"));
                }
                return env(OK, "success", map("noPrice", money(sum)));
            }
            case "exchange": { // income gold to money at the configured rate (config qybExchange: gold per unit of money)
                Map<String, Object> rate = find(rows("config"), x -> eq(x.get("configName"), "qybExchange"));
                double gold = dbl(p.get("goldNum")), have = dbl(me.get("incomeGold")), per = rate == null ? 0 : dbl(rate.get("configValue"));
                if (gold <= 0 || gold > have || per <= 0) {
                    Map<String, Object> r = env(FAIL, gold > have ? "not enough gold" : "nothing to exchange", null);
                    r.put("status", 400);
                    return r;
                }
                double cash = Math.floor(gold / per * 100) / 100;
                me.put("incomeGold", norm(have - gold));
                me.put("userMoney", money(dbl(me.get("userMoney")) + cash));
                add("accountBill", map("fundType", "20", "billType", "2", "title", "Exchange", "sign", "-", "changeMoney", norm(gold)), me);
                add("accountBill", map("fundType", "1", "billType", "1", "title", "Exchange", "sign", "+", "changeMoney", money(cash)), me);
                return env(OK, "success", asset(me));
            }
            case "asset": return env(OK, "success", asset(me));
            case "videos": return env(OK, "success", page(videos(p, me), p));
            case "videodetail": {
                Map<String, Object> v = find(rows(coll), x -> eq(x.get("id"), p.containsKey("videoId") ? p.get("videoId") : p.get("id")));
                return v == null ? env(NOT_FOUND, "not found", null) : env(OK, "success", videoView(v, me));
            }
            case "discuss": return discuss(coll, p, me);
            case "discusses": { // a post's comments, newest first, each with its replies
                List<Object> out = new ArrayList<>();
                for (Object o : rows(coll))
                    if (eq(cast(o).get("videoId"), p.get("videoId")) && str(cast(o).get("topId")).isEmpty()) out.add(0, commentView(cast(o), me, true));
                return env(OK, "success", page(out, p));
            }
            case "replies": { // one comment with the page of its replies
                Map<String, Object> c = find(rows(coll), x -> eq(x.get("id"), p.get("id")));
                if (c == null) return env(NOT_FOUND, "not found", null);
                Map<String, Object> d = commentView(c, me, true);
                d.putAll(page((List<Object>) d.get("discussList"), p));
                return env(OK, "success", d);
            }
            case "mydiscuss": { // the caller's comments, newest first, with their posts
                List<Object> out = new ArrayList<>();
                for (Object o : rows(coll)) {
                    if (!eq(cast(o).get("discussUserId"), my)) continue;
                    Map<String, Object> c = new LinkedHashMap<>(cast(o)), v = find(rows("video"), x -> eq(x.get("id"), c.get("videoId")));
                    if (v != null) for (String f : new String[]{"videoPic", "videoContent", "videoType"}) c.put(f, v.get(f));
                    out.add(0, c);
                }
                return env(OK, "success", page(out, p));
            }
            case "likenotice": return env(OK, "success", page(likeNotices(my), p));
            case "online": { // the room's IM group: the anchor and the viewers in the room
                Map<String, Object> room = find(rows(coll), x -> eq(x.get("id"), p.get("liveId")));
                if (room == null) return env(NOT_FOUND, "not found", null);
                return env(OK, "success", viewers(room.get("id")).size() + ("2".equals(str(room.get("status"))) ? 1 : 0));
            }
            case "members": { // the viewers in the room, with what the room's admins set for them
                List<Object> out = new ArrayList<>();
                for (Object u : viewers(p.get("liveId"))) {
                    Map<String, Object> user = find(rows("user"), x -> eq(x.get("id"), u));
                    if (user == null || !str(user.get("nickName")).contains(str(p.get("nickName")))) continue;
                    Predicate<Map<String, Object>> here = x -> eq(x.get("liveId"), p.get("liveId")) && eq(x.get("userId"), u);
                    out.add(map("userId", u, "nickName", user.get("nickName"), "avatar", user.get("avatar"),
                            "admin", find(rows("live/manager"), here) != null,
                            "canBuy", rows("live/noBuy").stream().filter(x -> here.test(cast(x))).count() % 2 == 0,
                            "canSpeak", rows("live/noSpeak").stream().filter(x -> here.test(cast(x))).count() % 2 == 0));
                }
                return env(OK, "success", page(out, p));
            }
            case "roomusers": { // the users blocked in (liveBlock) or made admin of (live/manager) the room, as the user records name them
                List<Object> out = new ArrayList<>();
                for (Object o : rows(coll)) {
                    Map<String, Object> user = find(rows("user"), x -> eq(x.get("id"), cast(o).get("userId")));
                    if (user != null && eq(cast(o).get("liveId"), p.get("liveId")) && str(user.get("nickName")).contains(str(p.get("nickName"))))
                        out.add(map("userId", user.get("id"), "nickName", user.get("nickName"), "avatar", user.get("avatar"), "admin", coll.equals("live/manager")));
                }
                return env(OK, "success", page(out, p));
            }
            case "enter": { // a viewer comes into or leaves a room
                if (find(rows("live"), x -> eq(x.get("id"), p.get("liveId"))) == null) return env(NOT_FOUND, "not found", null);
                rows(coll).add(map("id", nextId++, "liveId", p.get("liveId"), "userId", my, "createTime", now()));
                return env(OK, "success", null);
            }
            case "kick": { // an admin removes a viewer from the room
                if (!viewers(p.get("liveId")).stream().anyMatch(u -> eq(u, p.get("userId")))) return env(NOT_FOUND, "not in the room", null);
                rows(coll).add(map("id", nextId++, "liveId", p.get("liveId"), "userId", p.get("userId"), "byId", my, "createTime", now()));
                return env(OK, "success", null);
            }
            case "redpacket": { // the room's red packet ({redPacketId, money, num}) splits its money over its shares, one a user
                Map<String, Object> pk = null;
                for (Object o : rows("live"))
                    if (cast(o).get("liveRedPacket") instanceof Map && eq(cast(cast(o).get("liveRedPacket")).get("redPacketId"), p.get("redPacketId")))
                        pk = cast(cast(o).get("liveRedPacket"));
                if (pk == null) return env(NOT_FOUND, "no such red packet", null);
                List<Object> got = new ArrayList<>(rows(coll));
                got.removeIf(o -> !eq(cast(o).get("redPacketId"), p.get("redPacketId")));
                if (got.stream().anyMatch(o -> eq(cast(o).get("userId"), my))) return env(FAIL, "already drawn", null);
                long left = num(pk.get("num")) - got.size();
                double rest = dbl(pk.get("money"));
                for (Object o : got) rest -= dbl(cast(o).get("money"));
                if (left <= 0 || rest < 0.01) return env(FAIL, "all drawn", null);
                String amount = money(left == 1 ? rest : Math.floor(rest / left * 100) / 100);
                rows(coll).add(map("id", nextId++, "redPacketId", p.get("redPacketId"), "userId", my, "money", amount, "createTime", now()));
                return env(OK, "success", amount);
            }
            case "createlive": { // the anchor's room, live, with its IM group
                Map<String, Object> r = add(coll, p, me);
                r.put("userId", my);
                r.put("nickname", me.get("nickName"));
                r.put("nickName", me.get("nickName"));
                r.put("avatar", me.get("avatar"));
                r.put("groupId", "live" + r.get("id"));
                r.put("status", "2");
                return env(OK, "success", r);
            }
            case "endlive": return endLive(coll, p, me);
            case "explain": { // the goods being explained in the room: one at a time, a second tap stops it
                Map<String, Object> room = find(rows("live"), x -> eq(x.get("id"), p.get("liveId")));
                Map<String, Object> g = find(rows(coll), x -> eq(x.get("liveId"), p.get("liveId")) && eq(x.get("goodsId"), p.get("goodsId")));
                if (room == null || g == null) return env(NOT_FOUND, "not found", null);
                boolean on = !"1".equals(str(g.get("recommend")));
                for (Object o : rows(coll)) if (eq(cast(o).get("liveId"), p.get("liveId"))) cast(o).put("recommend", "0");
                g.put("recommend", on ? "1" : "0");
                room.put("goodsData", on ? new LinkedHashMap<>(g) : null);
                return env(OK, "success", g);
            }
            case "chatgroup": { // a new group (or members added to the posted one), named after its first members
                List<Object> ids = new ArrayList<>(p.get("ids") instanceof List ? (List<Object>) p.get("ids") : Arrays.asList(str(p.get("ids")).split(",")));
                Map<String, Object> g = str(p.get("groupId")).isEmpty() ? null : find(rows(coll), x -> eq(x.get("groupId"), p.get("groupId")));
                if (g == null && !str(p.get("groupId")).isEmpty()) return env(NOT_FOUND, "no such group", null);
                if (g == null) {
                    StringJoiner name = new StringJoiner("、");
                    for (Object id : ids.subList(0, Math.min(3, ids.size()))) {
                        Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), id));
                        if (u != null) name.add(str(u.get("nickName")));
                    }
                    long id = nextId++;
                    g = map("id", id, "groupId", "group" + id, "groupName", name.toString(), "userId", my, "memberIds", new ArrayList<>(), "createTime", now());
                    rows(coll).add(g);
                }
                List<Object> members = (List<Object>) g.get("memberIds");
                for (Object id : ids) if (members.stream().noneMatch(m -> eq(m, id))) members.add(id);
                return env(OK, "success", g);
            }
            default: return null;
        }
    }

    /** The caller's bills of the collection: billType "0" or none is all, fundType as posted, createTime within startTime..endTime. */
    static List<Object> bills(String coll, Map<String, Object> p, Object my) {
        String type = str(p.get("billType")), fund = str(p.get("fundType")), from = str(p.get("startTime")), to = str(p.get("endTime"));
        List<Object> out = new ArrayList<>();
        for (Object o : rows(coll)) {
            Map<String, Object> r = cast(o);
            String t = str(r.get("createTime"));
            if (!eq(r.get("userId"), my) || !type.isEmpty() && !type.equals("0") && !eq(r.get("billType"), type)
                    || !fund.isEmpty() && !eq(r.get("fundType"), fund) || !from.isEmpty() && t.compareTo(from) < 0
                    || !to.isEmpty() && t.substring(0, Math.min(t.length(), to.length())).compareTo(to) > 0) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing(o -> str(cast(o).get("createTime")), Comparator.reverseOrder()));
        return out;
    }

    /** The wallet: points coins bought (rechargeGold) and earned (incomeGold), money, membership recharge, points, subsidies. */
    static Map<String, Object> asset(Map<String, Object> me) {
        double rg = dbl(me.get("rechargeGold")), ig = dbl(me.get("incomeGold")), um = dbl(me.get("userMoney")), rm = dbl(me.get("rechargeMoney"));
        double all = dbl(me.get("allSubsidy")), done = dbl(me.get("alreadySubsidy"));
        return map("rechargeGold", norm(rg), "incomeGold", norm(ig), "allGold", norm(rg + ig), "userMoney", money(um), "rechargeMoney", money(rm),
                "allMoney", money(um + rm), "score", norm(dbl(me.get("score"))), "allSubsidy", money(all), "alreadySubsidy", money(done),
                "surSubsidy", money(all - done));
    }

    /** The team summary from the caller's invited members and promotion orders (useSharePrice is the caller's income). */
    static Map<String, Object> team(Map<String, Object> me) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date()), today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long direct = 0, all = 0, orders = 0, monthOrders = 0;
        double day = 0, mon = 0, total = 0;
        for (Object o : rows("teamprom/getInvitedUserTeamList"))
            if (eq(cast(o).get("userId"), me.get("id"))) { all++; if (eq(cast(o).get("inviterType"), 1)) direct++; }
        for (Object o : rows("teamprom/getPromoDetailList")) {
            Map<String, Object> r = cast(o);
            if (!eq(r.get("userId"), me.get("id"))) continue;
            String t = str(r.get("createTime"));
            double in = dbl(r.get("useSharePrice"));
            orders++;
            total += in;
            if (t.startsWith(month)) { monthOrders++; mon += in; }
            if (t.startsWith(today)) day += in;
        }
        return map("nickname", me.get("nickName"), "avatar", me.get("avatar"), "ruleName", str(me.get("ruleName")), "money", money(dbl(me.get("userMoney"))),
                "frozenMoney", money(dbl(me.get("frozenMoney"))), "score", norm(dbl(me.get("score"))), "totalMember", all, "directTotalMember", direct,
                "indirectTotalMember", all - direct, "currentMonthOrder", monthOrders, "totalOrder", orders, "todayIncome", money(day),
                "monthIncome", money(mon), "totalIncome", money(total), "upgradeRate", dbl(me.get("upgradeRate")));
    }

    /** Posts: type 2 the liked, 3 the collected ones of othersId (else the viewer), othersId alone that user's; currentId first. */
    static List<Object> videos(Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> q = new LinkedHashMap<>(p);
        q.keySet().removeAll(List.of("currentId", "othersId", "type"));
        String type = str(p.get("type")), others = str(p.get("othersId"));
        Object who = !others.isEmpty() ? others : me == null ? null : me.get("id");
        List<Object> out = new ArrayList<>();
        for (Object o : list("video", q)) {
            Map<String, Object> v = cast(o);
            boolean keep = type.equals("2") ? marked("video/doLike", "videoId", "1", v, who) : type.equals("3") ? marked("user/collection", "refId", "3", v, who)
                    : others.isEmpty() || eq(v.get("userId"), others);
            if (keep) out.add(videoView(v, me));
        }
        for (int i = 0; i < out.size(); i++)
            if (eq(cast(out.get(i)).get("id"), p.get("currentId"))) Collections.rotate(out, -i);
        return out;
    }

    static boolean marked(String coll, String ref, String type, Map<String, Object> v, Object who) {
        return who != null && find(rows(coll), x -> eq(x.get(ref), v.get("id")) && eq(x.get("type"), type) && eq(x.get("userId"), who)) != null;
    }

    /** A post with its likes, collects and comments counted, and the viewer's like/collect state. */
    static Map<String, Object> videoView(Map<String, Object> v, Map<String, Object> me) {
        Map<String, Object> r = new LinkedHashMap<>(v);
        Object my = me == null ? null : me.get("id");
        long likes = rows("video/doLike").stream().filter(x -> eq(cast(x).get("videoId"), v.get("id")) && eq(cast(x).get("type"), 1)).count();
        long keeps = rows("user/collection").stream().filter(x -> eq(cast(x).get("refId"), v.get("id")) && eq(cast(x).get("type"), 3)).count();
        r.put("likeNum", num(v.get("likeNum")) + likes); // a seeded count stands for earlier likes
        r.put("collectionNum", num(v.get("collectionNum")) + keeps);
        r.put("like", marked("video/doLike", "videoId", "1", v, my));
        r.put("collection", marked("user/collection", "refId", "3", v, my));
        r.put("replyNum", String.valueOf(rows("video/discuss").stream().filter(x -> eq(cast(x).get("videoId"), v.get("id"))).count()));
        return r;
    }

    /** A comment by the caller on a post, or a reply (replyDiscussId) kept under the top comment of its thread. */
    static Map<String, Object> discuss(String coll, Map<String, Object> p, Map<String, Object> me) {
        if (str(p.get("discussContent")).trim().isEmpty()) return env(FAIL, "empty comment", null);
        Map<String, Object> video = find(rows("video"), x -> eq(x.get("id"), p.get("videoId")));
        Map<String, Object> parent = str(p.get("replyDiscussId")).isEmpty() ? null : find(rows(coll), x -> eq(x.get("id"), p.get("replyDiscussId")));
        if (video == null || parent == null && !str(p.get("replyDiscussId")).isEmpty()) return env(NOT_FOUND, "not found", null);
        Map<String, Object> c = map("id", nextId++, "videoId", video.get("id"), "discussContent", p.get("discussContent"), "userId", me.get("id"),
                "discussUserId", me.get("id"), "discussNickname", me.get("nickName"), "discussAvatar", me.get("avatar"), "discussSex", me.get("sex"),
                "replyDiscussId", parent == null ? "" : parent.get("id"), "createTime", now());
        if (parent != null) {
            c.put("topId", str(parent.get("topId")).isEmpty() ? parent.get("id") : parent.get("topId"));
            c.put("beDiscussUserId", parent.get("discussUserId"));
            c.put("beDiscussNickname", parent.get("discussNickname"));
            c.put("beDiscussAvatar", parent.get("discussAvatar"));
        }
        rows(coll).add(c);
        return env(OK, "success", commentView(c, me, true));
    }

    /** A comment with its likes and the viewer's like; a top comment also with its replies (discussList, replyNum). */
    static Map<String, Object> commentView(Map<String, Object> c, Map<String, Object> me, boolean nest) {
        Map<String, Object> r = new LinkedHashMap<>(c);
        List<Object> likes = new ArrayList<>(rows("video/doLike"));
        likes.removeIf(x -> !eq(cast(x).get("replyId"), c.get("id")) || !eq(cast(x).get("type"), 2));
        r.put("likeNum", likes.size());
        r.put("isLike", me != null && likes.stream().anyMatch(x -> eq(cast(x).get("userId"), me.get("id"))));
        List<Object> replies = new ArrayList<>();
        if (nest) for (Object o : rows("video/discuss")) if (eq(cast(o).get("topId"), c.get("id"))) replies.add(commentView(cast(o), me, false));
        r.put("discussList", replies);
        r.put("replyNum", replies.size());
        r.put("subDiscussNum", String.valueOf(replies.size()));
        return r;
    }

    /** Likes (mold 0) and collects (mold 1) of the caller's posts and likes of the caller's comments (mold 2), by others, newest first. */
    static List<Object> likeNotices(Object my) {
        List<Object> out = new ArrayList<>();
        List<Object> marks = new ArrayList<>(rows("video/doLike"));
        marks.addAll(rows("user/collection"));
        for (Object o : marks) {
            Map<String, Object> m = cast(o);
            String type = str(m.get("type")), mold = type.equals("1") ? "0" : type.equals("3") ? "1" : type.equals("2") ? "2" : "";
            Map<String, Object> v = find(rows("video"), x -> eq(x.get("id"), type.equals("3") ? m.get("refId") : m.get("videoId")));
            Map<String, Object> c = find(rows("video/discuss"), x -> eq(x.get("id"), m.get("replyId")));
            Map<String, Object> by = find(rows("user"), x -> eq(x.get("id"), m.get("userId")));
            Object owner = mold.equals("2") ? c == null ? null : c.get("discussUserId") : v == null ? null : v.get("userId");
            if (mold.isEmpty() || v == null || by == null || !eq(owner, my) || eq(by.get("id"), my)) continue;
            out.add(map("userId", by.get("id"), "nickName", by.get("nickName"), "avatar", by.get("avatar"), "msgType", "1", "mold", mold,
                    "type", v.get("videoType"), "dynamicId", v.get("id"), "videoContent", v.get("videoContent"), "url", v.get("videoPic"),
                    "createTime", m.get("createTime")));
        }
        out.sort(Comparator.comparing(o -> str(cast(o).get("createTime")), Comparator.reverseOrder()));
        return out;
    }

    /** The users whose latest enter/leave (or removal) in the room is an enter. */
    static List<Object> viewers(Object liveId) {
        Map<String, Object[]> last = new LinkedHashMap<>();
        for (String c : new String[]{"live/enter", "live/leave"})
            for (Object o : rows(c)) {
                Map<String, Object> r = cast(o);
                Object[] seen = last.get(str(r.get("userId")));
                if (eq(r.get("liveId"), liveId) && (seen == null || num(seen[1]) < num(r.get("id")))) last.put(str(r.get("userId")), new Object[]{c, r.get("id"), r.get("userId")});
            }
        List<Object> in = new ArrayList<>();
        for (Object[] e : last.values()) if (e[0].equals("live/enter")) in.add(e[2]);
        return in;
    }

    /** Ends the anchor's room and sums it up: seconds live, viewers, new fans, gifts and their worth, likes. */
    static Map<String, Object> endLive(String coll, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> room = find(rows(coll), x -> eq(x.get("id"), p.get("liveId")));
        if (room == null) return env(NOT_FOUND, "not found", null);
        if (!eq(room.get("userId"), me.get("id"))) return env(FAIL, "not your room", null);
        String start = str(room.get("createTime"));
        long seconds = 0;
        try {
            seconds = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start).getTime()) / 1000;
        } catch (java.text.ParseException ignored) { }
        Set<String> seen = new HashSet<>();
        for (Object o : rows("live/enter")) if (eq(cast(o).get("liveId"), room.get("id"))) seen.add(str(cast(o).get("userId")));
        long fans = rows("usercollect").stream().filter(x -> eq(cast(x).get("friendId"), me.get("id")) && str(cast(x).get("createTime")).compareTo(start) >= 0).count();
        long gifts = 0;
        double worth = 0;
        for (Object o : rows("gift/giveGift"))
            if (eq(cast(o).get("liveId"), room.get("id"))) {
                long n = Math.max(1, num(cast(o).get("number")));
                gifts += n;
                worth += n * dbl(cast(o).get("giftPrice"));
            }
        room.put("status", "3");
        room.put("endTime", now());
        return env(OK, "success", map("id", room.get("id"), "nickName", me.get("nickName"), "avatar", me.get("avatar"), "duration", Math.max(0, seconds),
                "chatNum", String.valueOf(seen.size()), "newFun", String.valueOf(fans), "totalGiftNum", String.valueOf(gifts), "totalMoney", norm(worth),
                "likeNum", String.valueOf(num(room.get("like")))));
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
                Object open = s.containsKey("openid") ? s.get("openid") : s.get("openId");
                Object union = s.containsKey("unionid") ? s.get("unionid") : s.get("unionID");
                Map<String, Object> bound = find(users, r -> eq(r.get("openId"), open) || !str(union).isEmpty() && eq(r.get("unionID"), union));
                if (bound != null) return login(bound);
                return env(NOT_FOUND, "not bound", map("openId", open, "source", s.get("source"), "bindMobile", false));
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
        if (eq(p.get("validCodeReqNo"), "369258") && eq(p.get("validCode"), "369258")) return true; // the code BindPhone/ForgetPassword take as checked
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
        v.remove("teenagersPassword");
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
