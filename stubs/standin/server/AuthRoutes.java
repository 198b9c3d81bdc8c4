package standin.server;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server: the start and sign-in calls. Log in with e-mail and password; register with the
 * sign-up form, or with a Google or Facebook account (found again by its id, made on first use);
 * check that a full name is free; recover a password.
 */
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
            return GameServer.ok("Password reset sent");
        });
        server.route("POST", "users/check-fullname", request -> {
            if (byField(state, "fullname", request.get("fullname")) != null) {
                throw new GameServer.Refused(409, "FULLNAME_ALREADY_REGISTERED", "This name has been taken");
            }
            return GameServer.ok("Name available");
        });
        server.route("POST", "login", request -> {
            JsonObject user = byField(state, "email", request.get("email"));
            if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
                throw new GameServer.Refused(404, "WRONG_CREDENTIALS", "Wrong e-mail or password");
            }
            return GameServer.own(user);
        });
        server.route("POST", "register", request -> {
            if (byField(state, "email", request.get("email")) != null) {
                throw new GameServer.Refused(409, "USER_EXISTS", "This e-mail has been taken");
            }
            if (byField(state, "fullname", request.get("fullname")) != null) {
                throw new GameServer.Refused(409, "FULLNAME_ALREADY_REGISTERED", "This name has been taken");
            }
            JsonObject user = state.addUser(request.get("fullname"), request.get("email"), request.get("password"));
            String[][] fields = {{"picture", "picture_url"}, {"gender", "gender"}, {"date_of_birth", "date_of_birth"}};
            for (String[] field : fields) {
                if (request.get(field[0]) != null) {
                    user.addProperty(field[1], request.get(field[0]));
                }
            }
            setPhone(user, request.get("phone_number"));
            return GameServer.own(user);
        });
        server.route("POST", "register/google", request -> social(state, "google", request));
        server.route("POST", "register/facebook", request -> social(state, "facebook", request));
    }

    /** The user of this Google or Facebook account, made on its first sign-in. */
    private static JsonObject social(GameServer.State state, String network, GameServer.Request request) {
        String id = request.get(network + "_id");
        if (id == null || id.isEmpty() || request.get(network + "_token") == null) {
            throw new GameServer.Refused(401, "INVALID_TOKEN", "Wrong credentials");
        }
        JsonObject user = byField(state, network + "_id", id);
        if (user == null) {
            user = state.addUser(network + " player " + id, id + "@" + network + ".example", "");
            user.addProperty(network + "_id", id);
        }
        user.addProperty(network + "_token", request.get(network + "_token"));
        return GameServer.own(user);
    }

    /** Keeps the number, and its country code apart as the app reads them. */
    static void setPhone(JsonObject user, String number) {
        if (number == null) {
            return;
        }
        user.addProperty("phone_number", number);
        try {
            Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(number, null);
            user.addProperty("phone_country_code", "+" + parsed.getCountryCode());
        } catch (NumberParseException e) {
            throw new GameServer.Refused(400, "INVALID_PHONE_NUMBER", "The phone number is not valid");
        }
    }

    private static JsonObject byField(GameServer.State state, String field, String value) {
        for (JsonObject user : state.users.values()) {
            if (value != null && user.has(field) && user.get(field).getAsString().equalsIgnoreCase(value)) {
                return user;
            }
        }
        return null;
    }
}
