// Stand-in for the car-search API, ads-partner and user-data servers: a local HTTP server computing every answer from the request and stubs/server/api-data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Start: ApiStubServer.shared() (tests, the start command) starts it once on a free port and
 * sets the app's settings rentalcars.api.url / rentalcars.ads.url / rentalcars.ud.url to it
 * (start(port).pointApp() does the same for one port). From a shell: main, port from the first
 * argument or -Drentalcars.server.port (default 18451).
 */
public final class ApiStubServer {
    public static final String PREFIX = "/v1/api/";
    private static final int SESSION_EXPIRED = 30;
    /** The image paths the answers name: /cars/<brand>.png, /logos/<agency or site>.png, /logos/<site>.svg (inline ads). */
    private static final Pattern IMAGE = Pattern.compile("/+(cars|logos)/([^/?]+)\\.(png|svg)");

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicInteger ids = new AtomicInteger();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Set<String> adsSessions = ConcurrentHashMap.newKeySet();
    private final Set<String> detailsAsked = ConcurrentHashMap.newKeySet();
    private final Map<String, Search> searches = new ConcurrentHashMap<>();
    /** Impressions counted per ad; user-data uploads in arrival order. */
    public final Map<String, Integer> impressions = new ConcurrentHashMap<>();
    public final List<JsonObject> userData = Collections.synchronizedList(new ArrayList<>());

    private static final class Search {
        final JsonObject pickUp, dropOff;
        final LocalDate from, to;
        final int fromHour, toHour;
        int polls;

        Search(JsonObject pickUp, JsonObject dropOff, LocalDate from, LocalDate to, int fromHour, int toHour) {
            this.pickUp = pickUp; this.dropOff = dropOff; this.from = from; this.to = to;
            this.fromHour = fromHour; this.toHour = toHour;
        }
    }

    /** One offer: the CarModel JSON plus the values it is sorted and filtered by. */
    private record Row(Map<String, Object> json, double price, String carClass, String agency,
                       int passengers, int bags, List<String> features, List<Integer> policies) {}

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private ApiStubServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiStubServer start(int port) throws IOException {
        return new ApiStubServer(port, Path.of(System.getProperty("rentalcars.server.data", "stubs/server/api-data.json")));
    }

    private static ApiStubServer shared;

