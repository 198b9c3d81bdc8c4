package standin.server;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the game's server: a plain HTTP server on 127.0.0.1 that answers each ApiInterface
 * call with JSON built from its in-memory state and the request. The app finds it through the
 * base-URL setting (system property winquik.baseUrl) that {@link #start()} sets, with the format
 * of its clock (winquik.clockFormat). Tests and the start command start it; they play the host's
 * part by changing {@link #state}.
 */
public final class GameServer {

    private static GameServer running;

    /** What the server holds; every route reads and writes it under its lock. */
    public final State state = new State();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    /** One call's answer: the JSON body, or an error with an HTTP status. */
    public interface Route {
        Object answer(Request request);
    }

    /** A refused call: the status and the ErrorResponse code the app reads. */
    public static final class Refused extends RuntimeException {
        final int status;
        final String code;

        public Refused(int status, String code, String description) {
            super(description);
            this.status = status;
            this.code = code;
        }
    }

    /** The request's path parts, query, form fields or JSON body. */
    public static final class Request {
        public final String[] path;
        public final Map<String, String> fields;
        public final JsonObject body;

        Request(String[] path, Map<String, String> fields, JsonObject body) {
            this.path = path;
            this.fields = fields;
            this.body = body;
        }

        /** A form field, query parameter or JSON body member, or null. */
        public String get(String name) {
            if (fields.containsKey(name)) {
                return fields.get(name);
            }
            JsonElement value = body != null ? body.get(name) : null;
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    /** Starts the server once for this JVM and points the app at it. */
    public static synchronized GameServer start() {
        if (running == null) {
            try {
                running = new GameServer();
            } catch (IOException e) {
                throw new IllegalStateException("The game server stand-in could not start", e);
            }
            System.setProperty("winquik.baseUrl", running.baseUrl());
            System.setProperty("winquik.clockFormat", GameRoutes.CLOCK);
            System.setProperty("winquik.startTimeFormat", GameRoutes.ISO);
            // Branch's link server stand-in, where the Branch library sends its requests.
            io.branch.referral.Branch.setAPIUrl(standin.branch.LinkServer.start().baseUrl());
        }
        return running;
    }

    private GameServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "game-server");
            thread.setDaemon(true);
            return thread;
        }));
        SupportRoutes.register(this);
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        ChallengeRoutes.register(this);
        SocialRoutes.register(this);
        GameRoutes.register(this);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds the answer to METHOD path; "{}" in the path matches any one part. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> fields = new LinkedHashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), fields);
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject body = null;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !text.isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            body = json.isJsonObject() ? json.getAsJsonObject() : null;
        } else {
            readForm(text, fields);
        }
        int status = 200;
        Object answer;
        Route route = find(exchange.getRequestMethod(), path);
        try {
            if (route == null) {
                throw new Refused(404, "NOT_FOUND", "No such call");
            }
            synchronized (state) {
                answer = route.answer(new Request(path, fields, body));
            }
        } catch (Refused refused) {
            status = refused.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", refused.code);
            error.addProperty("description", refused.getMessage());
            answer = error;
        }
        byte[] out = (answer instanceof JsonElement ? answer.toString() : gson.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Route find(String method, String[] path) {
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(method) || pattern.length != path.length) {
                continue;
            }
            boolean same = true;
            for (int i = 0; i < path.length && same; i++) {
                same = pattern[i].equals("{}") || pattern[i].equals(path[i]);
            }
            if (same) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static void readForm(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The in-memory state: users with their tokens, and what each area keeps. */
    public static final class State {
        public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
        public final JsonArray faqs = new JsonArray();
        public final JsonObject terms = new JsonObject();
        public final JsonObject privacyPolicy = new JsonObject();
        public final List<JsonObject> supportMessages = new ArrayList<>();
        /** Challenges by id (ChallengeRoutes), their categories and each category's questions. */
        public final Map<Integer, JsonObject> challenges = new LinkedHashMap<>();
        public final JsonArray challengeCategories = new JsonArray();
        public final Map<Integer, JsonArray> challengeQuestionBank = new HashMap<>();
        /** The live, daily and dozen games and their answers (GameRoutes). */
        public final GameRoutes.Games games = new GameRoutes.Games();
        private int nextUserId = 1;

        /** A new user with a fresh access token; the JSON has the keys of the app's User. */
        public JsonObject addUser(String fullName, String email, String password) {
            JsonObject user = new JsonObject();
            user.addProperty("id", nextUserId++);
            user.addProperty("access_token", UUID.randomUUID().toString());
            user.addProperty("fullname", fullName);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("stars", 10);
            user.addProperty("money", "0.00");
            user.addProperty("amount", "0.00");
            user.addProperty("erasers", 3);
            users.put(user.get("id").getAsInt(), user);
            return user;
        }

        /** The user with this e-mail; an unknown one is refused. */
        public JsonObject userById(int id) {
            JsonObject user = users.get(id);
            if (user == null) {
                throw new Refused(404, "USER_NOT_FOUND", "No such user");
            }
            return user;
        }

        public JsonObject userByEmail(String email) {
            for (JsonObject user : users.values()) {
                if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                    return user;
                }
            }
            throw new Refused(404, "USER_NOT_FOUND", "No user with this e-mail");
        }

        /** The user whose token this is; an unknown token is refused as the server does. */
        public JsonObject userByToken(String token) {
            for (JsonObject user : users.values()) {
                if (user.get("access_token").getAsString().equals(token)) {
                    return user;
                }
            }
            throw new Refused(401, "INVALID_TOKEN", "Wrong credentials");
        }
    }

    /** The answer of a call that only succeeds. */
    static JsonObject ok(String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "OK");
        answer.addProperty("description", description);
        return answer;
    }

    /** A number the request must carry. */
    static int number(Request request, String name) {
        String value = request.get(name);
        if (value == null) {
            throw new Refused(400, "MISSING_FIELD", "Missing " + name);
        }
        return Integer.parseInt(value);
    }

    /** The user as they see themselves: everything but the password. */
    static JsonObject own(JsonObject user) {
        JsonObject own = user.deepCopy();
        own.remove("password");
        return own;
    }

    static int id(JsonObject object) {
        return object.get("id").getAsInt();
    }
}
