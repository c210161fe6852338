// Stand-in for EventBus: the default bus, with the real names and the obfuscated ones (a() is
// getDefault(); a, b, c, d as in c_2).
package org.greenrobot.eventbus;

public class EventBus extends c_2 {

    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus a() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        a(subscriber);
    }

    public void unregister(Object subscriber) {
        b(subscriber);
    }

    public void post(Object event) {
        c(event);
    }
}
