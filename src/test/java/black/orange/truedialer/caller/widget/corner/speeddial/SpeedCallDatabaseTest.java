/*
 * Robolectric tests for SpeedCallDatabase: a round trip of every column, the rule that a number is
 * stored once, deletion by number, and opening a version 1 file. Each test creates its own helper
 * on the test application.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import black.orange.truedialer.caller.widget.corner.model.Contact;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedCallDatabaseTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Sets every column the database stores, so a round trip can compare each field.
     */
    private static Contact contact(String name, String phone, String photo, byte[] image, int color, int fromGallery) {
        Contact c = new Contact();
        c.setName(name);
        c.setPhoneNumber(phone);
        c.setPhoto(photo);
        c.setImageData(image);
        c.setColor(color);
        c.setFromGallery(fromGallery);
        return c;
    }

    @Test
    public void roundTripKeepsColumnsAndReadsImageOnlyWithoutPhoto() {
        SpeedCallDatabase db = new SpeedCallDatabase(ctx);
        // Anna has both a photo URI and image bytes, while Ben has bytes only; getImageData below
        // is expected to come back only for Ben.
        db.insertContact(contact("Anna", "111", "content://photo/1", new byte[]{9}, 0xFF112233, 1));
        db.insertContact(contact("Ben", "222", null, new byte[]{1, 2, 3}, 0xFF445566, 0));

        List all = db.getAllContacts();
        Contact anna = (Contact) all.get(0);
        Contact ben = (Contact) all.get(1);
        assertEquals("Anna", anna.getName());
        assertEquals("111", anna.getPhoneNumber());
        assertEquals("content://photo/1", anna.getPhoto());
        assertNull(anna.getImageData());
        assertEquals(0xFF112233, anna.getColor());
        assertEquals(1, anna.getFromGallery());
        assertNull(ben.getPhoto());
        assertArrayEquals(new byte[]{1, 2, 3}, ben.getImageData());
        assertEquals(0, ben.getFromGallery());
    }

    @Test
    public void duplicateNumberIsStoredOnceAndDeleteMatchesNumberOnly() {
        SpeedCallDatabase db = new SpeedCallDatabase(ctx);
        db.insertContact(contact("Anna", "111", null, null, 0, 0));
        // This repeats "111" under another name and is not stored, so two rows remain.
        db.insertContact(contact("Anna again", "111", null, null, 0, 0));
        db.insertContact(contact("Anna", "222", null, null, 0, 0));
        assertEquals(2, db.getAllContacts().size());

        // Deletion matches on the number alone; the different name does not stop Anna's "111" row
        // from going.
        db.deleteContact(contact("Someone else", "111", null, null, 0, 0));
        List left = db.getAllContacts();
        assertEquals(1, left.size());
        assertEquals("222", ((Contact) left.get(0)).getPhoneNumber());
    }

    @Test
    public void versionOneDatabaseIsUpgraded() {
        // Writes the file by hand under the helper's database name, using the older schema without
        // the colour and gallery columns, and marks it as version 1 so that opening it through
        // SpeedCallDatabase triggers an upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("MyDataBase"), null);
        old.execSQL("CREATE TABLE speedcalls(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,"
                + "phone_number TEXT UNIQUE,photo TEXT,image_data BLOB)");
        old.execSQL("INSERT INTO speedcalls(name,phone_number) VALUES('Old','999')");
        old.execSQL("PRAGMA user_version=1");
        old.close();

        SpeedCallDatabase db = new SpeedCallDatabase(ctx);
        db.insertContact(contact("New", "111", null, null, 0xFF010203, 1));
        List all = db.getAllContacts();
        // The old row survives the upgrade, and its new colour column reads 0.
        assertEquals("Old", ((Contact) all.get(0)).getName());
        assertEquals(0, ((Contact) all.get(0)).getColor());
        // The added columns accept and return values for rows inserted after the upgrade.
        assertEquals(0xFF010203, ((Contact) all.get(1)).getColor());
        assertEquals(1, ((Contact) all.get(1)).getFromGallery());
    }
}
