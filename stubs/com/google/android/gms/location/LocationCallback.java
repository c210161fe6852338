// Stand-in for play-services' LocationCallback: receives the locations a request delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
