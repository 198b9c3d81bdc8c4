package c.h.c.s;

/** Firestore's ListenerRegistration under its obfuscated name (stand-in, see {@link j}). */
public interface q {
    void remove();
}
