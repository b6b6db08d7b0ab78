/*
 * Image helpers for speed-dial contacts: they decode images from content URIs or bytes, scale,
 * center-crop and circle-crop bitmaps, render drawables and letter tiles, and encode PNG bytes.
 * updatePhoto ties the contact path together: it may replace the contact's drawable with a letter
 * tile in the contact's color, then setCroppedPhoto renders a copy of that drawable as a square of
 * RequestCodes.imageSizeRequest and stores the PNG bytes back on the contact. All methods are
 * static and keep no state.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import black.orange.truedialer.caller.widget.corner.constants.RequestCodes;
import black.orange.truedialer.caller.widget.corner.model.Contact;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Returns whatever getRandomColor of the DEFAULT ColorGenerator yields on this call.
     */
    public static int getDefaultColor() {
        return com.a.a.a.ColorGenerator.DEFAULT.getRandomColor();
    }

    // the decimal digits of the level are used as the hex digits of the alpha channel
    public static int transparencyToColor(int transp) {
        // Example: 5 becomes "05" and gives #05000000, 50 gives #50000000 (alpha 0x50, 80 of 255),
        // and 100 is special-cased to FF so the top level is fully opaque; the RGB part is always
        // black.
        String hex;
        if (transp == 100) hex = "FF";
        else if ((transp < 10) && (transp >= 0)) hex = "0" + String.valueOf(transp);
        else hex = String.valueOf(transp);
        return Color.parseColor("#" + hex + "000000");
    }

    /**
     * Decodes the image at uri downsampled by a power of two, chosen so both sides stay at or
     * above reqSize. The stream is opened twice because the bounds-only decode consumes the first
     * one.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int width = options.outWidth;
        int height = options.outHeight;

        int sampleSize;
        // Halves while both halves still reach reqSize. Example: 1000x800 with reqSize 200 goes to
        // 500x400 (size 2), then 250x200 (size 4), then stops because 125 < 200, so sampleSize is
        // 4.
        for(sampleSize = 1; width / 2 >= reqSize && height / 2 >= reqSize; sampleSize *= 2) {
            width /= 2;
            height /= 2;
        }

        // Fresh options, so inJustDecodeBounds is false and real pixels are decoded.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    /**
     * The parameters come height first, then width. Scales the source uniformly by the larger of
     * the two ratios so it covers the whole target, centers it, and lets the canvas clip the
     * overflow.
     */
    public static Bitmap centerCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scale = Math.max((float)newWidth / sourceWidth, (float)newHeight / sourceHeight);
        float scaledWidth = sourceWidth * scale;
        float scaledHeight = sourceHeight * scale;
        // Example: 200x100 into 50x50 gives scale max(0.25, 0.5) = 0.5, scaled size 100x50, left
        // -25 and top 0, so 25 pixels are cut off each side.
        float left = (newWidth - scaledWidth) / 2.0F;
        float top = (newHeight - scaledHeight) / 2.0F;
        RectF targetRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        Bitmap result = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        (new Canvas(result)).drawBitmap(source, null, targetRect, null);
        return result;
    }

    /**
     * Fills a circle from the source through a shader; pixels outside the circle stay transparent
     * in the new ARGB_8888 bitmap. The diameter is the shorter side, so a non-square source keeps
     * only its center.
     */
    public static Bitmap cropCircle(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(source.getWidth(), source.getHeight()) / 2.0F;
        (new Canvas(result)).drawCircle(source.getWidth() / 2.0F, source.getHeight() / 2.0F, radius, paint);
        return result;
    }

    /**
     * setBounds changes the drawable passed in, so callers that must keep the original should pass
     * a copy.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * BitmapFactory returns null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBytes(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Uses only the first character, so text must be non-empty; the color comes from
     * getRandomColor of the DEFAULT palette on each call.
     */
    public static Drawable getLetterDrawable(String text) {
        com.a.a.a.ColorGenerator palette = com.a.a.a.ColorGenerator.DEFAULT;
        String letter = String.valueOf(text.charAt(0));
        return com.a.a.TextDrawable.builder().buildRoundRect(letter, palette.getRandomColor(), 2);
    }

    /**
     * Takes the color from the caller and builds with buildRound rather than buildRoundRect; text
     * must also be non-empty.
     */
    public static Drawable getLetterDrawable(String text, int color) {
        String letter = String.valueOf(text.charAt(0));
        return com.a.a.TextDrawable.builder().buildRound(letter, color);
    }

    /**
     * Without a drawable nothing happens and the contact's image data is left as it was.
     */
    public static void setCroppedPhoto(Contact contact) {
        if(contact.getDrawable() != null) {
            Drawable drawable;
            // Draws a new drawable built from the constant state, so the setBounds in
            // drawableToBitmap does not resize the contact's own drawable; from API 19 mutate also
            // stops it sharing state.
            if(Build.VERSION.SDK_INT < 19) {
                drawable = contact.getDrawable().getConstantState().newDrawable();
            } else {
                drawable = contact.getDrawable().getConstantState().newDrawable().mutate();
            }

            Bitmap bitmap = drawableToBitmap(drawable, RequestCodes.imageSizeRequest, RequestCodes.imageSizeRequest);
            contact.setImageData(toPngBytes(bitmap));
        }
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * A color of 0 counts as no chosen color and keeps the existing drawable; otherwise a letter
     * tile from the name replaces it. The drawable is set first so that setCroppedPhoto renders
     * the new tile into the image data.
     */
    public static void updatePhoto(Contact contact) {
        if(contact.getColor() != 0) {
            contact.setDrawable(getLetterDrawable(contact.getName(), contact.getColor()));
        }

        setCroppedPhoto(contact);
    }
}
