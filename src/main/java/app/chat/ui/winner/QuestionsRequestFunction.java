/*
 * RxJava step that takes the game details list, builds a numeric game code, and requests the
 * game's questions with the user's token, that code and the game id. The code needs the DateModel
 * that LiveGameFetchFunction left in the shared holder. When the holder is still empty, the code
 * is sent as an empty string. Any failure, including a date string that cannot be parsed, leaves
 * apply unchanged through sneakyThrow.
 */
package app.chat.ui.winner;

import app.model.Host;
import app.model.Tournament;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.GameCodeRequest;
import app.response.GameDetails;

import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Ref;

public final class QuestionsRequestFunction<T, R> implements Function {
    public final LiveGameViewModel viewModel;
    public final Ref.ObjectRef holder;
    public final User user;

    @Override
    public Object apply(Object o1) {
        try {
            List t = (List) o1;
            // Stays 0 when the game has no host, and the code then ends in the digit 0.
            int hostId = 0;
            // Only the first entry is read, so an empty list throws IndexOutOfBoundsException.
            Tournament game = ((GameDetails) t.get(0)).getGame();
            DateModel dateModel = (DateModel) this.holder.element;
            String code;
            if (dateModel == null) {
                code = "";
            } else {
                // Game code derived from the start date, the game, its host and the user
                Date date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateModel.getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int gameId = game.getId();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                Host host = game.getHost();
                if (host != null) {
                    hostId = host.getId();
                }
                int level = game.getLevel().getValue();
                Integer userId = this.user.getId();
                // Example: game 2, day 15, month 3, hour 20, host 5 and level 1 give (9 + 69 + 24
                // + 5) * 20 * 1 = 2140. User 100 then gives 100 + 2140 + 24 = 2264, and appending
                // the host makes the code 22645. An hour of 0 makes the sum 0.
                int sum = (month * 3 + (gameId * 27 + day) + 24 + hostId) * hour * level;
                Objects.requireNonNull(userId);
                code = new StringBuilder(String.valueOf(userId.intValue() + sum + 24))
                        .append(String.valueOf(hostId)).toString();
            }
            ApiInterface api = ApiClient.service;
            String token = this.user.getToken();
            Objects.requireNonNull(token);
            String gameIdText = String.valueOf(game.getId());
            return api.getQuestions5(new GameCodeRequest(token, code, gameIdText));
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only marks the end of the branch.
            throw sneakyThrow(thrown);
        }
    }

    public QuestionsRequestFunction(LiveGameViewModel viewModel, Ref.ObjectRef holder, User user) {
        this.viewModel = viewModel;
        this.holder = holder;
        this.user = user;
    }

    // Rethrows checked exceptions such as a date parse failure unchanged
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
