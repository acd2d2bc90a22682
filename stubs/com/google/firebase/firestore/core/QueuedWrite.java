// Stand-in for Cloud Firestore (not served by any registry): the queued write of FirestoreClient.
// Run on the main thread by the client's queue, it applies the mutations to the store and completes the task.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.mutation.Mutation;

import java.util.List;

public final class QueuedWrite implements Runnable {
    private final FirestoreClient client;
    private final List<? extends Mutation> mutations;
    private final TaskCompletionSource<Void> source;

    public QueuedWrite(FirestoreClient client, List<? extends Mutation> mutations, TaskCompletionSource<Void> source) {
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
