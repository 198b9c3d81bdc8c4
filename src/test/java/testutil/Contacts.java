/*
 * Keeps contacts as rows in memory for Robolectric tests. add sends a name and number through the
 * ContentResolver, which reaches insert only after install has registered this provider under the
 * contacts authority. query hands the rows back as a MatrixCursor shaped either for the contacts
 * list or for the phones of one contact.
 */
package testutil;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The phone's contacts for tests and the start command: a content provider under the contacts
 * authority (Robolectric has none) holding contacts inserted through the ContentResolver
 * ({@link ContactsContract.Contacts#DISPLAY_NAME} and {@link ContactsContract.CommonDataKinds.Phone#NUMBER}),
 * answering the contacts query and the phones-of-a-contact query.
 */
public final class Contacts extends ContentProvider {

    /**
     * Each row is {id, name, phone}: the id is a 1-based position kept as a string, and the phone
     * is null for a contact without one.
     */
    private final List<String[]> contacts = new ArrayList<>();

    /** Registers the provider with no contacts. */
    public static void install() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** A contact with this name and phone number (none when null), through the ContentResolver. */
    public static void add(android.content.Context context, String name, String phone) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        context.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The id is the row count plus one, so the first contact gets "1" and the second "2". Ids
        // stay unique because delete never removes a row.
        contacts.add(new String[]{String.valueOf(contacts.size() + 1),
                values.getAsString(ContactsContract.Contacts.DISPLAY_NAME),
                values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
        // The returned URI ends with the new row's id; after the first insert it is the given URI
        // plus "/1".
        return Uri.withAppendedPath(uri, String.valueOf(contacts.size()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Any URI other than the phones content URI, including the contacts URI, gets the contacts
        // shape.
        boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        MatrixCursor cursor = new MatrixCursor(phones
                ? new String[]{"contact_id", ContactsContract.CommonDataKinds.Phone.NUMBER}
                : new String[]{"_id", ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
        for (String[] contact : contacts) {
            if (!phones) {
                // HAS_PHONE_NUMBER is 1 when a number was stored and 0 when it was null.
                cursor.addRow(new Object[]{contact[0], contact[1], contact[2] != null ? 1 : 0});
            } else if (contact[2] != null && (args == null || contact[0].equals(args[0]))) {
                cursor.addRow(new Object[]{contact[0], contact[2]});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
