/*
 * Second step of ChallengeResultViewModel.getQuestions. Given the server time, it stores that time
 * in the view model's lastResponse and derives a numeric game code from it, the user and the
 * challenge. It returns the questions request built from token, code and challenge id.
 * getQuestions continues with that request, so its outcome reaches ListSuccessConsumer or
 * ListErrorConsumer.
 */
package app.challenge.question;

import app.model.Category;
import app.model.Challenge;
import app.model.User;
import app.remote.ApiClient;
import app.remote.request.ChallengeRequest2;
import app.remote.request.DateModel;

import com.dalvinor.winquik.data.remote.ApiInterface;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionsRequestFunction<T, R> implements Function<Object, Object> {
    public final ChallengeResultViewModel owner;
    public final User profile;
    public final Challenge challenge;

    public QuestionsRequestFunction(ChallengeResultViewModel challengeResultViewModel, User user, Challenge selectedChallenge) {
        this.owner = challengeResultViewModel;
        this.profile = user;
        this.challenge = selectedChallenge;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        DateModel dateModel = (DateModel) obj;
        if (dateModel == null) {
            c0.p.c.h.e("it");
            throw null;
        }
        // This is saved before any parsing, so lastResponse holds the server time even when the
        // code cannot be built.
        this.owner.lastResponse = dateModel;
        User user = this.profile;
        Challenge challenge = this.challenge;
        // The date must match yyyy/MM/dd HH:mm:ss, or a ParseException leaves apply. It is read in
        // the device's default time zone, as is the Calendar.
        Date parse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateModel.getDate());
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "currentCalendar");
        instance.setTime(parse);
        // Calendar fields 5, 2 and 11 are day of month, zero-based month (hence +1) and 24-hour
        // hour of day.
        int day = instance.get(5);
        int month = instance.get(2) + 1;
        int hour = instance.get(11);
        Category category = challenge.getCategory();
        Integer categoryId;
        if (category != null) {
            categoryId = category.getId();
        } else {
            categoryId = null;
        }
        Integer userId = user.getId();
        Integer challengeId = challenge.getId();
        if (challengeId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Example: hour 13, day 5, month 3, challengeId 2, categoryId 4 and userId 100 give base =
        // 13*24 + 2*27 + 5 + 3 = 374, weighted = 4*374 = 1496, and code = 100 + 1496 + 24 =
        // "1620". A null category, category id, challenge id, user id or token throws before any
        // request is sent.
        int base = hour * 24 + (challengeId.intValue() * 27 + day + month);
        if (categoryId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int weighted = categoryId.intValue() * base;
        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String code = String.valueOf(userId.intValue() + weighted + 24);
        ApiInterface service = ApiClient.service;
        String token = this.profile.getToken();
        if (token == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Integer id = this.challenge.getId();
        if (id == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int intValue = id;
        return service.getQuestionsForChallenge4(new ChallengeRequest2(token, code, intValue)).j(a0.e.s.a.b).f(a0.e.n.a.a.a());
    }
}
