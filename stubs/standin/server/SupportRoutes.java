package standin.server;

import com.google.gson.JsonObject;

/** Stand-in server: the support calls (FAQ, terms of use, privacy policy, contact support). */
final class SupportRoutes {

    private SupportRoutes() {
    }

    static void register(GameServer server) {
        GameServer.State state = server.state;
        addFaq(state, "How do I play?", "Answer each question before the time runs out.");
        addFaq(state, "How are prizes paid?", "Prizes are paid to your PayPal account.");
        state.terms.addProperty("id", 1);
        state.terms.addProperty("description", "<p>By playing you accept these <b>terms of use</b>.</p>");
        state.privacyPolicy.addProperty("description", "We keep your name, e-mail and scores to run the game.");
        state.privacyPolicy.addProperty("content", "Privacy policy");

        server.route("GET", "faqs", request -> state.faqs);
        server.route("GET", "terms-of-use", request -> state.terms);
        server.route("GET", "privacy-policy", request -> state.privacyPolicy);
        server.route("POST", "support", request -> {
            JsonObject user = state.userByToken(request.get("access_token"));
            JsonObject message = new JsonObject();
            message.addProperty("user_id", user.get("id").getAsInt());
            message.addProperty("platform", request.get("platform"));
            message.addProperty("message", request.get("message"));
            state.supportMessages.add(message);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "OK");
            answer.addProperty("description", "Message received");
            return answer;
        });
    }

    private static void addFaq(GameServer.State state, String question, String answer) {
        JsonObject faq = new JsonObject();
        faq.addProperty("question", question);
        faq.addProperty("answer", answer);
        state.faqs.add(faq);
    }
}
