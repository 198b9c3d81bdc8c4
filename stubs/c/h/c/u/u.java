package c.h.c.u;

/** Firebase's InstanceIdResult under its obfuscated name (InstanceId stand-in): {@code a} is getToken. */
public class u {

    private final String token;

    public u(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
