// Stand-in for play-services' LocationRequest: how often locations are wanted. a(long), b(long)
// and a(int) are the obfuscated names of setInterval, setFastestInterval and setPriority; the
// stand-in asks the GPS and network providers whatever the priority.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3_600_000L;
    private long fastestInterval = interval / 6;

    public LocationRequest a(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest b(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest a(int priority) {
        return this;
    }

    long getInterval() {
        return Math.min(interval, fastestInterval);
    }
}
