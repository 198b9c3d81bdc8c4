/*
 * Unpacks the question list from an EnterLiveGameResponse and, as a side effect, stores the whole
 * response on the owning view model's liveGameResponse, where it stays after this step.
 */
package app.velnovik;

import app.model.Question;
import app.response.EnterLiveGameResponse;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class ExtractQuestionsFunction<T, R> implements Function {
    public final LiveGameViewModel owner;

    public ExtractQuestionsFunction(LiveGameViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public Object apply(Object o) {
        EnterLiveGameResponse enterLiveGameResponse = (EnterLiveGameResponse) o;
        String paramName = a0.c.b.a.a(-6007629692694L);
        if (enterLiveGameResponse == null) {
            c0.p.c.h.e(paramName);
            throw null;
        }
        // The response is saved before the questions are read, even when it carries no questions.
        this.owner.liveGameResponse = enterLiveGameResponse;
        ArrayList<Question> questions = enterLiveGameResponse.getQuestions();
        // A missing questions list becomes a new empty list, so the next step never receives null.
        return questions != null ? questions : new ArrayList<>();
    }
}
