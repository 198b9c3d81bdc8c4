package c.h.c.l;

/**
 * Firebase Auth's PhoneAuthProvider under its obfuscated name (Firebase Auth stand-in): the types
 * the app implements and receives, {@code b} the verification callbacks ({@code c} completed,
 * {@code d} failed, {@code b} code sent) and {@code a} the resending token.
 */
public final class y_2 {

    private y_2() {
    }

    public abstract static class b {

        public abstract void c(x_2 credential);

        public abstract void d(c.h.c.e error);

        public abstract void b(String verificationId, a token);
    }

    public static class a {
        final String phoneNumber;

        public a(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
