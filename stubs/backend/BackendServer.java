// Stand-in for the app's backend server, which can't be had: a small HTTP server with its state in
// memory, seeded from stubs/backend/data.json, answering every path the app posts to.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, which can't be had. start(port) serves on 127.0.0.1;
 * POST paths answer {"status","success","msg","data"} with data in the shape of the app's beans
 * (an unknown path, a missing field, a wrong password or a missing login answer "error");
 * GET serves the news page, the price-list page and uploaded images.
 */
public class BackendServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request that can't be served; its message goes back as msg with status "error". */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** A successful answer: msg and data. */
    static class Out {
        final String msg;
        final Object data;
        Out(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    // The state. Field names are the keys of data.json.
    static class E { int id; }
    static class Cat extends E { int parent; String name, image = ""; }
    static class Named extends E { String name; }
    static class Seller extends E {
        int cat, grade, praise, browse;
        String name, address, image, level = "", latitude, longitude, content = "";
        List<String> phone = new ArrayList<>(), photos = new ArrayList<>(), videos = new ArrayList<>();
        Set<Integer> lauds = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
    }
    static class Review extends E { int seller, user; String contents, images = "", created_at; }
    static class News extends E {
        int cat, type, browse;
        String name, source, image = "", content, created_at;
        Set<Integer> lauds = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
    }
    /** A comment on a news item (parent 0) or a reply to comment parent. */
    static class Comment extends E { int news, parent, user; String contents, created_at; Set<Integer> lauds = new LinkedHashSet<>(); }
    static class Banner { String img, name = "", link; int link_type, type; }
    static class User extends E {
        int sex, type, visits;
        String mobile = "", email = "", password = "", real_name = "", head_pic = "", birthday = "", number = "", openid = "", fbid = "";
        List<String> tokens = new ArrayList<>();
        Set<Integer> subs = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        List<Integer> seller_history = new ArrayList<>(), news_history = new ArrayList<>();
    }
    /** A conversation of user with seller (peer 0) or with user peer (seller 0). */
    static class Conv extends E { int user, peer, seller; }
    /** A message; from is the writer's user id, 0 when the seller wrote it. */
    static class Msg extends E { int conv, from; String content, time; boolean read; }
    static class Data {
        String phone, pricelist_path;
        List<Map<String, String>> pricelist;
        Map<String, Integer> home_sections;
        List<Banner> home_banners, news_banners;
        List<Cat> categories;
        List<Seller> sellers;
        List<Review> reviews;
        List<Named> news_categories, complaint_reasons;
        List<News> news;
        List<Comment> comments;
        List<User> users;
        List<Conv> conversations;
        List<Msg> messages;
        List<Map<String, String>> feedback = new ArrayList<>(), joins = new ArrayList<>(),
                complaints = new ArrayList<>(), leave_messages = new ArrayList<>();
        /** The e-mails the server would send: to (the address) and text. */
        List<Map<String, String>> mails = new ArrayList<>();
    }

    private final HttpServer server;
    private final Data d;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 5000; // ids of everything added at run time

    private BackendServer(Data data, int port) throws IOException {
        d = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    /** Starts the server on port (0 = a free port), seeded from stubs/backend/data.json. */
    public static BackendServer start(int port) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/backend/data.json"), UTF8)) {
            return new BackendServer(new Gson().fromJson(r, Data.class), port);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The messages left for sellers, the join applications and the complaints: the app shows them nowhere. */
    public synchronized List<Map<String, String>> leaveMessages() {
        return new ArrayList<>(d.leave_messages);
    }

    public synchronized List<Map<String, String>> joins() {
        return new ArrayList<>(d.joins);
    }

    public synchronized List<Map<String, String>> complaints() {
        return new ArrayList<>(d.complaints);
    }

    /** The ids of the sellers that user viewed, newest first. */
    public synchronized List<Integer> sellerHistory(int user) {
        return new ArrayList<>(find(d.users, user).seller_history);
    }

    /** The e-mails the server sent, such as a new password. */
    public synchronized List<Map<String, String>> mails() {
        return new ArrayList<>(d.mails);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + s.url());
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, q, files);
        } else {
            parseForm(new String(body, UTF8), q);
        }
        int code = 200;
        String ctype = "application/json; charset=utf-8";
        byte[] out;
        if ("GET".equals(ex.getRequestMethod()) && uploads.containsKey(path)) {
            ctype = "image/jpeg";
            out = uploads.get(path);
        } else if ("GET".equals(ex.getRequestMethod())) {
            String page = page(path, q);
            code = page == null ? 404 : 200;
            ctype = "text/html; charset=utf-8";
            out = (page == null ? "<html><body>Not found</body></html>" : page).getBytes(UTF8);
        } else {
            Map<String, Object> ans;
            try {
                Out o = route(path, q, files);
                ans = m("status", "success", "success", true, "msg", o.msg, "data", o.data);
            } catch (RuntimeException e) {
                ans = m("status", "error", "success", false, "msg", e instanceof Fail ? e.getMessage() : "Server error: " + e, "data", null);
            }
            out = GSON.toJson(ans).getBytes(UTF8);
        }
        ex.getResponseHeaders().set("Content-Type", ctype);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> q) throws UnsupportedEncodingException {
        for (String pair : s == null ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body at its boundary: text parts into q, file parts into files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> q, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : new String(body, LATIN1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
            if (m.find()) {
                String value = part.substring(h + 4);
                byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(LATIN1);
                if (part.substring(0, h).contains("filename=")) {
                    files.put(m.group(1), bytes);
                } else {
                    q.put(m.group(1), new String(bytes, UTF8));
                }
            }
        }
    }

    // ---- helpers ----

    private static String p(Map<String, String> q, String key) {
        return q.get(key) == null ? "" : q.get(key).trim();
    }

    /** A required field: answers "error" when it is missing or empty. */
    private static String req(Map<String, String> q, String key) {
        check(!p(q, key).isEmpty(), "Missing " + key);
        return p(q, key);
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(msg);
        }
    }

    private static int num(String s) {
        check(s.matches("-?\\d+"), "Not a number: " + s);
        return Integer.parseInt(s);
    }

    /** An id field that may be empty (= 0). */
    private static int optId(Map<String, String> q, String key) {
        return p(q, key).isEmpty() ? 0 : num(p(q, key));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static List<Object> one(Object o) {
        List<Object> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    private static Out ok(String msg, Object data) {
        return new Out(msg, data);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The item of list with this id, or null. */
    private static <T extends E> T find(List<T> list, Object id) {
        for (T x : list) {
            if (("" + x.id).equals("" + id)) {
                return x;
            }
        }
        return null;
    }

    /** The item of list with this id; answers "error" when there is none. */
    private static <T extends E> T get(List<T> list, Object id, String what) {
        T x = find(list, id);
        check(x != null, "No such " + what + ": " + id);
        return x;
    }

    /** The logged-in user of this request, or null when user_id/token are empty or unknown. */
    private User viewer(Map<String, String> q) {
        User u = find(d.users, p(q, "user_id"));
        return u != null && u.tokens.contains(p(q, "token")) ? u : null;
    }

    /** The logged-in user of this request; answers "error" when there is none. */
    private User need(Map<String, String> q) {
        User u = viewer(q);
        check(u != null, p(q, "user_id").isEmpty() ? "Please log in first" : "Your login has expired, please log in again");
        return u;
    }

    /** Logged out: lists of the user's own things are empty rather than an error. */
    private static boolean loggedOut(Map<String, String> q) {
        return p(q, "user_id").isEmpty();
    }

    /** Whether seller s is in category id: 0 = all, a first-level id or a sub-category id. */
    private boolean inCat(Seller s, int id) {
        return id == 0 || s.cat == id || find(d.categories, s.cat).parent == id;
    }

    private int count(int catId) {
        int n = 0;
        for (Seller s : d.sellers) {
            n += inCat(s, catId) ? 1 : 0;
        }
        return n;
    }

    private List<Review> reviews(Seller s) {
        List<Review> list = new ArrayList<>();
        for (Review r : d.reviews) {
            if (r.seller == s.id) {
                list.add(0, r);
            }
        }
        return list;
    }

    /** Comments on news item n (parent 0) or the replies to comment parent, oldest first. */
    private List<Comment> comments(int news, int parent) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : d.comments) {
            if (c.parent == parent && (parent != 0 || c.news == news)) {
                list.add(c);
            }
        }
        return list;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The ","-joined ids of field ids. */
    private static List<String> ids(Map<String, String> q) {
        List<String> list = new ArrayList<>();
        for (String s : req(q, "ids").split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /** Adds v to set or removes it; true when it is in set now. */
    private static boolean toggle(Set<Integer> set, int v) {
        boolean on = !set.remove(v);
        if (on) {
            set.add(v);
        }
        return on;
    }

    private String store(byte[] bytes) {
        String url = "/upload/" + (++seq) + ".jpg";
        uploads.put(url, bytes);
        return url;
    }

    private Map<String, Object> login(User u) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + (++seq);
        u.tokens.add(token);
        return m("user_id", u.id, "token", token, "real_name", u.real_name, "mobile", u.mobile, "email", u.email,
                "head_pic", u.head_pic, "sex", u.sex);
    }

    private User newUser(String name) {
        User u = new User();
        u.id = ++seq;
        u.real_name = name;
        for (Named c : d.news_categories) {
            u.subs.add(c.id);
        }
        d.users.add(u);
        return u;
    }

    private static Map<String, Object> shop(Seller s) {
        return m("id", s.id, "name", s.name, "address", s.address, "image", s.image, "grade", "" + s.grade);
    }

    private Map<String, Object> newsRow(News n) {
        return m("id", n.id, "type", n.type, "name", n.name, "source", n.source, "image", n.image,
                "browse_count", n.browse, "comment_count", comments(n.id, 0).size());
    }

    private Map<String, Object> commentRow(Comment c, User v) {
        User u = find(d.users, c.user);
        return m("id", c.id, "user_id", c.user, "is_del", v != null && v.id == c.user ? 1 : 0,
                "is_laud", v != null && c.lauds.contains(v.id) ? 1 : 0, "name", u == null ? "" : u.real_name,
                "contents", c.contents, "created_at", c.created_at, "head_pic", u == null ? "" : u.head_pic,
                "laud_num", c.lauds.size(), "reply_num", comments(c.news, c.id).size());
    }

    /** Conversation id of v, or null. */
    private Conv conv(User v, int id) {
        Conv c = find(d.conversations, id);
        return c != null && (c.user == v.id || c.peer == v.id) ? c : null;
    }

    /** The conversation of v with seller (seller != 0) or with user peer; null when there is none yet. */
    private Conv conv(User v, int seller, int peer) {
        for (Conv c : d.conversations) {
            if (seller != 0 ? c.seller == seller && c.user == v.id
                    : c.seller == 0 && (c.user == v.id && c.peer == peer || c.user == peer && c.peer == v.id)) {
                return c;
            }
        }
        return null;
    }

    /** The other user of a conversation between two users, null in a conversation with a seller. */
    private User peer(Conv c, User v) {
        return c.seller != 0 ? null : find(d.users, c.user == v.id ? c.peer : c.user);
    }

    /** The messages of c that v has not read: those the other side wrote, not yet opened. */
    private int unread(Conv c, User v) {
        int n = 0;
        for (Msg x : d.messages) {
            n += x.conv == c.id && x.from != v.id && !x.read ? 1 : 0;
        }
        return n;
    }

    // ---- POST paths ----

    private Out route(String path, Map<String, String> q, Map<String, byte[]> files) {
        switch (path) {
            case "/login/login": return login(q);
            case "/login/register": return register(q);
            case "/login/lost_pwd": return lostPwd(q);
            case "/login/WeChat": return thirdParty(q, "openid", true);
            case "/login/facebook": return thirdParty(q, "id", false);
            case "/login/headPic": return headPic(files);
            case "/index/login": return visit(q);
            case "/index/index": return home();
            case "/index/cateList": return cateList();
            case "/index/childList": return childList(q);
            case "/index/sellerList": return sellerList(q);
            case "/index/searchIndex": return searchIndex(q);
            case "/index/search": return search(q);
            case "/index/addhistory": return addHistory(q);
            case "/index/clearHistory": return clearHistory(q);
            case "/index/file": return file(q);
            case "/seller/index": return sellerIndex(q);
            case "/seller/setLaud": return toggleSeller(q, true);
            case "/seller/setCollect": return toggleSeller(q, false);
            case "/seller/leaveMessage":
                get(d.sellers, req(q, "seller_id"), "seller");
                return keep(q, d.leave_messages, "Your message has been left", "name", "email", "message");
            case "/seller/joinIn": return keep(q, d.joins, "Your application has been submitted", "name", "phone", "email", "content");
            case "/seller/complainList": return complainList();
            case "/seller/addComplain": return addComplain(q);
            case "/seller/confirmCom": return confirmCom(q);
            case "/user/getInfo": return ok("success", one(profile(need(q))));
            case "/user/userInfo": return userInfo(q);
            case "/user/feedback": return keep(q, d.feedback, "Thank you for your feedback", "content");
            case "/user/message": return message(q);
            case "/user/messageList": return messageList(q);
            case "/user/messagedetails": return messageDetails(q);
            case "/user/count_message": return countMessage(q);
            case "/user/addBlacklist": return addBlacklist(q);
            case "/user/blacklist": return blacklist(q);
            case "/user/delBlacklist": return delBlacklist(q);
            case "/user/collect": return collect(q);
            case "/user/cancelAll": return cancelCollect(q, false);
            case "/user/informationCollect": return informationCollect(q);
            case "/user/informationCancel": return cancelCollect(q, true);
            case "/user/pricelist": return ok("success", one(d.pricelist_path));
            case "/user/password_modify": return passwordModify(q);
            case "/information/index": return infoIndex(q);
            case "/information/classify": return classify(q);
            case "/information/UserClassify": return userClassify(q);
            case "/information/commentList": return commentList(q);
            case "/information/comment": return addComment(q);
            case "/information/secondComment": return secondComment(q);
            case "/information/commentDel": return commentDel(q);
            case "/information/laud": return laud(q);
            case "/information/informationCollect": return newsCollect(q);
            case "/information/search": return newsHistory(q);
            case "/information/searchContent": return searchContent(q);
            case "/information/addHistory": return addNewsHistory(q);
            default: throw new Fail("Unknown path " + path);
        }
    }

    /** mobile holds the phone number or the e-mail. */
    private Out login(Map<String, String> q) {
        String account = req(q, "mobile"), password = req(q, "password");
        for (User u : d.users) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(u.email)) {
                check(password.equals(u.password), "Wrong password");
                return ok("Logged in", one(login(u)));
            }
        }
        throw new Fail("No account with this phone number or e-mail");
    }

    private Out register(Map<String, String> q) {
        String mobile = req(q, "mobile"), email = req(q, "email"), pwd = req(q, "first_pwd");
        check(pwd.equals(req(q, "second_pwd")), "The two passwords do not match");
        for (User u : d.users) {
            check(!mobile.equals(u.mobile), "This phone number is already registered");
            check(!email.equalsIgnoreCase(u.email), "This e-mail is already registered");
        }
        User u = newUser(mobile);
        u.mobile = mobile;
        u.email = email;
        u.password = pwd;
        u.number = p(q, "number");
        return ok("Registered, please log in", one(login(u)));
    }

    private Out lostPwd(Map<String, String> q) {
        String email = req(q, "email");
        for (User u : d.users) {
            if (email.equalsIgnoreCase(u.email)) {
                u.password = String.valueOf(100000 + (int) (Math.random() * 900000));
                Map<String, String> mail = new LinkedHashMap<>();
                mail.put("to", u.email);
                mail.put("text", "Your new password is " + u.password);
                d.mails.add(mail);
                return ok("A password reset e-mail has been sent to " + email, m());
            }
        }
        throw new Fail("No account with this e-mail");
    }

    /** WeChat (key openid) or Facebook (key id) sign-in: finds or adds the user of that id. */
    private Out thirdParty(Map<String, String> q, String key, boolean wechat) {
        String id = req(q, key);
        for (User u : d.users) {
            if (id.equals(wechat ? u.openid : u.fbid)) {
                return ok("Logged in", one(login(u)));
            }
        }
        User u = newUser(p(q, "name"));
        u.head_pic = p(q, "picture");
        u.sex = optId(q, "sex");
        u.openid = wechat ? id : "";
        u.fbid = wechat ? "" : id;
        return ok("Logged in", one(login(u)));
    }

    private Out headPic(Map<String, byte[]> files) {
        check(files.get("img") != null, "Missing img");
        return ok("Uploaded", one(m("url", store(files.get("img")))));
    }

    private Out visit(Map<String, String> q) {
        User u = get(d.users, req(q, "user_id"), "user");
        u.visits++;
        return ok("success", m("visits", u.visits));
    }

    private Out home() {
        List<Object> classify = new ArrayList<>();
        for (Cat c : d.categories) {
            if (c.parent == 0 && classify.size() < 8) {
                classify.add(m("id", c.id, "name", c.name, "image", c.image));
            }
        }
        Map<String, Object> home = m("banner_list", d.home_banners, "classify_list", classify, "phone", d.phone);
        for (Map.Entry<String, Integer> e : d.home_sections.entrySet()) {
            Cat c = find(d.categories, e.getValue());
            List<Object> items = new ArrayList<>();
            for (Seller s : d.sellers) {
                if (inCat(s, c.id) && items.size() < 8) {
                    items.add(m("id", s.id, "name", s.name, "image", s.image));
                }
            }
            home.put(e.getKey(), m("info", m("id", c.id, "name", c.name), "data", items));
        }
        return ok("success", one(home));
    }

    private Out cateList() {
        List<Object> list = new ArrayList<>();
        for (Cat c : d.categories) {
            if (c.parent == 0) {
                list.add(m("id", c.id, "name", c.name, "num", count(c.id)));
            }
        }
        return ok("success", list);
    }

    /** Sub-categories of id; without type=1 (ShopActivity) an "all" entry of id 0 comes first. */
    private Out childList(Map<String, String> q) {
        int id = optId(q, "id");
        check(id == 0 || find(d.categories, id) != null, "No such category: " + id);
        List<Object> list = new ArrayList<>();
        if (!"1".equals(p(q, "type"))) {
            list.add(m("id", 0, "name", "zh".equals(p(q, "language")) ? "全部" : "All", "num", count(id)));
        }
        for (Cat c : d.categories) {
            if (id != 0 && c.parent == id) {
                list.add(m("id", c.id, "name", c.name, "num", count(c.id)));
            }
        }
        return ok("success", list);
    }

    /**
     * Sellers of category id (0 = all), within lang km of lng/lat when all three are given, ordered
     * by order: 1 default (id), 2 nearest, 3 highest grade, 4 most collected; page and size.
     */
    private Out sellerList(Map<String, String> q) {
        int id = optId(q, "id");
        final Map<Seller, Double> dist = new HashMap<>();
        try {
            double lng = Double.parseDouble(p(q, "lng")), lat = Double.parseDouble(p(q, "lat"));
            for (Seller s : d.sellers) {
                dist.put(s, km(lat, lng, Double.parseDouble(s.latitude), Double.parseDouble(s.longitude)));
            }
        } catch (NumberFormatException e) {
            dist.clear(); // no location given: no distances
        }
        check(p(q, "lang").matches("(\\d+(\\.\\d*)?)?"), "Not a distance: " + p(q, "lang"));
        double limit = p(q, "lang").isEmpty() || dist.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(p(q, "lang"));
        List<Seller> list = new ArrayList<>();
        for (Seller s : d.sellers) {
            if (inCat(s, id) && (dist.isEmpty() || dist.get(s) <= limit)) {
                list.add(s);
            }
        }
        final String order = p(q, "order");
        Collections.sort(list, new Comparator<Seller>() {
            @Override
            public int compare(Seller a, Seller b) {
                if ("2".equals(order) && !dist.isEmpty()) {
                    return Double.compare(dist.get(a), dist.get(b));
                } else if ("3".equals(order) && a.grade != b.grade) {
                    return b.grade - a.grade;
                } else if ("4".equals(order) && a.collects.size() != b.collects.size()) {
                    return b.collects.size() - a.collects.size();
                }
                return a.id - b.id;
            }
        });
        int size = Math.max(1, p(q, "size").isEmpty() ? 20 : num(p(q, "size")));
        int from = Math.min(list.size(), (Math.max(1, p(q, "page").isEmpty() ? 1 : num(p(q, "page"))) - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (Seller s : list.subList(from, Math.min(list.size(), from + size))) {
            rows.add(m("id", s.id, "name", s.name, "address", s.address, "image", s.image,
                    "distance", dist.isEmpty() ? "" : String.format("%.1fkm", dist.get(s)), "grade", "" + s.grade,
                    "praise_count", s.praise + s.lauds.size(), "browse_count", s.browse, "comment_count", reviews(s).size()));
        }
        return ok("success", rows);
    }

    /** Hot sellers (most viewed) and this user's viewed sellers. */
    private Out searchIndex(Map<String, String> q) {
        List<Seller> hot = new ArrayList<>(d.sellers);
        Collections.sort(hot, new Comparator<Seller>() {
            @Override
            public int compare(Seller a, Seller b) {
                return b.browse - a.browse;
            }
        });
        List<Object> hotList = new ArrayList<>(), userList = new ArrayList<>();
        for (Seller s : hot.subList(0, Math.min(6, hot.size()))) {
            hotList.add(m("id", s.id, "name", s.name));
        }
        User v = viewer(q);
        for (int id : v == null ? Collections.<Integer>emptyList() : v.seller_history) {
            userList.add(m("id", id, "name", get(d.sellers, id, "seller").name));
        }
        return ok("success", one(m("hotList", hotList, "userList", userList)));
    }

    private Out search(Map<String, String> q) {
        String name = req(q, "name").toLowerCase();
        int id = optId(q, "classify_id");
        List<Object> info = new ArrayList<>();
        for (Seller s : d.sellers) {
            if (s.name.toLowerCase().contains(name) && inCat(s, id)) {
                info.add(m("id", s.id, "name", s.name));
            }
        }
        return ok("success", one(m("info", info)));
    }

    /** Records a viewed seller in the user's history; logged out there is no history to keep. */
    private Out addHistory(Map<String, String> q) {
        Seller s = get(d.sellers, req(q, "seller_id"), "seller");
        User v = viewer(q);
        if (v != null) {
            v.seller_history.remove((Integer) s.id);
            v.seller_history.add(0, s.id);
        }
        return ok("success", m());
    }

    /** type 2 clears the news search history, anything else the seller history. */
    private Out clearHistory(Map<String, String> q) {
        User v = need(q);
        ("2".equals(p(q, "type")) ? v.news_history : v.seller_history).clear();
        return ok("History cleared", new ArrayList<Object>());
    }

    /** img holds ";"-joined Base64 images: each is stored; data[0].url holds their ";"-joined url paths. */
    private Out file(Map<String, String> q) {
        StringBuilder urls = new StringBuilder();
        for (String img : p(q, "img").split(";")) {
            if (!img.trim().isEmpty()) {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(img.trim());
                } catch (IllegalArgumentException e) {
                    throw new Fail("Not a Base64 image");
                }
                urls.append(urls.length() > 0 ? ";" : "").append(store(bytes));
            }
        }
        return ok("Uploaded", one(m("url", urls.toString())));
    }

    private Out sellerIndex(Map<String, String> q) {
        Seller s = get(d.sellers, req(q, "id"), "seller");
        User v = viewer(q);
        s.browse++;
        List<Object> photos = new ArrayList<>(), videos = new ArrayList<>(), comments = new ArrayList<>();
        for (int i = 0; i < s.photos.size(); i++) {
            photos.add(m("id", i + 1, "name", s.photos.get(i), "message", s.name));
        }
        for (int i = 0; i < s.videos.size(); i++) {
            videos.add(m("id", i + 1, "name", s.videos.get(i)));
        }
        for (Review r : reviews(s)) {
            User u = find(d.users, r.user);
            comments.add(m("user_name", u == null ? "" : u.real_name, "contents", r.contents, "created_at", r.created_at,
                    "head_pic", u == null ? "" : u.head_pic, "images", r.images));
        }
        Map<String, Object> info = m("id", s.id, "name", s.name, "address", s.address, "image", s.image,
                "level", s.level, "latitude", s.latitude, "longitude", s.longitude, "phone", s.phone, "grade", s.grade,
                "praise_count", "" + (s.praise + s.lauds.size()), "browse_count", s.browse, "comment_count", comments.size(),
                "is_collect", v != null && s.collects.contains(v.id) ? 1 : 0, "is_laud", v != null && s.lauds.contains(v.id) ? 1 : 0);
        return ok("success", one(m("info", info, "image", m("num", photos.size(), "names", photos),
                "videos", m("names", videos), "comment", m("names", comments), "content", s.content)));
    }

    /** /seller/setLaud (laud) and /seller/setCollect: toggles this user's like or collect of seller_id. */
    private Out toggleSeller(Map<String, String> q, boolean laud) {
        User v = need(q);
        Seller s = get(d.sellers, req(q, "seller_id"), "seller");
        boolean on = toggle(laud ? s.lauds : s.collects, v.id);
        return laud ? ok(on ? "Liked" : "Like removed", m("is_laud", on ? 1 : 0, "praise_count", s.praise + s.lauds.size()))
                : ok(on ? "Collected" : "Removed from your collection", m("is_collect", on ? 1 : 0));
    }

    /** Stores a form (leave message, join application, feedback, complaint) after checking its required keys. */
    private Out keep(Map<String, String> q, List<Map<String, String>> into, String msg, String... required) {
        for (String key : required) {
            req(q, key);
        }
        User v = viewer(q);
        Map<String, String> row = new LinkedHashMap<>(q);
        row.remove("token");
        row.put("user_id", v == null ? "0" : "" + v.id);
        row.put("created_at", now());
        into.add(row);
        return ok(msg, m());
    }

    private Out complainList() {
        List<Object> list = new ArrayList<>();
        for (Named r : d.complaint_reasons) {
            list.add(m("id", r.id, "name", r.name));
        }
        return ok("success", list);
    }

    /** seller_id is a seller id or the user's conversation id, as in addBlacklist. */
    private Out addComplain(Map<String, String> q) {
        User v = need(q);
        get(d.complaint_reasons, req(q, "complain_id"), "complaint reason");
        String target = req(q, "seller_id");
        if (!target.matches("\\d+") || conv(v, num(target)) == null) {
            get(d.sellers, target, "seller");
        }
        return keep(q, d.complaints, "Your complaint has been submitted", "content");
    }

    private Out confirmCom(Map<String, String> q) {
        User v = need(q);
        Review r = new Review();
        r.seller = get(d.sellers, req(q, "seller_id"), "seller").id;
        r.contents = req(q, "contents");
        r.images = p(q, "images");
        r.user = v.id;
        r.id = ++seq;
        r.created_at = now();
        d.reviews.add(r);
        return ok("Review posted", m("id", r.id));
    }

    private static Map<String, Object> profile(User u) {
        return m("real_name", u.real_name, "mobile", u.mobile, "head_pic", u.head_pic, "birthday", u.birthday,
                "sex", u.sex, "type", u.type);
    }

    /** Saves the fields that are given. */
    private Out userInfo(Map<String, String> q) {
        User v = need(q);
        v.head_pic = p(q, "head_pic").isEmpty() || "null".equals(p(q, "head_pic")) ? v.head_pic : p(q, "head_pic");
        v.real_name = p(q, "real_name").isEmpty() ? v.real_name : p(q, "real_name");
        v.sex = p(q, "sex").isEmpty() ? v.sex : num(p(q, "sex"));
        v.birthday = p(q, "birthday").isEmpty() ? v.birthday : p(q, "birthday");
        return ok("Profile saved", one(profile(v)));
    }

    /** Sends content to seller seller_id, or (seller_id empty or 0) to user receive_id. */
    private Out message(Map<String, String> q) {
        User v = need(q);
        String content = req(q, "content"), sid = p(q, "seller_id");
        int seller = sid.isEmpty() || "0".equals(sid) ? 0 : get(d.sellers, sid, "seller").id;
        User to = seller != 0 ? null : find(d.users, p(q, "receive_id"));
        check(seller != 0 || to != null && to != v, "No such recipient");
        check(!v.blacklist.contains(seller), "This seller is in your blacklist");
        Conv c = conv(v, seller, to == null ? 0 : to.id);
        if (c == null) {
            c = new Conv();
            c.id = ++seq;
            c.user = v.id;
            c.peer = to == null ? 0 : to.id;
            c.seller = seller;
            d.conversations.add(c);
        }
        Msg x = new Msg();
        x.id = ++seq;
        x.conv = c.id;
        x.from = v.id;
        x.content = content;
        x.time = now().substring(0, 16);
        d.messages.add(x);
        return ok("Sent", m());
    }

    /** The user's conversations, latest first, with the other side, the last message and the unread count. */
    private Out messageList(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        if (loggedOut(q)) {
            return ok("success", list);
        }
        User v = need(q);
        Set<Integer> seen = new LinkedHashSet<>();
        for (int i = d.messages.size() - 1; i >= 0; i--) {
            Msg x = d.messages.get(i);
            Conv c = conv(v, x.conv);
            if (c != null && seen.add(c.id) && !v.blacklist.contains(c.seller)) {
                User peer = peer(c, v);
                Seller s = find(d.sellers, c.seller);
                list.add(m("id", c.id, "name", s != null ? s.name : peer.real_name, "content", x.content, "time", x.time,
                        "image", s != null ? s.image : peer.head_pic, "is_read", unread(c, v)));
            }
        }
        return ok("success", list);
    }

    /** type 1: the conversation with seller id; otherwise conversation id. Marks what the user reads as read. */
    private Out messageDetails(Map<String, String> q) {
        User v = need(q);
        String id = req(q, "id");
        Conv c = "1".equals(p(q, "type")) ? conv(v, get(d.sellers, id, "seller").id, 0) : conv(v, num(id));
        if (c == null && "1".equals(p(q, "type"))) {
            return ok("success", one(m("info", m("seller_id", num(id), "uid", 0), "data", new ArrayList<Object>())));
        }
        check(c != null, "No such conversation: " + id);
        User peer = peer(c, v);
        String peerImg = peer != null ? peer.head_pic : get(d.sellers, c.seller, "seller").image;
        List<Object> msgs = new ArrayList<>();
        for (Msg x : d.messages) {
            if (x.conv == c.id) {
                boolean mine = x.from == v.id;
                msgs.add(m("content", x.content, "img", mine ? v.head_pic : peerImg, "status", mine ? "r" : "l"));
                x.read |= !mine;
            }
        }
        return ok("success", one(m("info", m("seller_id", c.seller, "uid", peer == null ? 0 : peer.id), "data", msgs)));
    }

    private Out countMessage(Map<String, String> q) {
        int n = 0;
        if (!loggedOut(q)) {
            User v = need(q);
            for (Conv c : d.conversations) {
                n += c.user == v.id || c.peer == v.id ? unread(c, v) : 0;
            }
        }
        return ok("success", one(m("count", n)));
    }

    /** seller_id is a seller id (chat from the details) or the user's conversation id (chat from the list). */
    private Out addBlacklist(Map<String, String> q) {
        User v = need(q);
        String id = req(q, "seller_id");
        Conv c = id.matches("\\d+") ? conv(v, num(id)) : null;
        check(c == null || c.seller != 0, "Only a seller can be put in the blacklist");
        Seller s = get(d.sellers, c != null ? "" + c.seller : id, "seller");
        return ok(v.blacklist.add(s.id) ? "Added to your blacklist" : "Already in your blacklist", m());
    }

    private Out blacklist(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (int id : loggedOut(q) ? Collections.<Integer>emptySet() : need(q).blacklist) {
            list.add(shop(get(d.sellers, id, "seller")));
        }
        return ok("success", list);
    }

    private Out delBlacklist(Map<String, String> q) {
        User v = need(q);
        for (String id : ids(q)) {
            v.blacklist.remove(num(id));
        }
        return ok("Removed from your blacklist", m());
    }

    private Out collect(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        User v = loggedOut(q) ? null : need(q);
        for (Seller s : d.sellers) {
            if (v != null && s.collects.contains(v.id)) {
                list.add(shop(s));
            }
        }
        return ok("success", list);
    }

    private Out informationCollect(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        User v = loggedOut(q) ? null : need(q);
        for (News n : d.news) {
            if (v != null && n.collects.contains(v.id)) {
                list.add(newsRow(n));
            }
        }
        return ok("success", list);
    }

    /** /user/cancelAll (sellers) and /user/informationCancel (news): uncollects the ids. */
    private Out cancelCollect(Map<String, String> q, boolean news) {
        User v = need(q);
        for (String id : ids(q)) {
            (news ? get(d.news, id, "news item").collects : get(d.sellers, id, "seller").collects).remove(v.id);
        }
        return ok("Removed from your collection", m());
    }

    private Out passwordModify(Map<String, String> q) {
        User v = need(q);
        String pwd = req(q, "new_pwd1");
        check(req(q, "old_pwd").equals(v.password), "The old password is wrong");
        check(pwd.equals(req(q, "new_pwd2")), "The two new passwords do not match");
        v.password = pwd;
        return ok("Password changed", m());
    }

    /** Banner, the categories (the user's subscribed ones when logged in) and the items of category id. */
    private Out infoIndex(Map<String, String> q) {
        User v = viewer(q);
        List<Object> classify = new ArrayList<>(), items = new ArrayList<>();
        for (Named c : d.news_categories) {
            if (v == null || v.subs.contains(c.id)) {
                classify.add(m("id", c.id, "name", c.name));
            }
        }
        for (int i = d.news.size() - 1; i >= 0; i--) {
            if (p(q, "id").equals("" + d.news.get(i).cat)) {
                items.add(newsRow(d.news.get(i)));
            }
        }
        return ok("success", one(m("banner_list", d.news_banners, "classify", classify, "information", items)));
    }

    /** All news categories, type 1 = subscribed by this user, 0 = not. */
    private Out classify(Map<String, String> q) {
        User v = need(q);
        List<Object> list = new ArrayList<>();
        for (Named c : d.news_categories) {
            list.add(m("id", c.id, "name", c.name, "type", v.subs.contains(c.id) ? 1 : 0));
        }
        return ok("success", list);
    }

    /** type 1 subscribes to news category cid, type 2 unsubscribes. */
    private Out userClassify(Map<String, String> q) {
        User v = need(q);
        Named c = get(d.news_categories, req(q, "cid"), "news category");
        String type = req(q, "type");
        check(type.equals("1") || type.equals("2"), "Unknown type: " + type);
        if (type.equals("1")) {
            v.subs.add(c.id);
        } else {
            v.subs.remove(c.id);
        }
        return ok(type.equals("1") ? "Subscribed" : "Unsubscribed", m());
    }

    private Out commentList(Map<String, String> q) {
        News n = get(d.news, req(q, "id"), "news item");
        User v = viewer(q);
        List<Object> list = new ArrayList<>();
        for (Comment c : comments(n.id, 0)) {
            list.add(0, commentRow(c, v));
        }
        return ok("success", one(m("count", list.size(), "collect_status", v != null && n.collects.contains(v.id) ? 1 : 0,
                "laud_status", v != null && n.lauds.contains(v.id) ? 1 : 0, "laud_count", n.lauds.size(), "list", list)));
    }

    /** type 1: a comment on news item id; type 2: a reply to comment id. */
    private Out addComment(Map<String, String> q) {
        User v = need(q);
        String id = req(q, "id"), type = p(q, "type");
        check(type.equals("1") || type.equals("2"), "Unknown type: " + type);
        Comment c = new Comment();
        c.contents = req(q, "contents");
        if (type.equals("1")) {
            c.news = get(d.news, id, "news item").id;
        } else {
            Comment parent = get(d.comments, id, "comment");
            c.news = parent.news;
            c.parent = parent.parent != 0 ? parent.parent : parent.id;
        }
        c.id = ++seq;
        c.user = v.id;
        c.created_at = now();
        d.comments.add(c);
        return ok("Comment posted", m("id", c.id));
    }

    /** Comment id and its replies. */
    private Out secondComment(Map<String, String> q) {
        Comment c = get(d.comments, req(q, "id"), "comment");
        User v = viewer(q);
        Map<String, Object> row = commentRow(c, v);
        List<Object> second = new ArrayList<>();
        for (Comment r : comments(c.news, c.id)) {
            Map<String, Object> x = commentRow(r, v);
            x.keySet().removeAll(Arrays.asList("is_laud", "laud_num", "reply_num"));
            second.add(x);
        }
        return ok("success", one(m("info", m("name", row.get("name"), "contents", c.contents, "created_at", c.created_at,
                "head_pic", row.get("head_pic"), "is_del", row.get("is_del")), "reply", second.size(), "second", second)));
    }

    /** Deletes the user's own comment id (with its replies). */
    private Out commentDel(Map<String, String> q) {
        User v = need(q);
        Comment c = get(d.comments, req(q, "id"), "comment");
        check(c.user == v.id, "You can only delete your own comments");
        d.comments.removeAll(comments(c.news, c.id));
        d.comments.remove(c);
        return ok("Deleted", m());
    }

    /** type 1 toggles the user's like of news item laud_id, type 2 of comment laud_id. */
    private Out laud(Map<String, String> q) {
        User v = need(q);
        String id = req(q, "laud_id"), type = p(q, "type");
        check(type.equals("1") || type.equals("2"), "Unknown type: " + type);
        boolean on = toggle(type.equals("1") ? get(d.news, id, "news item").lauds : get(d.comments, id, "comment").lauds, v.id);
        return ok(on ? "Liked" : "Like removed", m("laud_status", on ? 1 : 0));
    }

    private Out newsCollect(Map<String, String> q) {
        User v = need(q);
        boolean on = toggle(get(d.news, req(q, "id"), "news item").collects, v.id);
        return ok(on ? "Collected" : "Removed from your collection", m("collect_status", on ? 1 : 0));
    }

    /** The user's news search history (items opened from the search). */
    private Out newsHistory(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (int id : loggedOut(q) ? Collections.<Integer>emptyList() : need(q).news_history) {
            list.add(m("id", id, "name", get(d.news, id, "news item").name));
        }
        return ok("success", one(m("searchRecord", list)));
    }

    private Out searchContent(Map<String, String> q) {
        String name = req(q, "name").toLowerCase();
        List<Object> list = new ArrayList<>();
        for (News n : d.news) {
            if (n.name.toLowerCase().contains(name)) {
                list.add(m("id", n.id, "name", n.name));
            }
        }
        return ok("success", list);
    }

    private Out addNewsHistory(Map<String, String> q) {
        User v = need(q);
        News n = get(d.news, req(q, "information_id"), "news item");
        v.news_history.remove((Integer) n.id);
        v.news_history.add(0, n.id);
        return ok("Added to your search history", m());
    }

    // ---- GET pages ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The page of news item id (/information/information) or the price list; null when there is none. */
    private String page(String path, Map<String, String> q) {
        String head = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>";
        News n = find(d.news, p(q, "id"));
        if (path.equals("/information/information") && n != null) {
            n.browse++;
            return head + "<h1>" + esc(n.name) + "</h1><p>" + esc(n.source) + " · " + esc(n.created_at) + "</p>"
                    + (n.image.isEmpty() ? "" : "<img src=\"" + esc(n.image) + "\" width=\"100%\">")
                    + "<p>" + esc(n.content) + "</p></body></html>";
        } else if (path.equals(d.pricelist_path)) {
            StringBuilder rows = new StringBuilder();
            for (Map<String, String> r : d.pricelist) {
                rows.append("<tr><td>").append(esc(r.get("name"))).append("</td><td>").append(esc(r.get("price"))).append("</td></tr>");
            }
            return head + "<h1>Price list</h1><table>" + rows + "</table></body></html>";
        }
        return null;
    }
}
