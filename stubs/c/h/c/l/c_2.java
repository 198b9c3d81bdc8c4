package c.h.c.l;

/** Firebase Auth's AuthResult under its obfuscated name (Firebase Auth stand-in): {@code r} is the user's id. */
public class c_2 {

    private final String uid;

    public c_2(String uid) {
        this.uid = uid;
    }

    public String r() {
        return uid;
    }
}
