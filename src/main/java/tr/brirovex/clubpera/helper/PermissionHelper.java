/*
 * Static helpers that check and request runtime permissions for location, phone state, camera and
 * phone calls. Each request method asks for one permission under its own request code, so the
 * activity's onRequestPermissionsResult can tell the answers apart by code.
 */
package tr.brirovex.clubpera.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import tr.brirovex.clubpera.util.Logger;

public class PermissionHelper {

    /**
     * All four values differ, so a result maps back to exactly one request.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 132;
    public static final int PHONE_STATE_PERMISSION_REQUEST_CODE = 147;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 193;
    public static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 153;

    /**
     * Either fine or coarse location counts as granted, so this returns true when only approximate
     * location is allowed.
     */
    public static boolean isLocationPermissionsGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only fine location is requested. requestPermissions returns at once and the user's answer
     * arrives later, so the second log line is written before any choice is made.
     */
    public static void requestLocationPermissions(Activity activity) {
        Logger.L("Requesting location permissions");
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
        Logger.L("Requesting now..");
    }

    public static boolean isReadPhoneStatePermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraPermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadPhoneStatePermission(Activity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                PHONE_STATE_PERMISSION_REQUEST_CODE);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * CALL_PHONE is checked and requested on its own, like camera and phone state, so granting one
     * of these never implies another.
     */
    public static boolean isCallPhonePermissionGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCallPhonePermission(Activity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.CALL_PHONE},
                CALL_PHONE_PERMISSION_REQUEST_CODE);
    }
}
