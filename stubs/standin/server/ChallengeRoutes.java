package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Stand-in server: challenges between two users (categories, create, accept or reject, the
 * questions of a challenge and its answers turn by turn, finish with a winner who takes the bet),
 * the server time that the request codes are built from, erasers, one user's public profile and
 * another user picked as an opponent.
 *
 * A challenge has {@link #QUESTIONS} questions of its category, played in order. The player whose
 * turn it is answers until a miss: each question goes to the player who answers it right, or to the
 * other player on a miss or a question left unanswered, and a miss hands the turn over. Once every
 * question has gone to someone the challenge is finished: the player with more questions wins and
 * takes the bet from the other (a draw has no winner).
 */
final class ChallengeRoutes {

    static final int QUESTIONS = 10;

    private static final String[][] CAPITALS = {
            {"France", "Paris"}, {"Italy", "Rome"}, {"Spain", "Madrid"}, {"Germany", "Berlin"},
            {"Portugal", "Lisbon"}, {"Japan", "Tokyo"}, {"Canada", "Ottawa"}, {"Australia", "Canberra"},
            {"Brazil", "Brasilia"}, {"Egypt", "Cairo"}, {"Kenya", "Nairobi"}, {"Norway", "Oslo"}};
    private static final String[][] ELEMENTS = {
            {"gold", "Au"}, {"silver", "Ag"}, {"iron", "Fe"}, {"sodium", "Na"}, {"potassium", "K"},
            {"lead", "Pb"}, {"copper", "Cu"}, {"tin", "Sn"}, {"mercury", "Hg"}, {"helium", "He"},
            {"oxygen", "O"}, {"carbon", "C"}};
    private static final String[][] PRODUCTS = {
            {"7 x 8", "56"}, {"6 x 9", "54"}, {"12 x 12", "144"}, {"9 x 9", "81"}, {"8 x 4", "32"},
            {"11 x 7", "77"}, {"15 x 3", "45"}, {"6 x 6", "36"}, {"13 x 2", "26"}, {"7 x 7", "49"},
            {"5 x 13", "65"}, {"4 x 17", "68"}};

    /** Orders each challenge's questions; the system property winquik.seed makes runs repeat. */
    private static final Random RANDOM = System.getProperty("winquik.seed") != null
            ? new Random(Long.getLong("winquik.seed")) : new Random();
    private static int nextChallengeId = 1;
    private static int nextQuestionId = 1;
    private static int nextOptionId = 1;

    private ChallengeRoutes() {
    }

    static void register(GameServer server) {
        GameServer.State state = server.state;
        addCategory(state, 1, "Capitals", "3F51B5", "What is the capital of %s?", CAPITALS);
        addCategory(state, 2, "Chemical symbols", "2E9E44", "What is the chemical symbol of %s?", ELEMENTS);
        addCategory(state, 3, "Times tables", "FF8C00", "What is %s?", PRODUCTS);

        server.route("POST", "time", request -> {
            state.userByToken(request.get("access_token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("date", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            return answer;
        });
        server.route("GET", "users/detail", request -> {
            state.userByToken(request.get("access_token"));
            JsonObject entry = new JsonObject();
            entry.add("user", publicUser(state.userById(GameServer.number(request, "user_id"))));
            JsonArray answer = new JsonArray();
            answer.add(entry);
            return answer;
        });
        server.route("GET", "challenges/opponent", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject each : state.users.values()) {
                if (GameServer.id(each) != GameServer.id(user)) {
                    others.add(each);
                }
            }
            if (others.isEmpty()) {
                throw new GameServer.Refused(404, "OPPONENT_NOT_FOUND", "No other player to challenge");
            }
            return publicUser(others.get(RANDOM.nextInt(others.size())));
        });
        server.route("POST", "erasers/use", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            user.addProperty("erasers", Math.max(0, user.get("erasers").getAsInt() - 1));
            return GameServer.ok("Eraser used");
        });
        server.route("GET", "challenges/categories", request -> state.challengeCategories);
        server.route("POST", "challenges", request -> create(state, request));
        server.route("POST", "challenges/accept", request -> accept(state, request));
        server.route("POST", "challenges/reject", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject challenge = challengeOf(state, user, request);
            if (!"pending".equals(challenge.get("status").getAsString())) {
                throw new GameServer.Refused(409, "CHALLENGE_NOT_PENDING", "Only a pending challenge can be rejected");
            }
            state.challenges.remove(challenge.get("id").getAsInt());
            return GameServer.ok("Challenge rejected");
        });
        server.route("POST", "challenges/list", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonArray answer = new JsonArray();
            for (JsonObject challenge : state.challenges.values()) {
                if (challenge.get("challenger_id").getAsInt() == GameServer.id(user) || challenge.get("opponent_id").getAsInt() == GameServer.id(user)) {
                    answer.add(view(state, challenge, GameServer.id(user)));
                }
            }
            return answer;
        });
        server.route("POST", "challenges/detail", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            return view(state, challengeOf(state, user, request), GameServer.id(user));
        });
        server.route("POST", "challenges/questions", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject challenge = challengeOf(state, user, request);
            int challengeId = GameServer.id(challenge);
            int categoryId = challenge.get("category_id").getAsInt();
            if (!codeMatches(request.get("game_code"), time -> String.valueOf(
                    (time.get(Calendar.DAY_OF_MONTH) + time.get(Calendar.MONTH) + 1 + 27 * challengeId
                            + time.get(Calendar.HOUR_OF_DAY) * 24) * categoryId + GameServer.id(user) + 24))) {
                throw new GameServer.Refused(403, "INVALID_CODE", "Wrong game code");
            }
            return challenge.get("questions");
        });
        server.route("POST", "challenges/answer", request -> answer(state, request));
        server.route("POST", "challenges/finish", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject challenge = challengeOf(state, user, request);
            if (!"finished".equals(challenge.get("status").getAsString())) {
                throw new GameServer.Refused(409, "CHALLENGE_NOT_COMPLETE", "Questions are left to play");
            }
            return view(state, challenge, GameServer.id(user));
        });
    }

    private static Object create(GameServer.State state, GameServer.Request request) {
        JsonObject challenger = state.userByToken(request.get("access_token"));
        JsonObject opponent = state.userById(GameServer.number(request, "user_id"));
        JsonObject category = null;
        for (JsonElement each : state.challengeCategories) {
            if (each.getAsJsonObject().get("id").getAsInt() == GameServer.number(request, "category_id")) {
                category = each.getAsJsonObject();
            }
        }
        int bet = GameServer.number(request, "prize_stars");
        if (GameServer.id(opponent) == GameServer.id(challenger) || category == null) {
            throw new GameServer.Refused(400, "INVALID_CHALLENGE", "Choose another player and a category");
        }
        if (bet < 1 || bet > stars(challenger) || bet > stars(opponent)) {
            throw new GameServer.Refused(400, "INSUFFICIENT_STARS", "The bet must be covered by both players' stars");
        }
        JsonObject challenge = new JsonObject();
        challenge.addProperty("id", nextChallengeId++);
        challenge.addProperty("challenger_id", GameServer.id(challenger));
        challenge.addProperty("opponent_id", GameServer.id(opponent));
        challenge.addProperty("category_id", GameServer.id(category));
        challenge.addProperty("prize_stars", bet);
        challenge.addProperty("status", "pending");
        // The invited player moves first: accepting, then playing the first turn.
        challenge.addProperty("player_turn_id", GameServer.id(opponent));
        challenge.add("questions", questions(state, GameServer.id(category)));
        challenge.add("result", new JsonArray());
        state.challenges.put(GameServer.id(challenge), challenge);
        return GameServer.ok("Challenge sent");
    }

    private static Object accept(GameServer.State state, GameServer.Request request) {
        JsonObject user = state.userByToken(request.get("access_token"));
        JsonObject challenge = challengeOf(state, user, request);
        if (GameServer.id(user) != challenge.get("opponent_id").getAsInt() || !"pending".equals(challenge.get("status").getAsString())) {
            throw new GameServer.Refused(409, "CHALLENGE_NOT_PENDING", "Only the invited player accepts a pending challenge");
        }
        int bet = challenge.get("prize_stars").getAsInt();
        if (stars(user) < bet || stars(state.users.get(challenge.get("challenger_id").getAsInt())) < bet) {
            throw new GameServer.Refused(409, "INSUFFICIENT_STARS", "The bet is no longer covered by both players' stars");
        }
        challenge.addProperty("status", "accepted");
        return GameServer.ok("Challenge accepted");
    }

    private static Object answer(GameServer.State state, GameServer.Request request) {
        JsonObject user = state.userByToken(request.get("access_token"));
        JsonObject challenge = challengeOf(state, user, request);
        if (!"accepted".equals(challenge.get("status").getAsString())
                || challenge.get("player_turn_id").getAsInt() != GameServer.id(user)) {
            throw new GameServer.Refused(409, "NOT_YOUR_TURN", "It is not your turn");
        }
        JsonArray result = challenge.getAsJsonArray("result");
        JsonObject question = challenge.getAsJsonArray("questions").get(result.size()).getAsJsonObject();
        int questionId = GameServer.id(question);
        int challengeId = GameServer.id(challenge);
        if (questionId != GameServer.number(request, "question_id")) {
            throw new GameServer.Refused(409, "WRONG_QUESTION", "This question is not the one to answer");
        }
        if (!codeMatches(request.get("answer_code"), time -> {
            int day = time.get(Calendar.DAY_OF_MONTH);
            int offset = (day * 24 + challengeId * 27 + day + time.get(Calendar.MONTH) + 1) * questionId;
            return (GameServer.id(user) + offset) + String.valueOf(GameServer.id(user));
        })) {
            throw new GameServer.Refused(403, "INVALID_CODE", "Wrong answer code");
        }
        String chosen = request.get("answer_id");
        boolean correct = false;
        for (JsonElement each : question.getAsJsonArray("answers")) {
            JsonObject option = each.getAsJsonObject();
            if (option.get("id").getAsString().equals(chosen)) {
                option.addProperty("users_answered", String.valueOf(option.get("users_answered").getAsInt() + 1));
                correct = option.get("is_correct").getAsBoolean();
            }
        }
        int other = otherPlayer(challenge, GameServer.id(user));
        JsonObject point = new JsonObject();
        point.addProperty("order", question.get("order").getAsInt());
        point.addProperty("user_id", correct ? GameServer.id(user) : other);
        result.add(point);
        if (!correct) {
            challenge.addProperty("player_turn_id", other);
        }
        if (result.size() == QUESTIONS) {
            finish(state, challenge);
        }
        return question.get("answers");
    }

    /** Gives the challenge to the player with more questions, who takes the bet from the other. */
    private static void finish(GameServer.State state, JsonObject challenge) {
        int challenger = challenge.get("challenger_id").getAsInt();
        int opponent = challenge.get("opponent_id").getAsInt();
        int challengerPoints = 0;
        for (JsonElement point : challenge.getAsJsonArray("result")) {
            challengerPoints += point.getAsJsonObject().get("user_id").getAsInt() == challenger ? 1 : 0;
        }
        challenge.addProperty("status", "finished");
        challenge.addProperty("finished_at", System.currentTimeMillis());
        if (challengerPoints * 2 == QUESTIONS) {
            return;
        }
        int winner = challengerPoints * 2 > QUESTIONS ? challenger : opponent;
        int loser = winner == challenger ? opponent : challenger;
        int bet = challenge.get("prize_stars").getAsInt();
        challenge.addProperty("winner_player_id", winner);
        state.users.get(winner).addProperty("stars", stars(state.users.get(winner)) + bet);
        state.users.get(loser).addProperty("stars", stars(state.users.get(loser)) - bet);
    }

    /** The challenge as its player sees it: the other player, whether that player sent it, the points. */
    private static JsonObject view(GameServer.State state, JsonObject challenge, int viewer) {
        int other = otherPlayer(challenge, viewer);
        JsonObject view = new JsonObject();
        view.addProperty("id", GameServer.id(challenge));
        for (JsonElement category : state.challengeCategories) {
            if (GameServer.id(category.getAsJsonObject()) == challenge.get("category_id").getAsInt()) {
                view.add("category", category);
            }
        }
        view.addProperty("is_sender_user", other == challenge.get("challenger_id").getAsInt());
        view.add("other_user", publicUser(state.users.get(other)));
        view.add("player_turn_id", challenge.get("player_turn_id"));
        view.add("prize_stars", challenge.get("prize_stars"));
        view.add("result", challenge.get("result").deepCopy());
        view.add("status", challenge.get("status"));
        if (challenge.has("winner_player_id")) {
            view.add("winner_player_id", challenge.get("winner_player_id"));
        }
        return view;
    }

    /** The challenge named by the request, which must be one of the user's. */
    private static JsonObject challengeOf(GameServer.State state, JsonObject user, GameServer.Request request) {
        JsonObject challenge = state.challenges.get(GameServer.number(request, "challenge_id"));
        if (challenge == null || (challenge.get("challenger_id").getAsInt() != GameServer.id(user)
                && challenge.get("opponent_id").getAsInt() != GameServer.id(user))) {
            throw new GameServer.Refused(404, "CHALLENGE_NOT_FOUND", "No such challenge");
        }
        return challenge;
    }

    /** Questions of the category in a new random order, each with its own ids and no answers yet. */
    private static JsonArray questions(GameServer.State state, int categoryId) {
        JsonArray bank = state.challengeQuestionBank.get(categoryId);
        List<Integer> picked = new ArrayList<>();
        for (int i = 0; i < bank.size(); i++) {
            picked.add(i);
        }
        Collections.shuffle(picked, RANDOM);
        JsonArray questions = new JsonArray();
        for (int order = 1; order <= QUESTIONS; order++) {
            JsonObject question = bank.get(picked.get(order - 1)).getAsJsonObject().deepCopy();
            question.addProperty("id", nextQuestionId++);
            question.addProperty("order", order);
            for (JsonElement option : question.getAsJsonArray("answers")) {
                option.getAsJsonObject().addProperty("id", String.valueOf(nextOptionId++));
            }
            questions.add(question);
        }
        return questions;
    }

    /** A category whose questions ask the template of each pair, with four of the pairs' answers. */
    private static void addCategory(GameServer.State state, int id, String name, String color, String template,
                                    String[][] pairs) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("description", name);
        category.addProperty("color_hex", color);
        state.challengeCategories.add(category);
        JsonArray bank = new JsonArray();
        for (int i = 0; i < pairs.length; i++) {
            JsonObject question = new JsonObject();
            question.addProperty("title", String.format(template, pairs[i][0]));
            JsonArray answers = new JsonArray();
            int[] others = {(i + 1) % pairs.length, (i + 4) % pairs.length, (i + 7) % pairs.length};
            for (int slot = 0, other = 0; slot < 4; slot++) {
                boolean correct = slot == i % 4;
                JsonObject option = new JsonObject();
                option.addProperty("title", correct ? pairs[i][1] : pairs[others[other++]][1]);
                option.addProperty("is_correct", String.valueOf(correct));
                option.addProperty("users_answered", "0");
                answers.add(option);
            }
            question.add("answers", answers);
            bank.add(question);
        }
        state.challengeQuestionBank.put(id, bank);
    }

    /** Whether the code is the one the app builds from the server time now, or a minute ago. */
    private static boolean codeMatches(String code, java.util.function.Function<Calendar, String> expected) {
        Calendar time = Calendar.getInstance();
        if (expected.apply(time).equals(code)) {
            return true;
        }
        time.add(Calendar.MINUTE, -1);
        return expected.apply(time).equals(code);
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

    private static int otherPlayer(JsonObject challenge, int player) {
        int challenger = challenge.get("challenger_id").getAsInt();
        return player == challenger ? challenge.get("opponent_id").getAsInt() : challenger;
    }

    private static int stars(JsonObject user) {
        return user.get("stars").getAsInt();
    }
}
