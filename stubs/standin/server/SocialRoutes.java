package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server: friends (requests, accepting, removing, searching users), the signed-in user's
 * profile (e-mail check, edit, PayPal redeem), badges, and the daily games' and the challenges'
 * leaderboards of this week or last week (the live games' leaderboard is their winners, in GameRoutes).
 *
 * A friendship is a request from one user to another, "pending" until the other accepts it. Badges
 * are worked out from what a user has done. The daily games' results are recorded here by those
 * games (or by a test, playing the host) through {@link #recordDailyResult}; the challenges' ranking
 * counts the challenges finished that week.
 */
public final class SocialRoutes {

    /** Users listed per page (friends, all users). */
    static final int PAGE_SIZE = 10;

    /** Friend requests, each {from_id, to_id, status}. */
    public static final List<JsonObject> friendships = new ArrayList<>();
    /** Money paid out, each {user_id, paypal_email, amount}. */
    public static final List<JsonObject> payouts = new ArrayList<>();
    /** One daily game played, each {user_id, stars, money, correct, played_at (ms)}. */
    public static final List<JsonObject> dailyResults = new ArrayList<>();

    private SocialRoutes() {
    }

    static void register(GameServer server) {
        GameServer.State state = server.state;

        server.route("POST", "friends/requests", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            JsonArray answer = new JsonArray();
            for (JsonObject friendship : friendships) {
                if (friendship.get("status").getAsString().equals(request.get("status")) && involves(friendship, GameServer.id(me))) {
                    answer.add(entry(state, friendship, GameServer.id(me)));
                }
            }
            return answer;
        });
        server.route("GET", "friends", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            int of = request.get("user_id") != null ? GameServer.number(request, "user_id") : GameServer.id(me);
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject friendship : friendships) {
                if ("accepted".equals(friendship.get("status").getAsString()) && involves(friendship, of)
                        && matches(state.users.get(other(friendship, of)), request.get("query"))) {
                    friends.add(publicUser(state.users.get(other(friendship, of))));
                }
            }
            return request.get("page") != null ? page(friends, GameServer.number(request, "page")) : friends;
        });
        server.route("GET", "users", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : state.users.values()) {
                JsonObject friendship = friendship(GameServer.id(me), GameServer.id(user));
                boolean friend = friendship != null && "accepted".equals(friendship.get("status").getAsString());
                if (GameServer.id(user) != GameServer.id(me) && !friend && matches(user, request.get("query"))) {
                    users.add(friendship != null ? entry(state, friendship, GameServer.id(me)) : entry(user, "", false));
                }
            }
            return page(users, GameServer.number(request, "page"));
        });
        server.route("POST", "friends/add", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            JsonObject user = state.userById(GameServer.number(request, "user_id"));
            if (GameServer.id(user) == GameServer.id(me) || friendship(GameServer.id(me), GameServer.id(user)) != null) {
                throw new GameServer.Refused(409, "FRIENDSHIP_EXISTS", "You are friends already or a request is pending");
            }
            JsonObject friendship = new JsonObject();
            friendship.addProperty("from_id", GameServer.id(me));
            friendship.addProperty("to_id", GameServer.id(user));
            friendship.addProperty("status", "pending");
            friendships.add(friendship);
            return GameServer.ok("Friend request sent");
        });
        server.route("POST", "friends/requests/edit", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            JsonObject friendship = friendship(GameServer.id(me), GameServer.number(request, "user_id"));
            if (friendship == null || friendship.get("to_id").getAsInt() != GameServer.id(me)
                    || !"pending".equals(friendship.get("status").getAsString())
                    || !"accepted".equals(request.get("status"))) {
                throw new GameServer.Refused(409, "REQUEST_NOT_PENDING", "Only a request sent to you can be accepted");
            }
            friendship.addProperty("status", "accepted");
            return GameServer.ok("Friend request accepted");
        });
        server.route("POST", "friends/delete", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            JsonObject friendship = friendship(GameServer.id(me), GameServer.number(request, "user_id"));
            if (friendship == null) {
                throw new GameServer.Refused(404, "FRIENDSHIP_NOT_FOUND", "No such friend or request");
            }
            friendships.remove(friendship);
            return GameServer.ok("Friendship removed");
        });

        server.route("POST", "email/check", request -> {
            String email = request.get("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new GameServer.Refused(400, "INVALID_EMAIL", "Not an e-mail address");
            }
            for (JsonObject user : state.users.values()) {
                if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                    throw new GameServer.Refused(409, "USER_EXISTS", "This e-mail has been taken");
                }
            }
            return GameServer.ok("E-mail is free");
        });
        server.route("GET", "profile", request -> GameServer.own(state.userByToken(request.get("access_token"))));
        server.route("POST", "profile", request -> edit(state, request));
        server.route("POST", "money/redeem", request -> {
            JsonObject me = state.userByToken(request.get("access_token"));
            double amount = Double.parseDouble(me.get("amount").getAsString());
            if (!me.has("paypal_email")) {
                throw new GameServer.Refused(400, "NO_PAYPAL_EMAIL", "Give your PayPal e-mail first");
            }
            if (amount <= 0) {
                throw new GameServer.Refused(400, "NOTHING_TO_REDEEM", "There is no money to redeem");
            }
            JsonObject payout = new JsonObject();
            payout.addProperty("user_id", GameServer.id(me));
            payout.add("paypal_email", me.get("paypal_email"));
            payout.addProperty("amount", money(amount));
            payouts.add(payout);
            me.addProperty("amount", money(0));
            return GameServer.ok("Money redeemed");
        });
        server.route("GET", "badges", request -> {
            state.userByToken(request.get("access_token"));
            return badges(state, state.userById(GameServer.number(request, "user_id")));
        });

        server.route("GET", "leaderboard/daily", request -> {
            state.userByToken(request.get("access_token"));
            return dailyRanking(state, weekStart(Boolean.parseBoolean(request.get("last_week"))));
        });
        server.route("GET", "leaderboard/challenges", request -> {
            state.userByToken(request.get("access_token"));
            return challengeRanking(state, weekStart(Boolean.parseBoolean(request.get("last_week"))));
        });
    }

    /** One daily game played by the user: the stars and money it won and its right answers. */
    public static void recordDailyResult(int userId, int stars, double money, int correct, long playedAt) {
        JsonObject result = new JsonObject();
        result.addProperty("user_id", userId);
        result.addProperty("stars", stars);
        result.addProperty("money", money);
        result.addProperty("correct", correct);
        result.addProperty("played_at", playedAt);
        dailyResults.add(result);
    }

    /** Saves the fields that the request sets; a new password needs the current one. */
    private static Object edit(GameServer.State state, GameServer.Request request) {
        JsonObject me = state.userByToken(request.get("access_token"));
        String email = request.get("email");
        if (email != null && !email.equalsIgnoreCase(me.get("email").getAsString())) {
            for (JsonObject user : state.users.values()) {
                if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                    throw new GameServer.Refused(409, "USER_EXISTS", "This e-mail has been taken");
                }
            }
        }
        String newPassword = request.get("new_password");
        if (newPassword != null && !me.get("password").getAsString().equals(request.get("current_password"))) {
            throw new GameServer.Refused(403, "WRONG_PASSWORD", "The current password is wrong");
        }
        String[][] fields = {{"fullname", "fullname"}, {"email", "email"}, {"gender", "gender"},
                {"date_of_birth", "date_of_birth"}, {"phone_number", "phone_number"},
                {"paypal_email", "paypal_email"}, {"picture", "picture_url"}, {"new_password", "password"}};
        for (String[] field : fields) {
            if (request.get(field[0]) != null) {
                me.addProperty(field[1], request.get(field[0]));
            }
        }
        AuthRoutes.setPhone(me, request.get("phone_number"));
        return GameServer.own(me);
    }

    /** Every badge, unlocked when the user has done what it asks. */
    private static JsonArray badges(GameServer.State state, JsonObject user) {
        int friends = 0;
        for (JsonObject friendship : friendships) {
            friends += "accepted".equals(friendship.get("status").getAsString()) && involves(friendship, GameServer.id(user)) ? 1 : 0;
        }
        Map<Integer, Integer> winsByCategory = new LinkedHashMap<>();
        int wins = 0;
        for (JsonObject challenge : state.challenges.values()) {
            if (challenge.has("winner_player_id") && challenge.get("winner_player_id").getAsInt() == GameServer.id(user)) {
                wins++;
                winsByCategory.merge(challenge.get("category_id").getAsInt(), 1, Integer::sum);
            }
        }
        boolean played = false;
        for (JsonObject result : dailyResults) {
            played |= result.get("user_id").getAsInt() == GameServer.id(user);
        }
        boolean redeemed = false;
        for (JsonObject payout : payouts) {
            redeemed |= payout.get("user_id").getAsInt() == GameServer.id(user);
        }
        JsonArray badges = new JsonArray();
        badges.add(badge(1, "General", friends >= 1));
        badges.add(badge(2, "General", friends >= 5));
        badges.add(badge(3, "General", wins >= 1));
        badges.add(badge(4, "General", wins >= 10));
        for (JsonElement category : state.challengeCategories) {
            int categoryId = GameServer.id(category.getAsJsonObject());
            badges.add(badge(10 + categoryId, "Categories", winsByCategory.containsKey(categoryId)));
        }
        badges.add(badge(20, "Specials", played));
        badges.add(badge(21, "Specials", redeemed));
        return badges;
    }

    private static JsonObject badge(int id, String type, boolean unlocked) {
        JsonObject badge = new JsonObject();
        badge.addProperty("id", id);
        badge.addProperty("type", type);
        badge.addProperty("unlocked", unlocked);
        return badge;
    }

    /** The game's players, most right answers first, then the fastest. */
    private static JsonArray winners(GameServer.State state, JsonObject game) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement result : game.getAsJsonArray("results")) {
            results.add(result.getAsJsonObject());
        }
        results.sort(Comparator.comparing((JsonObject result) -> -result.get("correct").getAsInt())
                .thenComparing(result -> result.get("millis").getAsLong()));
        JsonArray winners = new JsonArray();
        for (JsonObject result : results) {
            JsonObject user = state.users.get(result.get("user_id").getAsInt());
            JsonObject winner = publicUser(user);
            winner.addProperty("id", String.valueOf(GameServer.id(user)));
            winner.addProperty("stars", String.valueOf(user.get("stars").getAsInt()));
            winner.addProperty("number_of_correct_answers", String.valueOf(result.get("correct").getAsInt()));
            winner.addProperty("all_millis_spent_to_answer", String.valueOf(result.get("millis").getAsLong()));
            winners.add(winner);
        }
        return winners;
    }

    /** Players of the week's daily games, most stars first, then most right answers. */
    private static JsonArray dailyRanking(GameServer.State state, long from) {
        Map<Integer, double[]> totals = new LinkedHashMap<>();
        for (JsonObject result : dailyResults) {
            long playedAt = result.get("played_at").getAsLong();
            if (playedAt >= from && playedAt < from + WEEK) {
                double[] total = totals.computeIfAbsent(result.get("user_id").getAsInt(), id -> new double[3]);
                total[0] += result.get("stars").getAsInt();
                total[1] += result.get("money").getAsDouble();
                total[2] += result.get("correct").getAsInt();
            }
        }
        List<Map.Entry<Integer, double[]>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort(Comparator.comparing((Map.Entry<Integer, double[]> entry) -> -entry.getValue()[0])
                .thenComparing(entry -> -entry.getValue()[2]));
        JsonArray answer = new JsonArray();
        for (Map.Entry<Integer, double[]> entry : ranked) {
            JsonObject winner = publicUser(state.users.get(entry.getKey()));
            winner.addProperty("stars", String.valueOf((int) entry.getValue()[0]));
            winner.addProperty("money", money(entry.getValue()[1]));
            winner.addProperty("number_of_correct_answers", (int) entry.getValue()[2]);
            answer.add(winner);
        }
        return answer;
    }

    /** Winners of the week's challenges, most victories first, then most stars won. */
    private static JsonArray challengeRanking(GameServer.State state, long from) {
        Map<Integer, int[]> totals = new LinkedHashMap<>();
        for (JsonObject challenge : state.challenges.values()) {
            if (!challenge.has("winner_player_id") || !challenge.has("finished_at")) {
                continue;
            }
            long finishedAt = challenge.get("finished_at").getAsLong();
            if (finishedAt >= from && finishedAt < from + WEEK) {
                int[] total = totals.computeIfAbsent(challenge.get("winner_player_id").getAsInt(), id -> new int[2]);
                total[0]++;
                total[1] += challenge.get("prize_stars").getAsInt();
            }
        }
        List<Map.Entry<Integer, int[]>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort(Comparator.comparing((Map.Entry<Integer, int[]> entry) -> -entry.getValue()[0])
                .thenComparing(entry -> -entry.getValue()[1]));
        JsonArray answer = new JsonArray();
        for (Map.Entry<Integer, int[]> entry : ranked) {
            JsonObject winner = publicUser(state.users.get(entry.getKey()));
            winner.addProperty("victories", entry.getValue()[0]);
            winner.addProperty("stars", String.valueOf(entry.getValue()[1]));
            answer.add(winner);
        }
        return answer;
    }

    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    /** The start (Monday 00:00) of this week or of last week. */
    private static long weekStart(boolean lastWeek) {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        return monday.getTimeInMillis() - (lastWeek ? WEEK : 0);
    }

    /** The friendship as the user sees it: the other user, its status and whether they sent it. */
    private static JsonObject entry(GameServer.State state, JsonObject friendship, int viewer) {
        int other = other(friendship, viewer);
        return entry(state.users.get(other), friendship.get("status").getAsString(),
                friendship.get("from_id").getAsInt() == other);
    }

    private static JsonObject entry(JsonObject user, String status, boolean sender) {
        JsonObject entry = new JsonObject();
        entry.add("user", publicUser(user));
        entry.addProperty("status", status);
        entry.addProperty("is_sender_user", sender);
        return entry;
    }

    private static JsonArray page(List<JsonObject> items, int page) {
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            answer.add(items.get(i));
        }
        return answer;
    }

    private static JsonObject friendship(int one, int other) {
        for (JsonObject friendship : friendships) {
            if (involves(friendship, one) && other(friendship, one) == other) {
                return friendship;
            }
        }
        return null;
    }

    private static boolean involves(JsonObject friendship, int user) {
        return friendship.get("from_id").getAsInt() == user || friendship.get("to_id").getAsInt() == user;
    }

    private static int other(JsonObject friendship, int user) {
        int from = friendship.get("from_id").getAsInt();
        return from == user ? friendship.get("to_id").getAsInt() : from;
    }

    private static boolean matches(JsonObject user, String query) {
        return query == null || user.get("fullname").getAsString().toLowerCase(Locale.ROOT)
                .contains(query.toLowerCase(Locale.ROOT));
    }

    /** The game id as the app encodes it (URL-safe Base64 of its digits), or -1. */
    private static int decodedId(String encoded) {
        try {
            return parsed(new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | NullPointerException e) {
            return -1;
        }
    }

    private static int parsed(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** What other players may see of a user. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject shown = new JsonObject();
        for (String key : new String[]{"id", "fullname", "picture_url", "stars"}) {
            if (user.has(key)) {
                shown.add(key, user.get(key));
            }
        }
        return shown;
    }

    /** The signed-in user's own copy: everything but the password. */
    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
