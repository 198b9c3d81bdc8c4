/*
 * Turns a server-time reply into an answer submission. It stores the DateModel on the view model
 * and encodes each answer field with the view model's encoder. It then adds an encoded code that
 * the view model builds from the server time, the user, the question number and the answer count.
 */
package app.velnovik;

import app.model.User;
import app.remote.ApiClient;
import app.remote.request.DateModel;
import app.remote.request.SubmitGameAnswerRequest;
import app.util.AnswerEncoder;
import com.dalvinor.winquik.data.remote.ApiInterface;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitAnswerFunction<T, R> implements Function {
    public final LiveGameViewModel viewModel;
    public final User userIdSource;
    /**
     * May be null, in which case it is sent as null rather than encoded.
     */
    public final Integer optionId;
    public final long timestamp;
    public final int questionNumber;
    public final int answerCount;

    public SubmitAnswerFunction(LiveGameViewModel viewModel, User userIdSource, Integer optionId, long timestamp, int questionNumber, int answerCount) {
        this.viewModel = viewModel;
        this.userIdSource = userIdSource;
        this.optionId = optionId;
        this.timestamp = timestamp;
        this.questionNumber = questionNumber;
        this.answerCount = answerCount;
    }

    @Override
    public Object apply(Object o) {
        DateModel dateModel = (DateModel) o;
        String paramName = a0.c.b.a.a(-5968974987030L);
        if (dateModel == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        // The value read back below for the answer code is this one, so this assignment must come
        // first.
        this.viewModel.serverTime = dateModel;

        ApiInterface apiInterface = ApiClient.service;
        String accessToken = this.userIdSource.getAccessToken();
        // A missing access token throws a NullPointerException before any request is built.
        if (accessToken == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Integer num = this.optionId;

        // Every parameter is encoded before it is sent.
        AnswerEncoder answerEncoder = this.viewModel.encoder;
        // A null optionId skips the encoder and stays null; other values are encoded as decimal
        // text, so 3 becomes encode("3").
        String encodedOption = num == null ? null : answerEncoder.encode(String.valueOf(num.intValue()));
        String encodedTimestamp = answerEncoder.encode(String.valueOf(this.timestamp));
        String encodedQuestion = answerEncoder.encode(String.valueOf(this.questionNumber));
        String encodedAnswerCount = answerEncoder.encode(String.valueOf(this.answerCount));
        DateModel serverTime = this.viewModel.serverTime;
        if (serverTime == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Fields go in this order: token, option, timestamp, question number, answer count, answer
        // code; the token is the only one sent unencoded.
        return apiInterface.doAnswerQuestion5(new SubmitGameAnswerRequest(accessToken, encodedOption, encodedTimestamp, encodedQuestion, encodedAnswerCount, answerEncoder.encode(this.viewModel.buildAnswerCode(serverTime, this.userIdSource, this.questionNumber, this.answerCount))));
    }
}
