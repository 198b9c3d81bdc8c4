/*
 * Zero-argument callback holding a LiveGameActivity. Invoking it only checks that the activity
 * reference is non-null and returns Unit, so a null activity shows up as a NullPointerException
 * when the callback runs, not when it is built.
 */
package app.chat.ui;

import app.ui.image.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.ui.main.livegames.LiveGameActivity;

import java.util.Objects;

public final class ActivityGuardAction extends Lambda<Unit> implements Function0<Unit> {
    public final LiveGameActivity activity;

    public ActivityGuardAction(LiveGameActivity liveGameActivity, Result result) {
        super(0);
        this.activity = liveGameActivity;
    }

    @Override // Function0
    public final Unit invoke() {
        Objects.requireNonNull(this.activity);
        return Unit.INSTANCE;
    }
}
