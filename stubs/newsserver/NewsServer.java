/*
 * Stand-in for the app's news server, which can't be had. It answers every call of
 * utils.NetworkApi from its own data (newsdata.json beside this file) and serves the images and web
 * pages its answers point to. Start it with NewsServer.start(port) or from the command line:
 *   java -cp <gson jar>:stubs stubs/newsserver/NewsServer.java [port]   (default port 8080)
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Calls are form POSTs (getplaylists a GET) to base URL + call name; replies have the app's shape
 * {"Response":{"Header":{"Status","StatusCode","Desc"},"Data":{...}}}. StatusCode "100" is success;
 * refusals carry a Desc: "101" bad request, "102" nothing found, "103" missing or unknown token,
 * "104" e-mail already registered, "105" login refused, "106" application not recognised, "122"
 * token ended by logout.
 *
 * Tokens: authrization takes the application name encrypted with the hand-shake key and hands out
 * a fresh token; the app sends it back encrypted with the app auth key. A login hands out a JSON
 * token holding "encUserId", which the app sends back the same way. Both keys are the app's.
 */
public class NewsServer {

    static final String HAND_SHAKE_KEY = "hS4k9Lp2";
    static final String APP_AUTH_KEY = "aU7t3Kx1";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> subCategories = new ArrayList<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final JsonObject data;

    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> endedTokens = new HashSet<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();

