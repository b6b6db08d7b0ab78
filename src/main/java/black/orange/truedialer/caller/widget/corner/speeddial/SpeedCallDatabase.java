/*
 * Stores speed-dial contacts in a SQLite table, one row per phone number, and reads them all back
 * as Contact objects. getAllContacts reads columns by position, which depends on the table layout:
 * id, name, phone_number, photo and image_data from CREATE_TABLE, then color and from_gallery
 * added by the two ALTER statements in that order. A new install creates the version-1 table and
 * runs the upgrade step itself, so new and upgraded databases end up with the same seven columns.
 * Each write method opens the writable database and closes it when done.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import black.orange.truedialer.caller.widget.corner.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class SpeedCallDatabase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "speedcalls";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_PHONE_NUMBER = "phone_number";
    private static final String COLUMN_PHOTO = "photo";
    private static final String COLUMN_IMAGE_DATA = "image_data";

    private static final String COLUMN_FROM_GALLERY = "from_gallery";

    private static final String COLUMN_COLOR = "color";

    /**
     * phone_number is UNIQUE, so the table holds at most one row per number.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_NAME + " TEXT,"
            + COLUMN_PHONE_NUMBER + " TEXT UNIQUE," + COLUMN_PHOTO + " TEXT,"
            + COLUMN_IMAGE_DATA + " BLOB" + ")";

    private static final String ADD_COLOR_COLUMN = "ALTER TABLE " + TABLE_NAME
            + " ADD COLUMN " + COLUMN_COLOR + " INTEGER;";

    private static final String ADD_FROM_GALLERY_COLUMN = "ALTER TABLE " + TABLE_NAME
            + " ADD COLUMN " + COLUMN_FROM_GALLERY + " INTEGER;";

    public SpeedCallDatabase(Context context) {
        super(context, "MyDataBase", null, DATABASE_VERSION);
    }

    public List getAllContacts() {
        List contactList = new ArrayList();

        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();

                contact.setName(cursor.getString(1));
                contact.setPhoneNumber(cursor.getString(2));

                // A stored photo string wins; image bytes are read only when photo is NULL, so a
                // contact gets one or the other.
                if (cursor.getString(3) != null) {
                    contact.setPhoto(cursor.getString(3));
                } else {
                    contact.setImageData(cursor.getBlob(4));
                }

                // Indexes 5 and 6 exist only once the upgrade columns have been added.
                contact.setColor(cursor.getInt(5));
                contact.setFromGallery(cursor.getInt(6));

                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return contactList;
    }

    public void insertContact(Contact c) {
        SQLiteDatabase db = this.getWritableDatabase();

        // If the phone number is already stored, no row is added and the existing row stays;
        // SQLiteDatabase.insert reports this as -1 rather than throwing.
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, c.getName());
        values.put(COLUMN_PHONE_NUMBER, c.getPhoneNumber());
        values.put(COLUMN_PHOTO, c.getPhoto());
        values.put(COLUMN_IMAGE_DATA, c.getImageData());
        values.put(COLUMN_COLOR, c.getColor());
        values.put(COLUMN_FROM_GALLERY, c.getFromGallery());

        // insert row
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row but keeps the table.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    public void deleteContact(Contact c) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the phone number alone, which UNIQUE limits to at most one row; the other
        // fields of c are ignored.
        db.delete(TABLE_NAME, COLUMN_PHONE_NUMBER + " = ?",
                new String[]{c.getPhoneNumber()});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("SQLITE", "--- onCreate database ---");
        db.execSQL(CREATE_TABLE);
        // adds the columns of version 2 to the new table
        onUpgrade(db, 1, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any database below version 2, including the new one from onCreate, gets both columns;
        // the ALTER order fixes them at positions 5 and 6.
        if (oldVersion < DATABASE_VERSION) {
            db.execSQL(ADD_COLOR_COLUMN);
            db.execSQL(ADD_FROM_GALLERY_COLUMN);
        }
    }
}
