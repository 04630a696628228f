// Stand-in for the app's backend server (the real one can't be had): a local HTTP server answering every oper the app calls, on in-memory state seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class BackendServer {

    static class Book {
        int id, typeId, tuijian, viewTimes, isVertical;
        String imageUrl, title, subTitle, desc, price;
        List<String> images;
    }

    static class Seed {
        List<Map<String, String>> types, news, coupons;
        List<Book> books;
    }

    static class Member {
        String id, phone, pwd, headImg = "", key, code;
        List<Map<String, Object>> addresses = new ArrayList<>(), coupons = new ArrayList<>(), orders = new ArrayList<>();
        List<String> feedback = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static Seed seed;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Member> members = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static int seq = 1000;
    private static int status = 200;

    public static synchronized void start() {
        if (server != null) return;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 80)), 0);
            s.createContext("/", BackendServer::handle);
            s.start();
            server = s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in on 127.0.0.1:" + Integer.getInteger("backend.port", 80));
        Thread.currentThread().join();
    }

    /** The last code sent to this phone by sendnotecode (a stand-in can't send an SMS). */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Every oper answers this HTTP status, with no body unless it is 200 (as a failing server does); 200 again ends it. */
    public static synchronized void answerStatus(int code) {
        status = code;
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/upload/")) {
            byte[] file = files.get(path.substring(1));
            InputStream seeded = file == null ? BackendServer.class.getResourceAsStream("/backend" + path) : null;
            if (seeded != null) try (InputStream in = seeded) { file = readAll(in); } // seed.json's pictures
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) ex.getResponseBody().write(file);
            ex.close();
            return;
        }
        if (status != 200) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8), p);
        if (type.contains("multipart/")) parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, parts);
        String op = path.replaceAll(".*/", "").replace(".aspx", "") + "/" + p.get("oper");
        byte[] out = GSON.toJson(answer(op, p, parts)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Map<String, Object> answer(String op, Map<String, String> p, Map<String, byte[]> parts) {
        switch (op) {
            case "AjaxMember/sendnotecode": {
                String phone = p.getOrDefault("tell", "");
                if (!phone.matches("1\\d{10}")) return fail("手机号码有误");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("backend: code for " + phone + " is " + code);
                return ok(m());
            }
            case "AjaxMember/addmember": {
                String phone = p.getOrDefault("tell", ""), pwd = p.getOrDefault("pwd", "");
                if (codes.get(phone) == null || !codes.get(phone).equals(p.get("yzkey"))) return fail("验证码错误");
                if (pwd.isEmpty()) return fail("密码不能为空");
                Member member = members.get(phone);
                if (p.containsKey("name")) {
                    if (member != null) return fail("该手机号已注册");
                    member = new Member();
                    member.id = String.valueOf(++seq);
                    member.phone = phone;
                    member.code = "TH" + member.id;
                    members.put(phone, member);
                } else if (member == null) {
                    return fail("该手机号未注册");
                }
                member.pwd = pwd;
                codes.remove(phone);
                return ok(m());
            }
            case "AjaxMember/login": {
                Member member = members.get(p.get("tell"));
                if (member == null || !member.pwd.equals(p.get("pwd"))) return fail("手机号或密码错误");
                member.key = UUID.randomUUID().toString().replace("-", "");
                return ok(m("userId", member.id, "phone", member.phone, "headImg", member.headImg, "code", member.code,
                        "logKey", member.key));
            }
            case "AjaxPicBook/selecttype":
                return ok(rows(seed.types));
            case "AjaxPicBook/getpicbookinfo": {
                int type = num(p.get("type")), category = num(p.get("category"));
                List<Object> list = new ArrayList<>();
                for (Book b : seed.books) {
                    if ((type == 0 || b.typeId == type) && (category == 0 || b.tuijian == category)) {
                        list.add(m("id", b.id, "typeId", b.typeId, "tuijian", b.tuijian, "viewTimes", String.valueOf(b.viewTimes),
                                "imageUrl", b.imageUrl, "title", b.title, "subTitle", b.subTitle));
                    }
                }
                return ok(rows(list));
            }
            case "AjaxPicBook/getpicbookinfobyid": {
                Book b = book(num(p.get("ID")));
                if (b == null) return fail("绘本不存在");
                b.viewTimes++;
                return ok(m("id", String.valueOf(b.id), "imageUrl", b.imageUrl, "title", b.title, "subTitle", b.subTitle,
                        "desc", b.desc, "price", b.price, "isVertical", b.isVertical));
            }
            case "AjaxPicBook/getpicbookimagebyid": {
                Book b = book(num(p.get("ID")));
                if (b == null) return fail("绘本不存在");
                List<Object> list = new ArrayList<>();
                for (String url : b.images) list.add(m("url", url));
                return ok(rows(list));
            }
            case "AjaxPicBook/uploadfile":
                return store(parts.get("file"));
            case "AjaxNews/getnews":
                return ok(rows(seed.news));
            default:
                break;
        }
        Member u = members.values().stream()
                .filter(x -> x.key != null && x.key.equals(p.get("key")) && (!p.containsKey("userid") || x.id.equals(p.get("userid"))))
                .findFirst().orElse(null);
        if (u == null) {
            Map<String, Object> r = fail("请先登录");
            if (op.equals("AjaxMember/addorder")) r.put("data", "");
            return r;
        }
        return userAnswer(op, p, parts, u);
    }

    private static Map<String, Object> userAnswer(String op, Map<String, String> p, Map<String, byte[]> parts, Member u) {
        switch (op) {
            case "AjaxMember/getaddress":
                return ok(rows(u.addresses));
            case "AjaxMember/getaddressdef":
                for (Map<String, Object> a : u.addresses) {
                    if ((int) a.get("isDefault") == 0) {
                        return ok(m("address", m("id", a.get("id"), "name", a.get("name"), "tell", a.get("phone"),
                                "pro", a.get("province"), "city", a.get("city"), "dis", a.get("district"), "addressdesc", a.get("addressDesc"))));
                    }
                }
                return fail("没有默认地址");
            case "AjaxMember/addaddress":
            case "AjaxMember/updateads": {
                Map<String, Object> a = op.endsWith("addaddress") ? m("id", ++seq) : address(u, p.get("addressid"));
                if (a == null) return fail("地址不存在");
                if (p.getOrDefault("username", "").isEmpty() || p.getOrDefault("usertel", "").isEmpty()) return fail("收货人和电话不能为空");
                a.putAll(m("name", p.get("username"), "phone", p.get("usertel"), "province", p.get("pro"), "city", p.get("city"),
                        "district", p.get("dis"), "addressDesc", p.get("addressdesc"), "zipCode", p.get("zipcord")));
                if (!a.containsKey("isDefault")) {
                    a.put("isDefault", u.addresses.isEmpty() ? 0 : 1);
                    u.addresses.add(a);
                }
                return ok(m());
            }
            case "AjaxMember/updateadsdef": {
                Map<String, Object> a = address(u, p.get("adsid"));
                if (a == null) return fail("地址不存在");
                for (Map<String, Object> x : u.addresses) x.put("isDefault", x == a ? 0 : 1);
                return ok(m());
            }
            case "AjaxMember/deleteaddressbyid": {
                Map<String, Object> a = address(u, p.get("adsid"));
                if (a == null) return fail("地址不存在");
                u.addresses.remove(a);
                if ((int) a.get("isDefault") == 0 && !u.addresses.isEmpty()) u.addresses.get(0).put("isDefault", 0);
                return ok(m());
            }
            case "AjaxMember/getcouponsbyuserid":
                return ok(rows(u.coupons));
            case "AjaxCoupons/exchangecoupons": {
                String code = p.getOrDefault("couponsname", "");
                for (Map<String, Object> c : u.coupons) if (code.equals(c.get("code"))) return fail("该兑换码已兑换");
                for (Map<String, String> c : seed.coupons) {
                    if (c.get("code").equals(code)) {
                        Map<String, Object> coupon = m("id", String.valueOf(++seq), "state", "0");
                        coupon.putAll(c);
                        u.coupons.add(coupon);
                        return ok(m());
                    }
                }
                return fail("兑换码无效");
            }
            case "AjaxMember/addfeedback":
                if (p.getOrDefault("desc", "").trim().isEmpty()) return fail("反馈内容不能为空");
                u.feedback.add(p.get("desc"));
                return ok(m());
            case "AjaxMember/updateheadimg": {
                Map<String, Object> r = store(parts.get("image"));
                if (r.get("ret").equals(0)) u.headImg = (String) ((Map<?, ?>) r.get("data")).get("url");
                return r;
            }
            case "AjaxMember/addorder": {
                Map<String, Object> r = addOrder(u, p);
                if (!r.get("ret").equals(0)) r.put("data", "");
                return r;
            }
            case "AjaxMember/getorderlistbyuserid": {
                String state = p.getOrDefault("state", "0");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> o : u.orders) if (state.equals("0") || state.equals(o.get("orderState"))) list.add(o);
                return ok(rows(list));
            }
            case "AjaxMember/getorderbyid": {
                Map<String, Object> o = order(u, p.get("orderid"));
                return o == null ? fail("订单不存在") : ok(o);
            }
            case "AjaxMember/updateorderstate": {
                Map<String, Object> o = order(u, p.get("orderID"));
                if (o == null || p.get("state") == null) return fail("订单不存在");
                o.put("orderState", String.valueOf(num(p.get("state"))));
                return ok(m());
            }
            case "AjaxMember/getallmattingbyuserid": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> o : u.orders) {
                    String first = String.valueOf(o.get("piclist")).split(",")[0];
                    list.add(m("id", o.get("orderId"), "title", o.get("title"), "createTime", o.get("createTime"),
                            "imageUrl", first.isEmpty() || first.equals("null") ? o.get("imageUrl") : first));
                }
                return ok(rows(list));
            }
            default:
                return fail("未知操作 " + op);
        }
    }

    private static Map<String, Object> addOrder(Member u, Map<String, String> p) {
        Map<String, Object> a = address(u, p.get("addid"));
        if (a == null) return fail("请选择收货地址");
        Book b = book(num(p.get("picbookid")));
        if (b == null) return fail("绘本不存在");
        BigDecimal price;
        try {
            price = new BigDecimal(p.getOrDefault("presentprice", b.price));
        } catch (NumberFormatException e) {
            return fail("价格有误");
        }
        String couponId = p.get("couponsid");
        if (couponId != null && !couponId.isEmpty()) {
            Map<String, Object> coupon = null;
            for (Map<String, Object> c : u.coupons) if (couponId.equals(c.get("id"))) coupon = c;
            if (coupon == null || "1".equals(coupon.get("state"))) return fail("优惠券不可用");
            coupon.put("state", "1");
            price = price.subtract(new BigDecimal((String) coupon.get("price"))).max(BigDecimal.ZERO);
        }
        String id = String.valueOf(++seq);
        u.orders.add(0, m("orderId", id, "orderState", "1", "title", b.title, "imageUrl", b.imageUrl, "picDesc", b.subTitle,
                "costPrice", p.get("costprice"), "presentPrice", price.toPlainString(), "num", p.get("num"),
                "piclist", p.get("piclist"), "remarks", p.get("remarks"), "name", a.get("name"), "phone", a.get("phone"),
                "address", "" + a.get("province") + a.get("city") + a.get("district") + a.get("addressDesc"),
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return ok(id);
    }

    private static Map<String, Object> store(byte[] file) {
        if (file == null || file.length == 0) return fail("没有收到文件");
        String url = "upload/" + (++seq) + ".jpg";
        files.put(url, file);
        return ok(m("url", url));
    }

    private static Book book(int id) {
        for (Book b : seed.books) if (b.id == id) return b;
        return null;
    }

    private static Map<String, Object> address(Member u, String id) {
        for (Map<String, Object> a : u.addresses) if (String.valueOf(a.get("id")).equals(id)) return a;
        return null;
    }

    private static Map<String, Object> order(Member u, String id) {
        for (Map<String, Object> o : u.orders) if (o.get("orderId").equals(id)) return o;
        return null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> rows(List<?> rows) {
        return m("rows", rows);
    }

    private static Map<String, Object> ok(Object data) {
        return m("ret", 0, "msg", "成功", "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return m("ret", 1, "msg", msg, "data", m("msg", msg));
    }

    private static void parseQuery(String query, Map<String, String> p) throws IOException {
        if (query == null) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            p.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Form fields go to p, file parts (those with a filename) to parts, by field name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> parts) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) parts.put(name, bytes);
            else p.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
