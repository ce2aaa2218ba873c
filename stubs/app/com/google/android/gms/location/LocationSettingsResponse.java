// Stand-in for the fused location LocationSettingsResponse (Google Play services is absent here):
// the success of SettingsClient.checkLocationSettings.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
