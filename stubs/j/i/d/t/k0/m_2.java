// Stand-in for Cloud Firestore (not served by any registry): util.Executors under its R8 name.
package j.i.d.t.k0;

import java.util.concurrent.Executor;

public final class m_2 {
    /** DIRECT_EXECUTOR: runs the command on the calling thread. */
    public static final Executor b = Runnable::run;

    private m_2() {
    }
}
