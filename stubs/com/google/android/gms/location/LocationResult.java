// Stand-in for play-services' LocationResult: one delivered location; a() is the obfuscated name
// of getLastLocation().
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location a() {
        return location;
    }
}
