// Stand-in for FirebaseApp (Firebase core, not served by any registry): the one default app. It holds
// the product instances (auth, firestore, functions, instance id), so clearInstancesForTest() resets them all.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseApp getInstance() {
        // Made on the first call, while the real getInstance throws until the default app has been
        // initialized.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** The instance of a product for this app, made on first use. */
    public synchronized <T> T get(Class<T> type, Function<FirebaseApp, T> factory) {
        Object component = components.get(type);
        if (component == null) {
            component = factory.apply(this);
            components.put(type, component);
        }
        return type.cast(component);
    }

    /** Drops the app and every product instance with its data (used by tests). */
    public static synchronized void clearInstancesForTest() {
        instance = null;
    }

    /** Runs the work on the main thread and completes the returned task there with its result or exception. */
    public static <T> Task<T> post(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
