/*
 * Adapts Branch's link-create callback to the single method a: a Branch error, when present,
 * arrives wrapped in h, and a null error stays null.
 */
package a0.a.b.e;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

/** Branch's BranchLinkCreateListener under its obfuscated name: {@code a} is {@code onLinkCreate}. */
public interface b extends Branch.BranchLinkCreateListener {

    void a(String url, a0.a.b.h error);

    @Override
    default void onLinkCreate(String url, BranchError error) {
        a(url, error == null ? null : new a0.a.b.h(error));
    }
}
