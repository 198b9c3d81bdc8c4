package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in server: the live games, daily games and daily dozen games (area C). The games, their
 * questions and prizes, and every answer the players send are kept in {@link Games}; answer counts,
 * next questions, winners and results are worked out from them.
 */
public final class GameRoutes {

    /** The server's clock format, in UTC, as the app parses it. */
    static final String CLOCK = "yyyy/MM/dd HH:mm:ss";
    /** Start and close times, in UTC. */
    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    private GameRoutes() {
    }

    /** One answer a player sent: the option's id (null for none) and the time it took. */
    static final class Answer {
        final String optionId;
        final long millis;

        Answer(String optionId, long millis) {
            this.optionId = optionId;
            this.millis = millis;
        }
    }

    /** The games and what the players did in them. */
    public static final class Games {
        public final Map<Integer, JsonObject> games = new LinkedHashMap<>();
        /** game id, question id, user id: the user's answer. */
        final Map<Integer, Map<Integer, Map<Integer, Answer>>> answers = new HashMap<>();
        /** game id to the users that entered it. */
        public final Map<Integer, List<Integer>> players = new HashMap<>();
        /** "gameId/userId" to the status the user's game was set to. */
        public final Map<String, String> statuses = new HashMap<>();
        /** "gameId/userId" of the live games a user has finished. */
        public final List<String> finished = new ArrayList<>();
        public final List<JsonObject> reports = new ArrayList<>();
        /** The clock each user was last told, which the codes they send are built from. */
        final Map<Integer, String> clockTold = new HashMap<>();
        private int nextGameId = 1;
        private int nextQuestionId = 1;
        private int nextOptionId = 1;

        /**
         * A new game of a kind ("live", "daily" or "dozen") in a category, starting at the given
         * time and closing a day later; questions are added with {@link #addQuestion}.
         */
        public JsonObject addGame(String kind, String category, Date start) {
            int id = nextGameId++;
            JsonObject game = new JsonObject();
            game.addProperty("id", id);
            game.addProperty("kind", kind);
            JsonObject categoryJson = new JsonObject();
            categoryJson.addProperty("id", 3);
            categoryJson.addProperty("description", category);
            categoryJson.addProperty("color_hex", "5C6BC0");
            game.add("category", categoryJson);
            JsonObject host = new JsonObject();
            host.addProperty("id", 7);
            host.addProperty("name", "Carla Host");
            game.add("host_invited", host);
            // The app loads a game's questions again with a code built from the level in one place
            // and from the category in another: the level's value is the category's id, so both hold.
            JsonObject level = new JsonObject();
            level.addProperty("value", 3);
            game.add("level", level);
            game.addProperty("stars_prize", "10");
            game.addProperty("money_prize", 100.0);
            game.addProperty("status", "ready");
            game.addProperty("datetime_from", format(ISO, start));
            game.addProperty("datetime_to", format(ISO, new Date(start.getTime() + 86_400_000L)));
            game.addProperty("closed_date", format(ISO, new Date(start.getTime() + 86_400_000L)));
            game.addProperty("start_time", format(ISO, start));
            game.add("questions", new JsonArray());
            game.add("prizes", new JsonArray());
            games.put(id, game);
            return game;
        }

        /** A question with its options; the option at index correct is the right one. */
        public JsonObject addQuestion(JsonObject game, String title, int correct, String... options) {
            JsonArray questions = game.getAsJsonArray("questions");
            JsonObject question = new JsonObject();
            question.addProperty("id", nextQuestionId++);
            question.addProperty("title", title);
            question.addProperty("order", questions.size() + 1);
            JsonArray answers = new JsonArray();
            for (int i = 0; i < options.length; i++) {
                JsonObject option = new JsonObject();
                option.addProperty("id", String.valueOf(nextOptionId++));
                option.addProperty("title", options[i]);
                option.addProperty("is_correct", String.valueOf(i == correct));
                answers.add(option);
            }
            question.add("answers", answers);
            questions.add(question);
            return question;
        }

        /** A prize for the winners placed from..to. */
        public void addPrize(JsonObject game, int from, int to, String money, String stars) {
            JsonObject prize = new JsonObject();
            prize.addProperty("id", String.valueOf(game.getAsJsonArray("prizes").size() + 1));
            prize.addProperty("position_from", from);
            prize.addProperty("position_to", to);
            prize.addProperty("money", money);
            prize.addProperty("stars", stars);
            game.getAsJsonArray("prizes").add(prize);
        }

