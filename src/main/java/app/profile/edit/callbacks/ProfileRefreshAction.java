/*
 * Zero-argument Kotlin function bound to an EditProfileActivity. Each invoke calls a() on that
 * activity's refresher field and returns Unit, so it can be passed wherever a Function0 callback
 * is expected.
 */
package app.profile.edit.callbacks;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.ui.main.profile.edit.EditProfileActivity;
import kotlin.jvm.functions.Function0;

public final class ProfileRefreshAction extends Lambda<Unit> implements Function0<Unit> {
   public final  EditProfileActivity activity;


    public ProfileRefreshAction(EditProfileActivity activity) {
        super(0);
        this.activity = activity;
    }

    public Unit invoke() {
        activity.refresher.a();
        return Unit.INSTANCE;
    }
}
