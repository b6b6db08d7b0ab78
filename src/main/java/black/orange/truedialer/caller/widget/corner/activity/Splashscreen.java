/*
 * Launch screen that first checks five runtime permissions, then loads an interstitial ad and
 * moves on to Home. Below API 23 permissions are granted at install, so it goes straight to
 * loading the ad. Otherwise it requests the missing permissions, and onRequestPermissionsResult
 * continues only when all five are granted. Loading sets readyToStart, a one-shot flag that the ad
 * listener, the failure runnable and the ten-second fallback each test and clear, so Home starts
 * at most once; onDestroy clears it too.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import black.orange.truedialer.caller.widget.corner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splashscreen extends Activity {


  /**
   * Ties the request made in checkPermissions to its result callback; results with any other code
   * are ignored.
   */
  private static final int PERMISSION_REQUEST_CODE = 102; 
  com.google.android.gms.ads.InterstitialAd interstitialAd;
  /**
   * True from loadAdAndStart until Home starts or the activity is destroyed; every posted runnable
   * and ad callback checks it.
   */
  boolean readyToStart = false;

  /**
   * The same listener serves both buttons and tells them apart by the button index.
   */
  private void showRationale(String message, DialogInterface.OnClickListener listener) {
    new AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", listener)
            .setNegativeButton("Cancel", listener)
            .create()
            .show();
  }

  private void loadAdAndStart() {
    interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.intrestial));
    interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    // Set before the listener is attached, so any onAdLoaded callback already sees the flag as
    // true.
    readyToStart = true;
    interstitialAd.setAdListener(new SplashAdListener(this));
    /* fall back to Home after 10 seconds if the ad has not taken over */
    new Handler().postDelayed(new SplashDelayRunnable(this), 10000);
  }

  /**
   * Returns true when all five permissions are held. Otherwise it requests only the missing ones
   * in one call and returns false, leaving the next step to onRequestPermissionsResult. Example:
   * with contacts and camera already granted, it asks for CALL_PHONE, WRITE_EXTERNAL_STORAGE and
   * READ_EXTERNAL_STORAGE.
   */
  public boolean checkPermissions() {
    int permissionCall = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
    int permissionContact = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
    int permissionWrite = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    int permissionRead = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    int permissionCamera = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
    List<String> listPermissionsNeeded = new ArrayList<>();
    if (permissionCall != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
    }
    if (permissionContact != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
    }
    if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    if (permissionRead != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.CAMERA);
    }
    if (!listPermissionsNeeded.isEmpty()) {
      android.support.v4.app.ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
      return false;
    }
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The title feature must be requested before setContentView below.
    requestWindowFeature(getWindow().FEATURE_NO_TITLE);
    setContentView(R.layout.splash_activity);

    if (Build.VERSION.SDK_INT < 23) {
      loadAdAndStart();
    } else {
      // When permissions are missing nothing starts here; the result callback calls loadAdAndStart
      // once everything is granted.
      if (checkPermissions()) {
        loadAdAndStart();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case PERMISSION_REQUEST_CODE:
        // Every permission starts as granted, so one left out of this request because it was
        // already held passes the test below. Only results reported by the system can mark a
        // permission denied.
        Map<String, Integer> perms = new HashMap<>();
        perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

        // An empty result array, as when the request is interrupted, leaves the splash waiting
        // with nothing shown.
        if (grantResults.length > 0) {
          for (int i = 0; i < permissions.length; i++)
            perms.put(permissions[i], grantResults[i]);
          // Each key was pre-filled above, so get never returns null here and unboxing cannot
          // throw.
          if (perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                  && perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                  && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                  && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                  && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            loadAdAndStart();
            Toast.makeText(this, "Please wait App Start...", Toast.LENGTH_LONG).show();
          } else {
            // shouldShowRequestPermissionRationale is true for a permission that was denied but
            // not blocked from asking again, so the dialog offers another try. When none of the
            // five returns true, only the toast pointing to settings appears.
            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)
                    || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)
                    || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
              showRationale("Storage Permission required for this app", new PermissionDialogListener(this));
            } else {
              Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
            }
          }
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    /* a splash that is left opens neither the ad nor Home */
    readyToStart = false;
    super.onDestroy();
  }
}
