// Stand-in for the app's outside servers (the goods API, the ad matrix and the app list): one local HTTP server
// that answers their five paths from the data files in stubs/data (system property stub.data).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final String[] LIST_FIELDS = {"tao_id", "pict_url", "user_type", "title", "jianjie",
            "coupon_info_money", "category_name", "coupon_info", "size", "quanhou_jiage"};
    private static final String[] DETAIL_FIELDS = {"small_images", "zhibo_url", "title", "jianjie", "volume",
            "quanhou_jiage", "size", "shopIcon", "shop_title", "provcity", "user_type", "score1", "score2", "score3",
            "pcDescContent", "coupon_click_url"};

    private final List<JsonObject> goods = new ArrayList<>();
    private final JsonArray mads;
    private final JsonArray apps;
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("stub.data", "stubs/data"));
        read(dir.resolve("goods.json")).forEach(e -> goods.add(e.getAsJsonObject()));
        mads = read(dir.resolve("mads.json"));
        apps = read(dir.resolve("apps.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String getBase() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub API server at " + s.getBase());
    }

    private static JsonArray read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonArray();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        JsonObject out = new JsonObject();
        switch (ex.getRequestURI().getPath()) {
            case "/api/api_all.ashx":
                String[] range = p.getOrDefault("price", "0-999999").split("-");
                double min = Double.parseDouble(range[0]), max = Double.parseDouble(range[1]);
                out = page(goods.stream().filter(g -> str(g, "cid").equals(p.get("cid"))
                        && num(g, "quanhou_jiage") >= min && num(g, "quanhou_jiage") <= max), p);
                break;
            case "/api/api_quanwang.ashx":
                String[] words = p.getOrDefault("q", "").trim().split("\\s+");
                out = page(goods.stream().filter(g -> Stream.of(words).allMatch(str(g, "title")::contains)), p);
                break;
            case "/api/open_gaoyongzhuanlian.ashx":
                JsonObject g = goods.stream().filter(x -> str(x, "tao_id").equals(p.get("num_iid"))).findFirst().orElse(null);
                out.addProperty("status", g == null ? 301 : 200);
                if (g != null) {
                    JsonArray content = new JsonArray();
                    content.add(pick(g, DETAIL_FIELDS));
                    out.add("content", content);
                }
                break;
            case "/run/api/v1/mads/list":
                out.add("data", mads);
                break;
            case "/run/api/v1/app/mlist":
                out.add("data", apps);
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        byte[] body = out.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject page(Stream<JsonObject> found, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        JsonArray content = new JsonArray();
        found.sorted(order(p.getOrDefault("sort", "new"))).skip((long) Math.max(0, page - 1) * size).limit(size)
                .forEach(g -> content.add(pick(g, LIST_FIELDS)));
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.add("content", content);
        return out;
    }

    private static Comparator<JsonObject> order(String sort) {
        switch (sort) {
            case "total_sale_num_desc":
                return Comparator.comparingDouble((JsonObject g) -> num(g, "volume")).reversed();
            case "price_asc":
                return Comparator.comparingDouble(g -> num(g, "quanhou_jiage"));
            case "price_desc":
                return Comparator.comparingDouble((JsonObject g) -> num(g, "quanhou_jiage")).reversed();
            case "coupon_info_money_asc":
                return Comparator.comparingDouble(g -> num(g, "coupon_info_money"));
            case "coupon_info_money_desc":
                return Comparator.comparingDouble((JsonObject g) -> num(g, "coupon_info_money")).reversed();
            default: // "new": newest first
                return Comparator.comparing((JsonObject g) -> str(g, "created")).reversed();
        }
    }

    private static JsonObject pick(JsonObject g, String[] fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, str(g, f));
        return o;
    }

    private static String str(JsonObject g, String f) {
        return g.get(f).getAsString();
    }

    private static double num(JsonObject g, String f) {
        return Double.parseDouble(str(g, f));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }
}