        /** The answer the user gave to the question, or null. */
        public String answerOf(int gameId, int questionId, int userId) {
            Answer answer = answers.getOrDefault(gameId, Map.of()).getOrDefault(questionId, Map.of()).get(userId);
            return answer == null ? null : answer.optionId;
        }

        public boolean answered(int gameId, int questionId, int userId) {
            return answers.getOrDefault(gameId, Map.of()).getOrDefault(questionId, Map.of()).containsKey(userId);
        }

        /** The game as the daily lists and the game screens read it (GameSummary). */
        public JsonObject summary(int gameId, int userId) {
            JsonObject game = games.get(gameId);
            JsonObject summary = new JsonObject();
            int total = game.getAsJsonArray("questions").size();
            int answered = 0;
            int correct = 0;
            for (JsonElement element : game.getAsJsonArray("questions")) {
                int questionId = element.getAsJsonObject().get("id").getAsInt();
                if (answered(gameId, questionId, userId)) {
                    answered++;
                    if (isCorrect(element.getAsJsonObject(), answerOf(gameId, questionId, userId))) {
                        correct++;
                    }
                }
            }
            summary.addProperty("answered_questions_count", answered);
            summary.addProperty("answers_count", answered);
            summary.addProperty("user_answers_count", answered);
            summary.addProperty("correct_answers_count", correct);
            summary.addProperty("total_questions_count", total);
            summary.addProperty("has_user_played", players.getOrDefault(gameId, List.of()).contains(userId));
            summary.add("game", tournament(game));
            summary.add("start_time", game.get("start_time"));
            return summary;
        }

        /** The game's own fields (the app's Tournament). */
        JsonObject tournament(JsonObject game) {
            JsonObject tournament = game.deepCopy();
            tournament.remove("questions");
            tournament.remove("prizes");
            tournament.remove("kind");
            // A dozen that has closed is finished, and its results are out.
            if (game.get("kind").getAsString().equals("dozen") && closed(game)) {
                tournament.addProperty("status", "finished");
                tournament.addProperty("is_processed", true);
            }
            return tournament;
        }

        /** A player's answer (null for none) sent by someone other than the app: the host or a test. */
        public void answer(int gameId, int questionId, int userId, String optionId, long millis) {
            enter(gameId, userId);
            record(gameId, questionId, userId, new Answer(optionId, millis));
        }

        void record(int gameId, int questionId, int userId, Answer answer) {
            answers.computeIfAbsent(gameId, g -> new HashMap<>()).computeIfAbsent(questionId, q -> new LinkedHashMap<>())
                    .putIfAbsent(userId, answer);
        }

        void enter(int gameId, int userId) {
            List<Integer> entered = players.computeIfAbsent(gameId, g -> new ArrayList<>());
            if (!entered.contains(userId)) {
                entered.add(userId);
            }
        }
    }

    static void register(GameServer server) {
        GameServer.State state = server.state;
        Games games = state.games;
        seed(games);

        server.route("POST", "time", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            String now = format(CLOCK, new Date());
            games.clockTold.put(user.get("id").getAsInt(), now);
            JsonObject time = new JsonObject();
            time.addProperty("date", now);
            return time;
        });

