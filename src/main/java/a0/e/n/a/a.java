/*
 * Builds one main-thread scheduler when the class loads, and a() always returns that same instance
 * for observeOn calls.
 */
package a0.e.n.a;

import a0.e.j;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under its obfuscated name: {@code a} is {@code mainThread}. */
public final class a {

    private static final j MAIN = new j(AndroidSchedulers.mainThread());

    private a() {
    }

    public static j a() {
        return MAIN;
    }
}
