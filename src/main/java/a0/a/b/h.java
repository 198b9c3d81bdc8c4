/*
 * Wraps a Branch error so that the link listener receives an h; the message and code are read
 * again from the wrapped error on every call.
 */
package a0.a.b;

import io.branch.referral.BranchError;

/** Branch's BranchError under its obfuscated name, as the link listener receives it. */
public class h extends BranchError {

    private final BranchError error;

    public h(BranchError error) {
        // The superclass gets the same message and code, so its own fields agree with the wrapped
        // error.
        super(error.getMessage(), error.getErrorCode());
        this.error = error;
    }

    @Override
    public String getMessage() {
        return error.getMessage();
    }

    @Override
    public int getErrorCode() {
        return error.getErrorCode();
    }
}
