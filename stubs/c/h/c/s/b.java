package c.h.c.s;

import java.security.SecureRandom;

/**
 * Firestore's CollectionReference under its obfuscated name (stand-in, see {@link j}): {@code e}
 * is document(path), {@code d} document() with a new id.
 */
public class b extends u {

    private static final String ID_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    b(j firestore, String path) {
        super(firestore, path, null, a.ASCENDING, -1);
    }

    public d e(String documentId) {
        return new d(firestore, collectionPath + "/" + documentId);
    }

    /** A new document with a random 20-letter id, as Firestore makes them. */
    public d d() {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(ID_LETTERS.charAt(RANDOM.nextInt(ID_LETTERS.length())));
        }
        return e(id.toString());
    }
}
