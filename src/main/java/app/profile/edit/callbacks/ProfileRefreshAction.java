package app.profile.edit.callbacks;

import c0.k;
import kotlin.jvm.internal.Lambda;

import com.dalvinor.winquik.ui.main.profile.edit.EditProfileActivity;

/**
 * Zero-argument callback that asks the activity's refresher to run and returns the unit value.
 */
public final class ProfileRefreshAction extends Lambda implements c0.p.b.a<k> {
   public final  EditProfileActivity activity;


    public ProfileRefreshAction(EditProfileActivity activity) {
        super(0);
        this.activity = activity;
    }

    public k invoke() {
        activity.refresher.a();
        return k.a;
    }
}
