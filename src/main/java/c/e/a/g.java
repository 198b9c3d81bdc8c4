/*
 * Wraps one Glide drawable request and loads it into a view through B. Each option call replaces
 * the held builder with the one the option returns, so options set earlier carry over into later
 * calls. The public J and M let a caller set the model after construction, which h.l relies on.
 */
package c.e.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Glide's RequestBuilder under its obfuscated name: {@code m} placeholder, {@code c} circleCrop,
 * {@code B} into. Callers may set the model through {@code J} with {@code M} raised, as the
 * builder's own fields were set.
 */
public final class g {

    private RequestBuilder<Drawable> builder;

    public Object J;

    public boolean M;

    g(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public g m(int placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    public g c() {
        builder = builder.circleCrop();
        return this;
    }

    /**
     * When M is false the builder loads whatever model it already carries. J is read only when M
     * is true, so setting J alone has no effect.
     */
    public void B(ImageView view) {
        (M ? builder.load(J) : builder).into(view);
    }
}
