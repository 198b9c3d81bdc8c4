/*
 * Turns a server-supplied date into a question request for one challenge. It derives a numeric
 * game code from the date's day, month and hour plus the challenge, category and user ids, then
 * sends that code with the user's access token. The returned Single does its work on
 * Schedulers.computation() and delivers on the Android main thread.
 */
package app.challenge.turn.score;

import app.model.Category;
import app.model.Challenge;
import app.model.Question;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.ChallengeRequest2;
import app.remote.request.DateModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import a0.e.s.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class QuestionRequestFactory implements Function<DateModel, Single<List<Question>>> {
    public final ChallengeViewModel viewModel;
    public final User user;
    public final Challenge challenge;

    public QuestionRequestFactory(ChallengeViewModel viewModel, User user, Challenge challenge) {
        this.viewModel = viewModel;
        this.user = user;
        this.challenge = challenge;
    }

    @Override
    public Single<List<Question>> apply(DateModel dateModel) throws Exception {

        // The date string must match this pattern exactly, or parse throws out of apply. Both the
        // parser and Calendar.getInstance use the default time zone, so the fields read back match
        // the digits in the string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date currentDate = dateFormat.parse(dateModel.getDate());
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        // Calendar months start at 0, so adding one gives 1 to 12.
        int month = currentCalendar.get(Calendar.MONTH) + 1;

        Category category = challenge.getCategory();
        Integer categoryId = category != null ? category.getId() : null;

        // Example: day 5, month 3, hour 10, challenge id 2, category id 4 and user id 7 give ((5 +
        // 3 + 54) + 240) * 4 + 7 + 24 = 1239, which is sent as the string "1239".
        Integer userIdp = user.getId();

        // Game code built from the server date and the challenge, category and user ids
        int gameCode = ((day + month + (27 * challenge.getId())) + hour * 24) * categoryId + userIdp + 24;

        // The access token is checked for null before the request is built, and the challenge id
        // goes along as a plain int next to the code.
        return ApiClient.service.getQuestionsForChallenge4(
                new ChallengeRequest2(
                        Objects.requireNonNull(user.getAccessToken()),
                        String.valueOf(gameCode),
                        challenge.getId().intValue()
                )
        )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
