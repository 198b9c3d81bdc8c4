package c.h.c.l;

/** Firebase Auth's PhoneAuthCredential under its obfuscated name (Firebase Auth stand-in). */
public class x_2 {

    private final String verificationId;
    private final String smsCode;

    public x_2(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential(" + verificationId + ")";
    }
}
