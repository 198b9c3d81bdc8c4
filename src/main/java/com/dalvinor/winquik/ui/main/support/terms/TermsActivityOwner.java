/*
 * Holds one TermsActivity in a public final field, which is set once when the object is built.
 */
package com.dalvinor.winquik.ui.main.support.terms;

/** The terms screen as its content, error and loading handlers reach it. */
public final class TermsActivityOwner {

    public final TermsActivity activity;

    public TermsActivityOwner(TermsActivity activity) {
        this.activity = activity;
    }
}
