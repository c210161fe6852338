// Stand-in for EventBus, the default bus: register(o) registers the methods of o marked @Subscribe,
// unregister(o) unregisters them, post(e) posts e to the methods whose argument type is e's class
// or one of its supertypes, postSticky(e) posts e and keeps it sticky, so that later registrations
// of sticky methods receive it too. ThreadMode.MAIN methods run on the main thread.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getParameterCount() == 1 && method.isAnnotationPresent(Subscribe.class)) {
                    methods.add(method);
                }
            }
        }
        List<Object> sticky;
        synchronized (this) {
            subscribers.put(subscriber, methods);
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (Method method : methods) {
            if (isSticky(method)) {
                for (Object event : sticky) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        deliver(subscriber, method, event);
                    }
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * An event that reaches no method is dropped, unlike EventBus, which then posts a
     * NoSubscriberEvent.
     */
    public void post(Object event) {
        Map<Object, List<Method>> current;
        synchronized (this) {
            current = new LinkedHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : current.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    public void postSticky(Object event) {
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    private static boolean isSticky(Method method) {
        return method.getAnnotation(Subscribe.class).sticky();
    }

    private static ThreadMode threadMode(Method method) {
        return method.getAnnotation(Subscribe.class).threadMode();
    }

    private void deliver(Object subscriber, Method method, Object event) {
        Runnable invocation = () -> {
            try {
                method.setAccessible(true);
                method.invoke(subscriber, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // A failing subscriber is only logged here; EventBus also posts a
                // SubscriberExceptionEvent.
                Log.e("EventBus", "Could not deliver " + event.getClass().getName() + " to "
                        + subscriber.getClass().getName(), e);
            }
        };
        if (threadMode(method) == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(invocation);
        } else {
            invocation.run();
        }
    }
}
