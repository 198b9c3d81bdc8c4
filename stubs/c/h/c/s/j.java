package c.h.c.s;

/**
 * Stand-in for Firebase Firestore (not served), under the obfuscated names that the app's code
 * calls (c.h.c.s is com.google.firebase.firestore; this class is FirebaseFirestore). No code here
 * names Firestore's real classes, so the stand-in is written once, under these names; members
 * whose obfuscated name the code never shows (getInstance, get, delete, addSnapshotListener) keep
 * their real names.
 *
 * It is an in-process database: collections of documents held in memory for this process, with
 * ordered and limited queries, one-off reads and snapshot listeners that hear every later change.
 * Tests and the start command play the host's part by writing to the same instance.
 */
public class j {

    private static j instance;

    final Store store = new Store();

    public static synchronized j getInstance() {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    /** collection(path) */
    public b a(String collectionPath) {
        return new b(this, collectionPath);
    }
}