        server.route("GET", "live-games", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            String id = request.get("game_id");
            JsonArray list = new JsonArray();
            // The game to play and the one after it (the home's next game), or the last one played
            // when none is to come.
            List<JsonObject> pending = new ArrayList<>();
            List<JsonObject> played = new ArrayList<>();
            for (JsonObject game : games.games.values()) {
                if (game.get("kind").getAsString().equals("live") && (id == null || game.get("id").getAsString().equals(id))) {
                    // A game closed by the host is over.
                    boolean toPlay = parse(ISO, game.get("start_time").getAsString()).getTime() > System.currentTimeMillis() - 600_000L
                            && !closed(game);
                    (toPlay ? pending : played).add(game);
                }
            }
            pending.sort(Comparator.comparing(game -> game.get("start_time").getAsString()));
            played.sort(Comparator.comparing((JsonObject game) -> game.get("start_time").getAsString()).reversed());
            List<JsonObject> found = new ArrayList<>(pending.isEmpty() ? played.subList(0, Math.min(1, played.size()))
                    : pending.subList(0, Math.min(2, pending.size())));
            for (JsonObject game : found) {
                JsonObject details = games.summary(game.get("id").getAsInt(), user.get("id").getAsInt());
                for (String video : new String[] {"video_intro_url", "video_intro_duration", "video_final_url", "video_final_duration"}) {
                    if (game.has(video)) {
                        details.add(video, game.get(video));
                    }
                }
                list.add(details);
            }
            return list;
        });

        // Entering a live game: its first question (the next ones come with each question's
        // results) and its prizes.
        server.route("POST", "live-games/enter", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject game = gameOf(games, request.get("game_identifier"));
            checkCode(games, user, game, request.get("game_code"), game.getAsJsonObject("category").get("id").getAsInt());
            games.enter(game.get("id").getAsInt(), user.get("id").getAsInt());
            JsonObject entered = new JsonObject();
            JsonArray questions = new JsonArray();
            if (game.getAsJsonArray("questions").size() > 0) {
                questions.add(game.getAsJsonArray("questions").get(0));
            }
            entered.add("questions", questions);
            entered.add("prizes", game.get("prizes"));
            return entered;
        });

        server.route("POST", "games/enter", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject game = gameOf(games, request.get("game_identifier"));
            checkCode(games, user, game, request.get("game_code"), game.getAsJsonObject("category").get("id").getAsInt());
            games.enter(game.get("id").getAsInt(), user.get("id").getAsInt());
            return game.get("questions");
        });

        server.route("POST", "games/questions", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject game = gameOf(games, request.get("game_identifier"));
            checkCode(games, user, game, request.get("game_code"), game.getAsJsonObject("level").get("value").getAsInt());
            return game.get("questions");
        });

        // An answer, its fields encoded and checked against its answer code; a player's first
        // answer to a question is the one that counts.
        server.route("POST", "games/answers", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            int userId = user.get("id").getAsInt();
            int gameId = Integer.parseInt(decode(request.get("game_id")));
            int questionId = Integer.parseInt(decode(request.get("question_id")));
            JsonObject question = questionOf(games, gameId, questionId);
            String expected = (userId + answerCodeSum(clockOf(games, userId), gameId, questionId) + 24) + String.valueOf(userId);
            if (!expected.equals(decode(request.get("answer_code")))) {
                throw new GameServer.Refused(403, "INVALID_CODE", "Wrong answer code");
            }
            String optionId = request.get("answer_id") == null ? null : decode(request.get("answer_id"));
            if (optionId != null && option(question, optionId) == null) {
                throw new GameServer.Refused(400, "INVALID_ANSWER", "No such answer");
            }
            games.record(gameId, questionId, userId, new Answer(optionId, Long.parseLong(decode(request.get("millis_spent")))));
            return GameServer.ok("Answer received");
        });

        server.route("GET", "games/answers", request -> {
            state.userByToken(request.get("access_token"));
            int gameId = Integer.parseInt(request.get("game_id"));
            int questionId = Integer.parseInt(request.get("question_id"));
            return results(games, gameId, questionOf(games, gameId, questionId));
        });

        server.route("POST", "games/status", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            String key = request.get("game_id") + "/" + user.get("id").getAsInt();
            JsonObject game = games.games.get(Integer.parseInt(request.get("game_id")));
            // A daily game reported done for the first time pays its share of the prize, as the
            // result screen works it out, and counts on the daily leaderboard.
            if (game != null && game.get("kind").getAsString().equals("daily") && !games.statuses.containsKey(key)) {
                int userId = user.get("id").getAsInt();
                JsonObject row = ranking(state, games, game.get("id").getAsInt()).stream()
                        .filter(played -> played.get("id").getAsString().equals(String.valueOf(userId))).findFirst().orElse(null);
                int correct = row == null ? 0 : row.get("number_of_correct_answers").getAsInt();
                int total = game.getAsJsonArray("questions").size();
                int stars = total == 0 ? 0 : 100 * correct / total * game.get("stars_prize").getAsInt() / 100;
                user.addProperty("stars", user.get("stars").getAsInt() + stars);
                SocialRoutes.recordDailyResult(userId, stars, 0, correct, System.currentTimeMillis());
            }
            games.statuses.put(key, request.get("status"));
            return GameServer.ok("Status saved");
        });

        server.route("POST", "live-games/winners", request -> {
            state.userByToken(request.get("access_token"));
            int gameId = Integer.parseInt(decode(request.get("game_id")));
            List<JsonObject> ranking = ranking(state, games, gameId);
            if (request.get("user_id") == null) {
                JsonArray winners = new JsonArray();
                ranking.stream().filter(row -> row.get("winner").getAsBoolean()).forEach(winners::add);
                return winners;
            }
            JsonArray own = new JsonArray();
            ranking.stream().filter(row -> row.get("id").getAsString().equals(request.get("user_id"))).forEach(own::add);
            return own;
        });

        server.route("GET", "prizes", request -> {
            state.userByToken(request.get("access_token"));
            return gameOf(games, request.get("game_id")).get("prizes");
        });

        // A player is done with a live game: a winner is paid the prize of their place, once.
        server.route("POST", "live-games/finish", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            int gameId = Integer.parseInt(request.get("game_id"));
            String key = gameId + "/" + user.get("id").getAsInt();
            if (!games.finished.contains(key)) {
                games.finished.add(key);
                for (JsonObject row : ranking(state, games, gameId)) {
                    if (row.get("winner").getAsBoolean() && row.get("id").getAsString().equals(user.get("id").getAsString())
                            && row.has("money")) {
                        user.addProperty("money", String.format(Locale.US, "%.2f",
                                Double.parseDouble(user.get("money").getAsString()) + Double.parseDouble(row.get("money").getAsString())));
                        user.addProperty("stars", user.get("stars").getAsInt() + Integer.parseInt(row.get("stars_prize").getAsString()));
                    }
                }
            }
            return GameServer.ok("Game finished");
        });

        server.route("POST", "reports", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject report = new JsonObject();
            report.addProperty("user_id", user.get("id").getAsInt());
            report.addProperty("receiver_user_id", Integer.parseInt(request.get("receiver_user_id")));
            report.addProperty("block", Boolean.parseBoolean(request.get("block")));
            report.addProperty("description", request.get("description"));
            games.reports.add(report);
            return report;
        });

        server.route("POST", "dozen/enter", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject game = gameOf(games, request.get("game_id"));
            games.enter(game.get("id").getAsInt(), user.get("id").getAsInt());
            return game.get("questions");
        });

        // The dozen's true/false answers come unencoded; the first answer to a question counts.
        server.route("POST", "dozen/answers", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            int gameId = Integer.parseInt(request.get("game_id"));
            int questionId = Integer.parseInt(request.get("question_id"));
            JsonObject question = questionOf(games, gameId, questionId);
            String optionId = request.get("answer_id");
            if (optionId != null && option(question, optionId) == null) {
                throw new GameServer.Refused(400, "INVALID_ANSWER", "No such answer");
            }
            games.record(gameId, questionId, user.get("id").getAsInt(), new Answer(optionId, 0));
            return GameServer.ok("Answer received");
        });

        server.route("GET", "dozen/results", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            int gameId = Integer.parseInt(request.get("game_id"));
            JsonArray results = new JsonArray();
            for (JsonElement element : gameOf(games, String.valueOf(gameId)).getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                JsonObject result = new JsonObject();
                result.addProperty("question_id", question.get("id").getAsString());
                result.addProperty("title", question.get("title").getAsString());
                result.addProperty("answer", isCorrect(question, games.answerOf(gameId, question.get("id").getAsInt(), user.get("id").getAsInt())));
                results.add(result);
            }
            return results;
        });
    }

    /** A game of each kind, so that the start command has something to play. */
    private static void seed(Games games) {
        JsonObject live = games.addGame("live", "General knowledge", new Date(System.currentTimeMillis() + 75_000L));
        live.addProperty("video_intro_url", "https://media.quiz-app.example/live/intro.m3u8");
        live.addProperty("video_final_url", "https://media.quiz-app.example/live/final.m3u8");
        live.addProperty("video_final_duration", 5);
        games.addQuestion(live, "Which planet is the largest?", 2, "Mars", "Venus", "Jupiter", "Earth");
        games.addQuestion(live, "How many sides has a hexagon?", 1, "Five", "Six", "Seven", "Eight");
        games.addPrize(live, 1, 1, "50.00", "20");
        games.addPrize(live, 2, 10, "5.00", "5");
        JsonObject daily = games.addGame("daily", "Geography", new Date());
        games.addQuestion(daily, "What is the capital of Portugal?", 0, "Lisbon", "Porto", "Braga", "Faro");
        games.addQuestion(daily, "Which river flows through Cairo?", 3, "Amazon", "Danube", "Thames", "Nile");
        games.addQuestion(daily, "Which is the highest mountain?", 1, "K2", "Everest", "Kilimanjaro", "Mont Blanc");
        JsonObject dozen = games.addGame("dozen", "Science", new Date());
        games.addQuestion(dozen, "Water boils at 100 °C at sea level.", 0, "True", "False");
        games.addQuestion(dozen, "The Sun is a planet.", 1, "True", "False");
        games.addQuestion(dozen, "Sound travels faster than light.", 1, "True", "False");
    }

    /**
     * The host adds a game of a kind ("live", "daily" or "dozen") in a category of the question
     * bank (the challenges' categories), with three of its questions, starting in the given
     * milliseconds. A dozen asks whether a question's first option is its answer.
     */
    public static JsonObject addFromBank(GameServer.State state, String kind, String categoryName, long startsIn) {
        for (JsonElement category : state.challengeCategories) {
            if (category.getAsJsonObject().get("description").getAsString().equals(categoryName)) {
                JsonObject game = state.games.addGame(kind, categoryName, new Date(System.currentTimeMillis() + startsIn));
                JsonArray bank = state.challengeQuestionBank.get(GameServer.id(category.getAsJsonObject()));
                for (int i = 0; i < 3; i++) {
                    JsonObject question = bank.get((state.games.games.size() * 3 + i) % bank.size()).getAsJsonObject();
                    String[] options = new String[4];
                    int correct = 0;
                    for (int option = 0; option < 4; option++) {
                        JsonObject answer = question.getAsJsonArray("answers").get(option).getAsJsonObject();
                        options[option] = answer.get("title").getAsString();
                        correct = Boolean.parseBoolean(answer.get("is_correct").getAsString()) ? option : correct;
                    }
                    if (kind.equals("dozen")) {
                        state.games.addQuestion(game, question.get("title").getAsString() + " " + options[0], correct == 0 ? 0 : 1, "True", "False");
                    } else {
                        state.games.addQuestion(game, question.get("title").getAsString(), correct, options);
                    }
                }
                return game;
            }
        }
        throw new IllegalArgumentException("No category " + categoryName);
    }

    /** The host closes the game now. */
    public static void close(GameServer.State state, int gameId) {
        String now = format(ISO, new Date(System.currentTimeMillis() - 1000));
        state.games.games.get(gameId).addProperty("datetime_to", now);
        state.games.games.get(gameId).addProperty("closed_date", now);
    }

    /** How the players answered: each option with its count and whether it is right, then "no answer". */
    private static JsonObject results(Games games, int gameId, JsonObject question) {
        Map<Integer, Answer> given = games.answers.getOrDefault(gameId, Map.of())
                .getOrDefault(question.get("id").getAsInt(), Map.of());
        JsonArray options = new JsonArray();
        int none = 0;
        for (Answer answer : given.values()) {
            none += answer.optionId == null ? 1 : 0;
        }
        for (JsonElement element : question.getAsJsonArray("answers")) {
            JsonObject option = element.getAsJsonObject();
            int count = 0;
            for (Answer answer : given.values()) {
                count += option.get("id").getAsString().equals(answer.optionId) ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.add("id", option.get("id"));
            result.add("title", option.get("title"));
            result.addProperty("users_answered", count);
            result.addProperty("is_correct", Boolean.parseBoolean(option.get("is_correct").getAsString()));
            options.add(result);
        }
        JsonObject noAnswer = new JsonObject();
        noAnswer.addProperty("id", "0");
        noAnswer.addProperty("title", "No answer");
        noAnswer.addProperty("users_answered", none);
        noAnswer.addProperty("is_correct", false);
        options.add(noAnswer);
        JsonObject response = new JsonObject();
        response.add("answers", options);
        JsonObject game = games.games.get(gameId);
        JsonArray questions = game.getAsJsonArray("questions");
        if (game.get("kind").getAsString().equals("live")) {
            for (int index = 0; index + 1 < questions.size(); index++) {
                if (questions.get(index).equals(question)) {
                    response.add("next_question", questions.get(index + 1));
                }
            }
        }
        return response;
    }

    /**
     * Everyone who played the game, best first: most right answers, then least time. A winner
     * answered every question right; winners get the prize of their place.
     */
    private static List<JsonObject> ranking(GameServer.State state, Games games, int gameId) {
        JsonObject game = games.games.get(gameId);
        JsonArray questions = game.getAsJsonArray("questions");
        List<JsonObject> rows = new ArrayList<>();
        for (int userId : games.players.getOrDefault(gameId, List.of())) {
            int correct = 0;
            long millis = 0;
            for (JsonElement element : questions) {
                JsonObject question = element.getAsJsonObject();
                Answer answer = games.answers.getOrDefault(gameId, Map.of()).getOrDefault(question.get("id").getAsInt(), Map.of()).get(userId);
                if (answer != null) {
                    millis += answer.millis;
                    correct += isCorrect(question, answer.optionId) ? 1 : 0;
                }
            }
            JsonObject user = state.users.get(userId);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(userId));
            row.addProperty("fullname", user.get("fullname").getAsString());
            row.add("picture_url", user.get("picture_url"));
            row.addProperty("number_of_correct_answers", String.valueOf(correct));
            row.addProperty("all_millis_spent_to_answer", String.valueOf(millis));
            row.addProperty("winner", correct == questions.size() && questions.size() > 0);
            rows.add(row);
        }
        rows.sort(Comparator.<JsonObject>comparingInt(row -> -row.get("number_of_correct_answers").getAsInt())
                .thenComparingLong(row -> row.get("all_millis_spent_to_answer").getAsLong()));
        int place = 0;
        for (JsonObject row : rows) {
            if (!row.get("winner").getAsBoolean()) {
                continue;
            }
            place++;
            for (JsonElement element : game.getAsJsonArray("prizes")) {
                JsonObject prize = element.getAsJsonObject();
                if (place >= prize.get("position_from").getAsInt() && place <= prize.get("position_to").getAsInt()) {
                    row.add("money", prize.get("money"));
                    row.add("stars_prize", prize.get("stars"));
                    row.add("stars", prize.get("stars"));
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * The game code a player builds to enter: from the clock the server told them, the game, its
     * host and a factor (the category to enter, the level to load the questions again).
     */
    private static void checkCode(Games games, JsonObject user, JsonObject game, String code, int factor) {
        Calendar clock = calendar(clockOf(games, user.get("id").getAsInt()));
        int hostId = game.has("host_invited") ? game.getAsJsonObject("host_invited").get("id").getAsInt() : 0;
        int month = clock.get(Calendar.MONTH) + 1;
        int sum = (month * 3 + (game.get("id").getAsInt() * 27 + clock.get(Calendar.DAY_OF_MONTH)) + 24 + hostId)
                * clock.get(Calendar.HOUR_OF_DAY) * factor;
        String expected = (user.get("id").getAsInt() + sum + 24) + String.valueOf(hostId);
        if (!expected.equals(code)) {
            throw new GameServer.Refused(403, "INVALID_CODE", "Wrong game code");
        }
    }

    private static int answerCodeSum(String clock, int gameId, int questionId) {
        Calendar calendar = calendar(clock);
        int month = calendar.get(Calendar.MONTH) + 1;
        return (month * 3 + (gameId * 27 + calendar.get(Calendar.DAY_OF_MONTH)) + 24) * questionId;
    }

    private static String clockOf(Games games, int userId) {
        String clock = games.clockTold.get(userId);
        return clock != null ? clock : format(CLOCK, new Date());
    }

    private static Calendar calendar(String clock) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(parse(CLOCK, clock));
        return calendar;
    }

    private static JsonObject gameOf(Games games, String id) {
        JsonObject game = id == null ? null : games.games.get(Integer.parseInt(id));
        if (game == null) {
            throw new GameServer.Refused(404, "GAME_NOT_FOUND", "No such game");
        }
        return game;
    }

    private static JsonObject questionOf(Games games, int gameId, int questionId) {
        for (JsonElement element : gameOf(games, String.valueOf(gameId)).getAsJsonArray("questions")) {
            if (element.getAsJsonObject().get("id").getAsInt() == questionId) {
                return element.getAsJsonObject();
            }
        }
        throw new GameServer.Refused(404, "QUESTION_NOT_FOUND", "No such question");
    }

    private static JsonObject option(JsonObject question, String optionId) {
        for (JsonElement element : question.getAsJsonArray("answers")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(optionId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isCorrect(JsonObject question, String optionId) {
        JsonObject option = optionId == null ? null : option(question, optionId);
        return option != null && Boolean.parseBoolean(option.get("is_correct").getAsString());
    }

    /** What the app's AnswerEncoder sends: URL-safe Base64 of UTF-8, without padding. */
    static String decode(String encoded) {
        if (encoded == null) {
            throw new GameServer.Refused(400, "MISSING_FIELD", "A field is missing");
        }
        return new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
    }

    static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Whether the game's closing date has passed (close() sets it to now). */
    private static boolean closed(JsonObject game) {
        return parse(ISO, game.get("closed_date").getAsString()).before(new Date());
    }

    static Date parse(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (java.text.ParseException e) {
            throw new GameServer.Refused(400, "BAD_DATE", "Bad date " + text);
        }
    }
}
