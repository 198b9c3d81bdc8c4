package ui.forgotpassword;

import android.widget.Toast;

import app.response.ErrorResponse;

import kotlin.Unit;
import c0.p.b.l;
import kotlin.jvm.internal.Lambda;

import com.winquikapp.R;

/**
 * Runs for a SUCCESS result. It restores the button and shows a success toast. The response body
 * is ignored.
 */
public final class ForgotPasswordSuccessHandler extends Lambda implements l<ErrorResponse, Unit> {
    public final ForgotPasswordFragment outer;

    public ForgotPasswordSuccessHandler(ForgotPasswordFragment forgotPasswordFragment) {
        super(1);
        this.outer = forgotPasswordFragment;
    }

    @Override
    public Unit c(ErrorResponse errorResponse) {
        ForgotPasswordFragment.setLoading(this.outer, false);
        Toast.makeText(this.outer.n(), this.outer.z(R.string.successfully_forgot_password), 0).show();
        return Unit.INSTANCE;
    }
}