    /** One server for the whole run: the app's services keep the URL they were first built with. */
    public static synchronized ApiStubServer shared() throws IOException {
        if (shared == null) {
            try {
                shared = start(Integer.getInteger("rentalcars.server.port", 0)).pointApp();
            } catch (java.net.BindException taken) { // another test sandbox holds the port
                shared = start(0).pointApp();
            }
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("rentalcars.server.port", args.length > 0 ? Integer.parseInt(args[0]) : 18451);
        System.out.println("API stand-in at " + start(port).baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    /** Also the regions' fullDomainName, so impression URLs come here too. */
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public String baseUrl() { return rootUrl() + PREFIX.substring(1); }

    public ApiStubServer pointApp() {
        System.setProperty("rentalcars.api.url", baseUrl());
        System.setProperty("rentalcars.ads.url", baseUrl());
        System.setProperty("rentalcars.ud.url", baseUrl());
        return this;
    }

    public void stop() { http.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        // The app joins its site (ending in /) to paths beginning with /: getPath() would read "//logos/x.png" as host logos.
        Matcher image = IMAGE.matcher(ex.getRequestURI().toString().replaceFirst("\\?.*", ""));
        if (ex.getRequestMethod().equals("GET") && image.matches()) {
            boolean svg = image.group(3).equals("svg");
            send(ex, 200, svg ? "image/svg+xml" : "image/png", placeholder(image.group(1).equals("cars"), image.group(2), svg));
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object body;
        try {
            body = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), q, in);
        } catch (HttpError e) {
            status = e.status;
            body = Map.of("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = Map.of("error", "bad request: " + e);
        }
        String cc = q.getOrDefault("countryCode", "");
        ex.getResponseHeaders().add("Set-Cookie", "cluster=" + (Math.abs(cc.hashCode()) % 9 + 1) + "; Path=/");
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** A solid placeholder in one colour derived from the name, sized (dp) like the view that shows it. */
    private static byte[] placeholder(boolean car, String name, boolean svg) throws IOException {
        int w = car ? 120 : svg ? 48 : 64, h = car ? 80 : 32;
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f) & 0xffffff;
        if (svg) {
            return String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\"><rect width=\"%d\" height=\"%d\" fill=\"#%06x\"/></svg>",
                    w, h, w, h, rgb).getBytes(StandardCharsets.UTF_8);
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Object route(String call, Map<String, String> q, String in) {
        if (call.startsWith("GET ") && call.contains("impression")) {
            String ad = need(q, "ad");
            return Map.of("ad", ad, "count", impressions.merge(ad, 1, Integer::sum));
        }
        switch (call.replace(PREFIX, "")) {
            case "GET session": return Map.of("sid", issue(sessions, "s", q));
            case "GET ads/session": return Map.of("sid", issue(adsSessions, "a", q));
            case "GET search/location": return locations(need(q, "search"), q.getOrDefault("countryCode", ""));
            case "GET global/countrylist": return countries();
            case "GET ip/lookup": return Map.of("ip", "127.0.0.1", "country_code", "US");
            case "GET car/search/initialise": return initialise(q);
            case "GET car/search/results": return results(q);
            case "GET car/search/details": return details(q);
            case "POST ads/car/list": return ads(q, JsonParser.parseString(in).getAsJsonObject(), false);
            case "POST ads/compareTo/car/list": return ads(q, JsonParser.parseString(in).getAsJsonObject(), true);
            case "POST ud/collection":
                userData.add(JsonParser.parseString(in).getAsJsonObject());
                return Map.of("status", "stored", "id", userData.size());
            default: throw new HttpError(404, "no such endpoint: " + call);
        }
    }

    private static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new HttpError(400, "missing parameter " + name);
        return v;
    }

    private String issue(Set<String> set, String kind, Map<String, String> q) {
        String sid = kind + ids.incrementAndGet() + "-" + Integer.toHexString((q.get("label") + q.get("countryCode")).hashCode());
        set.add(sid);
        return sid;
    }

    private static Map<String, Object> error(int id, String message) {
        return Map.of("error", true, "errorDetails", Map.of("id", id, "message", message));
    }

    private List<JsonObject> each(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String list, String field, String value) {
        return each(list).stream().filter(o -> o.get(field).getAsString().equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String field) { return o.get(field).getAsString(); }

    private List<Map<String, Object>> locations(String text, String countryCode) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        each("locations").stream()
                .filter(l -> (str(l, "cityname") + " " + str(l, "ap")).toLowerCase(Locale.ROOT).contains(t))
                .sorted(Comparator.comparing((JsonObject l) -> !str(l, "cc").equalsIgnoreCase(countryCode)))
                .forEach(l -> {
                    boolean airport = str(l, "type").equals("airport");
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String f : new String[]{"id", "ctid", "cityname", "cityonly", "ap", "apicode", "cityWithoutCountry"}) m.put(f, str(l, f));
                    m.put("displayType", Map.of("type", str(l, "type")));
                    m.put("kayakId", str(l, "id"));
                    m.put("kayakType", airport ? "ap" : "city");
                    m.put("name", str(l, "cityonly")); // the app adds " (code)" where it shows one
                    out.add(m);
                });
        return out;
    }

    private List<Map<String, Object>> countries() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : each("countries")) {
            Map<String, Object> m = gson.fromJson(c, Map.class);
            m.put("userCountryCode", str(c, "countryCode"));
            m.put("fullDomainName", rootUrl());
            m.put("adsAvailability", true);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> initialise(Map<String, String> q) {
        if (!sessions.contains(need(q, "_sid_"))) return error(SESSION_EXPIRED, "session expired");
        JsonObject pickUp = find("locations", "ctid", need(q, "originCtid"));
        String dest = q.get("destinationCtid");
        JsonObject dropOff = dest == null ? pickUp : find("locations", "ctid", dest);
        if (pickUp == null || dropOff == null) return error(12, "unknown location");
        LocalDate from = LocalDate.parse(need(q, "pickup_date_canon"));
        LocalDate to = LocalDate.parse(need(q, "dropoff_date_canon"));
        int fromHour = Integer.parseInt(need(q, "pickup_hour")), toHour = Integer.parseInt(need(q, "dropoff_hour"));
        if (fromHour > 23 || toHour > 23 || to.isBefore(from) || (to.equals(from) && toHour <= fromHour))
            return error(14, "drop-off must follow pick-up");
        String id = "cs" + ids.incrementAndGet();
        searches.put(id, new Search(pickUp, dropOff, from, to, fromHour, toHour));
        return Map.of("error", false, "searchid", id);
    }

    private JsonObject currency(String code) {
        JsonObject all = data.getAsJsonObject("currencies");
        return all.has(code) ? all.getAsJsonObject(code) : all.getAsJsonObject("USD");
    }

    private static String money(JsonObject cur, double amount) {
        return str(cur, "symbol") + String.format(Locale.US, "%,.0f", amount);
    }

    private static long days(LocalDate from, LocalDate to, int fromHour, int toHour) {
        return Math.max(1, ChronoUnit.DAYS.between(from, to) + (toHour > fromHour ? 1 : 0));
    }

    private static Map<String, Object> place(JsonObject l) {
        return Map.of("city", str(l, "cityonly"), "address", str(l, "cityname"), "lat", l.get("lat").getAsDouble(),
                "lon", l.get("lon").getAsDouble(), "locType", str(l, "type"), "airportCode", str(l, "apicode"),
                "ctid", str(l, "ctid"), "cc", str(l, "cc"));
    }

    /** Every offer at the pick-up: each car at each agency there, priced over the rental days. */
    private List<Row> offers(String searchId, Search s, JsonObject cur, String curCode) {
        long days = days(s.from, s.to, s.fromHour, s.toHour);
        double oneWayFee = s.dropOff == s.pickUp ? 0 : 50;
        double rate = cur.get("rate").getAsDouble();
        List<Row> rows = new ArrayList<>();
        for (JsonElement code : s.pickUp.getAsJsonArray("agencies")) {
            JsonObject agency = find("agencies", "code", code.getAsString());
            List<Integer> policies = gson.fromJson(agency.get("policies"), new com.google.gson.reflect.TypeToken<List<Integer>>() {}.getType());
            for (JsonObject car : each("cars")) {
                double base = (car.get("dailyRate").getAsDouble() * days * agency.get("factor").getAsDouble() + oneWayFee) * rate;
                String id = searchId + "-" + rows.size();
                List<Map<String, Object>> providers = new ArrayList<>();
                double best = Double.MAX_VALUE;
                String bestName = "";
                for (JsonObject site : each("sites")) {
                    double total = Math.round(base * site.get("factor").getAsDouble());
                    if (total < best) { best = total; bestName = str(site, "name"); }
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("url", "/book?site=" + str(site, "code") + "&result=" + id);
                    p.put("name", str(site, "name"));
                    p.put("providerCode", str(site, "code"));
                    p.put("logoUrl", rootUrl() + "logos/" + str(site, "code") + ".png"); // the deal row loads it as it is
                    p.put("displayTotalPrice", money(cur, total));
                    p.put("totalPrice", String.valueOf(total));
                    p.put("currencyCode", curCode);
                    p.put("isPayNow", site.get("payNow").getAsBoolean());
                    providers.add(p);
                }
                List<String> features = gson.fromJson(car.get("features"), new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("id", id);
                model.put("shareURL", "/cars/" + searchId + "/" + id);
                model.put("displayTotalPrice", money(cur, best));
                model.put("numProviders", String.valueOf(providers.size()));
                model.put("cheapestProviderName", bestName);
                model.put("car", Map.of("brand", str(car, "brand"), "carclass", str(car, "carclass"),
                        "passengers", str(car, "passengers"), "bags", str(car, "bags"), "features", features,
                        "thumb", "/cars/" + str(car, "brand").toLowerCase(Locale.ROOT).replace(' ', '-') + ".png",
                        "showSpecialClassMessage", false));
                model.put("agency", Map.of("providerCode", str(agency, "code"), "pickupLocation", place(s.pickUp), "dropoffLocation", place(s.dropOff)));
                model.put("providers", providers);
                model.put("filter", Map.of("policies", policies.stream().map(String::valueOf).toList()));
                rows.add(new Row(model, best, str(car, "carclass"), str(agency, "code"), car.get("passengers").getAsInt(),
                        car.get("bags").getAsInt(), features, policies));
            }
        }
        return rows;
    }

    private Map<String, Object> results(Map<String, String> q) {
        if (!sessions.contains(need(q, "_sid_"))) return error(SESSION_EXPIRED, "session expired");
        String id = need(q, "searchid");
        Search s = searches.get(id);
        if (s == null) return error(20, "unknown search " + id);
        int c = Integer.parseInt(need(q, "c"));
        String curCode = need(q, "currency");
        JsonObject cur = currency(curCode);
        int poll;
        synchronized (s) { poll = ++s.polls; }
        boolean completed = poll >= 3;
        List<Row> rows = offers(id, s, cur, curCode);
        // Offers come in over the first three polls; c pages them.
        int available = completed ? rows.size() : (int) Math.ceil(rows.size() * poll / 3.0);
        List<Row> shown = rows.subList(0, Math.min(c, available));
        Map<String, Object> sortmap = new LinkedHashMap<>();
        sortmap.put("recommended", order(shown, Comparator.comparingDouble(r -> r.price() / (r.passengers() + r.bags()))));
        sortmap.put("price", order(shown, Comparator.comparingDouble(Row::price)));
        sortmap.put("carclass", order(shown, Comparator.comparing(Row::carClass).thenComparingDouble(Row::price)));
        sortmap.put("agency", order(shown, Comparator.comparing(Row::agency).thenComparingDouble(Row::price)));
        Map<String, Object> logos = new TreeMap<>();
        shown.forEach(r -> logos.put(r.agency(), Map.of("horizontalUrl", "/logos/" + r.agency() + ".png")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error", false);
        out.put("searchid", id);
        out.put("shareURL", "/cars/" + id);
        out.put("completed", completed);
        out.put("resultcount", c);
        out.put("showcount", String.valueOf(shown.size()));
        out.put("sortmap", sortmap);
        out.put("carset", shown.stream().map(Row::json).toList());
        out.put("agencyLogos", logos);
        out.put("filterData", filters(shown, cur));
        return out;
    }

    private static List<Integer> order(List<Row> rows, Comparator<Row> by) {
        List<Integer> idx = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) idx.add(i);
        idx.sort(Comparator.comparing(rows::get, by));
        return idx;
    }

    private static Map<String, Object> counts(List<Row> rows, Function<Row, Integer> value, JsonObject cur, boolean money) {
        TreeSet<Integer> values = new TreeSet<>();
        rows.forEach(r -> values.add(value.apply(r)));
        Map<String, Object> m = new HashMap<>();
        m.put("values", new ArrayList<>(values));
        // Counts select values; the price range selects indexes into its formatted values.
        m.put("selectedVal", values.isEmpty() || money ? 0 : values.first());
        m.put("selectedValMax", values.isEmpty() ? 0 : money ? values.size() - 1 : values.last());
        m.put("formattedValues", values.stream().map(v -> money ? money(cur, v) : String.valueOf(v)).toList());
        if (money) m.put("formattedAveragePrice", money(cur, rows.stream().mapToDouble(Row::price).average().orElse(0)));
        return m;
    }

    private static List<Map<String, Object>> options(List<Row> rows, Function<Row, List<String>> keys, JsonObject cur) {
        Map<String, double[]> found = new TreeMap<>();
        for (Row r : rows)
            for (String k : keys.apply(r))
                found.merge(k, new double[]{1, r.price()}, (a, b) -> new double[]{a[0] + 1, Math.min(a[1], b[1])});
        List<Map<String, Object>> out = new ArrayList<>();
        found.forEach((k, v) -> out.add(option(k, k, (int) v[0], money(cur, v[1]))));
        return out;
    }

    private static Map<String, Object> option(String value, String display, int count, String price) {
        Map<String, Object> m = new HashMap<>();
        m.put("value", value);
        m.put("valueDisplay", display);
        m.put("count", count);
        m.put("priceDisplay", price);
        m.put("selected", false);
        m.put("disabled", count == 0);
        return m;
    }

    private Map<String, Object> filters(List<Row> rows, JsonObject cur) {
        Map<String, Object> f = new HashMap<>();
        f.put("passengers", counts(rows, Row::passengers, cur, false));
        f.put("bags", counts(rows, Row::bags, cur, false));
        f.put("prices", counts(rows, r -> (int) r.price(), cur, true));
        f.put("carClass", options(rows, r -> List.of(r.carClass()), cur));
        f.put("agency", options(rows, r -> List.of(r.agency()), cur));
        f.put("features", options(rows, Row::features, cur));
        List<Map<String, Object>> policies = new ArrayList<>();
        JsonArray names = data.getAsJsonArray("policies");
        for (int i = 0; i < names.size(); i++) {
            final int p = i;
            policies.add(option(String.valueOf(i), names.get(i).getAsString(), (int) rows.stream().filter(r -> r.policies().contains(p)).count(), null));
        }
        f.put("policies", policies);
        List<Map<String, Object>> sites = new ArrayList<>();
        for (JsonObject site : each("sites")) sites.add(option(str(site, "code"), str(site, "name"), rows.size(), null));
        f.put("sites", sites);
        boolean airport = !rows.isEmpty() && ((Map<?, ?>) ((Map<?, ?>) rows.get(0).json().get("agency")).get("pickupLocation")).get("locType").equals("airport");
        List<Map<String, Object>> here = List.of(option("here", "Pick-up location", rows.size(), null));
        f.put("pickUpAirportLocation", airport ? here : List.of());
        f.put("pickUpNonAirportLocation", airport ? List.of() : here);
        return f;
    }

    private Map<String, Object> details(Map<String, String> q) {
        if (!sessions.contains(need(q, "_sid_"))) return Map.of("err", true, "errorDetails", Map.of("id", SESSION_EXPIRED));
        String id = need(q, "searchid"), resultId = need(q, "resultid");
        Search s = searches.get(id);
        if (s == null) return Map.of("err", true, "message", "unknown search " + id);
        String curCode = q.getOrDefault("currency", "USD");
        Row row = offers(id, s, currency(curCode), curCode).stream().filter(r -> r.json().get("id").equals(resultId)).findFirst().orElse(null);
        if (row == null) return Map.of("err", true, "message", "unknown result " + resultId);
        // While the search is still running, a result's first details request is pending.
        if (s.polls < 3 && detailsAsked.add(resultId)) return Map.of("status", "pending");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> providers = (List<Map<String, Object>>) row.json().get("providers");
        List<Object> now = new ArrayList<>(), later = new ArrayList<>();
        String nowFrom = "", laterFrom = "";
        for (int i = 0; i < providers.size(); i++) {
            Map<String, Object> p = providers.get(i);
            boolean payNow = (Boolean) p.get("isPayNow");
            boolean cheapest = p.get("name").equals(row.json().get("cheapestProviderName"));
            (payNow ? now : later).add(Map.of("type", "provider", "providerIndex", i, "useLogo", true, "grouped", false,
                    "bookButtonType", cheapest ? "book" : "view"));
            if (payNow && nowFrom.isEmpty()) nowFrom = (String) p.get("displayTotalPrice");
            if (!payNow && laterFrom.isEmpty()) laterFrom = (String) p.get("displayTotalPrice");
        }
        List<Object> group0 = tabs(true, nowFrom, laterFrom);
        group0.addAll(now);
        group0.add(Map.of("type", "navigation", "text", "More deals from " + row.agency(), "providerDisplaysIndex", 2));
        List<Object> group1 = tabs(true, nowFrom, laterFrom);
        group1.addAll(now);
        List<Object> group2 = tabs(false, nowFrom, laterFrom);
        group2.addAll(later);
        return Map.of("err", false, "providerDisplays", List.of(group0, group1, group2));
    }

    private static List<Object> tabs(boolean payNowSelected, String nowFrom, String laterFrom) {
        List<Object> tabs = List.of(
                Map.of("type", "tab", "id", "payNow", "title", "Pay now", "subtitle", "from " + nowFrom, "providerDisplaysIndex", 1, "selected", payNowSelected),
                Map.of("type", "tab", "id", "payLater", "title", "Pay at pick-up", "subtitle", "from " + laterFrom, "providerDisplaysIndex", 2, "selected", !payNowSelected));
        return new ArrayList<>(List.of(Map.of("type", "tablist", "tabs", tabs)));
    }

    /** Inline ads (ads/car/list) or compare ads: one per booking site, priced for the place and dates, best rank cheapest. */
    private Map<String, Object> ads(Map<String, String> q, JsonObject body, boolean compare) {
        if (!adsSessions.contains(need(q, "_sid_"))) throw new HttpError(401, "ads session expired");
        if (compare && !"results".equals(body.has("type") ? body.get("type").getAsString() : null))
            throw new HttpError(400, "compare ads need type results");
        JsonObject pickUpLoc = body.getAsJsonObject("pickUp");
        JsonObject place = pickUpLoc == null || !pickUpLoc.has("id") ? null : find("locations", "id", pickUpLoc.get("id").getAsString());
        List<Map<String, Object>> items = new ArrayList<>();
        if (place != null) {
            LocalDate from = LocalDate.parse(body.get("startDate").getAsString()), to = LocalDate.parse(body.get("endDate").getAsString());
            long days = ChronoUnit.DAYS.between(from, to) <= 0 ? 1 : ChronoUnit.DAYS.between(from, to);
            JsonObject country = find("countries", "countryCode", q.getOrDefault("countryCode", "us"));
            String curCode = country == null ? "USD" : str(country, "currencyCode");
            JsonObject cur = currency(curCode);
            double cheapestCar = each("cars").stream().mapToDouble(c -> c.get("dailyRate").getAsDouble()).min().orElse(0);
            List<JsonObject> sites = each("sites");
            sites.sort(Comparator.comparingDouble(s -> s.get("factor").getAsDouble()));
            for (JsonObject site : sites) {
                double perDay = cheapestCar * site.get("factor").getAsDouble() * cur.get("rate").getAsDouble();
                String code = str(site, "code");
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("rank", items.size() + 1);
                ad.put("logoUrl", "/logos/" + code + (compare ? ".png" : ".svg")); // compare logos load without an SVG decoder
                ad.put("impressionUrl", "ads/impression?ad=" + code + "-" + str(place, "id") + (compare ? "-cmp" : ""));
                ad.put("deepLink", "/deal?site=" + code + "&loc=" + str(place, "id") + "&start=" + from + "&end=" + to);
                if (!compare) {
                    ad.put("headline", str(site, "name") + ": cars in " + str(place, "cityonly") + " from " + money(cur, perDay) + "/day");
                    ad.put("description", days + " days, " + from + " to " + to);
                    ad.put("site", str(site, "name"));
                    ad.put("bookingButtonText", "View deal");
                    ad.put("cpcEstimate", Map.of("localizedPrice", money(cur, perDay * days), "currency", curCode));
                }
                items.add(ad);
            }
        }
        return Map.of(compare ? "compareToItems" : "inlineItems", items);
    }
}
