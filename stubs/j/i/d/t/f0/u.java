// Stand-in for Cloud Firestore (not served by any registry): the queued write of FirestoreClient under its R8
// name. Run on the main thread by the client's queue, it applies the mutations to the store and completes the task.
package j.i.d.t.f0;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;

import j.i.d.t.h0.r.e;

import java.util.List;

public final class u implements Runnable {
    private final c0 client;
    private final List<? extends e> mutations;
    private final TaskCompletionSource<Void> source;

    public u(c0 client, List<? extends e> mutations, TaskCompletionSource<Void> source) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            client.write(mutations);
            source.setResult(null);
        } catch (FirebaseFirestoreException ex) {
            source.setException(ex);
        }
    }
}
