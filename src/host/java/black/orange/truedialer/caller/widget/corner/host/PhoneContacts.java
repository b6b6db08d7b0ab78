package black.orange.truedialer.caller.widget.corner.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts provider as the host gives it: one row per phone number, by display name.
 * Register with Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY).
 */
public class PhoneContacts extends ContentProvider {

    /** Rows of contact id, display name, number and photo uri (or null). */
    public static final List<String[]> ROWS = new ArrayList<>();

    public static void add(String id, String name, String number) {
        ROWS.add(new String[]{id, name, number, null});
        ROWS.sort((a, b) -> a[1].compareTo(b[1]));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI});
        for (String[] row : ROWS) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
