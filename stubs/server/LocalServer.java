// Stand-in for the web servers the app calls (not reachable here): one small HTTP server on
// 127.0.0.1 over the catalogue beside it. It answers the search API (POST {Api}api/all) and the
// HTML search site with its detail pages (/search.php, /torrent/N), reached through the JVM's
// http.proxyHost. Its HTTPS proxy (https.proxyHost) tunnels only to the suggestion host, which it
// plays over TLS with a certificate made at start (/complete/search), and refuses other tunnels.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LocalServer {

    private static final String SUGGEST_HOST = "suggestqueries.google.com";

    private final HttpServer http;
    private final HttpsServer suggest;
    private final ServerSocket tunnel;
    private final SSLContext tls;
    private final JSONArray catalogue;
    private final String apiKey;

    public LocalServer(int port) throws IOException, JSONException {
        catalogue = new JSONArray(read(resource("catalogue.json")));
        JSONObject config = new JSONObject(new JSONObject(read(remoteConfig())).getString("belvodor"));
        apiKey = config.getString("Api-key");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        tls = makeTls();
        suggest = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        suggest.setHttpsConfigurator(new HttpsConfigurator(tls));
        suggest.createContext("/complete/search", ex -> suggestions(ex, query(ex.getRequestURI().getRawQuery())));
        tunnel = new ServerSocket(port == 0 ? 0 : port + 1, 50, InetAddress.getLoopbackAddress());
    }

    private void start() {
        http.start();
        suggest.start();
        daemon(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    daemon(() -> connect(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Starts the server and points the JVM's settings at it: proxies, Remote Config file, seeds. */
    public static LocalServer startAndConfigure() throws IOException, JSONException {
        LocalServer server = new LocalServer(0);
        server.start();
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
        }
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyPort", String.valueOf(server.tunnel.getLocalPort()));
        // From here on, HttpsURLConnection's default sockets accept only the certificate made in
        // makeTls, where the real host presents one signed by a public authority.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.tls.getSocketFactory());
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
        server.start();
        System.out.println("Local server on 127.0.0.1:" + server.port()
                + " (give the app -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + server.tunnel.getLocalPort() + ")");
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

    /** One HTTPS proxy connection: a tunnel (CONNECT) to the suggestion host is joined to its TLS server. */
    private void connect(Socket client) {
        try (Socket in = client) {
            InputStream from = in.getInputStream();
            String first = null;
            for (String line = readLine(from); !line.isEmpty(); line = readLine(from)) {
                if (first == null) first = line;
            }
            OutputStream out = in.getOutputStream();
            if (!("CONNECT " + SUGGEST_HOST + ":443 HTTP/1.1").equals(first)) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket host = new Socket(InetAddress.getLoopbackAddress(), suggest.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                daemon(() -> copy(host, in));
                copy(in, host);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) throw new IOException("closed");
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** Copies until the end of input, then closes both sides. */
    private static void copy(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // one side closed
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "local-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** A key and self-signed certificate for the suggestion host, made by the JDK's keytool, as both key and trust. */
    private static SSLContext makeTls() throws IOException {
        File store = File.createTempFile("local-server", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "local-server".toCharArray();
        try {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + SUGGEST_HOST, "-ext", "SAN=dns:" + SUGGEST_HOST, "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", new String(pass)).redirectErrorStream(true).start();
            keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, pass);
            }
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass);
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            return context;
        } catch (InterruptedException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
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
        // Only q is read, and the reply is always the JSON array of the query and the matching
        // catalogue names, whatever client parameter is sent, while Google's suggestion format
        // depends on that parameter.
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
