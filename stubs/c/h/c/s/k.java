package c.h.c.s;

/** Firestore's FirebaseFirestoreException under its obfuscated name (stand-in, see {@link j}). */
public class k extends Exception {
    public k(String message) {
        super(message);
    }
}
