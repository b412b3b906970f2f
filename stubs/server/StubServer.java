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
            {"cart/cart/num", "update"}, {"gift/giveGift", "gift"}, {"coupon/coupon/type/popUp", "newcoupon coupon/coupon/type/popUp"}, {"banner/list/home", "home"}, {"userSignLog/add", "sign userSignLog"},
            {"userSignLog/list", "signinfo userSignLog"}, {"config/queryShareUrl", "share"},
            {"chat/applyChat", "add chat"}, {"chat/applyCount", "centre applyCount"}, {"chat/applyChatVerify", "centre verify"},
            {"user/address/addLable", "add user/address/label"}, {"user/address/deleteLable", "delete user/address/label"},
            {"live/addGoodsToLiveRoom", "roomgoods live/goods"}, {"live/deleteLiveGoods", "delete live/goods"},
            {"live/liveGoodsList", "list live/goods"}, {"live/like", "action"}, {"video/addPlayNum", "action"},
            {"usercollect/queryByIdCheck", "delete usercollect"}, {"liveBlock/blockUser", "block liveBlock"},
            {"address/queryDefaultAddress", "myone user/address"}, {"video/videoUploadCallback", "add video"},
            {"luckprize/list", "page"}, {"luckprize/luckDraw", "draw"}, {"luckrecord/list", "mine luckrecord"},
            {"user/account/checkPayPassword", "paycheck"}, {"user/account/setPayPassword", "payset"},
            {"user/account/resetPayPassword", "payreset"},
            {"user/updatePushStatus", "push"}, {"user/realNameAuthentication", "add user/realName"},
            {"user/realNameAuthenticationDetails", "realname user/realName"},
            {"coupon/coupon/receive/addCouponsById", "claim coupon/coupon/receive"}, {"coupon/coupon/receive/page", "mine coupon/coupon/receive"},
            {"coupon/coupon/type/page", "coupontypes coupon/coupon/type"},
            {"order/cancel/cause/cancel", "list"}, {"order/cancel/cause/refund", "list"}, {"config/cancel/reason", "list"},
            {"config/feedback", "list"}, {"goods/goods/hot", "trade"}, {"goods/goods/search/found", "list"},
            {"goods/category/home", "list"}, {"gift/queryGifts", "list"}, {"live/classify", "list"},
            {"report/getDictItems", "list"}, {"chat/chatBook", "centre friends"}, {"dict/queryListByCode", "list"},
            {"config/byGroup", "list"}, {"instruction/queryRuleGroup", "list"},
            {"dynamicNotice/getNoLookMessage", "centre unread"}, {"dynamicNotice/getNewColFans", "centre fans"}, {"message/readAll", "centre readAll"},
            {"user/notice/new", "centre notice"}, {"user/notice/page", "centre notices"}, {"chat/applyList", "centre applyList"}, {"chat/chatSearchUser", "centre search"},
            // sign-in, wallet, settings, square, video, comments, live rooms and messages (social(), below)
            {"user/queryTeenagersStatus", "teen"}, {"shop/shop/apply/add", "shopapply shop/shop/apply"},
            {"accountBill/queryAccountBill", "bills accountBill"}, {"withdraw/queryWithdraw", "bills withdraw"},
            {"withdraw/withdrawData", "detail withdraw/withdrawData"}, {"teamprom/teamInfo", "team"},
            {"invoice/apply/userCount", "invoicecount invoice/apply"}, {"user/account/submitExchange", "exchange"},
            {"invoice/apply/add", "invoice invoice/apply"}, {"invoice/apply/page", "invoices invoice/apply"},
            {"user/account/myAsset", "asset"}, {"video/queryVideoList", "videos video"}, {"video/queryIndexVideoList", "videos video"},
            {"video/queryVideoDetail", "videodetail video"}, {"video/discuss/doDiscuss", "discuss video/discuss"},
            {"video/discuss/queryVideoDiscuss", "discusses video/discuss"}, {"video/discuss/queryVideoDiscussById", "replies video/discuss"},
            {"video/discuss/queryUserDiscuss", "mydiscuss video/discuss"}, {"dynamicNotice/getLikeAndColl", "likenotice"},
            {"live/getLiveOnLineNum", "online live"}, {"live/getMembersList", "members live"}, {"live/enter", "enter live/enter"},
            {"live/leave", "enter live/leave"}, {"live/deleteGroupUser", "kick live/leave"},
            {"redpacket/redpacketrecord/drawRedPacket", "redpacket redpacket/redpacketrecord"},
            {"live/getLiveBlockList", "roomusers liveBlock"}, {"live/getLiveManagerList", "roomusers live/manager"},
            {"live/setManager", "toggle live/manager"}, {"live/createLive", "createlive live"}, {"live/endLive", "endlive live"},
            {"live/recommendAddOrDel", "explain live/goods"}, {"ImChatGroup/add", "chatgroup ImChatGroup"},
            {"chat/relationship", "relationship user"}};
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
            reply = env(FAIL, "服务器错误：" + e, null);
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
        // unless the verb names the folder (doDiscuss in video/discuss).
        String last = dir.substring(dir.lastIndexOf('/') + 1).toLowerCase();
        String write = own || PLAIN.contains(v) || v.equals("addorcancel") || v.contains(last) ? coll : dir + "/" + verb;
        Map<String, Object> me = uid == null ? null : find(rows("user"), r -> eq(r.get("id"), uid));
        Map<String, Object> mine = social(kind, coll, p, me);
        if (mine != null) return mine;
        switch (kind) {
            case "list": return env(OK, "操作成功", list(read, p));
            case "page": return env(OK, "操作成功", page(list(read, p), p));
            case "detail": {
                if (read.equals("user") && matcher(p) == null) return me == null ? env(NO_LOGIN, "请先登录", null) : env(OK, "操作成功", userView(me));
                Map<String, Object> r = viewer(read, detail(read, p), me); // nothing stored and no id asked for: no record
                if (r == null && read.equals("luck")) return env(NOT_FOUND, "暂无进行中的抽奖", null); // the pay result then shows none
                return r == null ? matcher(p) == null ? env(OK, "操作成功", null) : env(NOT_FOUND, "记录不存在", null) : env(OK, "操作成功", r);
            }
            case "add": return env(OK, "操作成功", add(write, p, me));
            case "update": {
                List<Map<String, Object>> hit = update(coll, p, v);
                if (hit.isEmpty()) return v.startsWith("read") && matcher(p) == null ? env(OK, "操作成功", null) : env(NOT_FOUND, "记录不存在", null);
                return env(OK, "操作成功", coll.equals("user") ? userView(hit.get(0)) : hit.get(0));
            }
            case "delete": {
                int n = delete(coll, p);
                return n == 0 ? env(NOT_FOUND, "记录不存在", null) : env(OK, "操作成功", n);
            }
            case "toggle": {
                Map<String, Object> t = new LinkedHashMap<>(p);
                if (t.containsKey("id")) t.put("refId", t.remove("id"));
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                t.putIfAbsent("userId", me.get("id")); // each user's own like/collect (a posted userId names the target)
                Map<String, Object> old = find(rows(write), r -> t.entrySet().stream().allMatch(e -> eq(r.get(e.getKey()), e.getValue())));
                if (old != null) {
                    rows(write).remove(old);
                    return env(OK, "操作成功", null);
                }
                return env(OK, "操作成功", add(write, t, me));
            }
            case "draw": {
                List<Object> all = list(read, p);
                if (all.isEmpty()) return env(NOT_FOUND, "暂无可抽取的奖品", null);
                Map<String, Object> prize = cast(all.get(rnd.nextInt(all.size())));
                if (me != null) rows("luckrecord").add(map("id", nextId++, "userId", me.get("id"), "luckId", p.get("luckId"), "prizeId", prize.get("id"),
                        "prizeName", prize.get("prizeName"), "prizeType", prize.get("prizeType"), "applyFlag", "0", "createTime", now())); // the user's draw record
                return env(OK, "操作成功", prize);
            }
            case "count": {
                int n = 0;
                for (Object r : to(coll, "userId", uid, true)) n += r instanceof Map && ((Map<?, ?>) r).containsKey("num") ? (int) num(((Map<?, ?>) r).get("num")) : 1;
                return env(OK, "操作成功", coll.startsWith("chat") ? (Object) String.valueOf(n) : n);
            }
            case "config": return config(p);
            case "oss": return oss();
            case "upload": return env(OK, "操作成功", uploads);
            case "share": return env(OK, "操作成功", base + "/share/" + p.getOrDefault("type", "") + "?id=" + p.getOrDefault("id", ""));
            case "home": return env(OK, "操作成功", map("bannerList", rows("banner"), "menuList", rows("banner/menu")));
            case "gift": { // gifts cost the gift's price times the number in the sender's points coins; too few answer code 10
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                Map<String, Object> gift = find(rows("gift"), r -> eq(r.get("id"), p.get("giftId")));
                if (gift == null) return env(NOT_FOUND, "记录不存在", null);
                double cost = dbl(gift.get("giftPrice")) * Math.max(1, dbl(p.get("number"))), gold = dbl(me.get("rechargeGold"));
                if (cost > gold) {
                    Map<String, Object> r = env(10, "积分币不足", null);
                    r.put("status", 400);
                    return r;
                }
                me.put("rechargeGold", gold - cost);
                Map<String, Object> given = add("gift/giveGift", p, me);
                given.put("userId", me.get("id")); // the giver, not the room's anchor the liveId brings in
                return env(OK, "操作成功", given);
            }
            case "push": // the user's push switch flips
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                me.put("isDirectedPush", truthy(me.get("isDirectedPush")) ? 0 : 1);
                return env(OK, "操作成功", userView(me));
            case "me": return me == null ? env(NO_LOGIN, "请先登录", null) : env(OK, "操作成功", userView(me));
            case "paycheck":
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                return eq(me.get("payPassword"), p.get("payPassword")) ? env(OK, "操作成功", null) : env(FAIL, "支付密码错误", null);
            case "payset":
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                if (!codeOk(p, String.valueOf(me.get("mobile")))) return env(FAIL, "验证码错误", null);
                me.put("payPassword", p.get("payPassword"));
                return env(OK, "操作成功", null);
            case "payreset":
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                me.put("payPassword", p.get("newPassword"));
                return env(OK, "操作成功", null);
            case "account": return account(rel, p, me);
            case "cart": return env(OK, "操作成功", cart(coll, uid));
            case "preview":
            case "order": return order(kind, coll, p, me);
            case "sign": return sign(coll, me);
            case "signinfo": return signInfo(coll, p, me);
            case "centre": return centre(coll, p, me);
            case "homepage": case "usersearch": return people(kind, p, me);
            case "livelist": case "livestatus": case "livefans": case "livegifts": return liveFigures(kind, coll, p, me);
            case "storecases": case "storesale": case "storeline": case "storeinvited": case "storeorders": return store(kind, rel, coll, p, me);
            case "sums": return sums(rel, p, me);
            case "trade": return trade(rel, p, me);
            case "myone": case "mylist": case "block": case "blocks": case "myquestions": case "focustopics": case "notice": return owned(kind, rel, coll, p, me);
            case "cut": case "subsidy": return favour(kind, coll, p, me);
            case "question": case "questions": case "topics": case "topic": case "room": case "level": case "third": case "exchangepreview": return derived(kind, coll, p, me);
            case "deal": return deal(rel, p, me);
            case "flashsales": case "bind": case "aliuser": return marks(kind, coll, p, me);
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
        return map("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size,
                "current", n, "pages", (all.size() + size - 1) / size);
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
                            if (sku != null) r.putIfAbsent("promotionPrice", sku.get("price")); // the sku's own price, not the goods' promotion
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
        if (coll.equals("user/address") && p.containsKey("isDefault")) r.put("isDefault", truthy(p.get("isDefault"))); // posted as "1"/"0", read as a boolean
        for (String f : new String[]{"isDefault", "defaultFlag"}) // one default per user in a collection
            if (truthy(p.get(f))) for (Object o : rows(coll)) if (o instanceof Map && o != r && str(cast(o).get("userId")).equals(str(r.get("userId")))) cast(o).put(f, f.equals("isDefault") ? (Object) false : 0);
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
        if (r == null) return env(OK, "操作成功", event);
        r.put(verb, num(r.get(verb)) + 1);
        return env(OK, "操作成功", r);
    }

    // ---- the viewer's own state on a record ----

    /** A topic reads as followed (collection type 4) when the viewer's collection holds it; a goods detail as goodsDetail gives it. */
    static Map<String, Object> viewer(String coll, Map<String, Object> r, Map<String, Object> me) {
        if (r != null && coll.equals("order/sell/point")) { // a points order reads the user's current points, as its preview does
            Map<String, Object> v = new LinkedHashMap<>(r);
            v.put("incomeGold", points(me));
            return v;
        }
        if (r != null && GOODS_DETAILS.contains(coll)) return goodsDetail(coll, r, me);
        if (r == null || me == null || !coll.equals("video/topic")) return r;
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.put("focusFlag", marked("user/collection", "refId", "4", r, me.get("id")) ? "1" : "0");
        return v;
    }

    // ---- goods details: the goods', the points goods' and the activities' (flash sale, group buy, presale, haggle) ----

    static final Set<String> GOODS_DETAILS = Set.of("goods/goods", "group/group", "seckill", "presale", "goods/goods/point", "zeroMoneyGetGoods");

    /**
     * A goods (or points goods) detail, or an activity's or a haggle's (its goods named by goodsId), with its shop's followers
     * (shopCollectNum, the collection records of type 1, as the shop rows count them) and goods (goodsNum), whether the viewer
     * favourited the goods (type 2) and has it in 我有 (myHave, user/have), the goods' sales (realSales, as its rows show them),
     * its skus' stock, its evaluations (evaluates) and the whole percent of them rated good (wellEvaluatesRate, as the
     * evaluation tabs count them), and the viewer's default address (none unless one is set);
     * a goods also with the coupons on offer (everyone's or its shop's), state 1 once the viewer has claimed one.
     */
    static Map<String, Object> goodsDetail(String coll, Map<String, Object> r, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        Object goods = coll.startsWith("goods/goods") ? r.get("id") : r.get("goodsId");
        Map<String, Object> g = find(rows(coll.startsWith("goods/goods") ? coll : "goods/goods"), x -> eq(x.get("id"), goods));
        Object shop = r.get("shopId") != null || g == null ? r.get("shopId") : g.get("shopId");
        v.put("shopCollectNum", followers(shop));
        v.put("isCollection", me != null && marked("user/collection", "refId", "2", map("id", goods), me.get("id")));
        v.put("goodsNum", String.valueOf(rows("goods/goods").stream().filter(x -> eq(cast(x).get("shopId"), shop)).count()));
        v.put("sales", String.valueOf(num((g == null ? r : g).get("realSales"))));
        v.putIfAbsent("realSales", v.get("sales")); // an activity has none of its own: its goods' sales
        long stock = 0;
        Object skus = (r.get("skuList") instanceof List || g == null ? r : g).get("skuList");
        if (skus instanceof List) for (Object s : (List<?>) skus) if (s instanceof Map) stock += num(cast(s).get("stock"));
        v.put("stock", String.valueOf(stock));
        List<Object> evaluations = new ArrayList<>(rows("goods/evaluate"));
        evaluations.removeIf(e -> !eq(cast(e).get("goodsId"), goods));
        long good = evaluations.stream().filter(e -> ofTab(cast(e), "", "1")).count();
        v.put("evaluates", String.valueOf(evaluations.size()));
        v.put("wellEvaluatesRate", String.valueOf(evaluations.isEmpty() ? 0 : Math.round(good * 100.0 / evaluations.size())));
        v.put("defaultAddress", me == null ? null : find(to("user/address", "userId", me.get("id"), true), x -> truthy(x.get("isDefault")) || truthy(x.get("defaultFlag"))));
        v.put("myHave", me != null && find(rows("user/have"), x -> eq(x.get("userId"), me.get("id")) && eq(x.get("goodsId"), goods)) != null ? "1" : "0");
        if (me == null || !coll.equals("goods/goods")) return v;
        List<Object> offered = new ArrayList<>();
        for (Object o : rows("coupon/coupon/type")) {
            Map<String, Object> t = new LinkedHashMap<>(cast(o));
            if (!eq(t.get("rangeType"), 1) && !eq(t.get("shopId"), r.get("shopId"))) continue;
            t.put("state", claimed(t.get("id"), me.get("id")) ? 1 : 0);
            offered.add(t);
        }
        v.put("couponVOList", offered);
        return v;
    }

    /** A shop's followers: the collection records of type 1 naming it. */
    static long followers(Object shopId) {
        return rows("user/collection").stream().filter(c -> eq(cast(c).get("type"), 1) && eq(cast(c).get("refId"), shopId)).count();
    }

    // ---- settings, upload credentials, the cart, ordering and signing in daily ----

    static Map<String, Object> config(Map<String, Object> p) {
        Object name = p.containsKey("key") ? p.get("key") : p.get("configName");
        Map<String, Object> r = find(rows("config"), x -> eq(x.get("configName"), name));
        if (r == null) return env(NOT_FOUND, "缺少配置：" + name, null);
        return env(OK, "操作成功", p.containsKey("key") ? r.get("configValue") : r); // String for key, TreatyBean for configName
    }

    static Map<String, Object> oss() {
        Map<String, Object> d = map("accessKeyId", "local", "accessKeySecret", Long.toHexString(rnd.nextLong()),
                "securityToken", Long.toHexString(rnd.nextLong()), "endpoint", base,
                "expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000)),
                "bucket", "app", "signature", Long.toHexString(rnd.nextLong()));
        return env(OK, "操作成功", d);
    }

    /** The user's cart rows grouped by shop, as ShoppingCarDataBean.DatasBean {shopId, shopName, cartVoList}. */
    static List<Object> cart(String coll, Object uid) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Object o : to(coll, "userId", uid, true)) {
            Map<String, Object> r = cast(o);
            r.putIfAbsent("returnMoney", "0.00"); // the cart reads each row's return amount to sum its totals
            Map<String, Object> s = shops.computeIfAbsent(str(r.get("shopId")), k -> map("id", r.get("shopId"), "shopId", r.get("shopId"),
                    "shopName", r.get("shopName"), "cartVoList", new ArrayList<>()));
            ((List<Object>) s.get("cartVoList")).add(r);
        }
        return new ArrayList<>(shops.values());
    }

    /** Order lines from the caller's cart rows (cartIdList) or the goods named in goodsInfo. */
    static List<Map<String, Object>> lines(String orders, Map<String, Object> p, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (p.get("cartIdList") instanceof List && !((List<?>) p.get("cartIdList")).isEmpty()) {
            Set<String> ids = new HashSet<>();
            for (Object x : (List<?>) p.get("cartIdList")) ids.add(norm(x));
            for (Object o : to("cart/cart", "userId", me == null ? null : me.get("id"), true)) if (ids.contains(norm(cast(o).get("id")))) out.add(new LinkedHashMap<>(cast(o)));
        } else if (p.get("goodsInfo") instanceof Map) {
            Map<String, Object> g = cast(p.get("goodsInfo")), l = new LinkedHashMap<>();
            l.put("goodsId", g.get("goodsId"));
            l.put("skuId", g.get("skuId"));
            l.put("num", g.get("goodsCount"));
            String goods = orders.endsWith("point") ? "goods/goods/point" : "goods/goods";
            Map<String, Object> src = find(rows(goods), x -> eq(x.get("id"), g.get("goodsId")));
            if (src == null) src = find(rows("goods/goods"), x -> eq(x.get("id"), g.get("goodsId")));
            if (src == null) src = goodsOfSku(g.get("skuId"));
            if (src != null) l.putIfAbsent("goodsId", src.get("id"));
            if (src != null) for (Map.Entry<String, Object> e : src.entrySet()) if (!e.getKey().equals("id")) l.putIfAbsent(e.getKey(), e.getValue());
            if (src != null && src.get("skuList") instanceof List)
                for (Object s : (List<?>) src.get("skuList"))
                    if (s instanceof Map && eq(((Map<?, ?>) s).get("id"), g.get("skuId"))) {
                        l.put("price", ((Map<?, ?>) s).get("price"));
                        l.put("skuName", ((Map<?, ?>) s).get("skuName"));
                    }
            if (src != null) out.add(l);
        }
        Object act = activityPrice(p); // a flash sale, group buy or presale line sells at its activity's price
        for (Map<String, Object> l : out) {
            l.remove("skuList");
            l.putIfAbsent("goodsPicture", l.get("picture"));
            double price = dbl(!orders.endsWith("point") && str(l.get("skuName")).isEmpty() && l.get("promotionPrice") != null && !str(l.get("promotionPrice")).isEmpty() ? l.get("promotionPrice") : l.get("price"));
            if (act != null) price = dbl(act);
            if (orders.endsWith("point")) l.put("goodsCount", l.get("num")); // the points order list reads the count as goodsCount
            l.put("price", money(price));
            l.put("payMoney", money(price * Math.max(1, num(l.get("num")))));
        }
        return out;
    }

    /** The price of the activity (flash sale, group buy, presale) a direct purchase names by activityId; type "0" buys the group goods alone. */
    static Object activityPrice(Map<String, Object> p) {
        Map.Entry<String, Map<String, Object>> e = activity(p);
        if (e == null) return null;
        Map<String, Object> a = e.getValue();
        Object group = a.get("groupActivityProdDetail"), price = group instanceof Map && !str(cast(group).get("acPrice")).isEmpty() ? cast(group).get("acPrice") : a.get("acPrice");
        return str(price).isEmpty() ? null : price;
    }

    /** The activity record (and its collection) that a direct purchase names by activityId. */
    static Map.Entry<String, Map<String, Object>> activity(Map<String, Object> p) {
        if (str(p.get("activityId")).isEmpty() || eq(p.get("activityType"), "0")) return null;
        for (String c : new String[]{"seckill", "group/group", "presale"}) {
            Map<String, Object> a = find(db.getOrDefault(c, new ArrayList<>()), r -> eq(r.get("id"), p.get("activityId")));
            if (a != null) return Map.entry(c, a);
        }
        return null;
    }

    static Map<String, Object> order(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        List<Map<String, Object>> lines = lines(coll, p, me);
        if (lines.isEmpty()) return env(FAIL, "请选择商品", null);
        double total = 0;
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            total += dbl(l.get("payMoney"));
            Map<String, Object> s = shops.computeIfAbsent(str(l.get("shopId")), k -> new LinkedHashMap<>(Map.of("cartList", new ArrayList<>())));
            s.put("shopId", l.get("shopId"));
            s.put("shopName", l.get("shopName"));
            ((List<Object>) s.get("cartList")).add(l);
        }
        for (Map<String, Object> s : shops.values()) shopSums(s);
        double off = coupons(shops.values(), p, me);
        Map<String, Object> addr = str(p.get("addressId")).isEmpty() ? (Map<String, Object>) owned("myone", "", "user/address", p, me).get("data") // the caller's default
                : detail("user/address", Map.of("id", p.get("addressId")));
        Map<String, Object> d = new LinkedHashMap<>();
        String t = money(total), pay = money(total - off);
        Map.Entry<String, Map<String, Object>> act = activity(p);
        Map<String, Object> stages = new LinkedHashMap<>(); // a presale: a deposit now (preMoney a piece), the balance in the presale's pay period
        if (act != null && act.getKey().equals("presale")) {
            double deposit = Math.min(total - off, dbl(act.getValue().get("preMoney")) * lines.stream().mapToDouble(l -> Math.max(1, num(l.get("num")))).sum());
            stages.put("preMoney", money(deposit));
            stages.put("endMoney", money(total - off - deposit));
            for (String k : new String[]{"acStartPriceTime", "acEndPriceTime"}) stages.put(k, act.getValue().get(k));
        }
        if (kind.equals("preview")) {
            d.put("addressId", addr == null ? null : addr.get("id"));
            d.put("addressDetail", addr);
            d.put("isShipping", "1");
            d.put("goodsList", lines);
            d.put("orderSellShopGoodsResults", new ArrayList<>(shops.values()));
            for (String k : new String[]{"goodsTotal", "goodsAmount"}) d.put(k, t);
            for (String k : new String[]{"orderTotalMoney", "couponTotalMoney", "needPayMoney", "payAmount"}) d.put(k, pay);
            for (String k : new String[]{"freightTotal", "shippingPayAmount", "deductionTotal", "incomeGold", "pointDeductionMoney"}) d.put(k, "0.00");
            d.put("incomeGold", points(me));
            if (!stages.isEmpty()) {
                d.put("prePayMoney", stages.remove("preMoney"));
                d.put("endPayMoney", stages.remove("endMoney"));
                d.putAll(stages);
            }
            return env(PREVIEW_OK, "操作成功", d);
        }
        if (addr == null) return env(FAIL, "请选择收货地址", null);
        Map<String, Object> first = lines.get(0);
        d.put("orderNo", "NO" + System.currentTimeMillis() + nextId);
        orderLines(d, lines);
        d.put("payMoney", pay);
        d.put("goodsMoney", t);
        d.put("couponMoney", money(off));
        d.putAll(stages);
        for (String k : new String[]{"shippingMoney", "pointDeductionMoney", "scoreMoney"}) d.put(k, "0.00"); // no points or score deduction used
        d.put("shopId", first.get("shopId"));
        d.put("shopName", first.get("shopName"));
        d.put("shopBean", Map.of("id", str(first.get("shopId")), "shopName", str(first.get("shopName"))));
        d.put("address", addr);
        d.put("orderGoodsDetailsVOList", lines);
        d.put("orderItemList", lines);
        d.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 1800_000)));
        d.put("waitPayTime", d.get("endTime")); // the pay deadline, as the order details read it
        if (!stages.isEmpty()) { // a presale order (status 1) asks its deposit first (orderProcess 0), then its balance
            d.put("orderStatus", PRESALE);
            d.put("orderProcess", "0");
            d.put("payMoney", stages.get("preMoney"));
        }
        for (String k : new String[]{"buyerMessage", "goodsSource", "activityId", "activityType", "teamId", "liveId", "shareUserId"}) if (p.containsKey(k)) d.put(k, p.get(k));
        Map<String, Object> r = add(coll, d, me);
        for (Map<String, Object> s : shops.values()) { // the order keeps its coupons, which are used now
            Map<String, Object> c = find(rows("coupon/coupon/receive"), x -> eq(x.get("id"), s.get("couponId")));
            if (c != null) c.put("state", 2);
        }
        r.put("payByOtherInfo", "Please pay order " + r.get("orderNo") + " (" + r.get("payMoney") + "): " + base + "/pay?orderNo=" + r.get("orderNo"));
        if (p.get("cartIdList") instanceof List) delete("cart/cart", Map.of("idList", p.get("cartIdList")));
        return env(OK, "操作成功", r);
    }

    static Map<String, Object> sign(String coll, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "请先登录", null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (find(rows(coll), r -> eq(r.get("userId"), me.get("id")) && today.equals(r.get("signDate"))) != null)
            return env(FAIL, "今日已签到", null);
        Map<String, Object> r = add(coll, new LinkedHashMap<>(Map.of("signDate", today, "gainExp", 1)), me);
        me.put("exp", num(me.get("exp")) + 1);
        return env(OK, "操作成功", r);
    }

    static Map<String, Object> signInfo(String coll, Map<String, Object> p, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "请先登录", null);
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
        return env(OK, "操作成功", d);
    }

    // ---- message centre: unread counts, new fans, system notices, friend requests and friends ----
    // Likes/collects are those the likes list shows (likeNotices), comments/@ those the comments list shows (atNotices),
    // system notices those of "user/notice" (each for its receiveUserId, or everyone without one); a fan is a
    // "usercollect" record whose friendId is the user; a friend request is a "chat" record (status 1 open, 2 approved,
    // 3 refused, as the type of applyChatVerify sets it); friends are "chat/chatBook" records of their userId.

    static final String[] NOTICES = {"dynamicNotice/getLikeAndColl", "dynamicNotice/getAtAndComment", "user/notice"};

    static Map<String, Object> centre(String op, Map<String, Object> p, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "请先登录", null);
        Object uid = me.get("id");
        switch (op) {
            case "unread":
                return env(OK, "操作成功", map("likeAndColNum", unread(likeNotices(uid)), "commAndAtNum",
                        unread(atNotices(uid)), "fansNum", unread(to("usercollect", "friendId", uid, true))));
            case "notice": {
                List<Object> mine = notices(uid);
                return env(OK, "操作成功", map("newPlat", mine.isEmpty() ? null : mine.get(mine.size() - 1),
                        "platCount", unread(mine)));
            }
            case "notices": return env(OK, "操作成功", page(notices(uid), p)); // the caller's own and those to all
            case "readAll":
                for (String c : NOTICES) for (Object r : to(c, "receiveUserId", uid, false)) noticeRead(cast(r), uid);
                for (Object r : to("usercollect", "friendId", uid, true)) cast(r).put("isRead", true);
                for (Object n : likeNotices(uid)) // the likes and collects the likes list shows
                    for (String c : new String[]{"video/doLike", "user/collection"}) {
                        Map<String, Object> m = find(rows(c), x -> eq(x.get("id"), cast(n).get("id")));
                        if (m != null) m.put("isRead", true);
                    }
                for (Object n : atNotices(uid)) readBy(cast(n), uid); // the comments and @ the comments list shows
                return env(OK, "操作成功", null);
            case "fans": case "follows": { // the users following (fans) or followed by me or the posted userFriendId, newest first, as person() shows them
                boolean fans = op.equals("fans");
                Object who = str(p.get("userFriendId")).isEmpty() ? uid : p.get("userFriendId");
                List<Object> out = new ArrayList<>();
                for (Object o : newest(to("usercollect", fans ? "friendId" : "userId", who, true))) {
                    Map<String, Object> u = person(cast(o).get(fans ? "userId" : "friendId"), uid);
                    if (u != null) out.add(u);
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "atcomment": return env(OK, "操作成功", page(atNotices(uid), p));
            case "applyCount": {
                long n = to("chat", "toUserId", uid, true).stream().filter(r -> num(cast(r).getOrDefault("status", 1)) == 1).count();
                return env(OK, "操作成功", String.valueOf(n));
            }
            case "applyList": { // requests to me, newest first, each showing who asked
                List<Object> out = new ArrayList<>();
                for (Object o : newest(to("chat", "toUserId", uid, true))) {
                    Map<String, Object> r = cast(o), u = find(rows("user"), x -> eq(x.get("id"), r.get("userId")));
                    if (u == null || !str(u.get("nickName")).contains(str(p.get("keyword")))) continue;
                    out.add(map("id", r.get("id"), "userId", str(u.get("id")), "nickName", u.get("nickName"), "avatar", u.get("avatar"),
                            "mobile", u.get("mobile"), "remark", r.get("remark"), "status", r.getOrDefault("status", 1)));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "verify": { // type 2 approves (the two become friends), 3 refuses
                Map<String, Object> r = find(rows("chat"), x -> eq(x.get("id"), p.get("id")) && eq(x.get("toUserId"), uid));
                if (r == null) return env(NOT_FOUND, "记录不存在", null);
                long type = num(p.get("type"));
                if (type != 2 && type != 3) return env(FAIL, "未知类型", null);
                r.put("status", type);
                if (type == 2) {
                    befriend(r.get("userId"), uid);
                    befriend(uid, r.get("userId"));
                }
                return env(OK, "操作成功", r);
            }
            case "search": { // users by name or phone
                String kw = str(p.get("keyword"));
                List<Object> out = new ArrayList<>();
                for (Object o : rows("user")) {
                    Map<String, Object> u = cast(o);
                    if (str(u.get("nickName")).contains(kw) || str(u.get("mobile")).contains(kw))
                        out.add(map("userId", str(u.get("id")), "nickName", u.get("nickName"), "mobile", u.get("mobile"), "avatar", u.get("avatar")));
                }
                return env(OK, "操作成功", page(out, p));
            }
            default: { // friends: my chat book (seeded rows without a userId are everyone's), by nickName, in index letter order ("#" last)
                List<Object> out = new ArrayList<>();
                for (Object o : rows("chat/chatBook")) {
                    Map<String, Object> r = cast(o);
                    if ((!r.containsKey("userId") || eq(r.get("userId"), uid)) && str(r.get("nickName")).contains(str(p.get("nickName")))) out.add(r);
                }
                out.sort(Comparator.comparing(r -> letter(cast(r).get("userGroupId")).replace('#', '['))); // '[' sorts after 'Z'
                return env(OK, "操作成功", out);
            }
        }
    }

    /** The records of coll whose field names the user (or, unless strict, that name no one), newest last. */
    static List<Object> to(String coll, String field, Object uid, boolean strict) {
        List<Object> out = new ArrayList<>();
        for (Object o : rows(coll))
            if (o instanceof Map && (eq(cast(o).get(field), uid) || !strict && !cast(o).containsKey(field))) out.add(o);
        return out;
    }

    /** The system notices to the user (their own and those to all), each read or not as the user read it (its readBy). */
    static List<Object> notices(Object uid) {
        List<Object> out = new ArrayList<>();
        for (Object o : to(NOTICES[2], "receiveUserId", uid, false)) {
            Map<String, Object> n = new LinkedHashMap<>(cast(o));
            Object readers = n.remove("readBy");
            n.put("isRead", readers instanceof List && ((List<?>) readers).stream().anyMatch(x -> eq(x, uid)));
            out.add(n);
        }
        return out;
    }

    /** Marks a notice read by the user alone. */
    static void noticeRead(Map<String, Object> n, Object uid) {
        List<Object> readers = (List<Object>) n.computeIfAbsent("readBy", k -> new ArrayList<>());
        if (readers.stream().noneMatch(x -> eq(x, uid))) readers.add(uid);
    }

    static long unread(List<Object> rows) { return rows.stream().filter(r -> !truthy(cast(r).get("isRead"))).count(); }

    static List<Object> newest(List<Object> rows) {
        Collections.reverse(rows);
        return rows;
    }

    static void befriend(Object owner, Object friend) {
        Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), friend));
        if (u == null || find(rows("chat/chatBook"), x -> eq(x.get("userId"), owner) && eq(x.get("friendId"), friend)) != null) return;
        rows("chat/chatBook").add(map("id", nextId++, "userId", owner, "friendId", str(friend), "nickName", u.get("nickName"),
                "avatar", u.get("avatar"), "sex", u.get("sex"), "userGroupId", letter(u.get("nickName")), "createTime", now()));
    }

    /** A name's index letter, as the contact lists group it: a Latin letter's own, a common Chinese character's pinyin
     *  initial (GB2312's first level stands in pinyin order, each letter from the code given), else "#". */
    static String letter(Object name) {
        String s = str(name);
        if (s.isEmpty()) return "#";
        char c = Character.toUpperCase(s.charAt(0));
        if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        byte[] b = String.valueOf(c).getBytes(java.nio.charset.Charset.forName("GB2312"));
        int code = b.length < 2 ? 0 : (b[0] & 0xff) << 8 | (b[1] & 0xff);
        int[] starts = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
        if (code < starts[0] || code > 0xD7F9) return "#";
        int i = starts.length - 1;
        while (code < starts[i]) i--;
        return String.valueOf("ABCDEFGHJKLMNOPQRSTWXYZ".charAt(i));
    }

    // ---- each user's own marks: flash-sale reminders (seckill/remind records by scekillAcId) and third-party bindings (with the Alipay user of a code) ----

    static {
        EXC.put("seckill/remind", "toggle seckill/remind");
        EXC.put("seckill/queryseckillList", "flashsales seckill");
        EXC.put("user/bindOpenIdNoCaptcha", "bind");
        EXC.put("withdraw/getAliUserInfo", "aliuser");
    }

    static Map<String, Object> marks(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        if (kind.equals("aliuser")) { // the outside sign-in service: the Alipay user of an authorisation code, whose openId the binding takes
            if (str(p.get("accessToken")).isEmpty()) return env(FAIL, "授权失败", null);
            return env(OK, "操作成功", map("openId", "ali-" + p.get("accessToken")));
        }
        if (kind.equals("bind")) { // platform 1 WeChat (openId), 4 Alipay (aliOpenId), as isThird reads them
            if (me == null) return env(NO_LOGIN, "请先登录", null);
            String field = eq(p.get("platform"), 1) ? "openId" : eq(p.get("platform"), 4) ? "aliOpenId" : null;
            if (field == null || str(p.get("unionID")).isEmpty()) return env(FAIL, "绑定失败", null);
            me.put(field, p.get("unionID"));
            return env(OK, "操作成功", null);
        }
        List<Object> out = new ArrayList<>(); // flashsales: a slot's flash sales, isRemind "1" where the viewer set a reminder
        for (Object o : list(coll, p)) {
            Map<String, Object> v = new LinkedHashMap<>(cast(o));
            v.put("isRemind", me != null && find(rows("seckill/remind"), x -> eq(x.get("userId"), me.get("id")) && eq(x.get("scekillAcId"), v.get("id"))) != null ? "1" : "0");
            out.add(v);
        }
        return env(OK, "操作成功", page(out, p));
    }

    // ---- store management: a shop's after-sale cases, sales figures and lines, and invited shops ----

    static {
        String[][] t = {
            {"shop/queryShopOrderList", "storeorders order/sell"}, {"shop/queryShopRefundOrder", "storecases order/refund"},
            {"shop/queryShopInviteInfoByShopId", "detail shop/shop"},
            {"shop/queryShopInviteSaleByShopId", "storesale order/sell"},
            {"shop/queryShopOrderMoneyLine", "storeline order/sell"},
            {"shop/queryShopOrderNumLine", "storeline order/sell"},
            {"shop/queryShopOrderGoodsNumLine", "storeline order/sell"},
            {"shop/queryShopInviteList", "storeinvited shop/shop"}};
        for (String[] e : t) EXC.put(e[0], e[1]);
    }

    static Map<String, Object> store(String kind, String rel, String coll, Map<String, Object> p, Map<String, Object> me) {
        if (kind.equals("storecases")) { // the shop's after-sale cases as the shop reads them: the case's state 1..8 and its name
            List<Object> out = new ArrayList<>();
            for (Object o : rows(coll)) {
                Map<String, Object> r = cast(o), v = new LinkedHashMap<>(r);
                if (!eq(r.get("shopId"), p.get("shopId")) || !str(p.get("refundStatus")).isEmpty() && !eq(r.get("state"), p.get("refundStatus"))) continue;
                v.put("refundStatus", r.get("state"));
                v.put("refundStatus_text", REFUND_NAME.get((int) num(r.get("state"))));
                out.add(v);
            }
            return env(OK, "操作成功", page(out, p));
        }
        if (kind.equals("storeorders")) { // the shop's orders in the shop's status codes, of one status if asked
            Map<String, Object> q = new LinkedHashMap<>(p);
            q.remove("orderStatus");
            List<Object> out = new ArrayList<>();
            for (Object o : list(coll, q)) {
                Map<String, Object> v = shopSide(cast(o));
                if (eq(v.get("shopId"), p.get("shopId")) && (str(p.get("orderStatus")).isEmpty() || eq(v.get("orderStatus"), p.get("orderStatus")))) out.add(v);
            }
            return env(OK, "操作成功", page(out, p));
        }
        if (kind.equals("storeinvited")) { // the shops whose application named the signed-in user's phone as the inviter
            if (me == null) return env(NO_LOGIN, "请先登录", null);
            List<Object> out = new ArrayList<>();
            for (Object o : rows(coll)) if (o instanceof Map && eq(cast(o).get("invitePhone"), me.get("mobile"))) out.add(o);
            return env(OK, "操作成功", page(out, p));
        }
        // the shop's paid orders (as its bills count them) over the type's window (1 the last 7 days, 2 the last 30, else all), of one status if asked
        String from = eq(p.get("type"), "1") || eq(p.get("type"), "2") ? new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis() - (eq(p.get("type"), "1") ? 6L : 29L) * 86400_000)) : "";
        Map<String, double[]> days = new TreeMap<>(); // date -> {money, orders, goods}
        for (Map<String, Object> r : shopOrders(p.get("shopId"), map("startTime", from))) {
            String day = str(r.get("createTime")).length() < 10 ? "" : str(r.get("createTime")).substring(0, 10);
            if (!PAID.contains(str(r.get("orderStatus"))) || !str(p.get("orderStatus")).isEmpty() && !eq(r.get("orderStatus"), p.get("orderStatus"))) continue;
            double[] d = days.computeIfAbsent(day, k -> new double[3]);
            d[0] += dbl(r.get("payMoney"));
            d[1]++;
            if (r.get("orderGoodsDetailsVOList") instanceof List) for (Object g : (List<?>) r.get("orderGoodsDetailsVOList")) d[2] += g instanceof Map ? Math.max(1, dbl(((Map<?, ?>) g).get("num"))) : 1;
        }
        if (kind.equals("storesale")) {
            double money = 0, orders = 0;
            for (double[] d : days.values()) { money += d[0]; orders += d[1]; }
            return env(OK, "操作成功", map("orderNum", String.valueOf((long) orders), "saleMoney", money(money)));
        }
        int i = rel.endsWith("MoneyLine") ? 0 : rel.endsWith("GoodsNumLine") ? 2 : 1;
        List<Object> values = new ArrayList<>();
        for (double[] d : days.values()) values.add(i == 0 ? money(d[0]) : String.valueOf((long) d[i]));
        return env(OK, "操作成功", map("dateList", new ArrayList<>(days.keySet()), "valueList", values));
    }

    /** The shop's orders whose createTime lies within the posted startTime..endTime (either may be empty). */
    static List<Map<String, Object>> shopOrders(Object shopId, Map<String, Object> range) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : rows("order/sell")) if (o instanceof Map && eq(cast(o).get("shopId"), shopId) && within(cast(o), range)) out.add(cast(o));
        return out;
    }

    // ---- sign-in, wallet, settings, square, video, comments, live rooms and messages ----

    /** The kinds of this block (EXC); null for every other kind. */
    static Map<String, Object> social(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        if (!Set.of("teen", "shopapply", "realname", "mine", "bills", "team", "invoicecount", "invoice", "invoices", "claim", "coupontypes", "exchange", "asset", "videos", "videodetail",
                "discuss", "discusses", "replies", "mydiscuss", "likenotice", "online", "members", "enter", "kick", "redpacket",
                "createlive", "roomgoods", "endlive", "explain", "chatgroup", "roomusers", "relationship", "newcoupon").contains(kind)) return null;
        boolean open = Set.of("videos", "videodetail", "discusses", "replies", "online", "members", "coupontypes", "relationship", "newcoupon").contains(kind); // readable signed out
        if (me == null && !open) return env(NO_LOGIN, "请先登录", null);
        Object my = me == null ? null : me.get("id");
        switch (kind) {
            case "teen": { // teen mode on with a new password; off only with that password
                if (str(p.get("password")).isEmpty()) return env(FAIL, "请输入密码", null);
                if ("1".equals(str(p.get("status")))) me.put("teenagersPassword", p.get("password"));
                else if (!eq(me.get("teenagersPassword"), p.get("password"))) return env(FAIL, "密码错误", null);
                me.put("teenagersStatus", "1".equals(str(p.get("status"))) ? "1" : "0");
                return env(OK, "操作成功", userView(me));
            }
            case "shopapply": { // a new application waits for review (shopState 2), with the names of the industry, years and bank type picked
                Map<String, Object> r = add(coll, p, me);
                r.put("userId", my);
                r.put("shopState", 2);
                for (String[] k : new String[][]{{"shopQc", "qcList", "id", "shopQcName"}, {"timeOfEntry", "EntryList", "id", "timeOfEntryName"},
                        {"bankCardNoType", "acountList", "value", "bankCardNoTypeName"}}) { // the lists the forms pick from
                    Map<String, Object> pick = find(db.getOrDefault(coll + "/" + k[1], List.of()), x -> eq(x.get(k[2]), p.get(k[0])));
                    if (pick != null) r.put(k[3], pick.get("text"));
                }
                return env(OK, "操作成功", r);
            }
            case "realname": { // the caller's latest application, else "not verified"
                Map<String, Object> r = null;
                for (Object o : rows(coll)) if (eq(cast(o).get("userId"), my)) r = cast(o);
                return env(OK, "操作成功", r != null ? r : map("certificationStatus", "1"));
            }
            case "mine": { // the caller's records of the collection, filtered by the posted fields
                List<Object> all = list(coll, p);
                all.removeIf(o -> !eq(cast(o).get("userId"), my));
                Collections.reverse(all);
                return env(OK, "操作成功", page(all, p));
            }
            case "bills": return env(OK, "操作成功", page(bills(coll, p, my), p));
            case "team": return env(OK, "操作成功", team(me));
            case "invoicecount": { // the amount of the caller's invoices not issued yet (status 3 is issued)
                double sum = 0;
                for (Object o : rows(coll)) {
                    Map<String, Object> r = cast(o), order = find(rows("order/sell"), x -> eq(x.get("id"), r.get("orderId")));
                    if (eq(r.get("userId"), my) && !eq(r.get("status"), 3)) sum += dbl(r.get("amount") != null ? r.get("amount") : order == null ? 0 : order.get("payMoney"));
                }
                return env(OK, "操作成功", map("noPrice", money(sum)));
            }
            case "invoice": { // applied for an order: the order's amount, the chosen title, status 1 (开票中); the order shows it has one
                Map<String, Object> order = find(rows("order/sell"), x -> eq(x.get("id"), p.get("orderId"))), title = find(rows("invoice/user"), x -> eq(x.get("id"), p.get("invoiceUserId")));
                if (order == null || title == null) return env(NOT_FOUND, "记录不存在", null);
                Map<String, Object> r = add(coll, map("invoiceUserId", p.get("invoiceUserId"), "orderId", p.get("orderId"), "amount", order.get("payMoney"),
                        "titleName", title.get("titleName"), "titleType", title.get("titleType"), "companyTax", title.get("taxNumber"), "status", 1, "statusName", "开票中"), me);
                order.put("invoice", true);
                return env(OK, "操作成功", r);
            }
            case "invoices": { // the caller's, newest first; the list's status "1" is those not issued yet, "2" those issued (status 3)
                String tab = str(p.get("status"));
                Map<String, Object> q = new LinkedHashMap<>(p);
                q.remove("status");
                List<Object> all = list(coll, q);
                all.removeIf(o -> !eq(cast(o).get("userId"), my) || tab.equals("1") && eq(cast(o).get("status"), 3) || tab.equals("2") && !eq(cast(o).get("status"), 3));
                Collections.reverse(all);
                return env(OK, "操作成功", page(all, p));
            }
            case "claim": { // a coupon on offer becomes the caller's own, unused (state 1), with its money, threshold and shop; once each
                Map<String, Object> type = find(rows("coupon/coupon/type"), x -> eq(x.get("id"), p.get("id")));
                if (type == null) return env(NOT_FOUND, "优惠券不存在", null);
                if (claimed(p.get("id"), my)) return env(FAIL, "已领取", null);
                Map<String, Object> r = add(coll, p, me);
                for (String k : new String[]{"couponName", "money", "atLeast", "endTime", "rangeType", "shopId"}) if (type.containsKey(k)) r.put(k, type.get(k));
                r.put("state", 1);
                return env(OK, "操作成功", r);
            }
            case "coupontypes": { // the coupons on offer; state "1" on those the caller has claimed, as the coupon centre reads it
                List<Object> all = new ArrayList<>();
                for (Object o : list(coll, p)) {
                    Map<String, Object> t = new LinkedHashMap<>(cast(o));
                    t.put("state", claimed(t.get("id"), my) ? "1" : "0");
                    all.add(t);
                }
                return env(OK, "操作成功", page(all, p));
            }
            case "exchange": { // income gold to money at the configured rate (exchangeable())
                double gold = dbl(p.get("goldNum")), have = dbl(me.get("incomeGold")), cash = exchangeable(gold, me);
                if (gold <= 0 || gold > have || cash <= 0) {
                    Map<String, Object> r = env(FAIL, gold > have ? "金币不足" : "没有可兑换的数量", null);
                    r.put("status", 400);
                    return r;
                }
                me.put("incomeGold", norm(have - gold));
                me.put("userMoney", money(dbl(me.get("userMoney")) + cash));
                add("accountBill", map("fundType", "20", "billType", "2", "title", "兑换", "sign", "-", "changeMoney", norm(gold)), me);
                add("accountBill", map("fundType", "1", "billType", "1", "title", "兑换", "sign", "+", "changeMoney", money(cash)), me);
                return env(OK, "操作成功", asset(me));
            }
            case "asset": return env(OK, "操作成功", asset(me));
            case "videos": return env(OK, "操作成功", page(videos(p, me), p));
            case "videodetail": {
                Map<String, Object> v = find(rows(coll), x -> eq(x.get("id"), p.containsKey("videoId") ? p.get("videoId") : p.get("id")));
                return v == null ? env(NOT_FOUND, "记录不存在", null) : env(OK, "操作成功", videoView(v, me));
            }
            case "discuss": return discuss(coll, p, me);
            case "discusses": { // a post's comments, newest first, each with its replies
                List<Object> out = new ArrayList<>();
                for (Object o : rows(coll))
                    if (eq(cast(o).get("videoId"), p.get("videoId")) && str(cast(o).get("topId")).isEmpty()) out.add(0, commentView(cast(o), me, true));
                return env(OK, "操作成功", page(out, p));
            }
            case "replies": { // one comment with the page of its replies
                Map<String, Object> c = find(rows(coll), x -> eq(x.get("id"), p.get("id")));
                if (c == null) return env(NOT_FOUND, "记录不存在", null);
                Map<String, Object> d = commentView(c, me, true);
                d.putAll(page((List<Object>) d.get("discussList"), p));
                return env(OK, "操作成功", d);
            }
            case "mydiscuss": { // the caller's comments, newest first, with their posts
                List<Object> out = new ArrayList<>();
                for (Object o : rows(coll)) {
                    if (!eq(cast(o).get("discussUserId"), my)) continue;
                    Map<String, Object> c = new LinkedHashMap<>(cast(o)), v = find(rows("video"), x -> eq(x.get("id"), c.get("videoId")));
                    if (v != null) for (String f : new String[]{"videoPic", "videoContent", "videoType"}) c.put(f, v.get(f));
                    out.add(0, c);
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "likenotice": return env(OK, "操作成功", page(likeNotices(my), p));
            case "online": { // the room's IM group: the anchor and the viewers in the room
                Map<String, Object> room = find(rows(coll), x -> eq(x.get("id"), p.get("liveId")));
                if (room == null) return env(NOT_FOUND, "记录不存在", null);
                return env(OK, "操作成功", viewers(room.get("id")).size() + ("2".equals(str(room.get("status"))) ? 1 : 0));
            }
            case "members": { // the viewers in the room, with their gifts in it and what the room's admins set for them
                List<Object> out = new ArrayList<>();
                for (Object u : viewers(p.get("liveId"))) {
                    Map<String, Object> user = find(rows("user"), x -> eq(x.get("id"), u));
                    if (user == null || !str(user.get("nickName")).contains(str(p.get("nickName")))) continue;
                    out.add(member(p.get("liveId"), user));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "roomusers": { // the users blocked in (liveBlock) or made admin of (live/manager) the room, as the user records name them
                List<Object> out = new ArrayList<>();
                for (Object o : rows(coll)) {
                    Map<String, Object> user = find(rows("user"), x -> eq(x.get("id"), cast(o).get("userId")));
                    if (user != null && eq(cast(o).get("liveId"), p.get("liveId")) && str(user.get("nickName")).contains(str(p.get("nickName"))))
                        out.add(map("userId", user.get("id"), "nickName", user.get("nickName"), "avatar", user.get("avatar"),
                                "giftTotal", norm(giftWorth(p.get("liveId"), user.get("id"))), "admin", coll.equals("live/manager")));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "enter": { // a viewer comes into or leaves a room
                if (find(rows("live"), x -> eq(x.get("id"), p.get("liveId"))) == null) return env(NOT_FOUND, "记录不存在", null);
                rows(coll).add(map("id", nextId++, "liveId", p.get("liveId"), "userId", my, "createTime", now()));
                return env(OK, "操作成功", null);
            }
            case "kick": { // an admin removes a viewer from the room
                if (!viewers(p.get("liveId")).stream().anyMatch(u -> eq(u, p.get("userId")))) return env(NOT_FOUND, "不在直播间内", null);
                rows(coll).add(map("id", nextId++, "liveId", p.get("liveId"), "userId", p.get("userId"), "byId", my, "createTime", now()));
                return env(OK, "操作成功", null);
            }
            case "redpacket": { // the room's red packet ({redPacketId, money, num}) splits its money over its shares, one a user
                Map<String, Object> pk = null;
                for (Object o : rows("live"))
                    if (cast(o).get("liveRedPacket") instanceof Map && eq(cast(cast(o).get("liveRedPacket")).get("redPacketId"), p.get("redPacketId")))
                        pk = cast(cast(o).get("liveRedPacket"));
                if (pk == null) return env(NOT_FOUND, "红包不存在", null);
                List<Object> got = new ArrayList<>(rows(coll));
                got.removeIf(o -> !eq(cast(o).get("redPacketId"), p.get("redPacketId")));
                if (got.stream().anyMatch(o -> eq(cast(o).get("userId"), my))) return env(FAIL, "已经领取过了", null);
                long left = num(pk.get("num")) - got.size();
                double rest = dbl(pk.get("money"));
                for (Object o : got) rest -= dbl(cast(o).get("money"));
                if (left <= 0 || rest < 0.01) return env(FAIL, "红包已被抢完", null);
                String amount = money(left == 1 ? rest : Math.floor(rest / left * 100) / 100);
                rows(coll).add(map("id", nextId++, "redPacketId", p.get("redPacketId"), "userId", my, "money", amount, "createTime", now()));
                return env(OK, "操作成功", amount);
            }
            case "createlive": { // the anchor's room, live, with its IM group and the goods chosen for it
                Map<String, Object> r = add(coll, p, me);
                r.put("userId", my);
                r.put("nickname", me.get("nickName"));
                r.put("nickName", me.get("nickName"));
                r.put("avatar", me.get("avatar"));
                r.put("groupId", "live" + r.get("id"));
                r.put("status", "2");
                for (String g : ids(p.get("goodsIds"))) add("live/goods", map("goodsId", g, "recommend", "0"), me).put("liveId", r.get("id"));
                r.put("goodsNum", String.valueOf(rows("live/goods").stream().filter(x -> eq(cast(x).get("liveId"), r.get("id"))).count()));
                return env(OK, "操作成功", r);
            }
            case "roomgoods": { // goods added to the room: one record per goods id, joined to its goods, as createLive makes them
                List<Object> added = new ArrayList<>();
                for (String g : ids(p.get("goodsIds"))) {
                    Map<String, Object> r = add(coll, map("goodsId", g, "recommend", "0"), me);
                    r.put("liveId", p.get("liveId"));
                    added.add(r);
                }
                return env(OK, "操作成功", added);
            }
            case "endlive": return endLive(coll, p, me);
            case "explain": { // the goods being explained in the room: one at a time, a second tap stops it
                Map<String, Object> room = find(rows("live"), x -> eq(x.get("id"), p.get("liveId")));
                Map<String, Object> g = find(rows(coll), x -> eq(x.get("liveId"), p.get("liveId")) && eq(x.get("goodsId"), p.get("goodsId")));
                if (room == null || g == null) return env(NOT_FOUND, "记录不存在", null);
                boolean on = !"1".equals(str(g.get("recommend")));
                for (Object o : rows(coll)) if (eq(cast(o).get("liveId"), p.get("liveId"))) cast(o).put("recommend", "0");
                g.put("recommend", on ? "1" : "0");
                room.put("goodsData", on ? new LinkedHashMap<>(g) : null);
                return env(OK, "操作成功", g);
            }
            case "chatgroup": { // a new group (or members added to the posted one, again after a removal too), named after its first members
                List<Object> ids = new ArrayList<>(p.get("ids") instanceof List ? (List<Object>) p.get("ids") : Arrays.asList(str(p.get("ids")).split(",")));
                Map<String, Object> g = str(p.get("groupId")).isEmpty() ? null : find(rows(coll), x -> eq(x.get("groupId"), p.get("groupId")));
                if (g == null && !str(p.get("groupId")).isEmpty()) return env(NOT_FOUND, "群组不存在", null);
                if (g == null) {
                    StringJoiner name = new StringJoiner("、");
                    for (Object id : ids.subList(0, Math.min(3, ids.size()))) {
                        Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), id));
                        if (u != null) name.add(str(u.get("nickName")));
                    }
                    long id = nextId++;
                    g = map("id", id, "groupId", "group" + id, "groupName", name.toString(), "name", name.toString(), "Owner_Account", str(my),
                            "MaxMemberNum", 100, "userId", my, "memberIds", new ArrayList<>(), "createTime", now()); // the app makes groups of 100
                    rows(coll).add(g);
                }
                List<Object> members = (List<Object>) g.get("memberIds");
                Map<String, Object> joins = (Map<String, Object>) g.computeIfAbsent("joins", k -> new LinkedHashMap<>()); // each member's latest add
                for (Object id : ids) {
                    if (members.stream().noneMatch(m -> eq(m, id))) members.add(id);
                    joins.put(str(id), nextId++);
                }
                return env(OK, "操作成功", g);
            }
            case "relationship": { // a user as the caller sees them: name, avatar and sex, whether the caller follows (usercollect) or blocks them
                Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), p.get("userId")));
                if (u == null) return env(NOT_FOUND, "用户不存在", null);
                boolean follows = find(rows("usercollect"), x -> eq(x.get("userId"), my) && eq(x.get("friendId"), u.get("id"))) != null;
                boolean blocked = find(rows("liveBlock"), x -> eq(x.get("userId"), u.get("id")) && eq(x.get("byId"), my) && x.get("liveId") == null) != null; // outside a room
                return env(OK, "操作成功", map("userId", u.get("id"), "nickname", u.get("nickName"), "avatar", u.get("avatar"), "sex", u.get("sex"),
                        "isCollect", follows ? "1" : "0", "isBlock", blocked ? "1" : "0"));
            }
            case "newcoupon": { // the new-user gift: answered once to each user, who then holds it (unused) for its days among their coupons
                Map<String, Object> gift = rows(coll).isEmpty() ? null : cast(rows(coll).get(0));
                if (me == null || gift == null || claimed(gift.get("id"), my)) return env(OK, "操作成功", null);
                Map<String, Object> r = add("coupon/coupon/receive", map("id", gift.get("id")), me);
                for (String k : new String[]{"couponName", "money", "atLeast", "rangeType"}) if (gift.containsKey(k)) r.put(k, gift.get(k));
                r.putIfAbsent("atLeast", "0"); // none: no threshold
                r.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + num(gift.get("validaTime")) * 86_400_000L)));
                r.put("state", 1);
                return env(OK, "操作成功", gift);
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
        for (Object o : members(me.get("id"))) { all++; if (eq(cast(o).get("inviterType"), 1)) direct++; }
        for (Object o : promos(me.get("id"))) {
            Map<String, Object> r = cast(o);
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

    // ---- withdrawals, bank cards, the wish list, the team's lists, feedback and prize claims (kind "account") ----

    static {
        for (String k : new String[]{"withdraw/withdrawApply", "withdraw/shopWithdrawApply", "shop/queryWithdraw", "shop/queryShopWithdrawStat",
                "bank/deleteBatch", "user/collection/page", "user/focus/page", "teamprom/getInvitedUserTeamList", "teamprom/getPromoDetailList",
                "teamprom/income/list", "feedback/create", "luckaddr/add"})
            EXC.put(k, "account");
    }

    /** Withdrawal states, as the records lists read them. */
    static final String WITHDRAW_PENDING = "0", WITHDRAW_REFUSED = "1", WITHDRAW_DONE = "2";

    static Map<String, Object> account(String rel, Map<String, Object> p, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "请先登录", null);
        Object my = me.get("id");
        switch (rel) {
            case "withdraw/withdrawApply": { // the user's money (userMoney) to Alipay (type 1) or WeChat (2), with the pay password
                if (str(me.get("payPassword")).isEmpty() || !eq(me.get("payPassword"), p.get("password"))) return env(FAIL, "支付密码错误", null);
                double amount = dbl(p.get("withdrawalAmountNum")), have = dbl(me.get("userMoney"));
                if (amount <= 0 || amount > have) return env(FAIL, amount > have ? "余额不足" : "请输入金额", null);
                me.put("userMoney", money(have - amount));
                return env(OK, "操作成功", store("withdraw", map("money", money(amount), "withdrawUserType", str(p.get("type")), "status", WITHDRAW_PENDING), me));
            }
            case "withdraw/shopWithdrawApply": { // from the shop's account (shopAccount()) to its settlement account
                double amount = dbl(p.get("money")), have = shopAccount(p.get("shopId"));
                if (amount <= 0 || amount > have) return env(FAIL, amount > have ? "余额不足" : "请输入金额", null);
                Map<String, Object> shop = find(rows("shop/shop"), r -> eq(r.get("id"), p.get("shopId")));
                String account = shop == null ? "" : str(shop.get("settlementBankAccountNumber")).isEmpty() ? str(shop.get("shopName")) : str(shop.get("settlementBankAccountNumber"));
                Map<String, Object> r = store("withdraw/shop", map("shopId", p.get("shopId"), "amount", money(amount), "account", account, "status", WITHDRAW_PENDING), me);
                return env(OK, "操作成功", r);
            }
            case "shop/queryWithdraw": { // the shop's withdrawals, newest first, of a status and within startTime..endTime if asked
                List<Object> out = new ArrayList<>();
                for (Object o : rows("withdraw/shop"))
                    if (eq(cast(o).get("shopId"), p.get("shopId")) && (str(p.get("status")).isEmpty() || eq(cast(o).get("status"), p.get("status"))) && within(cast(o), p))
                        out.add(0, o);
                return env(OK, "操作成功", page(out, p));
            }
            case "shop/queryShopWithdrawStat": { // paid out and still in process
                double done = 0, pending = 0;
                for (Object o : rows("withdraw/shop")) {
                    if (!eq(cast(o).get("shopId"), p.get("shopId"))) continue;
                    if (eq(cast(o).get("status"), WITHDRAW_DONE)) done += dbl(cast(o).get("amount"));
                    if (eq(cast(o).get("status"), WITHDRAW_PENDING)) pending += dbl(cast(o).get("amount"));
                }
                return env(OK, "操作成功", map("withdrawnMoney", money(done), "withdrawnProcessMoney", money(pending)));
            }
            case "bank/deleteBatch": { // the user's cards go; the reply is the page of the cards left
                List<String> ids = ids(p.get("ids"));
                int before = rows("bank").size();
                rows("bank").removeIf(o -> o instanceof Map && ids.contains(norm(cast(o).get("id"))) && eq(cast(o).get("userId"), my));
                if (before == rows("bank").size()) return env(NOT_FOUND, "记录不存在", null);
                return env(OK, "操作成功", page(to("bank", "userId", my, true), p));
            }
            case "user/collection/page": return env(OK, "操作成功", page(wants(me, str(p.get("type"))), p));
            case "user/focus/page": { // 我的订阅: the shops the user follows, their collection records of type 1 (the shop page's +关注)
                List<Object> out = new ArrayList<>();
                for (Object o : follows(me)) {
                    Map<String, Object> shop = find(rows("shop/shop"), x -> eq(x.get("id"), cast(o).get("refId")));
                    if (shop != null) out.add(shopView(shop));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "teamprom/getInvitedUserTeamList": { // type 1 all, 2 direct (inviterType 1), 3 indirect, as team() counts them
                List<Object> out = new ArrayList<>();
                for (Object o : members(my)) {
                    boolean direct = eq(cast(o).get("inviterType"), 1);
                    if (eq(p.get("type"), 2) && !direct || eq(p.get("type"), 3) && direct) continue;
                    out.add(o);
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "teamprom/getPromoDetailList":
            case "teamprom/income/list": { // the promotion orders team() counts (type 1 all, 2 paid, 3 completed: orderStatus 2), or their income
                boolean income = rel.endsWith("income/list"); // income types: 0 all, 1 unsettled (the order not completed), 2 settled
                List<Object> out = new ArrayList<>();
                for (Object o : promos(my)) {
                    Map<String, Object> r = cast(o);
                    boolean completed = eq(r.get("orderStatus"), 2);
                    String type = str(p.get("type"));
                    if (!within(r, p) || (income ? type.equals("1") && completed || type.equals("2") && !completed
                            : type.equals("2") && completed || type.equals("3") && !completed)) continue;
                    out.add(!income ? r : map("createTime", r.get("createTime"), "exchangeValue", r.get("useSharePrice"), "warehouseShare", r.get("useShare"),
                            "orderStatus", completed ? 1 : 2, "payOrderId", r.containsKey("orderNo") ? r.get("orderNo") : r.get("id"), "payAmount", r.get("payMoney")));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "feedback/create": { // the type's name from the feedback types the form offers
                Map<String, Object> type = find(rows("config/feedback"), r -> eq(r.get("type"), p.get("type")));
                Map<String, Object> r = add("feedback", p, me);
                r.put("typeName", type == null ? "" : type.get("name"));
                return env(OK, "操作成功", r);
            }
            case "luckaddr/add": { // the user's prize draw is claimed to the address, once
                Map<String, Object> draw = find(rows("luckrecord"), r -> eq(r.get("id"), p.get("recordId")) && eq(r.get("userId"), my));
                Map<String, Object> addr = find(rows("user/address"), r -> eq(r.get("id"), p.get("addressId")));
                if (draw == null || addr == null) return env(NOT_FOUND, "记录不存在", null);
                if (eq(draw.get("applyFlag"), "1")) return env(FAIL, "奖品已领取", null);
                draw.put("applyFlag", "1");
                draw.put("addressId", addr.get("id"));
                return env(OK, "操作成功", add("luckaddr", p, me));
            }
            default: return env(NOT_FOUND, "记录不存在", null);
        }
    }

    /** The user's wish list: collected goods (type 2, or the type asked), each with its goods' fields. */
    static List<Object> wants(Map<String, Object> me, String type) {
        List<Object> out = new ArrayList<>();
        for (Object o : to("user/collection", "userId", me.get("id"), true)) {
            Map<String, Object> r = cast(o), v = new LinkedHashMap<>(r);
            if (!(type.isEmpty() ? str(r.get("type")).isEmpty() || eq(r.get("type"), 2) : eq(r.get("type"), type))) continue;
            v.putIfAbsent("goodsId", r.get("refId"));
            Map<String, Object> g = find(rows("goods/goods"), x -> eq(x.get("id"), v.get("goodsId")));
            if (g != null) for (Map.Entry<String, Object> e : g.entrySet()) v.putIfAbsent(e.getKey(), e.getValue());
            out.add(v);
        }
        return out;
    }

    /** Whether a record's createTime lies within the posted startTime..endTime (either may be empty). */
    static boolean within(Map<String, Object> r, Map<String, Object> p) {
        String t = str(r.get("createTime")), from = str(p.get("startTime")), to = str(p.get("endTime"));
        return (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0);
    }

    /** Posts: type 2 the liked, 3 the collected ones of othersId (else the viewer), othersId alone that user's; pid 2 those of the users the viewer follows; currentId first. */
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
            if (eq(p.get("pid"), "2")) keep &= me != null && follows(me.get("id"), v.get("userId")); // the follow tab: posts of the users I follow
            if (!str(p.get("currentId")).isEmpty()) keep &= !eq(v.get("videoType"), "1"); // the video feed from a post: no picture posts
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
        r.put("collect", my != null && follows(my, v.get("userId"))); // the viewer follows the author
        r.put("replyNum", String.valueOf(rows("video/discuss").stream().filter(x -> eq(cast(x).get("videoId"), v.get("id"))).count()));
        return r;
    }

    /** A comment by the caller on a post, or a reply (replyDiscussId) kept under the top comment of its thread. */
    static Map<String, Object> discuss(String coll, Map<String, Object> p, Map<String, Object> me) {
        if (str(p.get("discussContent")).trim().isEmpty()) return env(FAIL, "评论内容不能为空", null);
        Map<String, Object> video = find(rows("video"), x -> eq(x.get("id"), p.get("videoId")));
        Map<String, Object> parent = str(p.get("replyDiscussId")).isEmpty() ? null : find(rows(coll), x -> eq(x.get("id"), p.get("replyDiscussId")));
        if (video == null || parent == null && !str(p.get("replyDiscussId")).isEmpty()) return env(NOT_FOUND, "记录不存在", null);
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
        return env(OK, "操作成功", commentView(c, me, true));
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
                    "createTime", m.get("createTime"), "id", m.get("id"), "isRead", truthy(m.get("isRead"))));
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
        if (room == null) return env(NOT_FOUND, "记录不存在", null);
        if (!eq(room.get("userId"), me.get("id"))) return env(FAIL, "这不是你的直播间", null);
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
        return env(OK, "操作成功", map("id", room.get("id"), "nickName", me.get("nickName"), "avatar", me.get("avatar"), "duration", Math.max(0, seconds),
                "chatNum", String.valueOf(seen.size()), "newFun", String.valueOf(fans), "totalGiftNum", String.valueOf(gifts), "totalMoney", norm(worth),
                "likeNum", String.valueOf(num(room.get("like")))));
    }

    // ---- the live list's tabs, a room's status, the fans and gifts of a live (kinds "livelist" ... "livegifts") ----

    static {
        EXC.put("live/liveList", "livelist live");
        EXC.put("live/getLiveStatus", "livestatus live");
        EXC.put("usercollect/myFansCheck", "livefans usercollect");
        EXC.put("gift/liveGiftList", "livegifts gift/giveGift");
    }

    /** Whether the fan follows the user (a "usercollect" record of the fan naming the user as friendId). */
    static boolean follows(Object fan, Object user) {
        return find(rows("usercollect"), x -> eq(x.get("userId"), fan) && eq(x.get("friendId"), user)) != null;
    }

    /** The worth (price times number) of the gifts given in the room, by one giver or (giver null) by all. */
    static double giftWorth(Object liveId, Object giver) {
        double worth = 0;
        for (Object o : rows("gift/giveGift"))
            if (eq(cast(o).get("liveId"), liveId) && (giver == null || eq(cast(o).get("userId"), giver)))
                worth += Math.max(1, num(cast(o).get("number"))) * dbl(cast(o).get("giftPrice"));
        return worth;
    }

    static Map<String, Object> liveFigures(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        Object my = me == null ? null : me.get("id");
        switch (kind) {
            case "livelist": { // tab 1 (精选) is every room, tab 2 (关注) the rooms of the anchors I follow, any other id its channel's rooms
                String tab = str(p.get("classifyId"));
                Map<String, Object> q = new LinkedHashMap<>(p);
                if (tab.equals("1") || tab.equals("2")) q.remove("classifyId");
                List<Object> all = list(coll, q);
                if (tab.equals("2")) all.removeIf(o -> my == null || !follows(my, cast(o).get("userId")));
                return env(OK, "操作成功", page(all, p));
            }
            case "livestatus": { // the user's latest room, with the viewers in it now
                Object who = str(p.get("userId")).isEmpty() ? my : p.get("userId");
                Map<String, Object> room = null;
                for (Object o : rows(coll)) if (eq(cast(o).get("userId"), who)) room = cast(o);
                if (room == null) return env(NOT_FOUND, "记录不存在", null);
                Map<String, Object> r = new LinkedHashMap<>(room);
                r.put("chatNum", String.valueOf(viewers(room.get("id")).size()));
                return env(OK, "操作成功", r);
            }
            case "livefans": { // the users who followed the room's anchor while the room was live, newest first
                Map<String, Object> room = find(rows("live"), x -> eq(x.get("id"), p.get("liveId")));
                if (room == null) return env(NOT_FOUND, "记录不存在", null);
                String from = str(room.get("createTime")), until = str(room.get("endTime"));
                Set<String> seen = new HashSet<>();
                List<Object> out = new ArrayList<>();
                for (Object o : newest(to(coll, "friendId", room.get("userId"), true))) {
                    String at = str(cast(o).get("createTime")), fan = str(cast(o).get("userId"));
                    Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), fan));
                    if (u == null || at.compareTo(from) < 0 || !until.isEmpty() && at.compareTo(until) > 0 || !seen.add(fan)) continue;
                    out.add(map("userId", fan, "nickName", u.get("nickName"), "avatar", u.get("avatar"), "sex", u.get("sex"),
                            "fanNum", String.valueOf(to(coll, "friendId", fan, true).size()),
                            "dtNum", String.valueOf(rows("video").stream().filter(x -> eq(cast(x).get("userId"), fan)).count()),
                            "isTo", follows(room.get("userId"), fan) ? "1" : "0"));
                }
                return env(OK, "操作成功", page(out, p));
            }
            default: { // livegifts: the gifts the room received, by giver, the most given first
                Map<String, Double> by = new LinkedHashMap<>();
                for (Object o : rows(coll)) if (eq(cast(o).get("liveId"), p.get("liveId"))) by.putIfAbsent(str(cast(o).get("userId")), giftWorth(p.get("liveId"), cast(o).get("userId")));
                List<Object> out = new ArrayList<>();
                for (Map.Entry<String, Double> e : by.entrySet()) {
                    Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), e.getKey()));
                    out.add(map("userId", e.getKey(), "nickname", u == null ? null : u.get("nickName"), "avatar", u == null ? null : u.get("avatar"),
                            "giftGold", norm(e.getValue())));
                }
                out.sort(Comparator.comparingDouble(o -> -dbl(cast(o).get("giftGold"))));
                return env(OK, "操作成功", page(out, p));
            }
        }
    }

    // ---- people: a user's homepage, the user search, the fans and follows lists' rows, the comments and @ notices ----

    static {
        String[][] t = {
            {"video/queryIndexMessage", "homepage user"}, {"usercollect/searchUser", "usersearch user"},
            {"usercollect/myFans", "centre fans"}, {"usercollect/userFans", "centre fans"},
            {"usercollect/myCollects", "centre follows"}, {"usercollect/userCollects", "centre follows"},
            {"dynamicNotice/getAtAndComment", "centre atcomment"}};
        for (String[] e : t) EXC.put(e[0], e[1]);
    }

    /** The homepage and the user search, readable signed out. */
    static Map<String, Object> people(String kind, Map<String, Object> p, Map<String, Object> me) {
        Object my = me == null ? null : me.get("id");
        if (kind.equals("usersearch")) { // users whose nickname holds the keyword, with the list rows' counts
            List<Object> out = new ArrayList<>();
            for (Object o : rows("user")) {
                if (!str(cast(o).get("nickName")).contains(str(p.get("keyword")))) continue;
                Map<String, Object> u = person(cast(o).get("id"), my);
                for (String[] k : new String[][]{{"id", "userId"}, {"nickname", "nickName"}, {"fansNum", "fanNum"}, {"dongTaiNum", "dtNum"}}) u.put(k[0], u.get(k[1]));
                out.add(u);
            }
            return env(OK, "操作成功", page(out, p));
        }
        // homepage: othersId's record, fans and follows, the likes, collects and comments on their posts, and the viewer's follow and chat book
        Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), p.get("othersId")));
        if (u == null) return env(NOT_FOUND, "用户不存在", null);
        Object id = u.get("id");
        long marks = 0, comments = 0;
        for (Object o : to("video", "userId", id, true)) {
            Map<String, Object> v = videoView(cast(o), me);
            marks += num(v.get("likeNum")) + num(v.get("collectionNum"));
            comments += num(v.get("replyNum"));
        }
        boolean friend = find(rows("chat/chatBook"), x -> eq(x.get("userId"), my) && eq(x.get("friendId"), id)) != null;
        return env(OK, "操作成功", map("userId", str(id), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "sex", u.get("sex"), "bio", u.get("userSign"),
                "fansNum", String.valueOf(to("usercollect", "friendId", id, true).size()), "focusNum", String.valueOf(to("usercollect", "userId", id, true).size()),
                "likesAndCollectionsNum", String.valueOf(marks), "commentNum", String.valueOf(comments),
                "isFocus", my != null && follows(my, id) ? "1" : "0", "isChatFriend", friend ? "1" : "0"));
    }

    /** A user as the fans, follows and search lists show them: their record's name, avatar, sex and room, their fans and posts counted; isTo and userFocus "1" where the viewer follows them. */
    static Map<String, Object> person(Object id, Object viewer) {
        Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), id));
        if (u == null) return null;
        String focus = viewer != null && follows(viewer, id) ? "1" : "0";
        return map("userId", str(id), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "sex", u.get("sex"), "livingId", u.get("livingId"),
                "fanNum", String.valueOf(to("usercollect", "friendId", id, true).size()), "dtNum", String.valueOf(to("video", "userId", id, true).size()),
                "isTo", focus, "userFocus", focus);
    }

    /** Comments on the caller's posts and replies to the caller's comments (msgType 2; mold 1 a reply), and posts naming the caller in atUserIdList (msgType 4), by others, newest first; read once readBy holds the caller. */
    static List<Object> atNotices(Object my) {
        List<Object> out = new ArrayList<>();
        for (Object o : rows("video/discuss")) {
            Map<String, Object> c = cast(o), v = find(rows("video"), x -> eq(x.get("id"), c.get("videoId")));
            boolean reply = eq(c.get("beDiscussUserId"), my);
            if (v != null && !eq(c.get("discussUserId"), my) && (reply || eq(v.get("userId"), my)))
                out.add(atNotice(c, c.get("discussUserId"), "2", reply ? "1" : "0", c.get("discussContent"), v, my));
        }
        for (Object o : rows("video"))
            if (ids(cast(o).get("atUserIdList")).contains(norm(my)) && !eq(cast(o).get("userId"), my))
                out.add(atNotice(cast(o), cast(o).get("userId"), "4", "0", cast(o).get("videoContent"), cast(o), my));
        out.sort(Comparator.comparing((Object o) -> str(cast(o).get("createTime"))).thenComparingLong(o -> num(cast(o).get("id"))).reversed());
        return out;
    }

    /** One row of the comments list: who wrote it, what, and the post it is on. */
    static Map<String, Object> atNotice(Map<String, Object> r, Object by, String msgType, String mold, Object text, Map<String, Object> v, Object my) {
        Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), by));
        return map("id", r.get("id"), "userId", str(by), "nickName", u == null ? r.get("discussNickname") : u.get("nickName"), "avatar", u == null ? r.get("discussAvatar") : u.get("avatar"),
                "msgType", msgType, "mold", mold, "backContent", text, "backContentId", msgType.equals("2") ? str(r.get("id")) : null, "type", v.get("videoType"),
                "dynamicId", str(v.get("id")), "videoContent", v.get("videoContent"), "url", v.get("videoPic"), "createTime", r.get("createTime"),
                "isRead", r.get("readBy") instanceof List && ((List<?>) r.get("readBy")).stream().anyMatch(x -> eq(x, my)));
    }

    /** Marks the comment or post a comments list row stands for as read by the user. */
    static void readBy(Map<String, Object> n, Object uid) {
        Map<String, Object> r = find(rows(eq(n.get("msgType"), 4) ? "video" : "video/discuss"), x -> eq(x.get("id"), n.get("id")));
        if (r != null && !truthy(n.get("isRead"))) ((List<Object>) r.computeIfAbsent("readBy", k -> new ArrayList<>())).add(uid);
    }

    // ---- questions, topics, a room's rights, the level, withdrawal bindings and the exchange preview (kinds "question" ... "exchangepreview") ----

    static {
        String[][] t = {
            {"question/queryById", "question question"}, {"question/list", "questions question"},
            {"video/topic/page", "topics video/topic"}, {"video/topic/queryTopicMainById", "topic video/topic"},
            {"live/queryGroupLiveById", "room live"}, {"user/level/details", "level level"},
            {"user/account/isThird", "third"}, {"user/account/exchangePreview", "exchangepreview"}};
        for (String[] e : t) EXC.put(e[0], e[1]);
    }

    static Map<String, Object> derived(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        switch (kind) {
            case "question": { // one question with its answers and the viewer's follow and likes
                Map<String, Object> q = detail(coll, p);
                return q == null ? env(NOT_FOUND, "记录不存在", null) : env(OK, "操作成功", questionView(q, me));
            }
            case "questions": { // a goods' questions (search in their text), each with its answers
                List<Object> out = new ArrayList<>();
                for (Object o : list(coll, p)) out.add(questionView(cast(o), me));
                return env(OK, "操作成功", page(out, p));
            }
            case "topics": { // the topics, each with useNum: the posts naming it
                List<Object> out = new ArrayList<>();
                for (Object o : list(coll, p)) out.add(topicView(cast(o)));
                return env(OK, "操作成功", page(out, p));
            }
            case "topic": { // a topic with useNum and the viewer's follow (viewer())
                Map<String, Object> t = viewer(coll, detail(coll, p), me);
                return t == null ? env(NOT_FOUND, "记录不存在", null) : env(OK, "操作成功", topicView(t));
            }
            case "room": { // a live room with the viewer's rights in it (as its viewer list shows them), whether the viewer follows its anchor, and its goods
                Map<String, Object> room = detail(coll, p);
                if (room == null) return env(NOT_FOUND, "记录不存在", null);
                Map<String, Object> r = new LinkedHashMap<>(room);
                Set<String> goods = new HashSet<>(); // the room's live/goods records, one a goods
                for (Object o : rows("live/goods")) if (eq(cast(o).get("liveId"), room.get("id"))) goods.add(str(cast(o).get("goodsId")));
                r.put("goodsNum", String.valueOf(goods.size()));
                if (me != null) r.put("currentUserInfo", member(room.get("id"), me));
                if (me != null) r.put("isFollowShop", follows(me.get("id"), room.get("userId")));
                return env(OK, "操作成功", r);
            }
            case "level": { // the user's exp against the level table (each level with the exp it starts at): the level reached, the next and its exp
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                List<Object> levels = new ArrayList<>(rows(coll));
                levels.sort(Comparator.comparingDouble(o -> dbl(cast(o).get("exp"))));
                Object level = 0, next = null, upgrade = null;
                for (Object o : levels) {
                    if (dbl(cast(o).get("exp")) <= dbl(me.get("exp"))) level = cast(o).get("level");
                    else if (next == null) { next = cast(o).get("level"); upgrade = cast(o).get("exp"); }
                }
                return env(OK, "操作成功", map("level", str(level), "nextLevel", next == null ? null : str(next),
                        "upgradeExp", upgrade == null ? null : str(upgrade), "exp", norm(dbl(me.get("exp")))));
            }
            case "third": // 1 where the user has a pay password, a WeChat openId, an Alipay binding (aliOpenId)
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                return env(OK, "操作成功", map("password", str(me.get("payPassword")).isEmpty() ? 0 : 1, "wx", str(me.get("openId")).isEmpty() ? 0 : 1,
                        "zfb", str(me.get("aliOpenId")).isEmpty() ? 0 : 1));
            case "exchangepreview": // the money the posted gold would give, as submitExchange pays it
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                return env(OK, "操作成功", map("canExchangeMoney", money(exchangeable(dbl(p.get("goldNum")), me))));
            default: return null;
        }
    }

    /** A question with its answers (the question/addAnswer records naming it by refId), their count (sum) and the viewer's
     *  follow of it and likes of them (question/likeAndAttention records by refId). */
    static Map<String, Object> questionView(Map<String, Object> q, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(q);
        Object my = me == null ? null : me.get("id");
        List<Object> answers = new ArrayList<>();
        for (Object o : rows("question/addAnswer")) {
            Map<String, Object> a = cast(o);
            if (!eq(a.get("refId"), q.get("id"))) continue;
            Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), a.get("userId")));
            answers.add(map("id", a.get("id"), "content", a.get("content"), "createTime", a.get("createTime"),
                    "nickname", u == null ? null : u.get("nickName"), "avatar", u == null ? null : u.get("avatar"),
                    "likeSum", marks(a.get("id"), null), "likeFlag", my != null && marks(a.get("id"), my) > 0 ? 1 : 0));
        }
        v.put("answerVos", answers);
        v.put("sum", String.valueOf(answers.size()));
        v.put("attentionFlag", my != null && marks(q.get("id"), my) > 0 ? 1 : 0);
        return v;
    }

    /** The likes/follows (question/likeAndAttention) of a question or answer, by one user or (who null) by all. */
    static long marks(Object ref, Object who) {
        return rows("question/likeAndAttention").stream().filter(x -> eq(cast(x).get("refId"), ref) && (who == null || eq(cast(x).get("userId"), who))).count();
    }

    /** A topic with useNum: the posts naming it (topicId). */
    static Map<String, Object> topicView(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        v.put("useNum", String.valueOf(rows("video").stream().filter(x -> eq(cast(x).get("topicId"), t.get("id"))).count()));
        return v;
    }

    /** A user in a room as its viewer list shows them: gifts given there, admin (live/manager), buying and speaking (each
     *  live/noBuy, live/noSpeak record flips it), and a mute's end (noSpeakTime, ms) from its time in minutes. */
    static Map<String, Object> member(Object liveId, Map<String, Object> user) {
        Object u = user.get("id");
        Predicate<Map<String, Object>> here = x -> eq(x.get("liveId"), liveId) && eq(x.get("userId"), u);
        List<Object> mutes = new ArrayList<>(rows("live/noSpeak"));
        mutes.removeIf(x -> !here.test(cast(x)));
        long end = 0;
        if (mutes.size() % 2 == 1) try {
            Map<String, Object> last = cast(mutes.get(mutes.size() - 1));
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(last.get("createTime"))).getTime() + num(last.get("time")) * 60_000;
        } catch (java.text.ParseException ignored) { }
        return map("userId", u, "nickName", user.get("nickName"), "avatar", user.get("avatar"), "giftTotal", norm(giftWorth(liveId, u)),
                "admin", find(rows("live/manager"), here) != null,
                "canBuy", rows("live/noBuy").stream().filter(x -> here.test(cast(x))).count() % 2 == 0,
                "canSpeak", mutes.size() % 2 == 0, "noSpeakTime", end);
    }

    /** The money gold gives at config qybExchange (gold per unit of money), within the user's income gold; 0 without a rate. */
    static double exchangeable(double gold, Map<String, Object> me) {
        Map<String, Object> rate = find(rows("config"), x -> eq(x.get("configName"), "qybExchange"));
        double per = rate == null ? 0 : dbl(rate.get("configValue"));
        return per <= 0 ? 0 : Math.floor(Math.min(gold, dbl(me.get("incomeGold"))) / per * 100) / 100;
    }

    // ---- accounts: register, login, codes, passwords ----

    static Map<String, Object> auth(String path, Map<String, Object> p, Object uid) {
        List<Object> users = rows("user");
        Map<String, Object> me = uid == null ? null : find(users, r -> eq(r.get("id"), uid));
        String acct = str(p.containsKey("accountNo") ? p.get("accountNo") : p.containsKey("mobile") ? p.get("mobile") : p.get("phone"));
        Map<String, Object> user = find(users, r -> eq(r.get("mobile"), acct) || eq(r.get("account"), acct));
        switch (path) {
            case "/get-valid-code": {
                if (acct.isEmpty()) return env(FAIL, "请输入账号", null);
                String reqNo = "R" + (nextId++), code = String.format("%06d", rnd.nextInt(1_000_000));
                Map<String, Object> c = map("accountNo", acct, "templateCode", p.get("templateCode"), "validCodeReqNo", reqNo,
                        "validCode", code);
                codes.put(reqNo, c);
                System.out.println("SMS to " + acct + ": code " + code + " (request " + reqNo + ")");
                return env(OK, "操作成功", reqNo);
            }
            case "/valid-code":
                return codeOk(p, acct) ? env(OK, "操作成功", null) : env(FAIL, "验证码错误", null);
            case "/login":
                if (!codeOk(p, acct)) return env(FAIL, "验证码错误", null);
                return login(user != null ? user : newUser(acct, ""));
            case "/login-by-password":
                if (user == null || str(user.get("password")).isEmpty() || !eq(user.get("password"), p.get("password")))
                    return env(FAIL, "账号或密码错误", null);
                return login(user);
            case "/register-user":
                if (!codeOk(p, acct)) return env(FAIL, "验证码错误", null);
                if (user != null) return env(FAIL, "该账号已注册", null);
                return login(newUser(acct, str(p.get("password"))));
            case "/reset-password":
                if (!codeOk(p, acct)) return env(FAIL, "验证码错误", null);
                if (user == null) return env(NOT_FOUND, "账号不存在", null);
                user.put("password", p.get("password"));
                return env(OK, "操作成功", null);
            case "/set-password":
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                me.put("password", p.get("password"));
                return env(OK, "操作成功", null);
            case "/update-password":
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                if (!eq(me.get("password"), p.get("oldPassword"))) return env(FAIL, "原密码错误", null);
                me.put("password", p.get("password"));
                return env(OK, "操作成功", null);
            case "/login-by-social": { // no outside sign-in here: a social id is known only once bound to a phone
                Object info = p.get("socialInfoLogin");
                Map<String, Object> s = info instanceof Map ? cast(info) : p;
                Object open = s.containsKey("openid") ? s.get("openid") : s.get("openId");
                Object union = s.containsKey("unionid") ? s.get("unionid") : s.get("unionID");
                Map<String, Object> bound = find(users, r -> eq(r.get("openId"), open) || !str(union).isEmpty() && eq(r.get("unionID"), union));
                if (bound != null) return login(bound);
                return env(NOT_FOUND, "账号未绑定", map("openId", open, "source", s.get("source"), "bindMobile", false));
            }
            case "/mobile-change-bind": {
                if (!codeOk(p, acct)) return env(FAIL, "验证码错误", null);
                if ("1".equals(str(p.get("socialBindMobile")))) { // change the signed-in user's phone
                    if (me == null) return env(NO_LOGIN, "请先登录", null);
                    if (user != null && user != me) return env(FAIL, "该手机号已被使用", null);
                    me.put("mobile", acct);
                    return env(OK, "操作成功", null);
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
        return env(OK, "操作成功", d);
    }

    /** The user record without its passwords, with its counts taken from the collections. */
    static Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.remove("payPassword");
        v.remove("teenagersPassword");
        v.put("isHavePassword", !str(u.get("password")).isEmpty());
        v.put("isSetPayPassword", str(u.get("payPassword")).isEmpty() ? 0 : 1);
        v.put("wantNum", wants(u, "").size());
        v.put("footNum", mine("goods/browse", u));
        v.put("haveNum", mine("user/have", u));
        v.put("subscribeNum", follows(u).size());
        Map<String, Object> sell = new LinkedHashMap<>(); // order states: to pay, to ship, to receive, to review
        String[] names = {"waitPay", "waitDelivery", "waitReceipt", "needCommentNum"}, states = {TO_PAY, TO_SHIP, TO_RECEIVE, TO_REVIEW};
        for (int i = 0; i < names.length; i++) {
            int s = i;
            sell.put(names[i], rows("order/sell").stream().filter(o -> o instanceof Map && eq(((Map<?, ?>) o).get("userId"), u.get("id"))
                    && eq(((Map<?, ?>) o).get("orderStatus"), states[s])).count());
        }
        sell.put("refund", mine("order/refund", u));
        v.put("sell", sell);
        return v;
    }

    /** The user's follows of shops: one record each, the collection record of type 1. */
    static List<Object> follows(Map<String, Object> u) {
        List<Object> out = to("user/collection", "userId", u.get("id"), true);
        out.removeIf(o -> !eq(cast(o).get("type"), 1));
        return out;
    }

    static long mine(String coll, Map<String, Object> u) {
        return rows(coll).stream().filter(o -> o instanceof Map && eq(((Map<?, ?>) o).get("userId"), u.get("id"))).count();
    }

    // ---- orders, payment, cart, goods and promotions: the rules under kind "trade" ----

    static final String TO_PAY = "2010", TO_SHIP = "2020", TO_RECEIVE = "2030", TO_REVIEW = "2040", CANCELLED = "2060";
    static final String DONE = "2050";
    /** A presale order while its deposit (orderProcess 0) or its balance (orderProcess 1) is due, as 我的预售 reads it. */
    static final String PRESALE = "1";
    static final Map<String, String> ORDER_NAME = Map.of(TO_PAY, "待付款", TO_SHIP, "待发货", TO_RECEIVE, "待收货", TO_REVIEW, "待评价", DONE, "已完成", CANCELLED, "已取消");
    /** The same order states as the shop's side reads them: 1 to pay, 2 to ship, 3 to receive, 4 to evaluate, 5 done, 6 closed. */
    static final Map<String, String> SHOP_CODE = Map.of(TO_PAY, "1", TO_SHIP, "2", TO_RECEIVE, "3", TO_REVIEW, "4", DONE, "5", CANCELLED, "6");
    /** After-sale states as the case detail reads them (1..8) and as the lists and order lines read them (50xx). */
    static final Map<Integer, String> REFUND_CODE = Map.of(1, "5010", 2, "5060", 3, "5050", 4, "5020", 5, "5030", 6, "5070", 7, "5050", 8, "5060");
    static final Map<Integer, String> REFUND_NAME = Map.of(1, "申请中", 2, "商家已拒绝", 3, "退款成功", 4, "待寄回", 5, "已寄回", 6, "已撤销", 7, "退款成功", 8, "商家已拒绝");
    /** The shop's decision (operaType) and the state it leads to: 1 refund, 2 refuse, 3 agree to a return, 4 refuse it, 5 goods back and refunded, 6 refuse them. */
    static final Map<String, Integer> AUDIT = Map.of("1", 3, "2", 2, "3", 4, "4", 8, "5", 7, "6", 8);
    static List<Object> regions;

    static {
        for (String k : new String[]{"order/pay/pay", "order/pay/balancePay", "user/account/rechargeMoney", "user/account/rechargeGold",
                "order/sell/cancel", "order/sell/receipt", "order/sell/remind", "order/sell/point/receipt", "order/sell/point/remind",
                "order/refund/preview", "order/refund/apply", "order/refund/back", "order/refund/edit", "order/refund/detail",
                "order/refund/submitExpress", "shop/shopConfirmRefund", "shop/queryShopRefundOrderDetailById", "order/sell/logistics",
                "cart/cart/edit", "user/collection/batch/add", "user/collection/batch/del", "goods/goods/detail", "goods/goods/share/picture",
                "goods/goods/list", "shop/shop/page", "shop/shop/detail", "goods/evaluate/replyList", "order/sell/evaluateReply", "zeroMoneyGetGoods/submit",
                "goods/browse/listByTime", "user/address/add", "user/address/edit", "user/address/addLable"})
            EXC.put(k, "trade");
        for (String k : new String[]{"order/pay/pointPay", "order/sell/evaluate", "order/sell/detail", "goods/evaluate/list", "goods/evaluate/queryGoodsEvaluateCount", "presale/list"})
            EXC.put(k, "trade");
        EXC.put("myhave/add", "add user/have");
        EXC.put("zeroMoneyGetGoods/myOrderList", "mine zeroMoneyGetGoods/haggle"); // 我的砍价: the caller's own
        EXC.put("zeroMoneyGetGoods/myListDetail", "detail zeroMoneyGetGoods/haggle");
    }

    /** Whether the user holds a coupon claimed from the offer (its refId). */
    static boolean claimed(Object offer, Object user) {
        return find(rows("coupon/coupon/receive"), c -> eq(c.get("userId"), user) && eq(c.get("refId"), offer)) != null;
    }

    /** A copy of the shop record with its goods (as its rows show them, pictures as full addresses), their number, and its followers (collection records of type 1). */
    static Map<String, Object> shopView(Map<String, Object> r) {
        Map<String, Object> shop = new LinkedHashMap<>(r);
        List<Object> goods = new ArrayList<>();
        for (Object o : rows("goods/goods")) {
            Map<String, Object> g = cast(o);
            if (eq(g.get("shopId"), shop.get("id"))) goods.add(map("id", g.get("id"), "shopId", g.get("shopId"), "goodsName", g.get("goodsName"), "picture", address(g.get("picture")), "price", g.get("price")));
        }
        shop.put("goodsAppListResult", goods);
        shop.put("goodsNum", String.valueOf(goods.size()));
        shop.put("attentionNum", followers(shop.get("id")));
        return shop;
    }

    static Map<String, Object> trade(String rel, Map<String, Object> p, Map<String, Object> me) {
        String verb = rel.substring(rel.lastIndexOf('/') + 1);
        switch (rel) {
            case "order/pay/pay": {
                Map<String, Object> o = orderOf(p.containsKey("orderId") ? p.get("orderId") : p.get("orderNo"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                if (unpayable(o) != null) return unpayable(o);
                if (dbl(o.get("payMoney")) == 0) { // nothing to pay: paid at once
                    paid(o, "0", "免支付");
                    return env(OK, "操作成功", null);
                }
                Map<String, Object> intent = payIntent(o, str(p.get("payType")), str(o.get("payMoney")), me);
                if (intent == null) return env(FAIL, "不支持的支付方式", null);
                return env(OK, "操作成功", str(p.get("payType")).equals("1") ? map("prePayUrl", intent.get("aliMsg"))
                        : map("wechatMsg", intent.get("wechatMsg")));
            }
            case "order/pay/balancePay": {
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                Map<String, Object> o = orderOf(p.containsKey("orderId") ? p.get("orderId") : p.get("orderNo"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                if (unpayable(o) != null) return unpayable(o);
                if (str(me.get("payPassword")).isEmpty() || !eq(me.get("payPassword"), p.get("payPassWord"))) return env(FAIL, "支付密码错误", null);
                double cost = dbl(o.get("payMoney")), rm = dbl(me.get("rechargeMoney")), um = dbl(me.get("userMoney"));
                if (cost > rm + um) return env(FAIL, "余额不足", null); // the balance myAsset shows: recharged money first
                me.put("rechargeMoney", money(Math.max(0, rm - cost)));
                me.put("userMoney", money(um - Math.max(0, cost - rm)));
                paid(o, "6", "余额支付");
                return env(OK, "操作成功", o);
            }
            case "order/pay/pointPay": { // a points order is paid from the user's points; too few answer an error the app shows
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                Map<String, Object> o = orderOf(p.get("orderNo"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                if (unpayable(o) != null) return unpayable(o);
                double cost = dbl(o.get("payMoney")), have = dbl(points(me));
                if (cost > have) {
                    Map<String, Object> r = env(FAIL, "积分不足", null);
                    r.put("status", 400);
                    return r;
                }
                me.put("incomeGold", norm(have - cost));
                paid(o, "0", "积分支付");
                return env(OK, "操作成功", o);
            }
            case "user/account/rechargeMoney":
            case "user/account/rechargeGold": { // a pending recharge; the pay services here never report it paid
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                Object amount = verb.equals("rechargeMoney") ? p.get("rechargeMoneyMoney") : p.get("rechargeGoldMoney");
                if (dbl(amount) <= 0) return env(FAIL, "请输入金额", null);
                Map<String, Object> intent = payIntent(map("orderNo", "R" + nextId, "shopId", "recharge", "goodsName", verb), str(p.get("payType")), money(dbl(amount)), me);
                if (intent == null) return env(FAIL, "不支持的支付方式", null);
                intent.put("rechargeType", verb);
                Map<String, Object> w = cast(intent.get("wechatMsg"));
                return env(OK, "操作成功", intent.get("aliMsg") != null ? map("aliMsg", intent.get("aliMsg"))
                        : map("wechatMsg", map("appId", w.get("appId"), "partnerid", w.get("partnerid"), "prepayid", w.get("prepayid"),
                        "nonceStr", w.get("nonceStr"), "timestamp", w.get("timeStamp"), "sign", w.get("sign"))));
            }
            case "order/sell/cancel": {
                Map<String, Object> o = orderOf(p.get("id"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                if (!eq(o.get("orderStatus"), TO_PAY)) return env(FAIL, "只有待付款的订单可以取消", null);
                Map<String, Object> why = find(rows("order/cancel/cause/cancel"), r -> eq(r.get("id"), p.get("cancelId")));
                status(o, CANCELLED);
                o.put("cancelId", p.get("cancelId"));
                o.put("cancelReason", why == null ? p.get("cancelId") : why.get("name"));
                o.put("cancelTime", now());
                return env(OK, "操作成功", o);
            }
            case "order/sell/receipt":
            case "order/sell/point/receipt": {
                Map<String, Object> o = orderOf(p.get("id"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                if (!eq(o.get("orderStatus"), TO_RECEIVE)) return env(FAIL, "订单不是待收货状态", null);
                status(o, rel.contains("/point/") ? DONE : TO_REVIEW); // a points order has nothing to evaluate (its list marks it done)
                o.put("receiveTime", now());
                track(o, "已签收");
                return env(OK, "操作成功", o);
            }
            case "order/sell/remind":
            case "order/sell/point/remind": {
                Map<String, Object> o = orderOf(p.get("id"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                if (!eq(o.get("orderStatus"), TO_SHIP)) return env(FAIL, "订单不是待发货状态", null);
                o.put("remindNum", num(o.get("remindNum")) + 1);
                o.put("remindTime", now());
                return env(OK, "操作成功", o);
            }
            case "order/refund/preview":
            case "order/refund/apply": {
                Map<String, Object> o = orderOf(p.get("orderId"));
                if (o == null) return env(NOT_FOUND, "订单不存在", null);
                List<Object> items = new ArrayList<>();
                List<Map<String, Object>> hit = new ArrayList<>();
                double amount = 0;
                for (Object x : p.get("orderItemList") instanceof List ? (List<?>) p.get("orderItemList") : List.of()) {
                    Map<String, Object> want = cast(x), line = find((List<Object>) o.getOrDefault("orderGoodsDetailsVOList", new ArrayList<>()),
                            l -> eq(l.get("orderItemId"), want.get("orderItemId")));
                    if (line == null) return env(NOT_FOUND, "订单商品不存在", null);
                    long n = Math.max(1, num(line.get("num"))), count = Math.min(n, Math.max(1, num(want.get("refundApplyCount"))));
                    amount += dbl(line.get("payMoney")) * count / n;
                    Map<String, Object> item = new LinkedHashMap<>(line);
                    item.put("refundApplyCount", count);
                    item.putIfAbsent("picture", line.get("goodsPicture"));
                    items.add(item);
                    hit.add(line);
                }
                if (items.isEmpty()) return env(FAIL, "请选择退款商品", null);
                if (verb.equals("preview")) return env(OK, "操作成功", map("refundAmount", money(amount)));
                for (Map<String, Object> l : hit)
                    if (!str(l.get("refundStatus")).isEmpty() && !eq(l.get("refundStatus"), "0") && !eq(l.get("refundStatus"), "5070"))
                        return env(FAIL, "该商品已有进行中的售后", null);
                Map<String, Object> c = map("orderId", o.get("id"), "orderNo", o.get("orderNo"), "shopId", o.get("shopId"), "shopName", o.get("shopName"),
                        "orderItemList", items, "refundMoney", money(amount), "payMoney", o.get("payMoney"), "payTime", o.get("payTime"));
                // the shop's case list and case screen read the goods and the receiver at the case's top level
                Map<String, Object> first = cast(items.get(0)), addr = o.get("address") instanceof Map ? cast(o.get("address")) : new LinkedHashMap<>();
                for (String k : new String[]{"goodsName", "goodsPicture", "skuName", "price"}) c.put(k, first.get(k));
                c.put("num", first.get("refundApplyCount"));
                for (String[] k : new String[][]{{"receiverName", "reciverName"}, {"receiverMobile", "reciverTelephone"}, {"receiverSex", "sex"}, {"receiverLabel", "addressLabel"},
                        {"receiverProvinceName", "areap"}, {"receiverCityName", "areac"}, {"receiverDistrictName", "areax"}, {"receiverAddress", "detailedAddress"}}) c.put(k[0], str(addr.get(k[1])));
                for (String[] k : new String[][]{{"goodsMoney", "goodsMoney"}, {"shippingMoney", "shippingMoney"}, {"couponMoney", "couponMoney"},
                        {"pointDeductionMoney", "pointDeductionMoney"}, {"scoreMoney", "scoreMoney"}, {"memo", "buyerMessage"}}) c.put(k[0], o.get(k[1]));
                Map<String, Object> err = refundForm(c, p);
                if (err != null) return err;
                c = add("order/refund", c, me);
                refundState(c, 1);
                return env(OK, "操作成功", c);
            }
            case "order/refund/edit": { // apply again after a refusal
                Map<String, Object> c = find(rows("order/refund"), r -> eq(r.get("id"), p.get("orderRefundId")));
                if (c == null) return env(NOT_FOUND, "售后单不存在", null);
                if (num(c.get("state")) != 2 && num(c.get("state")) != 8) return env(FAIL, "只有被拒绝的售后可以再次申请", null);
                Map<String, Object> err = refundForm(c, p);
                if (err != null) return err;
                refundState(c, 1);
                return env(OK, "操作成功", c);
            }
            case "order/refund/back": {
                Map<String, Object> c = find(rows("order/refund"), r -> eq(r.get("id"), p.get("id")));
                if (c == null) return env(NOT_FOUND, "售后单不存在", null);
                if (num(c.get("state")) != 1 && num(c.get("state")) != 4) return env(FAIL, "售后单已不能撤销", null);
                refundState(c, 6);
                return env(OK, "操作成功", c);
            }
            case "order/refund/submitExpress": {
                Map<String, Object> c = find(rows("order/refund"), r -> eq(r.get("id"), p.get("refundId")));
                if (c == null) return env(NOT_FOUND, "售后单不存在", null);
                if (num(c.get("state")) != 4) return env(FAIL, "商家尚未同意退货", null);
                for (String k : new String[]{"expressNo", "expressName", "expressId", "mobile", "senderRemarks"}) c.put(k, p.get(k));
                track(c, "已寄出 " + str(p.get("expressName")) + " " + str(p.get("expressNo")));
                refundState(c, 5);
                return env(OK, "操作成功", c);
            }
            case "shop/shopConfirmRefund": {
                Map<String, Object> c = find(rows("order/refund"), r -> eq(r.get("id"), p.get("id")));
                Integer to = AUDIT.get(str(p.get("operaType")));
                if (c == null) return env(NOT_FOUND, "售后单不存在", null);
                if (to == null) return env(FAIL, "未知的审核结果", null);
                int from = (int) num(c.get("state"));
                if (from != 1 && from != 5 && !(from == 4 && to == 7)) return env(FAIL, "售后单不在待商家处理状态", null);
                for (String k : new String[]{"rejectMessage", "sellerMsg", "refundAddrId"}) if (p.get(k) != null) c.put(k, p.get(k));
                if (p.get("refundAddrId") != null) c.put("refundAddress", p.get("refundAddrId"));
                refundState(c, to);
                Map<String, Object> o = orderOf(c.get("orderId")), buyer = find(rows("user"), r -> eq(r.get("id"), c.get("userId")));
                if ((to == 3 || to == 7) && o != null && eq(o.get("paymentType"), "6") && buyer != null) // paid from the balance: back to it
                    buyer.put("userMoney", money(dbl(buyer.get("userMoney")) + dbl(c.get("refundMoney"))));
                return env(OK, "操作成功", c);
            }
            case "order/refund/detail":
            case "shop/queryShopRefundOrderDetailById": {
                Map<String, Object> c = find(rows("order/refund"), r -> eq(r.get("id"), p.get("id")));
                if (c == null) return env(NOT_FOUND, "售后单不存在", null);
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("refundStatus", c.get("state")); // the detail screens read the 1..8 state
                return env(OK, "操作成功", v);
            }
            case "order/sell/logistics": { // the order's parcel, or an after-sale case's return parcel
                Map<String, Object> o = orderOf(p.get("id"));
                Map<String, Object> c = o != null ? null : find(rows("order/refund"), r -> eq(r.get("id"), p.get("id")));
                if (o == null && c == null) return env(NOT_FOUND, "订单不存在", null);
                Map<String, Object> r = o != null ? o : c;
                List<Object> steps = new ArrayList<>((List<Object>) r.getOrDefault("track", new ArrayList<>()));
                Collections.reverse(steps);
                return env(OK, "操作成功", map("com", o != null ? o.get("shippingCompanyName") : c.get("expressName"),
                        "nu", o != null ? o.get("shippingNumber") : c.get("expressNo"),
                        "ischeck", o != null ? (eq(o.get("orderStatus"), TO_REVIEW) ? "1" : "0") : (num(c.get("state")) == 7 ? "1" : "0"), "data", steps));
            }
            case "cart/cart/edit": { // a new skuId takes that sku's name and price
                List<Map<String, Object>> hit = update("cart/cart", p, "edit");
                if (hit.isEmpty()) return env(NOT_FOUND, "记录不存在", null);
                Map<String, Object> g = goodsOfSku(p.get("skuId"));
                if (g != null) {
                    Map<String, Object> sku = find((List<Object>) g.get("skuList"), x -> eq(x.get("id"), p.get("skuId")));
                    for (String f : new String[]{"skuName", "price", "stock"}) hit.get(0).put(f, sku.get(f));
                }
                return env(OK, "操作成功", hit.get(0));
            }
            case "user/collection/batch/add": { // favourites (type 2) from the cart; the cart rows go
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                List<Object> added = new ArrayList<>();
                for (String g : ids(p.get("goodsIdList"))) {
                    if (find(rows("goods/goods"), r -> eq(r.get("id"), g)) == null) return env(NOT_FOUND, "商品不存在：" + g, null);
                    if (find(rows("user/collection"), r -> eq(r.get("userId"), me.get("id")) && eq(r.get("type"), "2") && eq(r.get("refId"), g)) == null)
                        added.add(add("user/collection", map("type", "2", "refId", g, "goodsId", g), me));
                }
                if (!ids(p.get("cartIdList")).isEmpty()) delete("cart/cart", map("idList", ids(p.get("cartIdList"))));
                return env(OK, "操作成功", added);
            }
            case "user/collection/batch/del": {
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                List<String> gone = ids(p.get("idList"));
                int before = rows("user/collection").size();
                rows("user/collection").removeIf(o -> o instanceof Map && gone.contains(norm(cast(o).get("id"))) && eq(cast(o).get("userId"), me.get("id")));
                int n = before - rows("user/collection").size();
                return n == 0 ? env(NOT_FOUND, "记录不存在", null) : env(OK, "操作成功", n);
            }
            case "goods/goods/detail": { // goods that are gone answer a failure the app shows as taken down
                Map<String, Object> g = viewer("goods/goods", detail(db.containsKey(rel) ? rel : "goods/goods", p), me);
                if (g != null && me != null) browse(g, me);
                if (g != null) return env(OK, "操作成功", g);
                Map<String, Object> r = env(NOT_FOUND, "商品不存在", null);
                r.put("status", 404);
                return r;
            }
            case "goods/goods/share/picture": { // the share link of the goods (and of its activity or haggle)
                Map<String, Object> g = find(rows("goods/goods"), r -> eq(r.get("id"), p.get("id")));
                Map<String, Object> h = find(rows("zeroMoneyGetGoods/haggle"), r -> eq(r.get("id"), p.get("zeroId")));
                if (g == null && h == null && find(rows("goods/goods/point"), r -> eq(r.get("id"), p.get("id"))) == null) {
                    Map<String, Object> r = env(NOT_FOUND, "没有可分享的内容", null);
                    r.put("status", 404); // the app reads the link without looking at the code
                    return r;
                }
                StringBuilder url = new StringBuilder(base + "/share/goods?id=" + str(p.get("id")));
                for (String k : new String[]{"activityId", "activityType", "zeroId"}) if (!str(p.get(k)).isEmpty()) url.append('&').append(k).append('=').append(str(p.get(k)));
                add("goods/goods/share", map("goodsId", p.get("id"), "url", url.toString()), me);
                return env(OK, "操作成功", url.toString());
            }
            case "goods/goods/list": { // minPrice..maxPrice on the price the buyer pays
                Map<String, Object> q = new LinkedHashMap<>(p);
                String lo = str(q.remove("minPrice")), hi = str(q.remove("maxPrice"));
                if (q.get("sortFields") instanceof List) { // 销量 sorts on salesNum: the goods keep their sales as realSales
                    List<Object> sorts = new ArrayList<>();
                    for (Object o : (List<?>) q.get("sortFields")) sorts.add(o instanceof Map && eq(cast(o).get("sortField"), "salesNum") ? map("sortField", "realSales", "sortOrder", cast(o).get("sortOrder")) : o);
                    q.put("sortFields", sorts);
                }
                List<Object> all = list("goods/goods", q);
                all.removeIf(o -> {
                    Map<String, Object> g = cast(o);
                    double v = dbl(!str(g.get("promotionPrice")).isEmpty() ? g.get("promotionPrice") : g.get("price"));
                    return (!lo.isEmpty() && v < dbl(lo)) || (!hi.isEmpty() && v > dbl(hi));
                });
                return env(OK, "操作成功", p.containsKey("pageNum") ? page(all, p) : all);
            }
            case "goods/goods/hot": { // 热门: the goods ranked by their sales (realSales, as the goods rows show them), most first
                List<Object> all = list("goods/goods", p);
                all.sort(Comparator.comparingDouble(o -> -dbl(cast(o).get("realSales"))));
                return env(OK, "操作成功", all);
            }
            case "shop/shop/page": {
                Map<String, Object> q = new LinkedHashMap<>(p);
                if (q.containsKey("shopKeywords")) q.put("keyword", q.remove("shopKeywords"));
                q.keySet().removeAll(List.of("latitude", "longitude")); // the user's position is no filter
                List<Object> shops = new ArrayList<>();
                for (Object o : list("shop/shop", q)) { // each with its goods and followers
                    shops.add(shopView(cast(o)));
                }
                return env(OK, "操作成功", page(shops, p));
            }
            case "shop/shop/detail": { // the shop with its goods and followers, as its list rows carry them, and whether the caller follows it (collection type 1)
                Map<String, Object> shop = detail("shop/shop", p);
                if (shop == null) return matcher(p) == null ? env(OK, "操作成功", null) : env(NOT_FOUND, "记录不存在", null);
                Map<String, Object> d = shopView(shop);
                d.put("isCollection", marked("user/collection", "refId", "1", shop, me == null ? null : me.get("id")));
                return env(OK, "操作成功", d);
            }
            case "presale/list": { // 我的预售: the caller's presale orders, newest first
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                List<Object> all = list("order/sell", p);
                all.removeIf(o -> !eq(cast(o).get("userId"), me.get("id")) || !cast(o).containsKey("orderProcess"));
                Collections.reverse(all);
                return env(OK, "操作成功", page(all, p));
            }
            case "order/sell/detail": { // the order's buyer reads the buyer's status codes, the shop (another user) its own
                Map<String, Object> o = detail(db.containsKey(rel) ? rel : "order/sell", p);
                if (o == null) return matcher(p) == null ? env(OK, "操作成功", null) : env(NOT_FOUND, "记录不存在", null);
                return env(OK, "操作成功", me == null || !o.containsKey("userId") || eq(o.get("userId"), me.get("id")) ? o : shopSide(o));
            }
            case "order/sell/evaluate": { // each line's evaluation is kept on its goods; the evaluated order is done
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                List<Object[]> hit = new ArrayList<>(); // {posted evaluation, order line, order}, each line of an order waiting for an evaluation
                for (Object x : p.get("orderGoodsList") instanceof List ? (List<?>) p.get("orderGoodsList") : List.of()) {
                    Map<String, Object> e = cast(x);
                    int before = hit.size();
                    for (Object c : rows("order/sell")) {
                        Map<String, Object> line = !eq(cast(c).get("orderStatus"), TO_REVIEW) ? null
                                : find((List<Object>) cast(c).getOrDefault("orderGoodsDetailsVOList", new ArrayList<>()), l -> eq(l.get("orderItemId"), e.get("orderGoodsId")));
                        if (line != null) {
                            hit.add(new Object[]{e, line, c});
                            break;
                        }
                    }
                    if (hit.size() == before) return env(NOT_FOUND, "没有待评价的订单商品", null);
                }
                if (hit.isEmpty()) return env(FAIL, "没有可评价的商品", null);
                for (Object[] h : hit) {
                    Map<String, Object> e = cast(h[0]), line = cast(h[1]), o = cast(h[2]);
                    boolean anonymous = truthy(e.get("isAnonymous"));
                    store("goods/evaluate", map("goodsId", line.get("goodsId"), "shopId", o.get("shopId"), "orderId", o.get("id"), "orderItemId", line.get("orderItemId"),
                            "goodsName", line.get("goodsName"), "goodsPrice", line.get("price"), "skuName", line.get("skuName"), "content", e.get("content"),
                            "image", e.get("image"), "evaluateScores", e.get("evaluateScores"), "isAnonymous", e.get("isAnonymous"),
                            "memberName", anonymous ? "匿名用户" : me.get("nickName"), "avatar", anonymous ? null : me.get("avatar"), "evaluateReplySum", 0), me);
                    status(o, DONE);
                }
                return env(OK, "操作成功", null);
            }
            case "goods/evaluate/list": { // the tab's kind (as its count counts it), each with the viewer's like, from the viewer's goods/like records
                List<Object> all = new ArrayList<>();
                for (Object o : list("goods/evaluate", p)) {
                    if (!ofTab(cast(o), p.get("type"), p.get("explainType"))) continue;
                    Map<String, Object> e = new LinkedHashMap<>(cast(o));
                    e.put("isLike", me != null && find(rows("goods/like"), l -> eq(l.get("evaluateId"), e.get("id")) && eq(l.get("userId"), me.get("id"))) != null ? "1" : "0");
                    all.add(e);
                }
                return env(OK, "操作成功", page(all, p));
            }
            case "goods/evaluate/queryGoodsEvaluateCount": { // counted from the goods' (or the shop's) evaluations, per tab as its list holds them
                long all = 0, pics = 0, good = 0, middle = 0, bad = 0, likes = 0;
                for (Object o : list("goods/evaluate", p)) {
                    Map<String, Object> e = cast(o);
                    all++;
                    if (ofTab(e, "1", "")) pics++;
                    if (ofTab(e, "", "1")) good++;
                    if (ofTab(e, "", "2")) middle++;
                    if (ofTab(e, "", "3")) bad++;
                    likes += rows("goods/like").stream().filter(l -> eq(cast(l).get("evaluateId"), e.get("id"))).count();
                }
                return env(OK, "操作成功", map("goodsId", p.get("goodsId"), "totalNum", String.valueOf(all), "picNum", String.valueOf(pics), "goodNumber", String.valueOf(good),
                        "centreNumber", String.valueOf(middle), "badNumber", String.valueOf(bad), "likeNum", String.valueOf(likes)));
            }
            case "order/sell/evaluateReply": {
                Map<String, Object> e = find(rows("goods/evaluate"), r -> eq(r.get("id"), p.get("evaluateId")));
                if (e != null) e.put("evaluateReplySum", num(e.get("evaluateReplySum")) + 1);
                return env(OK, "操作成功", store("goods/evaluate/reply", map("evaluateId", p.get("evaluateId"), "content", p.get("content"),
                        "memberName", me == null ? null : me.get("nickName"), "avatar", me == null ? null : me.get("avatar")), me));
            }
            case "goods/evaluate/replyList": {
                List<Object> all = new ArrayList<>();
                for (Object o : rows("goods/evaluate/reply")) if (eq(cast(o).get("evaluateId"), p.get("id"))) all.add(o);
                return env(OK, "操作成功", page(all, p));
            }
            case "zeroMoneyGetGoods/submit": { // a new haggle and its first cut
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                Map<String, Object> ac = find(rows("zeroMoneyGetGoods"), r -> eq(r.get("id"), p.get("activityGoodsId")));
                Map<String, Object> g = find(rows("goods/goods"), r -> eq(r.get("id"), p.get("goodsId")));
                if (g == null) g = goodsOfSku(p.get("skuId"));
                if (ac == null && g == null) return env(NOT_FOUND, "商品不存在", null);
                Map<String, Object> src = ac != null ? ac : g, addr = find(rows("user/address"), r -> eq(r.get("id"), p.get("addressId")));
                double price = dbl(!str(src.get("money")).isEmpty() ? src.get("money") : !str(src.get("promotionPrice")).isEmpty() ? src.get("promotionPrice") : src.get("price"));
                double cut = Math.round(price * (10 + rnd.nextInt(21))) / 100.0;
                Map<String, Object> h = map("goodsId", g != null ? g.get("id") : src.get("goodsId"), "activityGoodsId", p.get("activityGoodsId"),
                        "skuId", p.get("skuId"), "addressId", p.get("addressId"), "goodsName", src.get("goodsName"),
                        "goodsPicture", src.get("picture") != null ? src.get("picture") : src.get("goodsPicture") != null || g == null ? src.get("goodsPicture") : g.get("picture"), "money", money(price),
                        "reduceMoney", money(cut), "percentage", price == 0 ? "1" : String.format(Locale.ROOT, "%.4f", cut / price),
                        "leftRate", price == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", (1 - cut / price) * 100), "whetherComplete", 0, "whetherExpired", 0,
                        "expiredTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86_400_000)),
                        "nickName", me.get("nickName"), "avatar", me.get("avatar"), "buyNum", 1);
                Map<String, Object> sku = null; // the shop and the chosen sku, from the activity or else its goods
                for (Map<String, Object> o : new Map[]{src, g}) if (o != null) {
                    h.putIfAbsent("shopName", o.get("shopName"));
                    if (sku == null && o.get("skuList") instanceof List) sku = find((List<Object>) o.get("skuList"), x -> eq(x.get("id"), p.get("skuId")));
                }
                h.put("skuName", sku == null ? null : sku.get("skuName"));
                if (addr != null) for (String[] k : new String[][]{{"addressLabel", "addressLabel"}, {"receiverName", "reciverName"}, {"receiverMobile", "reciverTelephone"},
                        {"receiverProvince", "areap"}, {"receiverCity", "areac"}, {"receiverDistrict", "areax"}, {"receiverAddress", "detailedAddress"}}) h.put(k[0], addr.get(k[1]));
                h.put("processRate", price == 0 ? "100.00" : String.format(Locale.ROOT, "%.2f", cut / price * 100)); // the haggle's progress, as a friend's cut sets it
                h.put("detailList", new ArrayList<>(List.of(map("userId", me.get("id"), "nickName", me.get("nickName"), "avatar", me.get("avatar"),
                        "changeMoney", money(cut), "createTime", now())))); // the starter's cut is the first of its records, as a friend's is kept
                h = store("zeroMoneyGetGoods/haggle", h, me);
                h.put("zeroId", h.get("id"));
                return env(OK, "操作成功", h);
            }
            case "goods/browse/listByTime": { // the user's footprints by day, newest first
                if (me == null) return env(NO_LOGIN, "请先登录", null);
                String from = str(p.get("createBeginTime")), to = str(p.get("createEndTime"));
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                List<Object> all = new ArrayList<>(rows("goods/browse"));
                Collections.reverse(all);
                all.sort(Comparator.comparing((Object o) -> str(cast(o).get("createTime"))).reversed()); // by time, not as stored
                for (Object o : all) {
                    Map<String, Object> r = cast(o);
                    String day = str(r.get("createTime")).length() >= 10 ? str(r.get("createTime")).substring(0, 10) : str(r.get("createTime"));
                    if (!eq(r.get("userId"), me.get("id")) || (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0)
                            || (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0)) continue;
                    ((List<Object>) days.computeIfAbsent(day, d -> map("createTime", d, "goodsBrowseList", new ArrayList<>())).get("goodsBrowseList")).add(r);
                }
                return env(OK, "操作成功", page(new ArrayList<>(days.values()), p));
            }
            case "user/address/add":
            case "user/address/edit": { // the region code is answered with its names; an edit without one keeps the old region
                Map<String, Object> q = new LinkedHashMap<>(p);
                if (str(q.get("areaxId")).isEmpty()) q.remove("areaxId");
                Map<String, Object> r;
                if (verb.equals("add")) r = add("user/address", q, me);
                else {
                    List<Map<String, Object>> hit = update("user/address", q, "edit");
                    if (hit.isEmpty()) return env(NOT_FOUND, "记录不存在", null);
                    r = hit.get(0);
                }
                String[] names = region(r.get("areaxId"));
                if (names != null) {
                    r.put("areap", names[0]);
                    r.put("areac", names[1]);
                    r.put("areax", names[2]);
                }
                return env(OK, "操作成功", r);
            }
            case "user/address/addLable": {
                Map<String, Object> r = add("user/address/label", p, me);
                r.put("labelId", r.get("id"));
                return env(OK, "操作成功", r);
            }
            default: return action(rel.substring(0, rel.lastIndexOf('/')), verb, p, me);
        }
    }

    /**
     * Whether an evaluation belongs to an evaluation tab: type "1" those with pictures; explainType "1" good (4-5 stars),
     * "2" middle (3), "3" bad (less); text ("0") and all ("") every one, as the text tab's count is the total.
     */
    static boolean ofTab(Map<String, Object> e, Object type, Object explainType) {
        double stars = dbl(e.get("evaluateScores"));
        if (eq(type, "1") && str(e.get("image")).isEmpty()) return false;
        switch (str(explainType)) {
            case "1": return stars >= 4;
            case "2": return stars >= 3 && stars < 4;
            case "3": return stars < 3;
            default: return true;
        }
    }

    /** Stores a record as it was built (no fields taken from the records its ids name). */
    static Map<String, Object> store(String coll, Map<String, Object> r, Map<String, Object> me) {
        r.put("id", nextId++);
        r.put("userId", me == null ? null : me.get("id"));
        r.put("createTime", now());
        rows(coll).add(r);
        return r;
    }

    /** An order of the buyer's or points orders by its id or its order number. */
    static Map<String, Object> orderOf(Object key) {
        if (key == null || str(key).isEmpty()) return null;
        for (String c : new String[]{"order/sell", "order/sell/point"}) {
            Map<String, Object> o = find(rows(c), r -> eq(r.get("id"), key) || eq(r.get("orderNo"), key));
            if (o != null) return o;
        }
        return null;
    }

    /** A new order: its lines get their own ids and no after-sale yet; the pay methods it offers. */
    static void orderLines(Map<String, Object> d, List<Map<String, Object>> lines) {
        status(d, TO_PAY);
        d.put("orderNum", lines.stream().mapToLong(l -> Math.max(1, num(l.get("num")))).sum());
        for (Map<String, Object> l : lines) {
            l.put("orderItemId", nextId++);
            l.put("refundStatus", "0");
        }
        for (String k : new String[]{"isByAliPay", "isByWeChatPay", "isBalance", "isPayByOther"}) d.put(k, "1");
    }

    /** A copy of the order with its state in the shop's codes. */
    static Map<String, Object> shopSide(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.put("orderStatus", SHOP_CODE.getOrDefault(str(o.get("orderStatus")), str(o.get("orderStatus"))));
        return v;
    }

    static void status(Map<String, Object> o, String code) {
        o.put("orderStatus", code);
        o.put("orderStatus_text", ORDER_NAME.get(code));
        o.put("orderStatusName", ORDER_NAME.get(code));
    }

    /** Why the order can't be paid now, or null: it waits for no payment, or a presale's balance is asked outside its pay period. */
    static Map<String, Object> unpayable(Map<String, Object> o) {
        if (!eq(o.get("orderStatus"), PRESALE)) return eq(o.get("orderStatus"), TO_PAY) ? null : env(FAIL, "订单不是待付款状态", null);
        boolean open = eq(o.get("orderProcess"), "0") || now().compareTo(str(o.get("acStartPriceTime"))) >= 0 && now().compareTo(str(o.get("acEndPriceTime"))) <= 0;
        return open ? null : env(FAIL, "不在尾款支付时间内", null);
    }

    static void paid(Map<String, Object> o, String type, String name) {
        if (eq(o.get("orderProcess"), "0")) { // a presale's deposit: the order now waits for its balance
            o.put("orderProcess", "1");
            o.put("payMoney", o.get("endMoney"));
            o.put("waitPayTime", o.get("acEndPriceTime")); // the balance is due by the end of its pay period
            return;
        }
        if (o.containsKey("orderProcess")) o.put("payMoney", money(dbl(o.get("preMoney")) + dbl(o.get("endMoney")))); // a presale paid in full
        status(o, TO_SHIP);
        o.put("payTime", now());
        o.put("paymentType", type);
        o.put("payTypeName", name);
    }

    static void track(Map<String, Object> r, String what) {
        if (!(r.get("track") instanceof List)) r.put("track", new ArrayList<>());
        ((List<Object>) r.get("track")).add(map("context", what, "ftime", now()));
    }

    /** A payment the outside pay service would take: kept unpaid in order/pay; the Alipay order string or the WeChat request. */
    static Map<String, Object> payIntent(Map<String, Object> o, String type, String amount, Map<String, Object> me) {
        if (!type.equals("1") && !type.equals("2")) return null;
        Map<String, Object> pay = add("order/pay", map("orderNo", o.get("orderNo"), "payType", type, "amount", amount, "payStatus", "unpaid"), me);
        String stamp = Long.toString(System.currentTimeMillis() / 1000), nonce = Long.toHexString(rnd.nextLong());
        List<?> goods = o.get("orderGoodsDetailsVOList") instanceof List ? (List<?>) o.get("orderGoodsDetailsVOList") : List.of();
        String subject = goods.isEmpty() ? str(o.get("goodsName")) : str(cast(goods.get(0)).get("goodsName"));
        if (type.equals("1")) {
            String biz = "{\"out_trade_no\":\"" + o.get("orderNo") + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject + "\"}";
            pay.put("aliMsg", "app_id=" + pay.get("id") + "&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + stamp + "&version=1.0&sign=" + Integer.toHexString((biz + nonce).hashCode()));
        } else {
            pay.put("wechatMsg", map("appId", "WECHAT_APP_ID", "partnerid", str(o.get("shopId")), "prepayid", "wx" + pay.get("id"), "nonceStr", nonce,
                    "timeStamp", stamp, "sign", Integer.toHexString((pay.get("id") + nonce + stamp).hashCode()).toUpperCase()));
        }
        return pay;
    }

    /** The user's points: incomeGold on the user record. */
    static String points(Map<String, Object> me) {
        return me == null || me.get("incomeGold") == null ? "0" : str(me.get("incomeGold"));
    }

    /** Reason, type, note and pictures of an after-sale form; a missing reason or type refuses it. */
    static Map<String, Object> refundForm(Map<String, Object> c, Map<String, Object> p) {
        Map<String, Object> why = find(rows("order/cancel/cause/refund"), r -> eq(r.get("id"), p.get("reasonId")));
        if (why == null) return env(FAIL, "请选择原因", null);
        if (!eq(p.get("refundType"), "1") && !eq(p.get("refundType"), "2")) return env(FAIL, "请选择售后类型", null);
        c.put("reasonId", p.get("reasonId"));
        c.put("refundReason_dictText", why.get("name"));
        c.put("refundType", p.get("refundType"));
        c.put("refundApplyType", p.get("refundType"));
        c.put("refundExplain", p.get("remark"));
        c.put("refundVoucher", p.get("refundPicList"));
        return null;
    }

    /** Moves an after-sale case to a state; its order lines show it (a revoked case frees them for a new one). */
    static void refundState(Map<String, Object> c, int state) {
        c.put("state", state);
        c.put("refundStatus", REFUND_CODE.get(state));
        c.put("refundStatusName", REFUND_NAME.get(state));
        c.put("updateTime", now());
        Map<String, Object> o = orderOf(c.get("orderId"));
        if (o == null) return;
        for (Object x : (List<Object>) o.getOrDefault("orderGoodsDetailsVOList", new ArrayList<>())) {
            Map<String, Object> l = cast(x);
            boolean mine = ((List<Object>) c.get("orderItemList")).stream().anyMatch(i -> eq(cast(i).get("orderItemId"), l.get("orderItemId")));
            if (!mine) continue;
            l.put("refundStatus", REFUND_CODE.get(state));
            l.put("refundId", c.get("id"));
        }
    }

    /** Per-shop sums of an order preview, as SubmitBean reads them. */
    static void shopSums(Map<String, Object> s) {
        double total = 0;
        long n = 0;
        for (Object l : (List<Object>) s.get("cartList")) {
            total += dbl(cast(l).get("payMoney"));
            n += Math.max(1, num(cast(l).get("num")));
        }
        s.put("shopTotalMoney", money(total));
        s.put("payMoney", money(total));
        s.put("num", n);
        for (String k : new String[]{"couponMoney", "freight", "deductionTotal", "scoreDeductionTotal"}) s.put(k, "0.00");
        for (String k : new String[]{"pointDeductionNum", "scorePointDeductionNum", "pointBalanceNum", "scorePointBalanceNum"}) s.put(k, "0");
    }

    /**
     * Coupons of the order's shop windows: each lists the caller's unused (state 1) coupons it meets, the platform's
     * (rangeType 1) or its shop's (shopId), whose threshold (atLeast) its goods reach; the coupon the window's
     * cartListParams entry names takes its money off the window's payMoney (a coupon once). Returns the money taken off.
     */
    static double coupons(Collection<Map<String, Object>> shops, Map<String, Object> p, Map<String, Object> me) {
        List<?> sent = p.get("cartListParams") instanceof List ? (List<?>) p.get("cartListParams") : List.of();
        Set<String> taken = new HashSet<>();
        double off = 0;
        for (Map<String, Object> s : shops) {
            List<Object> meets = new ArrayList<>();
            for (Object o : rows("coupon/coupon/receive")) {
                Map<String, Object> c = cast(o);
                if (me != null && eq(c.get("userId"), me.get("id")) && eq(c.get("state"), 1) && (eq(c.get("rangeType"), 1) || eq(c.get("shopId"), s.get("shopId")))
                        && dbl(c.get("atLeast")) <= dbl(s.get("shopTotalMoney"))) meets.add(c);
            }
            Map<String, Object> w = null;
            for (Object x : sent) if (x instanceof Map && eq(cast(x).get("shopId"), s.get("shopId"))) w = cast(x);
            Object id = w == null ? null : w.get("couponId");
            Map<String, Object> c = taken.contains(norm(id)) ? null : find(meets, x -> eq(x.get("id"), id));
            if (c != null) {
                double cut = Math.min(dbl(c.get("money")), dbl(s.get("shopTotalMoney")));
                taken.add(norm(id));
                off += cut;
                s.put("couponId", str(c.get("id")));
                s.put("couponMoney", money(cut));
                s.put("payMoney", money(dbl(s.get("shopTotalMoney")) - cut));
            }
            s.put("couponList", meets);
        }
        for (Map<String, Object> s : shops) { // a coupon a window took shows as chosen
            List<Object> shown = new ArrayList<>();
            for (Object o : (List<Object>) s.get("couponList")) {
                Map<String, Object> c = new LinkedHashMap<>(cast(o));
                c.put("isClecked", taken.contains(norm(c.get("id"))) ? "1" : "0");
                shown.add(c);
            }
            s.put("couponList", shown);
        }
        return off;
    }

    /** The goods record whose skuList holds the sku, in any collection. */
    static Map<String, Object> goodsOfSku(Object skuId) {
        if (skuId == null || str(skuId).isEmpty()) return null;
        for (List<Object> c : db.values())
            for (Object g : c)
                if (g instanceof Map && cast(g).get("skuList") instanceof List
                        && find((List<Object>) cast(g).get("skuList"), x -> eq(x.get("id"), skuId)) != null) return cast(g);
        return null;
    }

    static List<String> ids(Object v) {
        List<String> out = new ArrayList<>();
        if (v == null) return out;
        for (Object x : v instanceof Collection ? (Collection<?>) v : Arrays.asList(str(v).split(","))) if (!norm(x).isEmpty()) out.add(norm(x));
        return out;
    }

    /** Province, city and district names of a district code, from the region data the app's picker reads. */
    static String[] region(Object code) {
        if (code == null) return null;
        if (regions == null) {
            try {
                regions = (List<Object>) new Json(Files.readString(Path.of("src/main/assets/base_region.json"))).value();
            } catch (IOException e) {
                regions = new ArrayList<>();
            }
        }
        for (Object pv : regions)
            for (Object ct : (List<Object>) cast(pv).getOrDefault("city", List.of()))
                for (Object ar : (List<Object>) cast(ct).getOrDefault("area", List.of()))
                    if (eq(cast(ar).get("id"), code))
                        return new String[]{str(cast(pv).get("name")), str(cast(ct).get("name")), str(cast(ar).get("name"))};
        return null;
    }

    // ---- the shop's money (settlement, transactions, bills, withdrawal balance) and the team's members, promotions and subsidies (kind "sums") ----

    static {
        for (String k : new String[]{"shop/queryShopSettleStat", "shop/queryShopSettleOrderList", "shop/queryShopBalanceStat", "shop/queryShopFreezeStat",
                "shop/queryShopFreezeOrderList", "shop/getShopAccountBillList", "shop/queryShopFinanceStat", "withdraw/queryShopWithdrawInfo", "teamprom/getSubsidyOrderList"})
            EXC.put(k, "sums");
    }

    /** Order states once paid, and those once the buyer has the goods (the order complete). */
    static final Set<String> PAID = Set.of(TO_SHIP, TO_RECEIVE, TO_REVIEW, DONE), COMPLETE = Set.of(TO_REVIEW, DONE);

    static Map<String, Object> sums(String rel, Map<String, Object> p, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "请先登录", null);
        Object shop = p.get("shopId");
        double[] s = new double[4]; // orders' money, refunds, commission, the shop's share
        List<Object> out = new ArrayList<>();
        if (rel.startsWith("shop/queryShopSettle") || rel.equals("shop/queryShopBalanceStat")) { // the shop's complete orders in the range, newest first
            for (Map<String, Object> o : shopOrders(shop, p)) {
                if (!COMPLETE.contains(str(o.get("orderStatus")))) continue;
                Map<String, Object> v = settled(o);
                out.add(0, v);
                for (int i = 0; i < 4; i++) s[i] += dbl(v.get(new String[]{"orderTotal", "refundMoney", "platformMoney", "shopRevenueMoney"}[i]));
            }
            if (rel.endsWith("OrderList")) return env(OK, "操作成功", page(out, p));
            if (rel.endsWith("SettleStat")) return env(OK, "操作成功", map("orderTotal", money(s[0]), "refundMoney", money(s[1]), "shopRevenueMoney", money(s[3])));
            String first = out.isEmpty() ? "" : str(cast(out.get(out.size() - 1)).get("createTime")), last = out.isEmpty() ? "" : str(cast(out.get(0)).get("createTime"));
            return env(OK, "操作成功", map("orderTotal", money(s[0]), "shopMoney", money(s[3]), "commissionMoney", money(s[2]), // the range asked, else the orders' first and last day
                    "startTime", str(p.get("startTime")).isEmpty() ? first.substring(0, Math.min(10, first.length())) : p.get("startTime"),
                    "endTime", str(p.get("endTime")).isEmpty() ? last.substring(0, Math.min(10, last.length())) : p.get("endTime")));
        }
        if (rel.startsWith("shop/queryShopFreeze")) { // the shop's paid orders: status 1 to ship, 2 on the way, 3 complete; the shop's share of each
            for (Map<String, Object> o : shopOrders(shop, rel.endsWith("Stat") ? Map.of() : p)) {
                String st = str(o.get("orderStatus")), status = st.equals(TO_SHIP) ? "1" : st.equals(TO_RECEIVE) ? "2" : COMPLETE.contains(st) ? "3" : "";
                if (status.isEmpty()) continue;
                Map<String, Object> v = settled(o);
                s[Integer.parseInt(status) - 1] += dbl(v.get("realMoney"));
                if (str(p.get("status")).isEmpty() || eq(p.get("status"), status)) out.add(0, v);
            }
            if (rel.endsWith("OrderList")) return env(OK, "操作成功", page(out, p));
            return env(OK, "操作成功", map("stayFreezeMoney", money(s[0]), "inFreezeMoney", money(s[1]), "alreadyFreezeMoney", money(s[2])));
        }
        if (rel.equals("withdraw/queryShopWithdrawInfo"))
            return env(OK, "操作成功", map("shopId", shop, "shopAccount", money(shopAccount(shop)), "shopwithdrawMinMoney", norm(setting("shopwithdrawMinMoney")),
                    "businessServiceChargeRatio", norm(setting("businessServiceChargeRatio"))));
        if (rel.equals("teamprom/getSubsidyOrderList")) return env(OK, "操作成功", page(subsidies(me), p));
        // the shop's bills: income (billType 1) from each paid order, expense (2) from each refund and withdrawal; of a type and within a range if asked
        for (Map<String, Object> o : shopOrders(shop, Map.of()))
            if (PAID.contains(str(o.get("orderStatus"))))
                out.add(map("title", "订单收入", "billType", "1", "changeMoney", money(dbl(o.get("payMoney"))), "orderNo", o.get("orderNo"),
                        "createTime", str(o.get("payTime")).isEmpty() ? o.get("createTime") : o.get("payTime")));
        for (Object x : rows("order/refund")) {
            Map<String, Object> c = cast(x);
            if (eq(c.get("shopId"), shop) && (eq(c.get("state"), 3) || eq(c.get("state"), 7)))
                out.add(map("title", "退款", "billType", "2", "changeMoney", money(dbl(c.get("refundMoney"))), "orderNo", c.get("orderNo"),
                        "createTime", str(c.get("updateTime")).isEmpty() ? c.get("createTime") : c.get("updateTime")));
        }
        for (Object x : rows("withdraw/shop"))
            if (eq(cast(x).get("shopId"), shop) && !eq(cast(x).get("status"), WITHDRAW_REFUSED))
                out.add(map("title", "提现", "billType", "2", "changeMoney", money(dbl(cast(x).get("amount"))), "orderNo", cast(x).get("id"), "createTime", cast(x).get("createTime")));
        out.removeIf(b -> !within(cast(b), p) || !str(p.get("billType")).isEmpty() && !eq(cast(b).get("billType"), p.get("billType")));
        out.sort(Comparator.comparing(b -> str(cast(b).get("createTime")), Comparator.reverseOrder()));
        if (rel.endsWith("BillList")) return env(OK, "操作成功", page(out, p));
        for (Object b : out) s[eq(cast(b).get("billType"), "1") ? 0 : 1] += dbl(cast(b).get("changeMoney"));
        return env(OK, "操作成功", map("incomeMoney", money(s[0]), "expendMoney", money(s[1])));
    }

    /** A number kept in config (configName), 0 where none is kept. */
    static double setting(String name) {
        Map<String, Object> r = find(rows("config"), x -> eq(x.get("configName"), name));
        return r == null ? 0 : dbl(r.get("configValue"));
    }

    static double cents(double d) { return Math.round(d * 100) / 100.0; }

    /** An order as the shop settles it: its pay money less its refunds (cases refunded: states 3, 7), the platform's commission (config shopCommissionRate) on the rest, and the shop's share; finished when the buyer received it. */
    static Map<String, Object> settled(Map<String, Object> o) {
        double pay = dbl(o.get("payMoney")), back = 0;
        for (Object c : rows("order/refund"))
            if (eq(cast(c).get("orderId"), o.get("id")) && (eq(cast(c).get("state"), 3) || eq(cast(c).get("state"), 7))) back += dbl(cast(c).get("refundMoney"));
        double cut = cents((pay - back) * setting("shopCommissionRate")), share = cents(pay - back - cut);
        String st = str(o.get("orderStatus")), finish = !COMPLETE.contains(st) ? "" : str(o.get("receiveTime")).isEmpty() ? str(o.get("createTime")) : str(o.get("receiveTime"));
        return map("id", o.get("id"), "orderNo", o.get("orderNo"), "orderStatusText", ORDER_NAME.getOrDefault(st, st), "createTime", o.get("createTime"), "finishTime", finish,
                "orderTotal", money(pay), "orderMoney", money(pay), "refundMoney", money(back), "platformMoney", money(cut), "shopRevenueMoney", money(share), "realMoney", money(share),
                "scoreMoney", money(dbl(o.get("scoreMoney"))), "pointDeductionMoney", money(dbl(o.get("pointDeductionMoney"))));
    }

    /** What the shop can withdraw: its share of its complete orders less its withdrawals (but those refused). */
    static double shopAccount(Object shopId) {
        double have = 0;
        for (Map<String, Object> o : shopOrders(shopId, Map.of())) if (COMPLETE.contains(str(o.get("orderStatus")))) have += dbl(settled(o).get("shopRevenueMoney"));
        for (Object w : rows("withdraw/shop")) if (eq(cast(w).get("shopId"), shopId) && !eq(cast(w).get("status"), WITHDRAW_REFUSED)) have -= dbl(cast(w).get("amount"));
        return cents(have);
    }

    /** The user's team: the users whose record names the user as inviterId (direct, inviterType 1) and the users they invited (indirect, 2). */
    static List<Object> members(Object uid) {
        List<Object> out = new ArrayList<>();
        for (Object d : to("user", "inviterId", uid, true)) {
            out.add(teamMember(cast(d), 1));
            for (Object i : to("user", "inviterId", cast(d).get("id"), true)) out.add(teamMember(cast(i), 2));
        }
        return out;
    }

    /** A team member as the team list shows them, with their own team's size, their paid orders and their points. */
    static Map<String, Object> teamMember(Map<String, Object> u, int type) {
        long team = 0, orders = 0;
        for (Object d : to("user", "inviterId", u.get("id"), true)) team += 1 + to("user", "inviterId", cast(d).get("id"), true).size();
        for (Object o : to("order/sell", "userId", u.get("id"), true)) if (PAID.contains(str(cast(o).get("orderStatus")))) orders++;
        return map("userId", u.get("id"), "avatar", u.get("avatar"), "nickname", u.get("nickName"), "mobile", u.get("mobile"), "createTime", u.get("createTime"),
                "inviterType", String.valueOf(type), "totalMember", String.valueOf(team), "totalOrder", String.valueOf(orders), "incomeGold", points(u));
    }

    /**
     * The paid orders the user shared (their shareUserId), oldest first, as the promotion lists read them: the buyer, the lines,
     * orderStatus 2 once complete (else 1), and the sharer's income (useSharePrice: config promotionRate of the pay money) on its pieces (useShare),
     * of income level 1 (incomeLevel: the caller shared the order).
     */
    static List<Object> promos(Object uid) {
        List<Object> out = new ArrayList<>();
        for (Object x : to("order/sell", "shareUserId", uid, true)) {
            Map<String, Object> o = cast(x), buyer = find(rows("user"), u -> eq(u.get("id"), o.get("userId")));
            if (!PAID.contains(str(o.get("orderStatus")))) continue;
            List<Object> goods = new ArrayList<>();
            long pieces = 0;
            for (Object l : (List<Object>) o.getOrDefault("orderGoodsDetailsVOList", new ArrayList<>())) {
                pieces += Math.max(1, num(cast(l).get("num")));
                goods.add(map("goodsName", cast(l).get("goodsName"), "goodsPicture", cast(l).get("goodsPicture"), "num", str(cast(l).get("num")),
                        "price", cast(l).get("price"), "skuName", cast(l).get("skuName")));
            }
            out.add(map("id", o.get("id"), "orderNo", o.get("orderNo"), "buyerNickname", buyer == null ? null : buyer.get("nickName"), "buyerAvatar", buyer == null ? null : buyer.get("avatar"),
                    "orderStatus", COMPLETE.contains(str(o.get("orderStatus"))) ? 2 : 1, "orderMoney", money(dbl(o.get("goodsMoney"))), "payMoney", money(dbl(o.get("payMoney"))),
                    "useShare", String.valueOf(pieces), "useSharePrice", money(dbl(o.get("payMoney")) * setting("promotionRate")), "createTime", o.get("createTime"), "goodsList", goods,
                    "incomeLevel", "1"));
        }
        return out;
    }

    /** The user's paid order lines, oldest first, each with its subsidy (its goods' returnMoney a piece); the subsidy paid so far (alreadySubsidy) covers them in that order. */
    static List<Object> subsidies(Map<String, Object> me) {
        double left = dbl(me.get("alreadySubsidy"));
        List<Object> out = new ArrayList<>();
        for (Object x : to("order/sell", "userId", me.get("id"), true)) {
            Map<String, Object> o = cast(x);
            if (!PAID.contains(str(o.get("orderStatus")))) continue;
            for (Object y : (List<Object>) o.getOrDefault("orderGoodsDetailsVOList", new ArrayList<>())) {
                Map<String, Object> l = cast(y);
                long n = Math.max(1, num(l.get("num")));
                double back = cents(dbl(l.get("returnMoney")) * n), done = Math.min(back, left);
                left -= done;
                out.add(map("orderNo", o.get("orderNo"), "goodsPicture", l.get("goodsPicture"), "goodsName", l.get("goodsName"), "skuName", l.get("skuName"),
                        "num", String.valueOf(n), "price", l.get("price"), "backSubsidy", money(back), "backSubsidyAlready", money(done), "backSubsidyNotAlready", money(back - done),
                        "alreadySubRate", back == 0 ? "0" : String.format(Locale.ROOT, "%.2f", done / back * 100), "surSubRate", back == 0 ? "0" : String.format(Locale.ROOT, "%.2f", (back - done) / back * 100)));
            }
        }
        return out;
    }

    // ---- a friend's cut of a haggle and points to subsidy (kinds "cut" and "subsidy") ----

    static {
        EXC.put("zeroMoneyGetGoods/reduceMoney", "cut zeroMoneyGetGoods/haggle");
        EXC.put("userPoints/scoreToSubsidy", "subsidy user");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> favour(String kind, String coll, Map<String, Object> p, Map<String, Object> me) {
        if (me == null) return env(NO_LOGIN, "请先登录", null);
        if (kind.equals("subsidy")) { // points at the configured rate (scoreToSubsilyRate, else 1:1) become paid subsidy, within the points and the subsidy left
            Map<String, Object> rate = find(rows("config"), x -> eq(x.get("configName"), "scoreToSubsilyRate"));
            double score = dbl(p.get("score")), have = dbl(me.get("score")), all = dbl(me.get("allSubsidy")), done = dbl(me.get("alreadySubsidy"));
            double amount = Math.round(score * (rate == null ? 1 : dbl(rate.get("configValue"))) * 100) / 100.0;
            if (score <= 0 || score > have) return env(FAIL, score > have ? "积分不足" : "没有可兑换的数量", null);
            if (amount > all - done) return env(FAIL, "超过剩余补贴", null);
            me.put("score", norm(have - score));
            me.put("alreadySubsidy", money(done + amount));
            add("accountBill", map("fundType", "20", "billType", "2", "title", "兑换", "sign", "-", "changeMoney", norm(score)), me);
            add("accountBill", map("fundType", "90", "billType", "1", "title", "兑换", "sign", "+", "changeMoney", money(amount)), me);
            return env(OK, "操作成功", asset(me));
        }
        // a cut of 10..30% of what is left of the haggle's price, one per user (the starter's came with the haggle)
        Map<String, Object> h = find(rows(coll), r -> eq(r.get("id"), p.get("zeroId")));
        if (h == null) return env(NOT_FOUND, "砍价不存在", null);
        List<Object> cuts = h.get("detailList") instanceof List ? (List<Object>) h.get("detailList") : new ArrayList<>();
        if (eq(h.get("userId"), me.get("id")) || cuts.stream().anyMatch(c -> eq(cast(c).get("userId"), me.get("id")))) return env(FAIL, "已经砍过了", null);
        double price = dbl(h.get("money")), done = dbl(h.get("reduceMoney")), left = Math.max(0, Math.round((price - done) * 100) / 100.0);
        if (left <= 0) return env(FAIL, "砍价已完成", null);
        double cut = Math.min(left, Math.max(0.01, Math.round(left * (10 + rnd.nextInt(21))) / 100.0));
        done += cut;
        cuts.add(map("userId", me.get("id"), "nickName", me.get("nickName"), "avatar", me.get("avatar"), "changeMoney", money(cut), "createTime", now()));
        h.put("detailList", cuts);
        h.put("reduceMoney", money(done));
        h.put("leftRate", String.format(Locale.ROOT, "%.2f", (1 - done / price) * 100)); // a percent figure, as processRate
        h.put("processRate", String.format(Locale.ROOT, "%.2f", done / price * 100));
        if (cut >= left) h.put("whetherComplete", 1);
        return env(OK, "操作成功", map("id", h.get("id"), "reduceMoney", money(cut), "percentage", String.format(Locale.ROOT, "%.4f", cut / price)));
    }

    // ---- purchase histories, group-buy teams, the group-buy and presale lists, the 0元购 list and the express companies (kind "deal") ----

    static {
        for (String k : new String[]{"order/orderHistoryList", "order/sell/point/appUserHistoryList", "group/group/getWaitGroupTeamList",
                "grouporder/myGroupOrder", "grouporder/groupOrderDetail", "zeroMoneyGetGoods/newList", "group/group/page", "presale/queryList"})
            EXC.put(k, "deal");
        EXC.put("order/refund/page", "page express"); // the express companies a return is sent with: reference data of their own
    }

    static Map<String, Object> deal(String rel, Map<String, Object> p, Map<String, Object> me) {
        Object my = me == null ? null : me.get("id");
        List<Object> out = new ArrayList<>();
        if (me == null && (rel.startsWith("grouporder/") || rel.equals("order/orderHistoryList"))) return env(NO_LOGIN, "请先登录", null);
        switch (rel) {
            case "order/orderHistoryList": { // the goods of the caller's paid orders, once each, the latest bought first
                Set<String> seen = new HashSet<>();
                for (Object o : newest(to("order/sell", "userId", my, true)))
                    for (Object x : bought(cast(o)) ? goodsLines(cast(o)) : List.of()) {
                        Map<String, Object> l = cast(x), g = find(rows("goods/goods"), r -> eq(r.get("id"), l.get("goodsId"))), src = g != null ? g : l;
                        Object pic = str(l.get("goodsPicture")).isEmpty() ? src.get("picture") : l.get("goodsPicture");
                        if (seen.add(str(l.get("goodsId")))) out.add(map("id", l.get("goodsId"), "goodsId", l.get("goodsId"), "goodsName", src.get("goodsName"), "goodsPic", pic,
                                "picture", pic, "price", src.get("price"), "promotionPrice", src.get("promotionPrice"), "realSales", src.get("realSales")));
                    }
                return env(OK, "操作成功", page(out, p));
            }
            case "order/sell/point/appUserHistoryList": { // the mall's ticker: the paid points orders, newest first, with their buyer and goods
                for (Object o : newest(new ArrayList<>(rows("order/sell/point")))) {
                    Map<String, Object> r = cast(o), u = find(rows("user"), x -> eq(x.get("id"), r.get("userId")));
                    List<Object> ls = goodsLines(r);
                    if (bought(r) && u != null) out.add(map("buyerName", u.get("nickName"), "avatar", u.get("avatar"), "goodsName", ls.isEmpty() ? r.get("goodsName") : cast(ls.get(0)).get("goodsName")));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "group/group/getWaitGroupTeamList": { // the group buy's open teams: started by a paid order, not yet full, before the end
                for (Object o : rows("order/sell")) {
                    Map<String, Object> r = cast(o), a = groupBuy(r), u = find(rows("user"), x -> eq(x.get("id"), r.get("userId")));
                    if (a == null || !eq(a.get("id"), p.get("id")) || !teamOf(r).equals(str(r.get("id")))) continue;
                    int joined = teamOrders(r).size();
                    if (teamState(a, joined).equals("1")) out.add(map("id", str(r.get("id")), "shareUserId", str(r.get("userId")), "nickName", u == null ? null : u.get("nickName"),
                            "avatar", u == null ? null : u.get("avatar"), "needNumber", String.valueOf(num(rule(a, "groupNumber")) - joined)));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "group/group/page": { // 超值拼单: each group buy with the buyers in its full teams and the share of its teams that are full, in percent
                for (Object o : list("group/group", p)) {
                    Map<String, Object> a = new LinkedHashMap<>(cast(o));
                    int teams = 0, full = 0, buyers = 0;
                    for (Object x : rows("order/sell")) { // a team is named by the paid order that started it
                        Map<String, Object> r = cast(x);
                        if (groupBuy(r) == null || !eq(r.get("activityId"), a.get("id")) || !teamOf(r).equals(str(r.get("id")))) continue;
                        int joined = teamOrders(r).size();
                        teams++;
                        if (teamState(a, joined).equals("2")) { full++; buyers += joined; }
                    }
                    a.put("completeTotal", String.valueOf(buyers));
                    a.put("completeRate", teams == 0 ? "0" : norm(Math.round(full * 1000.0 / teams) / 10.0));
                    out.add(a);
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "presale/queryList": { // 预售: each presale with the pieces of its orders whose deposit is in
                for (Object o : list("presale", p)) {
                    Map<String, Object> a = new LinkedHashMap<>(cast(o));
                    long pieces = 0;
                    for (Object x : rows("order/sell")) {
                        Map.Entry<String, Map<String, Object>> act = activity(cast(x));
                        if (bought(cast(x)) && act != null && act.getValue() == o) for (Object l : goodsLines(cast(x))) pieces += Math.max(1, num(cast(l).get("num")));
                    }
                    a.put("joinNumber", String.valueOf(pieces));
                    out.add(a);
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "grouporder/myGroupOrder": { // the caller's paid group-buy orders, newest first, with their team's state (1 waiting, 2 full, 3 ended short), of one state if asked
                for (Object o : newest(to("order/sell", "userId", my, true))) {
                    Map<String, Object> r = cast(o), a = groupBuy(r);
                    List<Object> ls = goodsLines(r);
                    Map<String, Object> l = ls.isEmpty() ? new LinkedHashMap<>() : cast(ls.get(0));
                    String state = a == null ? "" : teamState(a, teamOrders(r).size());
                    if (a != null && (str(p.get("status")).isEmpty() || eq(p.get("status"), state)))
                        out.add(map("orderId", str(r.get("id")), "activityId", str(a.get("id")), "goodsId", l.get("goodsId"), "goodsName", l.get("goodsName"), "goodsPicture",
                                l.get("goodsPicture"), "skuName", l.get("skuName"), "activityProdPrice", l.get("price"), "prodCount", l.get("num"), "shopId", r.get("shopId"),
                                "shopName", r.get("shopName"), "status", state, "teamEndTime", rule(a, "acEndTime")));
                }
                return env(OK, "操作成功", page(out, p));
            }
            case "grouporder/groupOrderDetail": { // one of the caller's group-buy orders with its team: members (the starter marked), places left, state, end
                Map<String, Object> r = find(to("order/sell", "userId", my, true), x -> eq(x.get("id"), p.get("orderId"))), a = r == null ? null : groupBuy(r);
                if (a == null) return env(NOT_FOUND, "订单不存在", null);
                Map<String, Object> d = new LinkedHashMap<>(r);
                List<Object> ls = goodsLines(r), users = new ArrayList<>();
                List<Map<String, Object>> team = teamOrders(r);
                for (Map<String, Object> t : team) {
                    Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), t.get("userId")));
                    users.add(map("id", str(t.get("userId")), "name", u == null ? null : u.get("nickName"), "avatar", u == null ? null : u.get("avatar"),
                            "identityType", teamOf(t).equals(str(t.get("id"))) ? "1" : "0"));
                }
                d.put("goodsId", ls.isEmpty() ? null : cast(ls.get(0)).get("goodsId"));
                d.putIfAbsent("shopBean", map("id", str(r.get("shopId")), "shopName", r.get("shopName")));
                d.put("groupUserList", users);
                d.put("leftNum", Math.max(0, num(rule(a, "groupNumber")) - team.size()));
                d.put("teamStatus", teamState(a, team.size()));
                d.put("teamEndTime", rule(a, "acEndTime"));
                return env(OK, "操作成功", d);
            }
            default: { // zeroMoneyGetGoods/newList: the 0元购 goods, each joined (with the viewer's latest haggle on it) when the viewer haggles on it
                for (Object o : list("zeroMoneyGetGoods", p)) {
                    Map<String, Object> v = new LinkedHashMap<>(cast(o)), h = null;
                    for (Object x : to("zeroMoneyGetGoods/haggle", "userId", my, true)) if (eq(cast(x).get("activityGoodsId"), v.get("id"))) h = cast(x);
                    v.put("activityGoodsId", str(v.get("id")));
                    v.put("joinFlag", h != null);
                    v.put("zeroId", h == null ? null : str(h.get("id")));
                    out.add(v);
                }
                return env(OK, "操作成功", page(out, p));
            }
        }
    }

    // ---- the caller's own records: orders, cards, titles, addresses, applications, blocks, questions, topics, footprints, feedback, notices ----

    static {
        String[][] t = {
            {"order/sell/list", "mine order/sell"}, {"order/sell/point/list", "mine order/sell/point"}, {"order/refund/list", "mine order/refund"},
            {"bank/list", "mine bank"}, {"invoice/user/list", "mylist invoice/user"}, {"user/address/page", "mine user/address"},
            {"study/apply/myApply", "mine study/apply"}, {"user/have/page", "mine user/have"}, {"goods/browse/page", "mine goods/browse"},
            {"feedback/page", "mine feedback"},
            {"shop/shop/apply/getShopApplyInfo", "myone shop/shop/apply"}, {"liveBlock/queryBlockUser", "blocks liveBlock"},
            {"question/queryByUser", "myquestions question"}, {"video/topic/myFocusTopicList", "focustopics video/topic"},
            {"message/read", "notice user/notice"}, {"message/messageDetail", "notice user/notice"}};
        for (String[] e : t) EXC.put(e[0], e[1]);
    }

    static Map<String, Object> owned(String kind, String rel, String coll, Map<String, Object> p, Map<String, Object> me) {
        if (me == null && !(kind.equals("focustopics") && p.get("userId") != null)) return env(NO_LOGIN, "请先登录", null);
        Object my = me == null ? null : me.get("id");
        switch (kind) {
            case "myone": { // the caller's record: the default one, else the latest, else none
                Map<String, Object> r = null;
                for (Object o : to(coll, "userId", my, true)) if (r == null || !truthy(r.get("isDefault")) && !truthy(r.get("defaultFlag"))) r = cast(o);
                return env(OK, "操作成功", r);
            }
            case "mylist": // asked without pageNum: the caller's records as a plain list, newest first; else as "mine" pages them
                return p.containsKey("pageNum") ? social("mine", coll, p, me) : env(OK, "操作成功", newest(to(coll, "userId", my, true)));
            case "block": { // a block keeps who made it (byId); userId is the blocked user
                Map<String, Object> r = add(coll, p, me);
                r.put("byId", my);
                return env(OK, "操作成功", r);
            }
            case "blocks": { // the users the caller blocked, newest first, once each, as their user records name them
                Map<String, Object> out = new LinkedHashMap<>();
                for (Object o : newest(to(coll, "byId", my, true))) {
                    Map<String, Object> u = find(rows("user"), x -> eq(x.get("id"), cast(o).get("userId")));
                    if (u != null) out.putIfAbsent(str(u.get("id")), map("userId", str(u.get("id")), "avatar", u.get("avatar"), "nickName", u.get("nickName"), "sex", u.get("sex")));
                }
                return env(OK, "操作成功", page(new ArrayList<>(out.values()), p));
            }
            case "myquestions": { // 我的问答 by tab: 1 asked, 2 answered, 3 followed, 4 with an answer liked by the caller (3 and 4: question/likeAndAttention)
                String tab = str(p.get("type"));
                List<Object> marks = to("question/likeAndAttention", "userId", my, true), out = new ArrayList<>();
                Predicate<Object> marked = x -> marks.stream().anyMatch(m -> eq(cast(m).get("refId"), cast(x).get("id")));
                for (Object o : rows(coll)) {
                    Map<String, Object> q = cast(o);
                    List<Object> answers = new ArrayList<>(q.get("answerVos") instanceof List ? (List<Object>) q.get("answerVos") : List.of());
                    for (Object a : rows("question/addAnswer")) if (eq(cast(a).get("refId"), q.get("id"))) answers.add(a);
                    if (tab.equals("2") ? answers.stream().anyMatch(a -> eq(cast(a).get("userId"), my)) : tab.equals("3") ? marked.test(q)
                            : tab.equals("4") ? answers.stream().anyMatch(marked) : eq(q.get("userId"), my)) out.add(questionView(q, me)); // with its answers counted (sum)
                }
                return env(OK, "操作成功", page(newest(out), p));
            }
            case "focustopics": { // the topics the caller (or the posted userId) follows, newest first: collection records of type 4
                Object who = str(p.get("userId")).isEmpty() ? my : p.get("userId");
                List<Object> out = new ArrayList<>();
                for (Object o : newest(to("user/collection", "userId", who, true))) {
                    Map<String, Object> t = eq(cast(o).get("type"), 4) ? find(rows(coll), x -> eq(x.get("id"), cast(o).get("refId"))) : null;
                    if (t != null) out.add(topicView(viewer(coll, t, me))); // with useNum, as the topic page counts it
                }
                return env(OK, "操作成功", page(out, p));
            }
            default: { // notice: one of the caller's system notices (their own or one to all) by id or messageId; read marks it read for the caller
                Object id = p.containsKey("messageId") ? p.get("messageId") : p.get("id");
                Map<String, Object> n = find(to(coll, "receiveUserId", my, false), x -> eq(x.get("id"), id));
                if (n == null) return env(NOT_FOUND, "记录不存在", null);
                if (rel.endsWith("read")) noticeRead(n, my);
                return env(OK, "操作成功", find(notices(my), x -> eq(x.get("id"), id)));
            }
        }
    }

    /** Whether the order is paid (a presale once its deposit is in). */
    static boolean bought(Map<String, Object> o) {
        return PAID.contains(str(o.get("orderStatus"))) || eq(o.get("orderStatus"), PRESALE) && eq(o.get("orderProcess"), "1");
    }

    /** An order's goods lines (a points order may carry them as orderItemList only). */
    static List<Object> goodsLines(Map<String, Object> o) {
        Object l = o.get("orderGoodsDetailsVOList") instanceof List ? o.get("orderGoodsDetailsVOList") : o.get("orderItemList");
        return l instanceof List ? (List<Object>) l : List.of();
    }

    /** The group buy (group/group record) a paid order bought in, else null; activityType "0" bought the goods alone. */
    static Map<String, Object> groupBuy(Map<String, Object> o) {
        if (!bought(o) || eq(o.get("activityType"), "0") || str(o.get("activityId")).isEmpty()) return null;
        return find(rows("group/group"), a -> eq(a.get("id"), o.get("activityId")));
    }

    /** A group buy's rule (groupNumber, acEndTime ...): from its groupActivityProdDetail, else the record's own. */
    static Object rule(Map<String, Object> a, String k) {
        Object d = a.get("groupActivityProdDetail");
        return d instanceof Map && cast(d).get(k) != null ? cast(d).get(k) : a.get(k);
    }

    /** The team of a group-buy order: the one it joined (teamId), else the one it started (named by the order's id). */
    static String teamOf(Map<String, Object> o) { return str(o.get("teamId")).isEmpty() ? str(o.get("id")) : str(o.get("teamId")); }

    /** The paid orders in the order's team. */
    static List<Map<String, Object>> teamOrders(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object x : rows("order/sell"))
            if (groupBuy(cast(x)) != null && eq(cast(x).get("activityId"), o.get("activityId")) && teamOf(cast(x)).equals(teamOf(o))) out.add(cast(x));
        return out;
    }

    /** A team's state: "2" full (groupNumber joined), else "3" once the group buy has ended, else "1" waiting. */
    static String teamState(Map<String, Object> a, int joined) {
        if (joined >= num(rule(a, "groupNumber"))) return "2";
        return now().compareTo(str(rule(a, "acEndTime"))) > 0 ? "3" : "1";
    }

    /** A picture key as a full address on this host (an address stays as it is). */
    static Object address(Object key) {
        return str(key).isEmpty() || str(key).startsWith("http") ? key : base + "/" + str(key).replaceFirst("^/", "");
    }

    /** A signed-in user's visit to a goods' detail: their footprint of it (the latest visit only), as the footprint lists read it. */
    static void browse(Map<String, Object> g, Map<String, Object> me) {
        rows("goods/browse").removeIf(o -> eq(cast(o).get("userId"), me.get("id")) && eq(cast(o).get("goodsId"), g.get("id")));
        store("goods/browse", map("goodsId", g.get("id"), "goodsName", g.get("goodsName"), "goodsPicture", g.get("picture"),
                "goodsPrice", str(g.get("promotionPrice")).isEmpty() ? g.get("price") : g.get("promotionPrice")), me);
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
