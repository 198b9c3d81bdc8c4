/*
 * Success branch of the forgot-password screen: brings back the recover button, hides the progress
 * bar and shows the successfully_forgot_password toast.
 */
package ui.forgotpassword;

import android.widget.Toast;

import app.response.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.winquikapp.R;

public final class ForgotPasswordSuccessHandler extends Lambda<Unit> implements Function1<ErrorResponse, Unit> {
    public final ForgotPasswordFragment outer;

    public ForgotPasswordSuccessHandler(ForgotPasswordFragment forgotPasswordFragment) {
        super(1);
        this.outer = forgotPasswordFragment;
    }

    @Override
    public Unit invoke(ErrorResponse errorResponse) {
        // The response body is not read, so every SUCCESS result leads to the same toast whatever
        // the server sent.
        ForgotPasswordFragment.setLoading(this.outer, false);
        Toast.makeText(this.outer.getContext(), this.outer.getString(R.string.successfully_forgot_password), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
