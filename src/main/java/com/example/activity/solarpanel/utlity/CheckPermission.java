/*
 * Checks and requests the runtime permissions for the camera and for fine and coarse location as a
 * single group. Callers use checkAllPermission first and call requestAllPermission only when it
 * returns false.
 */
package com.example.activity.solarpanel.utlity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class CheckPermission {
    /**
     * Passed with the request so the activity's onRequestPermissionsResult can recognise the
     * answer to this group by the value 2000.
     */
    public final static int REQ_ALL_PERMISSION_CODE = 2000;

    public static boolean checkAllPermission(Context context) {
        int resultCamera = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int resultFineLoc = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int resultCourseLoc = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Returns true only when all three permissions are granted. If any one is denied, the
        // whole group is reported as missing.
        return resultCamera == PackageManager.PERMISSION_GRANTED
                && resultCourseLoc == PackageManager.PERMISSION_GRANTED
                && resultFineLoc == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the system prompt asynchronously and returns at once. The outcome arrives later in the
     * activity's onRequestPermissionsResult with REQ_ALL_PERMISSION_CODE.
     */
    public static void requestAllPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                REQ_ALL_PERMISSION_CODE);
    }
}
