package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in server: the start and sign-in calls (password recovery, ...). */
public final class AuthRoutes {

    /** The e-mails a password reset was sent to, in order. */
    public static final List<String> passwordResets = new ArrayList<>();

    private AuthRoutes() {
    }

    static void register(GameServer server) {
        GameServer.State state = server.state;
        server.route("POST", "password/recover", request -> {
            String email = request.get("email");
            state.userByEmail(email);
            passwordResets.add(email);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "OK");
            answer.addProperty("description", "Password reset sent");
            return answer;
        });
    }
}
