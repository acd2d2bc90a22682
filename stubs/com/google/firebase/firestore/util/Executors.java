// Stand-in for Cloud Firestore (not served by any registry): util.Executors.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {
    /** Runs the command on the calling thread. */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
