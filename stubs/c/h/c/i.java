package c.h.c;

/** Firebase's FirebaseTooManyRequestsException under its obfuscated name (Firebase Auth stand-in). */
public class i extends e {

    public i(String message) {
        super(message);
    }
}
