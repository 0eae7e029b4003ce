// Stand-in for the web servers the app calls (not reachable here): one small HTTP server on
// 127.0.0.1 over the catalogue beside it. It answers the search API (POST {Api}api/all), the
// suggestion host (/complete/search, reached through the JVM's http.proxyHost), the HTML search
// site with its detail pages (/search.php, /torrent/N), and refuses HTTPS tunnels (CONNECT).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalServer {

    private final HttpServer http;
    private final JSONArray catalogue;
    private final String apiKey;

    public LocalServer(int port) throws IOException, JSONException {
        catalogue = new JSONArray(read(resource("catalogue.json")));
        JSONObject config = new JSONObject(new JSONObject(read(remoteConfig())).getString("belvodor"));
        apiKey = config.getString("Api-key");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server and points the JVM's settings at it: proxies, Remote Config file, seeds. */
    public static LocalServer startAndConfigure() throws IOException, JSONException {
        LocalServer server = new LocalServer(0);
        server.http.start();
        String port = String.valueOf(server.port());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        if (System.getProperty("belvodor.remoteConfig") == null) {
            System.setProperty("belvodor.remoteConfig", path("remote-config.json"));
        }
        if (System.getProperty("belvodor.seeds") == null) {
            System.setProperty("belvodor.seeds", path("seeds"));
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        LocalServer server = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.http.start();
        System.out.println("Local server on 127.0.0.1:" + server.port()
                + " (give the app -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private static String path(String name) {
        return new File("stubs/server", name).getAbsolutePath();
    }

    private static File remoteConfig() {
        String file = System.getProperty("belvodor.remoteConfig");
        return file != null ? new File(file) : resource("remote-config.json");
    }

    private static File resource(String name) {
        return new File(path(name));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if ("CONNECT".equals(ex.getRequestMethod()) || path == null) {
                send(ex, 502, "text/plain", "No tunnel to outside hosts here");
            } else if (path.equals("/api/all")) {
                searchApi(ex);
            } else if (path.equals("/complete/search")) {
                suggestions(ex, query(uri.getRawQuery()));
            } else if (path.equals("/search.php")) {
                searchSite(ex, query(uri.getRawQuery()));
            } else if (path.startsWith("/torrent/")) {
                detailPage(ex, path.substring("/torrent/".length()));
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 400, "text/plain", "Bad request: " + e.getMessage());
        }
    }

    private void searchApi(HttpExchange ex) throws IOException, JSONException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only");
            return;
        }
        if (!apiKey.equals(ex.getRequestHeaders().getFirst("Api-key"))) {
            send(ex, 403, "application/json; charset=utf-8", "{\"error\":\"unknown key\"}");
            return;
        }
        String q = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("query");
        if (q == null) {
            send(ex, 400, "application/json; charset=utf-8", "{\"error\":\"no query\"}");
            return;
        }
        JSONArray data = new JSONArray();
        for (JSONObject item : matching(q, 0)) {
            JSONObject out = new JSONObject();
            for (String key : new String[]{"name", "magnet", "size", "seeder", "peer", "date"}) {
                out.put(key, item.getString(key));
            }
            data.put(out);
        }
        send(ex, 200, "application/json; charset=utf-8", new JSONObject().put("data", data).toString());
    }

    private void suggestions(HttpExchange ex, Map<String, String> params) throws IOException {
        String q = params.getOrDefault("q", "");
        JSONArray names = new JSONArray();
        for (int i = 0; i < catalogue.length(); i++) {
            String name = catalogue.optJSONObject(i).optString("name");
            if (!q.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) {
                names.put(name.toLowerCase(Locale.ROOT));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", new JSONArray().put(q).put(names).toString());
    }

    private void searchSite(HttpExchange ex, Map<String, String> params) throws IOException, JSONException {
        int category = Integer.parseInt(params.getOrDefault("category", "0"));
        StringBuilder html = new StringBuilder("<html><body><table id=\"searchResult\"><thead><tr><th>Type</th>"
                + "<th>Name</th></tr></thead><tbody>");
        for (JSONObject item : matching(params.getOrDefault("q", ""), category)) {
            html.append("<tr><td>").append(item.getInt("category")).append("</td><td><a class=\"detLink\" href=\"/torrent/")
                    .append(item.getInt("id")).append("\">").append(escape(item.getString("name")))
                    .append("</a></td><td>").append(escape(item.getString("date"))).append("</td><td>")
                    .append("<a href=\"").append(escape(item.getString("magnet"))).append("\">magnet</a></td><td>")
                    .append(escape(item.getString("size"))).append("</td><td>").append(digits(item.getString("seeder")))
                    .append("</td><td>").append(digits(item.getString("peer"))).append("</td><td>catalogue</td></tr>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</tbody></table></body></html>").toString());
    }

    private void detailPage(HttpExchange ex, String id) throws IOException, JSONException {
        JSONObject item = catalogue.optJSONObject(Integer.parseInt(id));
        if (item == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>No such torrent</body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + escape(item.getString("name"))
                + "</h1><div class=\"download\"><a href=\"" + escape(item.getString("magnet"))
                + "\">Get this torrent</a></div></body></html>");
    }

    /** Catalogue entries whose names hold every word of the query, in catalogue order. */
    private List<JSONObject> matching(String query, int category) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject item = catalogue.getJSONObject(i);
            String name = item.getString("name").toLowerCase(Locale.ROOT);
            boolean all = !query.trim().isEmpty();
            for (String word : words) {
                all &= name.contains(word);
            }
            int itemCategory = item.getInt("category");
            if (all && (category == 0 || category == itemCategory || category == itemCategory / 100 * 100)) {
                found.add(item.put("id", i));
            }
        }
        return found;
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
