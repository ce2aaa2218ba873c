// Stand-in for the fused location LocationCallback (Google Play services is absent here).
package com.google.android.gms.location;

import android.location.LocationListener;

import java.util.Collections;

public abstract class LocationCallback {
    // The platform listener that hands this callback its fixes while it is registered.
    final LocationListener listener =
            location -> onLocationResult(new LocationResult(Collections.singletonList(location)));

    public void onLocationResult(LocationResult locationResult) {
    }
}
