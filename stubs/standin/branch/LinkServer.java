package standin.branch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for Branch's link server (api.branch.io), which cannot be reached here. An HTTPS server
 * on 127.0.0.1 (the Branch library sends its requests over HTTPS only) that answers the requests the
 * real library makes to open a session (v1/install, v1/open) and to create a short link (v1/url).
 * A created link is a URL on this server, numbered in the order the links are made; the server keeps
 * each link's data, and a session opened with one of its links gets that data as its parameters, as
 * Branch's server does for a tapped link. Its certificate, for 127.0.0.1, is made by the JDK's keytool
 * when it starts, and this JVM's HTTPS connections trust it. GameServer.start() starts it and points
 * the library at it (Branch.setAPIUrl).
 */
public final class LinkServer {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static LinkServer running;

    /** Each created link's data, by its URL. */
    public final Map<String, JsonObject> links = new LinkedHashMap<>();
    /** The app installs this server has registered, by their bundle token. */
    private final Map<String, String> installs = new LinkedHashMap<>();
    private final HttpsServer https;

    /** Starts the server once for this JVM. */
    public static synchronized LinkServer start() {
        if (running == null) {
            try {
                running = new LinkServer();
            } catch (IOException | GeneralSecurityException | InterruptedException e) {
                throw new IllegalStateException("The Branch link server stand-in could not start", e);
            }
        }
        return running;
    }

    private LinkServer() throws IOException, GeneralSecurityException, InterruptedException {
        // Each start makes a fresh self-signed key pair valid 30 days, kept in a temporary store;
        // Branch's server shows a CA-issued certificate.
        Path store = Files.createTempDirectory("branch-standin").resolve("server.p12");
        store.getParent().toFile().deleteOnExit();
        store.toFile().deleteOnExit();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "server", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-validity", "30", "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // From here on, HttpsURLConnections in this JVM using the default factory trust only this
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Port 0 takes any free port on loopback, so baseUrl changes per run and only this device
        // can connect.
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
    }

    /** The address the library is pointed at; links are made under it. */
    public String baseUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** A new link with this data (the params of Branch's v1/url), as the library's create request makes it. */
    public synchronized String create(JsonObject data) {
        // Numbered by count, so the third link is baseUrl plus 3; Branch gives random aliases on
        // its link domain.
        String url = baseUrl() + (links.size() + 1);
        links.put(url, data.deepCopy());
        return url;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.has("error") ? 400 : 200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized JsonObject answer(String call, JsonObject request) {
        if (call.equals("POST /v1/install") || call.equals("POST /v1/open")) {
            return session(request, call.equals("POST /v1/install"));
        }
        if (!call.equals("POST /v1/url")) {
            return error("Unknown request " + call);
        }
        // Only the bundle token from an earlier session is checked, never branch_key, which
        // Branch's server does verify.
        if (!installs.containsKey(text(request, "randomized_bundle_token"))) {
            return error("No such app install");
        }
        JsonElement data = request.get("data");
        JsonObject answer = new JsonObject();
        answer.addProperty("url", create(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject()));
        return answer;
    }

    /**
     * Opens a session: an install gets new tokens, an open keeps its own. The session's parameters
     * are those of the link the app was opened with (android_app_link_url), if it is one of ours.
     */
    private JsonObject session(JsonObject request, boolean install) {
        String bundle = text(request, "randomized_bundle_token");
        if (install || !installs.containsKey(bundle)) {
            bundle = UUID.randomUUID().toString();
            installs.put(bundle, UUID.randomUUID().toString());
        }
        String link = text(request, "android_app_link_url");
        // Links not made by this server, even real Branch ones, give no data and
        // +clicked_branch_link false.
        JsonObject params = links.containsKey(link) ? links.get(link).deepCopy() : new JsonObject();
        params.addProperty("+clicked_branch_link", links.containsKey(link));
        params.addProperty("+is_first_session", install);
        if (links.containsKey(link)) {
            params.addProperty("~referring_link", link);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("session_id", UUID.randomUUID().toString());
        answer.addProperty("randomized_bundle_token", bundle);
        answer.addProperty("randomized_device_token", installs.get(bundle));
        answer.addProperty("link", baseUrl() + "a/" + text(request, "branch_key"));
        answer.addProperty("data", params.toString());
        return answer;
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}
