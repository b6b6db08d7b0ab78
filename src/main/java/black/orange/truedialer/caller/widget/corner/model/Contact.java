/*
 * Mutable holder for one contact as shown in the grids and kept in the fast-calls store. It has
 * one getter and setter per field, and no setter checks or converts its value.
 */
package black.orange.truedialer.caller.widget.corner.model;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A contact shown in the grids and stored as a fast call. The photo is the contact's photo uri;
 * the image data is the stored picture (a gallery or camera photo, or the drawn avatar).
 */
public class Contact {

    private String key;
    private String name;
    private String phoneNumber;
    /**
     * A raw List, so its element type is unchecked and callers must cast.
     */
    private List phoneNumbers;
    /**
     * A uri string; FastCallsViewsFactory shows it in preference to imageData whenever it is not
     * null.
     */
    private String photo;
    /**
     * Encoded image bytes that FastCallsViewsFactory decodes with BitmapUtils.decodeBytes when no
     * photo uri is set.
     */
    private byte[] imageData;
    /**
     * An int flag; PhotoMenuTest expects it to be 1 after a gallery or camera picture is used.
     */
    private int fromGallery;
    private Drawable drawable;
    /**
     * Avatar color that ColorPickListener sets before BitmapUtils.updatePhoto redraws the picture.
     */
    private int color;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getFromGallery() {
        return fromGallery;
    }

    public void setFromGallery(int fromGallery) {
        this.fromGallery = fromGallery;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
