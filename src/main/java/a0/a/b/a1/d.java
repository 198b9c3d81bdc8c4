package a0.a.b.a1;

import io.branch.referral.util.LinkProperties;

/** Branch's LinkProperties under its obfuscated name. */
public class d extends LinkProperties {
}
