package c.h.c;

/** Firebase's FirebaseException under its obfuscated name (part of the Firebase Auth stand-in). */
public class e extends Exception {

    public e(String message) {
        super(message);
    }
}
