// Stand-in for Cloud Firestore (not served by any registry): core.FirestoreClient. It is the
// in-memory store itself: documents by path ("collection/id") and the snapshot listeners on them. Cloud
// Functions (FirebaseFunctions) keeps its data here too.
package com.google.firebase.firestore.core;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirestoreClient {
    /** The queue that runs writes on the main thread. */
    public final AsyncQueue asyncQueue = new AsyncQueue();
    private final Map<String, HashMap<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    /** This store is never terminated. */
    public void verifyNotTerminated() {
    }

    public Task<DocumentSnapshot> get(DocumentKey key) {
        return FirebaseApp.post(() -> snapshot(key.path));
    }

    /** Adds the listener; it gets the document now and after every write to it, until it is removed. */
    public ListenerRegistration listen(DocumentKey key, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> onPath = listeners.computeIfAbsent(key.path, path -> new ArrayList<>());
        onPath.add(listener);
        tell(onPath, listener, snapshot(key.path));
        return () -> onPath.remove(listener);
    }

    /** Applies the mutations, all or none, then tells the listeners of each changed document. */
    public void write(List<? extends Mutation> mutations) throws FirebaseFirestoreException {
        Map<String, HashMap<String, Object>> changed = new LinkedHashMap<>();
        for (Mutation mutation : mutations) {
            String path = mutation.key.path;
            changed.put(path, mutation.apply(changed.containsKey(path) ? changed.get(path) : documents.get(path)));
        }
        documents.putAll(changed);
        for (String path : changed.keySet()) {
            notifyListeners(path);
        }
    }

    /** A copy of the stored document, or null (server side: used by the functions). */
    public HashMap<String, Object> read(String path) {
        return ObjectValue.copy(documents.get(path));
    }

    /** Stores the document as given (server side: used by the functions). */
    public void put(String path, HashMap<String, Object> document) {
        documents.put(path, ObjectValue.copy(document));
        notifyListeners(path);
    }

    private void notifyListeners(String path) {
        DocumentSnapshot changed = snapshot(path);
        List<EventListener<DocumentSnapshot>> onPath = listeners.getOrDefault(path, new ArrayList<>());
        for (EventListener<DocumentSnapshot> listener : new ArrayList<>(onPath)) {
            tell(onPath, listener, changed);
        }
    }

    /** The listener hears of the document on the main thread, apart from the write that changed it, unless removed by then. */
    private static void tell(List<EventListener<DocumentSnapshot>> onPath, EventListener<DocumentSnapshot> listener, DocumentSnapshot document) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onPath.contains(listener)) listener.onEvent(document, null);
        });
    }

    private DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(ObjectValue.copy(documents.get(path)));
    }
}
