/*
 * Tests the photo menu on the first fast-call card. Setup stores one contact, opens Home on the
 * fast-calls page and lays the grid out by hand so a holder exists. choose feeds a menu id to a
 * new PhotoMenuListener, and stored pauses Home before reading the contact back. The tests cover
 * removing the photo and recoloring, using a gallery picture and taking a camera photo. They also
 * cover the case where no pictures folder can be made.
 */
package black.orange.truedialer.caller.widget.corner.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.activity.Home;
import black.orange.truedialer.caller.widget.corner.constants.ActionConstants;
import black.orange.truedialer.caller.widget.corner.host.PhoneContacts;
import black.orange.truedialer.caller.widget.corner.model.Contact;
import black.orange.truedialer.caller.widget.corner.speeddial.SpeedCallDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoMenuTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SpeedCallDatabase store = new SpeedCallDatabase(app);
    private ActivityController<Home> controller;
    private PhotoGridAdapter adapter;
    private PhotoViewHolder holder;

    @Before
    public void openFirstCard() {
        // All five permissions are granted up front, so no menu path stops at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Contact contact = new Contact();
        contact.setName("Anna");
        contact.setPhoneNumber("111");
        contact.setPhoto("content://contacts/1/photo");
        // With a photo uri set, remove_photo has something to clear, and this is the only card, at
        // position 0.
        store.insertContact(contact);
        // tabSelect 1 opens the fast-calls page, where the grid lives.
        controller = Robolectric.buildActivity(Home.class, new Intent(app, Home.class).putExtra(ActionConstants.tabSelect, 1)).setup();
        RecyclerView grid = (RecyclerView) controller.get().findViewById(R.id.fastcalls_recycler_view);
        // Without an explicit measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null; 320 by 2000 leaves room for the
        // first card.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        adapter = (PhotoGridAdapter) grid.getAdapter();
        holder = (PhotoViewHolder) grid.findViewHolderForAdapterPosition(0);
    }

    /** The phone's media scanner, which hands a camera app the file it is to write; only call is used. */
    public static class MediaScanner extends PhoneContacts {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
    }

    private void choose(int itemId) {
        // Builds the listener as the card's menu would; RoboMenuItem carries only the item id.
        new PhotoMenuListener(adapter, holder, adapter.getContact(0)).onMenuItemClick(new RoboMenuItem(itemId));
    }

    private Contact stored() {
        // Pauses Home first, so whatever it does on pause has run before the store is read.
        controller.pause();
        return (Contact) store.getAllContacts().get(0);
    }

    private static void writePicture(File file) throws Exception {
        // An 800 by 600 solid red picture, so the checks can tell the picture's pixels from
        // transparent ones.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void removePhotoThenChangeColour() {
        choose(R.id.remove_photo);
        assertNull(adapter.getContact(0).getPhoto());

        choose(R.id.change_color);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) shadowOf(picker).getView()).getChildAt(0).performClick();

        Contact contact = stored();
        assertNull(contact.getPhoto());
        assertEquals(0xFFF44336, contact.getColor());
        // With no photo uri left, image data must still be present after the color change.
        assertNotNull(contact.getImageData());
    }

    @Test
    public void galleryPictureBecomesTheCardsRoundPhoto() throws Exception {
        File file = new File(app.getCacheDir(), "picked.png");
        writePicture(file);

        choose(R.id.from_gallery);
        ShadowActivity home = shadowOf(controller.get());
        // peek leaves the request queued so that receiveResult can answer it.
        Intent chooser = home.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        home.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Contact contact = stored();
        assertNull(contact.getPhoto());
        assertEquals(1, contact.getFromGallery());
        Bitmap photo = android.graphics.BitmapFactory.decodeByteArray(contact.getImageData(), 0, contact.getImageData().length);
        // From the 800 by 600 source the stored picture is 500 wide. Its corner pixel (0,0) is
        // fully transparent and its pixel at (250,250) is red, which is what a round crop of the
        // picture gives.
        assertEquals(500, photo.getWidth());
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)));
        assertEquals(Color.RED, photo.getPixel(250, 250));
    }

    @Test
    public void cameraPhotoIsTakenIntoPicturesAndUsed() throws Exception {
        // Registered under the MediaStore authority, so the app's media provider call reaches
        // MediaScanner.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        choose(R.id.take_photo);
        ShadowActivity home = shadowOf(controller.get());
        Intent camera = home.peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is given a file under a folder named FastCallsWidget, with a name starting
        // IMG_.
        File file = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals("FastCallsWidget", file.getParentFile().getName());
        assertTrue(file.getName().startsWith("IMG_"));
        // Writes the picture where a camera app would, before the result comes back.
        writePicture(file);

        // The result carries no data, so the app must use the file it named itself.
        home.receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(1, stored().getFromGallery());
    }

    @Test
    public void noCameraWhenThePicturesFolderCannotBeMade() throws Exception {
        // the folder's name leads into a plain file, so no folder can be made there
        File plainFile = new File(app.getCacheDir(), "plain");
        // createNewFile returns true only if the file did not exist yet, so the setup starts from
        // a clean cache directory.
        assertTrue(plainFile.createNewFile());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The link points under a plain file, so no directory can ever be created through it.
        Files.createSymbolicLink(new File(pictures, "FastCallsWidget").toPath(), new File(plainFile, "FastCallsWidget").toPath());

        choose(R.id.take_photo);
        // When the folder cannot be made, no camera request is started.
        assertNull(shadowOf(controller.get()).peekNextStartedActivityForResult());
    }
}
