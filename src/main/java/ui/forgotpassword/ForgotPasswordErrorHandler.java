/*
 * Error branch of the forgot-password screen: puts the recover button back in place of the
 * progress bar and shows a short error toast.
 */
package ui.forgotpassword;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.winquikapp.R;

public final class ForgotPasswordErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ForgotPasswordFragment outer;

    public ForgotPasswordErrorHandler(ForgotPasswordFragment forgotPasswordFragment) {
        super(1);
        this.outer = forgotPasswordFragment;
    }

    @Override
    public Unit invoke(String str) {
        // The String argument is ignored; the toast always uses the fixed error_forgot_password
        // resource, so a null message changes nothing.
        ForgotPasswordFragment.setLoading(this.outer, false);
        Context context = this.outer.getContext();
        Toast.makeText(context, this.outer.getString(R.string.error_forgot_password), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
