/*
 * Robolectric tests for BitmapUtils: the level-to-colour mapping, center cropping, and
 * updatePhoto's choice between drawing a letter and keeping the existing drawable.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import black.orange.truedialer.caller.widget.corner.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real pixel data, which the getPixel checks on decoded PNGs need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Test
    public void transparencyToColorUsesLevelDigitsAsAlpha() {
        // The level's decimal digits are read as the hex alpha, so 50 gives 0x50 and 5 gives 0x05,
        // while 100 gives fully opaque 0xFF.
        assertEquals(0xFF000000, BitmapUtils.transparencyToColor(100));
        assertEquals(0x05000000, BitmapUtils.transparencyToColor(5));
        assertEquals(0x50000000, BitmapUtils.transparencyToColor(50));
    }

    @Test
    public void centerCropGivesAskedSize() {
        // Height comes before width: asking for 30, 50 yields a 50-wide, 30-high bitmap.
        Bitmap cropped = BitmapUtils.centerCrop(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 30, 50);
        assertEquals(50, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
    }

    @Test
    public void updatePhotoDrawsLetterOnlyWithColor() {
        Contact contact = new Contact();
        contact.setName("Anna");
        Drawable old = new ColorDrawable(Color.BLUE);
        contact.setDrawable(old);
        contact.setColor(Color.GREEN);
        // With a non-zero colour, a new drawable replaces the old one, and its 500px PNG is green
        // at the top centre.
        BitmapUtils.updatePhoto(contact);
        assertNotSame(old, contact.getDrawable());
        Bitmap png = BitmapUtils.decodeBytes(contact.getImageData());
        assertEquals(500, png.getWidth());
        assertEquals(Color.GREEN, png.getPixel(250, 10));

        contact.setDrawable(old);
        // With colour 0, the old drawable is kept, and that is what gets encoded, so its centre
        // stays blue.
        contact.setColor(0);
        BitmapUtils.updatePhoto(contact);
        assertSame(old, contact.getDrawable());
        assertEquals(Color.BLUE, BitmapUtils.decodeBytes(contact.getImageData()).getPixel(250, 250));
    }
}
