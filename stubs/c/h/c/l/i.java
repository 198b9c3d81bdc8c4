package c.h.c.l;

/**
 * Firebase Auth's FirebaseAuthInvalidCredentialsException under its obfuscated name (Firebase Auth
 * stand-in): a malformed phone number or a wrong verification code.
 */
public class i extends c.h.c.e {

    public final String errorCode;

    public i(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
