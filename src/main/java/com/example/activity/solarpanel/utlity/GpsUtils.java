/*
 * Reports whether location is usable at GPS accuracy, and opens the system location settings
 * screen so the user can change it.
 */
package com.example.activity.solarpanel.utlity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtils {
    public static boolean isGpsEnabled(Context context) {

        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The secure setting falls back to LOCATION_MODE_OFF when it is absent. Because of that
        // fallback, a missing setting makes this whole check false even if the GPS provider is on.
        boolean isHighAccuracyLocationEnabled =
                Settings.Secure.getInt(
                        context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE,
                        Settings.Secure.LOCATION_MODE_OFF)
                        == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;

        return isGpsEnabled && isHighAccuracyLocationEnabled;

    }

    /**
     * Returns as soon as the settings screen starts, and the user's choice is not reported back.
     * Callers have to call isGpsEnabled again afterwards.
     */
    public static void enableGps(Context context){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }
}
