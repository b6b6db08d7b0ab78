/*
 * Integer codes for permission and activity requests, matched in the result callbacks;
 * imageSizeRequest is instead passed as the pixel size for decoding and cropping picked pictures.
 */
package black.orange.truedialer.caller.widget.corner.constants;

public class RequestCodes
{
    //Request codes for permissions
    public static final int bothPermissionsRequest = 100;
    public static final int readContactsPermissionRequest = 200;
    public static final int callPhonePermissionRequest = 300;
    public static final int photoPermissionRequest = 400;
    public static final int cameraPermissionRequest = 700;

    public static final int imageSizeRequest = 500;
    public static final int photoCropRequest = 600;
    public static final int galleryPhotoRequest = 601;
    public static final int cameraPhotoRequest = 701;
}
