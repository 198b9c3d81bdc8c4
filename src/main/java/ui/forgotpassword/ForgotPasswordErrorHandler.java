package ui.forgotpassword;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import c0.p.b.l;
import kotlin.jvm.internal.Lambda;

import com.winquikapp.R;

/**
 * Runs for an ERROR result. It restores the button and shows a fixed toast. The error text passed
 * in is not shown.
 */
public final class ForgotPasswordErrorHandler extends Lambda implements l<String, Unit> {
    public final ForgotPasswordFragment outer;

    public ForgotPasswordErrorHandler(ForgotPasswordFragment forgotPasswordFragment) {
        super(1);
        this.outer = forgotPasswordFragment;
    }

    @Override
    public Unit c(String str) {
        ForgotPasswordFragment.setLoading(this.outer, false);
        Context context = this.outer.n();
        Toast.makeText(context, this.outer.z(R.string.error_forgot_password), 0).show();
        return Unit.INSTANCE;
    }
}
