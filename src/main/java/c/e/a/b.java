/*
 * The single entry point for image loading: f gets Glide's request manager for a view and wraps it
 * in h, where every request starts.
 */
package c.e.a;

import android.view.View;

import com.bumptech.glide.Glide;

/** Glide under its obfuscated name: {@code f} is {@code with(View)}. */
public final class b {

    private b() {
    }

    public static h f(View view) {
        return new h(Glide.with(view));
    }
}
