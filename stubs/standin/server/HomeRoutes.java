package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in server: the main screen's and home's calls: hosts, the open daily games and daily
 * dozens, the order of the home cards, the jackpot, the message of the app version, and each
 * user's device token, registered on start and dropped on logout.
 */
public final class HomeRoutes {

    /** The hosts the server lists, with the keys of the app's Host. */
    public static final JsonArray hosts = new JsonArray();

    /** The weekly jackpot, with the keys of the app's Jackpot. */
    public static final JsonObject jackpot = new JsonObject();
    /** The message for the app's version; a version_number above 33 makes the app show it. */
    public static final JsonObject message = new JsonObject();
    /** The home cards' places: live_game, daily_game, daily_dozen, challenge. */
    public static final JsonObject order = new JsonObject();
    /** Each user's registered device token, by user id. */
    public static final Map<Integer, String> devices = new ConcurrentHashMap<>();

    private HomeRoutes() {
    }

    static void register(GameServer server) {
        addHost(1, "Marta Silva Reis", "Quiz host", "<p>Hosts the <b>Sunday</b> live game.</p>");
        addHost(2, "João Pedro", "Music expert", "<p>Asks the music questions.</p>");

        jackpot.addProperty("id", 1);
        jackpot.addProperty("daily_coins", 500);
        jackpot.addProperty("daily_money", 250.0);
        jackpot.addProperty("dozen_coins", 300);
        jackpot.addProperty("dozen_money", 120.0);
        message.addProperty("id", 1);
        message.addProperty("version_number", 33);
        message.addProperty("message", "Welcome back!");
        order.addProperty("live_game", 1);
        order.addProperty("daily_game", 2);
        order.addProperty("daily_dozen", 3);
        order.addProperty("challenge", 4);
        GameServer.State state = server.state;

        server.route("GET", "hosts", request -> hosts);
        server.route("GET", "daily-games", request -> openGames(state, request, "daily"));
        server.route("GET", "dozen-games", request -> openGames(state, request, "dozen"));
        // The home cards' order for today.
        server.route("GET", "home/order", request -> {
            state.userByToken(request.get("access_token"));
            JsonObject today = order.deepCopy();
            today.addProperty("day", GameRoutes.format("yyyy-MM-dd", new Date()));
            JsonArray orders = new JsonArray();
            orders.add(today);
            return orders;
        });
        server.route("GET", "jackpot", request -> {
            state.userByToken(request.get("access_token"));
            return jackpot;
        });
        server.route("GET", "messages", request -> message);
        server.route("POST", "devices", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            devices.put(user.get("id").getAsInt(), request.get("device_token"));
            return GameServer.ok("Device registered");
        });
        server.route("POST", "logout", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            devices.remove(user.get("id").getAsInt(), request.get("device_token"));
            return GameServer.ok("Logged out");
        });
    }

    public static JsonObject addHost(int id, String name, String subtitle, String description) {
        JsonObject host = new JsonObject();
        host.addProperty("id", id);
        host.addProperty("name", name);
        host.addProperty("subtitle", subtitle);
        host.addProperty("description", description);
        hosts.add(host);
        return host;
    }

    /** The games of a kind that have not closed yet (dozens also once closed), earliest first, as the user sees them. */
    private static JsonArray openGames(GameServer.State state, GameServer.Request request, String kind) {
        int userId = state.userByToken(request.get("access_token")).get("id").getAsInt();
        JsonArray list = new JsonArray();
        synchronized (state) {
            List<JsonObject> open = state.games.games.values().stream()
                    .filter(game -> game.get("kind").getAsString().equals(kind) && (kind.equals("dozen")
                            || GameRoutes.parse(GameRoutes.ISO, game.get("datetime_to").getAsString()).after(new Date())))
                    .sorted(Comparator.comparing(game -> game.get("start_time").getAsString()))
                    .collect(Collectors.toList());
            for (JsonObject game : open) {
                list.add(state.games.summary(game.get("id").getAsInt(), userId));
            }
        }
        return list;
    }
}
