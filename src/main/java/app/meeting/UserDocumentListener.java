/*
 * Completion handler for a Firestore document read that rewrites the user's document. It takes the
 * existing fields, or a default profile when no document exists, overwrites the fields chosen by
 * mode, and writes the map back with merge options. The write goes through Firestore's data
 * reader, mutation classes and client queue directly, and its success or failure is only logged
 * under tag. A failed read logs its exception and writes nothing.
 */
package app.meeting;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.ParseAccumulator;
import com.google.firebase.firestore.core.ParsedSetData;
import com.google.firebase.firestore.core.QueuedWrite;
import com.google.firebase.firestore.core.UserDataSource;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.FieldTransform;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.model.mutation.SetMutation;
import com.google.firebase.firestore.model.mutation.TransformMutation;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * After a successful task, takes the snapshot's map, or defaults when the document does not exist,
 * changes it by mode, then writes it to the stored reference.
 */
public final class UserDocumentListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * A value of 1 copies the user's photo URL and display name, and 2 sets the device time zone.
     * Any other value writes the fields back unchanged.
     */
    public final int mode;
    /**
     * The document the merged map is written to. A null reference throws once the read has
     * succeeded.
     */
    public final DocumentReference firestore;
    /**
     * Read only in mode 1.
     */
    public final FirebaseUser user;
    public final String tag;

    public UserDocumentListener(String tag, int mode, FirebaseUser user, DocumentReference documentReference) {
        this.tag = tag;
        this.mode = mode;
        this.user = user;
        this.firestore = documentReference;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        Map map;
        // These also serve as default values; value is reassigned only after the defaults are
        // filled, so the defaults stay empty.
        String value = "";
        String basicUserType = "Basic";
        String imageUrlKey = "imageURL";
        // Only a successful task leads to a write. A successful read of a missing document still
        // writes the defaults.
        if (task.isSuccessful()) {
            DocumentSnapshot snapshot = task.getResult();
            // Used only when the document is missing; for an existing document, its own map is
            // changed instead.
            Map hashMap = new HashMap();
            if (snapshot.exists()) {
                String logTag = this.tag;
                StringBuilder sb = new StringBuilder("DocumentSnapshot data: ");
                // getData runs twice, once for the log line and once for the map. NONE makes
                // pending server timestamps read as null.
                sb.append(snapshot.getData(DocumentSnapshot.ServerTimestampBehavior.NONE));
                Log.d(logTag, sb.toString());
                map = snapshot.getData(DocumentSnapshot.ServerTimestampBehavior.NONE);
            } else {
                Log.d(this.tag, "No such document");
                // Example for a missing document in mode 2: country, profileName and imageURL are
                // empty and userType is Basic. timeZone holds the default zone ID, such as
                // Europe/Paris, and meetingPreferences has videoOn and audioOn set to true.
                hashMap.put("country", value);
                hashMap.put("userType", basicUserType);
                hashMap.put("profileName", value);
                hashMap.put(imageUrlKey, value);
                hashMap.put("timeZone", value);
                HashMap meetingPreferences = new HashMap();
                meetingPreferences.put("videoOn", true);
                meetingPreferences.put("audioOn", true);
                hashMap.put("meetingPreferences", meetingPreferences);
                map = hashMap;
            }
            // The mode fields are written after the defaults, so they override both stored and
            // default values.
            if (this.mode == 1) {
                // A null photo URL leaves imageURL as the empty string.
                if (this.user.getPhotoUrl() != null) {
                    value = this.user.getPhotoUrl().toString();
                }
                map.put(imageUrlKey, value);
                // The cast requires user to be a DefaultFirebaseUser; any other FirebaseUser throws ClassCastException.
                map.put("profileName", ((DefaultFirebaseUser) this.user).userInfo.displayName);
            } else if (this.mode == 2) {
                map.put("timeZone", TimeZone.getDefault().getID());
            }
            DocumentReference reference = this.firestore;
            // A null reference throws NullPointerException here, after the map is built but before
            // parsing.
            if (reference == null) {
                throw null;
            }
            // MERGE_ALL_FIELDS sets merge and carries no field mask. So the merge branch below
            // takes its else path and writes only the fields present in map.
            SetOptions options = SetOptions.MERGE_ALL_FIELDS;
            Preconditions.checkNotNull(map, "Provided data must not be null.");
            Preconditions.checkNotNull(options, "Provided options must not be null.");
            ParsedSetData parsedData;
            // options is always MERGE_ALL_FIELDS here; options.merge selects MergeSet parsing, otherwise Set
            // parsing with no mask.
            if (options.merge) {
                UserDataReader dataReader = reference.firestore.userDataReader;
                FieldMask mergeFieldPaths = options.fieldMask;
                if (dataReader == null) {
                    throw null;
                }
                UserDataSource source = UserDataSource.MergeSet;
                ParseAccumulator accumulator = new ParseAccumulator(source);
                // Parsing records each leaf field path in the accumulator's field mask. Sentinel
                // values, such as server timestamps, are recorded as field transforms.
                ObjectValue parsedValue = dataReader.convertAndParseDocumentData(map, accumulator.rootContext());
                if (mergeFieldPaths != null) {
                    // every field of the mask must appear in the parsed data or its transforms
                    Iterator<FieldPath> it = mergeFieldPaths.mask.iterator();
                    // A mask path counts as supplied when it is a prefix of a parsed field or of a
                    // transform's path. For example, meetingPreferences matches
                    // meetingPreferences.videoOn.
                    while (it.hasNext()) {
                        BasePath fieldPath = it.next();
                        boolean found = false;
                        Iterator<FieldPath> it2 = accumulator.fieldMask.iterator();
                        while (it2.hasNext()) {
                            if (fieldPath.isPrefixOf(it2.next())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            Iterator<FieldTransform> it3 = accumulator.fieldTransforms.iterator();
                            while (it3.hasNext()) {
                                if (fieldPath.isPrefixOf(it3.next().fieldPath)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            StringBuilder sb = new StringBuilder("Field '");
                            sb.append(fieldPath.canonicalString());
                            sb.append("' is specified in your field mask but not in your input data.");
                            // A mask path that is missing from the data fails the whole write
                            // before anything is queued.
                            throw new IllegalArgumentException(sb.toString());
                        }
                    }
                    // keep only the transforms covered by the mask
                    ArrayList coveredTransforms = new ArrayList();
                    for (FieldTransform transform : accumulator.fieldTransforms) {
                        FieldPath path = transform.fieldPath;
                        Iterator<FieldPath> it4 = mergeFieldPaths.mask.iterator();
                        while (it4.hasNext()) {
                            if (it4.next().isPrefixOf(path)) {
                                coveredTransforms.add(transform);
                                break;
                            }
                        }
                    }
                    List transforms = Collections.unmodifiableList(coveredTransforms);
                    parsedData = new ParsedSetData(parsedValue, mergeFieldPaths, transforms);
                } else {
                    // This branch is the one used here. The mask holds every field path parsed
                    // from map, so fields that are in the stored document but not in map are left
                    // as they are.
                    parsedData = new ParsedSetData(parsedValue, new FieldMask(accumulator.fieldMask), Collections.unmodifiableList(accumulator.fieldTransforms));
                }
            } else {
                UserDataReader dataReader2 = reference.firestore.userDataReader;
                if (dataReader2 == null) {
                    throw null;
                }
                UserDataSource source2 = UserDataSource.Set;
                ParseAccumulator accumulator2 = new ParseAccumulator(source2);
                ObjectValue parsedValue2 = dataReader2.convertAndParseDocumentData(map, accumulator2.rootContext());
                // The null mask here makes the write below use SetMutation instead of PatchMutation.
                parsedData = new ParsedSetData(parsedValue2, null, Collections.unmodifiableList(accumulator2.fieldTransforms));
            }
            FirestoreClient client = reference.firestore.client;
            DocumentKey key = reference.key;
            Precondition precondition = Precondition.NONE;
            ArrayList mutations = new ArrayList();
            // With MERGE_ALL_FIELDS this mask is non-null, so the base write is a PatchMutation.
            FieldMask fieldMask = parsedData.fieldMask;
            // A mask selects PatchMutation, otherwise SetMutation; both use the NONE precondition.
            if (fieldMask != null) {
                mutations.add(new PatchMutation(key, parsedData.data, fieldMask, precondition));
            } else {
                mutations.add(new SetMutation(key, parsedData.data, precondition));
            }
            // Transforms go into a second mutation after the base write, and only when parsing
            // found any.
            if (!parsedData.fieldTransforms.isEmpty()) {
                mutations.add(new TransformMutation(key, parsedData.fieldTransforms));
            }
            // Throws before anything is queued if the Firestore client has been terminated.
            client.verifyNotTerminated();
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            // The queued write completes completionSource. enqueueAndForget returns no handle, so
            // that source's task is the only way to see the outcome.
            client.asyncQueue.enqueueAndForget(new QueuedWrite(client, mutations, completionSource));
            // The transformer rethrows a failed write's exception and otherwise yields null, so
            // the listeners see a Void result.
            Task writeTask = completionSource.getTask().continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER);
            UserMetaDataListener userMetaDataListener = new UserMetaDataListener(this.tag);
            // Both listeners run on the main thread. Success and failure are only logged, and no
            // result reaches any caller.
            writeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, userMetaDataListener);
            FailureLogger failureLogger = new FailureLogger(this.tag);
            writeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureLogger);
        } else {
            // A failed read writes nothing; only the exception is logged.
            Log.d(this.tag, "get failed with ", task.getException());
        }
    }
}
