package c0.l;

import java.util.Collections;
import java.util.List;

/** Kotlin's EmptyList under its obfuscated name: {@code e_3} is the empty list. */
public final class h {

    public static final List e_3 = Collections.emptyList();

    private h() {
    }
}