    private NewsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        String text = new String(resource("newsdata.json"), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        data = new JsonParser().parse(text).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("Categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("SubCategories")) {
            subCategories.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("News")) {
            news.add(e.getAsJsonObject());
        }
        // newest first; the date format sorts as text
        Collections.sort(news, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byDate = text(b, "ApprovalDate").compareTo(text(a, "ApprovalDate"));
                return byDate != 0 ? byDate : text(b, "NewsId").compareTo(text(a, "NewsId"));
            }
        });

        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static NewsServer start(int port) throws IOException {
        NewsServer newsServer = new NewsServer(port);
        newsServer.server.start();
        return newsServer;
    }

    public static void main(String[] args) throws IOException {
        NewsServer newsServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("News server at " + newsServer.getBaseUrl());
    }

    /**
     * "http://127.0.0.1:&lt;port&gt;/", the value for common.Utils.URL_WEBSERVICE.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The parameters of each request received at a path (e.g. "submitrating", "notification",
     * "pages/feedback"), as they arrived, oldest first.
     */
    public synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> list = received.get(path);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }

            if (path.startsWith("images/")) {
                byte[] png = path.endsWith(".png") ? resource(path.substring(path.lastIndexOf('/') + 1)) : null;
                if (png == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", png);
                }
                return;
            }
            String html;
            JsonObject reply;
            synchronized (this) {
                List<Map<String, String>> list = received.get(path);
                if (list == null) {
                    list = new ArrayList<>();
                    received.put(path, list);
                }
                list.add(params);
                html = page(path, "POST".equals(exchange.getRequestMethod()));
                reply = html != null ? null : call(path, params);
            }
            if (html != null) {
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (reply != null) {
                send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("track/impression")) {
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = NewsServer.class.getResourceAsStream("/newsserver/" + name);
        if (in == null) {
            return null;
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the calls

    private JsonObject call(String name, Map<String, String> p) {
        try {
            switch (name) {
                case "authrization":
                    return authrization(p.get("auth"));
                case "update":
                    return ok("You have the latest version.", null);
                case "getimpupdate":
                    return newsList(session(p.get("lang")), select(p.get("token")), p.get("device_id"), p.get("text"));
                case "getdetailsnews":
                    return detailsNews(session(p.get("nd_id")), p);
                case "setfavourite":
                    return setFavourite(session(p.get("userId")), p.get("nr_id"), p.get("r_status"));
                case "getsearchnews":
                    return search(session(p.get("searchText")), p.get("userId"), p.get("page"), p.get("orderBy"));
                case "getprefrencedata":
                    session(p.get("lang"));
                    return categories(true);
                case "getprefrencedatamenu":
                    session(p.get("lang"));
                    return categories(false);
                case "getsubcat":
                    session(p.get("nd_id"));
                    return subCategories();
                case "getfeedbackdata":
                    session(p.get("userId"));
                    return configuration();
                case "getmagazine":
                    session(p.get("userId"));
                    return magazine();
                case "getplaylists":
                    return playlists();
                case "getchannels":
                    return videos(p.get("userId"));
                case "getregi":
                    session(p.get("u_name"));
                    return register(p.get("u_email"), p.get("u_pass"));
                case "getlogin":
                    session(p.get("u_email"));
                    return login(p.get("u_pass"), p.get("r_token"), p.get("fcm_id"), p.get("social_type"));
                case "logoutUser":
                    return logout(session(p.get("userId")));
                case "notification":
                    session(p.get("user_id"));
                    return ok("true".equals(p.get("n_status")) ? "Notifications are on." : "Notifications are off.", null);
                case "submitrating":
                    session(p.get("userId"));
                    return ok("Thank you for your rating.", null);
                default:
                    return null;
            }
        } catch (Refusal refusal) {
            return refusal.reply();
        }
    }

    private JsonObject authrization(String auth) {
        String application = decrypt(HAND_SHAKE_KEY, auth);
        if (application == null || application.isEmpty()) {
            throw new Refusal("106", "The application could not be recognised.");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(token, null));
        JsonObject result = new JsonObject();
        result.addProperty("AuthToken", token);
        return ok("Application authenticated.", result);
    }

    /**
     * The session of a token as the app sends it (encrypted with the app auth key).
     */
    private Session session(String sentToken) {
        if (sentToken == null || sentToken.isEmpty()) {
            throw new Refusal("103", "Your session is missing. Please restart the app.");
        }
        String token = decrypt(APP_AUTH_KEY, sentToken);
        if (token != null && endedTokens.contains(token)) {
            throw new Refusal("122", "You have been logged out. Please log in again.");
        }
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new Refusal("103", "Your session is not recognised. Please restart the app.");
        }
        return session;
    }

    private JsonObject register(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal("101", "Please enter your e-mail address and a password.");
        }
        if (user(email) != null) {
            throw new Refusal("104", "This e-mail address is already registered. Please log in.");
        }
        users.add(new User(String.valueOf(5001 + users.size()), email, password));
        return ok("Thank you for registering.", null);
    }

    /**
     * E-mail and password are compared as sent: the app encrypts them the same way each time.
     */
    private JsonObject login(String email, String password, String social, String socialToken) {
        if (email == null || email.isEmpty()) {
            throw new Refusal("101", "Please enter your e-mail address.");
        }
        User user = user(email);
        if ("Facebook".equals(social) || "Google".equals(social)) {
            if (socialToken == null || socialToken.isEmpty()) {
                throw new Refusal("105", "The " + social + " sign-in did not complete. Please try again.");
            }
            if (user == null) {
                user = new User(String.valueOf(5001 + users.size()), email, password);
                users.add(user);
            }
        } else if (user == null) {
            throw new Refusal("105", "No account is registered with this e-mail address.");
        } else if (!user.password.equals(password)) {
            throw new Refusal("105", "The password is wrong. Please try again.");
        }
        JsonObject authToken = new JsonObject();
        authToken.addProperty("encUserId", encrypt(APP_AUTH_KEY, user.id));
        authToken.addProperty("Session", UUID.randomUUID().toString());
        String token = authToken.toString();
        sessions.put(token, new Session(token, user));
        JsonObject result = new JsonObject();
        result.addProperty("AuthToken", token);
        return ok("Welcome back.", result);
    }

    private JsonObject logout(Session session) {
        sessions.remove(session.token);
        endedTokens.add(session.token);
        return ok("You have been logged out.", null);
    }

    private User user(String email) {
        for (User user : users) {
            if (user.email.equals(email)) {
                return user;
            }
        }
        return null;
    }

    // ---- news

    /**
     * The news of the given category and sub-category ids, "0" or empty for all, newest first.
     */
    private List<JsonObject> select(String ids) {
        if (ids == null || ids.trim().isEmpty() || ids.trim().equals("0")) {
            return news;
        }
        Set<String> wanted = new HashSet<>();
        for (String id : ids.split(",")) {
            wanted.add(id.trim());
        }
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject item : news) {
            boolean match = wanted.contains(text(item, "CategoryId"));
            for (JsonElement sub : item.getAsJsonArray("SubCategoryIds")) {
                match |= wanted.contains(sub.getAsString());
            }
            if (match) {
                selected.add(item);
            }
        }
        if (selected.isEmpty()) {
            throw new Refusal("102", "There is no news for this selection yet.");
        }
        return selected;
    }

    private JsonObject detailsNews(Session session, Map<String, String> p) {
        String newsId = p.get("device_id");
        if (newsId != null && !newsId.isEmpty() && !newsId.equals("0")) {
            for (JsonObject item : news) {
                if (text(item, "NewsId").equals(newsId)) {
                    return newsList(session, Collections.singletonList(item), "1", "1");
                }
            }
            throw new Refusal("102", "This story is no longer available.");
        }
        return newsList(session, select(p.get("site_url")), p.get("lang"), p.get("token"));
    }

    private JsonObject search(Session session, String query, String page, String pageSize) {
        if (query == null || query.trim().isEmpty()) {
            throw new Refusal("101", "Please enter something to search for.");
        }
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            if (text(item, "Subject").toLowerCase(Locale.ROOT).contains(wanted)
                    || text(item, "ShortDesc").toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(item);
            }
        }
        if (found.isEmpty()) {
            throw new Refusal("102", "No news found for \"" + query.trim() + "\".");
        }
        return newsList(session, found, page, pageSize);
    }

    /**
     * One page (numbered from 1) of the list; a page past the end is empty.
     */
    private JsonObject newsList(Session session, List<JsonObject> list, String page, String pageSize) {
        int pageNo;
        int size;
        try {
            pageNo = Integer.parseInt(page.trim());
            size = Integer.parseInt(pageSize.trim());
        } catch (RuntimeException e) {
            throw new Refusal("101", "Invalid page or page size.");
        }
        if (pageNo < 1 || size < 1) {
            throw new Refusal("101", "Invalid page or page size.");
        }
        Set<String> favourite = favourites.get(session.owner());
        int ratingRow = Integer.parseInt(text(data.getAsJsonObject("RatingPopup"), "FallbackCount"));
        JsonArray items = new JsonArray();
        for (int row = (pageNo - 1) * size; row < Math.min(list.size(), pageNo * size); row++) {
            JsonObject item = list.get(row);
            items.add(newsItem(item, row + 1, list.size(),
                    favourite != null && favourite.contains(text(item, "NewsId")), row + 1 == ratingRow));
        }
        JsonObject newsList = new JsonObject();
        newsList.add("News", items);
        JsonObject result = new JsonObject();
        result.add("NewsList", newsList);
        return ok(items.size() + " of " + list.size() + " stories.", result);
    }

    private JsonObject newsItem(JsonObject item, int row, int total, boolean favourite, boolean ratingPopup) {
        String id = text(item, "NewsId");
        String image = text(item, "Image");
        String landing = baseUrl + "news/" + id + ".html";
        JsonObject out = new JsonObject();
        out.addProperty("Row_Num", String.valueOf(row));
        out.addProperty("Totalcount", String.valueOf(total));
        out.addProperty("NewsId", id);
        out.addProperty("Subject", text(item, "Subject"));
        out.addProperty("Country", text(item, "Country"));
        out.addProperty("ApprovalDate", text(item, "ApprovalDate"));
        out.addProperty("ShortDesc", text(item, "ShortDesc"));
        out.addProperty("IsRequiredLogin", "false");
        out.addProperty("IMGSRC", baseUrl + "images/news/" + image);
        out.addProperty("SmallIMGSRC", baseUrl + "images/news/small/" + image);
        out.addProperty("LandingUrl", landing);
        out.addProperty("courtesy", text(item, "Courtesy"));
        out.addProperty("CategoryName", categoryName(text(item, "CategoryId")));
        out.addProperty("SectionName", categoryName(text(item, "CategoryId")));
        out.addProperty("ButtonText", "Read full story");
        out.addProperty("ImageBackgroundColor", text(data.getAsJsonObject("ImageColours"), image));
        out.addProperty("IsBanner", "false");
        out.addProperty("FavoriteStatus", favourite);
        if (ratingPopup) {
            out.add("RatingPopup", data.getAsJsonObject("RatingPopup"));
        }
        if (item.has("Video")) {
            JsonObject banner = new JsonObject();
            banner.addProperty("IsSocial", false);
            banner.addProperty("BannerDisplayAfterHours", "0");
            banner.addProperty("ImagePath", baseUrl + "images/banner/" + image);
            banner.addProperty("ImpressionURL", baseUrl + "track/impression?banner=news-" + id);
            banner.addProperty("ClickURL", landing);
            banner.addProperty("ALtTag", text(item, "Subject"));
            banner.addProperty("DisplayOrder", "1");
            banner.addProperty("MediaType", "Video");
            banner.addProperty("ZoneName", "NewsDetail");
            banner.addProperty("VideoURL", text(item, "Video"));
            banner.addProperty("LandingURL", landing);
            banner.addProperty("VideoType", "YouTube");
            banner.addProperty("PlaceName", "Bottom");
            JsonArray bannerList = new JsonArray();
            bannerList.add(banner);
            JsonObject banners = new JsonObject();
            banners.add("Banner", bannerList);
            JsonObject bannerXml = new JsonObject();
            bannerXml.add("Banners", banners);
            out.add("BannerXML", bannerXml);
        }
        return out;
    }

    private JsonObject setFavourite(Session session, String newsId, String status) {
        boolean known = false;
        for (JsonObject item : news) {
            known |= text(item, "NewsId").equals(newsId);
        }
        if (!known) {
            throw new Refusal("102", "This story is no longer available.");
        }
        Set<String> favourite = favourites.get(session.owner());
        if (favourite == null) {
            favourite = new HashSet<>();
            favourites.put(session.owner(), favourite);
        }
        if ("1".equals(status) || "true".equals(status)) {
            favourite.add(newsId);
            return ok("Added to your favourites.", null);
        }
        favourite.remove(newsId);
        return ok("Removed from your favourites.", null);
    }

    private String categoryName(String id) {
        for (JsonObject category : categories) {
            if (text(category, "CategoryId").equals(id)) {
                return text(category, "CategoryName");
            }
        }
        return "";
    }

    // ---- lists

    /**
     * forPreferences: the categories without the menu's header entry, each with IsPreference;
     * otherwise the whole menu with each entry's Type.
     */
    private JsonObject categories(boolean forPreferences) {
        JsonArray list = new JsonArray();
        for (JsonObject category : categories) {
            int type = category.has("Type") ? category.get("Type").getAsInt() : 0;
            if (forPreferences && type == 1) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("CategoryId", text(category, "CategoryId"));
            out.addProperty("CategoryName", text(category, "CategoryName"));
            out.addProperty("IconImg", text(category, "IconImg"));
            if (forPreferences) {
                out.addProperty("IsPreference", category.has("IsPreference") && category.get("IsPreference").getAsBoolean());
            } else {
                out.addProperty("Type", type);
            }
            list.add(out);
        }
        JsonObject categoryList = new JsonObject();
        categoryList.add("Category", list);
        JsonObject result = new JsonObject();
        result.add("Categories", categoryList);
        return ok(list.size() + " categories.", result);
    }

    private JsonObject subCategories() {
        JsonArray list = new JsonArray();
        for (JsonObject sub : subCategories) {
            JsonObject out = new JsonObject();
            out.addProperty("CategoryId", text(sub, "CategoryId"));
            out.addProperty("SubCategoryName", text(sub, "SubCategoryName"));
            list.add(out);
        }
        JsonObject subs = new JsonObject();
        subs.add("SubCategory", list);
        JsonObject result = new JsonObject();
        result.add("SubCategories", subs);
        return ok(list.size() + " topics.", result);
    }

    private JsonObject configuration() {
        JsonObject config = data.getAsJsonObject("Configuration");
        JsonObject configaration = new JsonObject();
        for (String key : new String[]{"TermsCondition", "FeedbackUrl", "PrivacyPolicy", "BannerDisplayAfterDays", "YouTubeVideoCountDisplay"}) {
            configaration.addProperty(key, text(config, key));
        }
        JsonObject countries = new JsonObject();
        countries.add("Country", config.getAsJsonArray("Countries"));
        JsonObject codeLookup = new JsonObject();
        codeLookup.add("Videos", config.getAsJsonObject("Videos"));
        codeLookup.add("Countries", countries);
        codeLookup.add("Configaration", configaration);
        codeLookup.add("Popup", config.getAsJsonObject("Popup"));
        JsonObject result = new JsonObject();
        result.add("CodeLookup", codeLookup);
        return ok("Configuration.", result);
    }

    private JsonObject magazine() {
        JsonObject magazine = data.getAsJsonObject("Magazine");
        JsonObject issue = new JsonObject();
        for (String key : new String[]{"MagazineImagePath", "Title", "ImageTitle", "Description"}) {
            issue.addProperty(key, text(magazine, key));
        }
        JsonObject features = new JsonObject();
        features.add("Feature", magazine.getAsJsonArray("Features"));
        JsonObject featureList = new JsonObject();
        featureList.add("Features", features);
        issue.add("FeatureList", featureList);
        JsonObject currentIssue = new JsonObject();
        currentIssue.add("Issue", issue);
        JsonObject result = new JsonObject();
        result.add("CurrentIssue", currentIssue);
        return ok(text(magazine, "ImageTitle") + " issue.", result);
    }

    private JsonObject playlists() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Playlists")) {
            JsonObject playlist = e.getAsJsonObject();
            JsonObject snippet = snippet(playlist);
            snippet.addProperty("Description", text(playlist, "Description"));
            JsonObject details = new JsonObject();
            details.addProperty("ItemCount", String.valueOf(playlist.getAsJsonArray("Videos").size()));
            JsonObject item = new JsonObject();
            item.addProperty("Id", text(playlist, "Id"));
            item.add("Snippet", snippet);
            item.add("ContentDetails", details);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("Items", items);
        return ok(items.size() + " playlists.", result);
    }

    private JsonObject videos(String playlistId) {
        for (JsonElement e : data.getAsJsonArray("Playlists")) {
            JsonObject playlist = e.getAsJsonObject();
            if (!text(playlist, "Id").equals(playlistId)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement v : playlist.getAsJsonArray("Videos")) {
                JsonObject video = v.getAsJsonObject();
                JsonObject details = new JsonObject();
                details.addProperty("VideoId", text(video, "VideoId"));
                JsonObject item = new JsonObject();
                item.addProperty("Id", text(video, "VideoId"));
                item.add("Snippet", snippet(video));
                item.add("ContentDetails", details);
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("Items", items);
            return ok(items.size() + " videos.", result);
        }
        throw new Refusal("101", "This playlist does not exist.");
    }

    private static JsonObject snippet(JsonObject from) {
        JsonObject high = new JsonObject();
        high.addProperty("Url", text(from, "Thumbnail"));
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("High", high);
        JsonObject snippet = new JsonObject();
        snippet.addProperty("Title", text(from, "Title"));
        snippet.add("Thumbnails", thumbnails);
        return snippet;
    }

    // ---- web pages

    /**
     * The HTML at path, or null if path is no page: a story (news/&lt;id&gt;.html), a page of the
     * data's "Pages", or the thank-you answer to a page's form (POST to the form's action).
     */
    private String page(String path, boolean post) {
        if (path.startsWith("news/") && path.endsWith(".html")) {
            String id = path.substring(5, path.length() - 5);
            for (JsonObject item : news) {
                if (text(item, "NewsId").equals(id)) {
                    StringBuilder body = new StringBuilder();
                    body.append("<p><small>").append(escape(categoryName(text(item, "CategoryId")))).append(" &middot; ")
                            .append(escape(text(item, "ApprovalDate"))).append(" &middot; ")
                            .append(escape(text(item, "Courtesy"))).append("</small></p>");
                    body.append("<img src=\"").append(baseUrl).append("images/news/").append(text(item, "Image"))
                            .append("\" width=\"100%\" alt=\"\">");
                    for (JsonElement paragraph : item.getAsJsonArray("Body")) {
                        body.append("<p>").append(escape(paragraph.getAsString())).append("</p>");
                    }
                    return html(text(item, "Subject"), body.toString());
                }
            }
            return null;
        }
        JsonObject pages = data.getAsJsonObject("Pages");
        for (Map.Entry<String, JsonElement> entry : pages.entrySet()) {
            JsonObject page = entry.getValue().getAsJsonObject();
            JsonObject form = page.getAsJsonObject("Form");
            String folder = entry.getKey().substring(0, entry.getKey().lastIndexOf('/') + 1);
            if (post && form != null && path.equals(folder + text(form, "Action"))) {
                return html(text(page, "Title"), "<p>" + escape(text(form, "Thanks")) + "</p>");
            }
            if (path.equals(entry.getKey())) {
                StringBuilder body = new StringBuilder();
                for (JsonElement paragraph : page.getAsJsonArray("Body")) {
                    body.append("<p>").append(escape(paragraph.getAsString())).append("</p>");
                }
                if (form != null) {
                    body.append("<form method=\"post\" action=\"").append(text(form, "Action")).append("\">");
                    for (JsonElement field : form.getAsJsonArray("Fields")) {
                        String name = field.getAsString();
                        body.append("<p><label>").append(escape(name)).append("<br>")
                                .append(name.equals("Message") ? "<textarea name=\"" + name + "\" rows=\"5\"></textarea>"
                                        : "<input name=\"" + name + "\">")
                                .append("</label></p>");
                    }
                    body.append("<p><button type=\"submit\">").append(escape(text(form, "Button"))).append("</button></p></form>");
                }
                return html(text(page, "Title"), body.toString());
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>"
                + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(String desc, JsonObject data) {
        JsonObject header = new JsonObject();
        header.addProperty("Status", "Success");
        header.addProperty("StatusCode", "100");
        header.addProperty("Desc", desc);
        JsonObject response = new JsonObject();
        response.add("Header", header);
        if (data != null) {
            response.add("Data", data);
        }
        JsonObject root = new JsonObject();
        root.add("Response", response);
        return root;
    }

    /**
     * The app's DESCrypt in reverse: URL-decoded, Base64, DES/CBC with the key's bytes as key and
     * IV. Null if the text does not decrypt with this key.
     */
    static String decrypt(String key, String sent) {
        try {
            byte[] cipherText = Base64.getMimeDecoder().decode(URLDecoder.decode(sent, "UTF-8"));
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * As the app's DESCrypt.encrypt: DES/CBC, Base64, URL-encoded.
     */
    static String encrypt(String key, String text) {
        try {
            byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return URLEncoder.encode(Base64.getEncoder().encodeToString(cipherText), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes, "DES"), new IvParameterSpec(bytes));
        return cipher;
    }

    private static class Session {
        final String token;
        final User user;

        Session(String token, User user) {
            this.token = token;
            this.user = user;
        }

        /**
         * Whose favourites: the signed-in user's, else this token's.
         */
        String owner() {
            return user != null ? "user:" + user.id : "token:" + token;
        }
    }

    private static class User {
        final String id;
        final String email;
        final String password;

        User(String id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    private static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String desc) {
            super(desc);
            this.code = code;
        }

        JsonObject reply() {
            JsonObject header = new JsonObject();
            header.addProperty("Status", "Failure");
            header.addProperty("StatusCode", code);
            header.addProperty("Desc", getMessage());
            JsonObject response = new JsonObject();
            response.add("Header", header);
            JsonObject root = new JsonObject();
            root.add("Response", response);
            return root;
        }
    }
}
