/*
 * Starts Glide requests from the manager that b.f obtained for a view and wraps each one in a g. l
 * gives a request with no model, so the caller must set J and M on it before B.
 */
package c.e.a;

import com.bumptech.glide.RequestManager;

/**
 * Glide's RequestManager under its obfuscated name: {@code o} loads a model, {@code n} a
 * resource, {@code l} starts a drawable request whose model is set later.
 */
public final class h {

    private final RequestManager manager;

    h(RequestManager manager) {
        this.manager = manager;
    }

    public g o(Object model) {
        return new g(manager.load(model));
    }

    public g n(int resourceId) {
        return new g(manager.load(resourceId));
    }

    public g l() {
        return new g(manager.asDrawable());
    }
}
