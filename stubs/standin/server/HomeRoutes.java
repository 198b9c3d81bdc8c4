package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Stand-in server: the main screen's and home's calls (hosts, ...). */
public final class HomeRoutes {

    /** The hosts the server lists, with the keys of the app's Host. */
    public static final JsonArray hosts = new JsonArray();

    private HomeRoutes() {
    }

    static void register(GameServer server) {
        addHost(1, "Marta Silva Reis", "Quiz host", "<p>Hosts the <b>Sunday</b> live game.</p>");
        addHost(2, "João Pedro", "Music expert", "<p>Asks the music questions.</p>");

        server.route("GET", "hosts", request -> hosts);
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
}
