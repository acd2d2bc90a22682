package app.meeting;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

import j.i.d.l.r;
import j.i.d.t.f0.u0;
import j.i.d.t.f0.w0;
import j.i.d.t.f0.x0;
import j.i.d.t.g_2;
import j.i.d.t.h_2;
import j.i.d.t.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * After a successful task, takes the snapshot's map, or defaults when snapshot.a() is false,
 * changes it by mode, then writes it to the stored reference.
 */
public final class UserDocumentListener implements OnCompleteListener<h_2> {
    public final int mode;
    public final g_2 firestore;
    public final r user;
    public final String tag;

    public UserDocumentListener(String tag, int mode, r user, g_2 documentReference) {
        this.tag = tag;
        this.mode = mode;
        this.user = user;
        this.firestore = documentReference;
    }

    @Override
    public void onComplete(Task<h_2> task) {
        Map map;
        // These also serve as default values; str2 is reassigned only after the defaults are
        // filled, so the defaults stay empty.
        String str2 = "";
        String str3 = "Basic";
        String str4 = "imageURL";
        if (task.isSuccessful()) {
            h_2 snapshot = task.getResult();
            Map hashMap = new HashMap();
            if (snapshot.a()) {
                String str5 = this.tag;
                StringBuilder sb = new StringBuilder("DocumentSnapshot data: ");
                sb.append(snapshot.a(h_2.a.e));
                Log.d(str5, sb.toString());
                // Existing fields are kept as read; only the fields for the current mode change
                // below.
                map = snapshot.a(h_2.a.e);
            } else {
                Log.d(this.tag, "No such document");
                // Defaults for a missing document: empty strings, userType "Basic", and audio and
                // video preferences on.
                hashMap.put("country", str2);
                hashMap.put("userType", str3);
                hashMap.put("profileName", str2);
                hashMap.put(str4, str2);
                hashMap.put("timeZone", str2);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("videoOn", true);
                hashMap2.put("audioOn", true);
                hashMap.put("meetingPreferences", hashMap2);
                map = hashMap;
            }
            // Mode 1 refreshes imageURL and profileName from the user; mode 2 sets timeZone; any
            // other mode writes the map unchanged.
            int i = this.mode;
            if (i == 1) {
                Map map2 = map;
                // A null k() leaves imageURL as the empty string.
                if (this.user.k() != null) {
                    str2 = this.user.k().toString();
                }
                map2.put(str4, str2);
                // The cast requires user to be a c0; any other r throws ClassCastException.
                map2.put("profileName", ((DefaultFirebaseUser) this.user).c.d);
            } else if (i == 2) {
                // Stores the device's default zone ID as it is at write time.
                map.put("timeZone", TimeZone.getDefault().getID());
            }
            g_2 reference = this.firestore;
            if (reference == null) {
                throw null;
            }
            y options = y.c;
            j.i.b.e.e0.d.b((Object) map, (Object) "Provided data must not be null.");
            j.i.b.e.e0.d.b((Object) options, (Object) "Provided options must not be null.");
            w0 parsedData;
            // options is always y.c here; options.a selects MergeSet parsing, otherwise Set
            // parsing with no mask.
            if (options.a) {
                j.i.d.t.c0 dataReader = reference.b.f;
                j.i.d.t.h0.r.c mergeFieldPaths = options.b;
                if (dataReader == null) {
                    throw null;
                }
                x0 x0Var = x0.MergeSet;
                u0 u0Var = new u0(x0Var);
                j.i.d.t.h0.m_2 a2 = dataReader.a(map, u0Var.a());
                if (mergeFieldPaths != null) {
                    // every field of the mask must appear in the parsed data or its transforms
                    Iterator<j.i.d.t.h0.j_2> it = mergeFieldPaths.a_5.iterator();
                    while (it.hasNext()) {
                        j.i.d.t.h0.a fieldPath = it.next();
                        boolean found = false;
                        Iterator<j.i.d.t.h0.j_2> it2 = u0Var.b.iterator();
                        while (it2.hasNext()) {
                            if (fieldPath.c(it2.next())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            Iterator<j.i.d.t.h0.r.d> it3 = u0Var.c.iterator();
                            while (it3.hasNext()) {
                                if (fieldPath.c(it3.next().a)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            StringBuilder sb = new StringBuilder("Field '");
                            sb.append(fieldPath.i());
                            sb.append("' is specified in your field mask but not in your input data.");
                            throw new IllegalArgumentException(sb.toString());
                        }
                    }
                    // keep only the transforms covered by the mask
                    ArrayList arrayList = new ArrayList();
                    // Unlike mask fields, transforms that no mask path covers are dropped without
                    // an error.
                    for (j.i.d.t.h0.r.d transform : u0Var.c) {
                        j.i.d.t.h0.j_2 path = transform.a;
                        Iterator<j.i.d.t.h0.j_2> it4 = mergeFieldPaths.a_5.iterator();
                        while (it4.hasNext()) {
                            if (it4.next().c(path)) {
                                arrayList.add(transform);
                                break;
                            }
                        }
                    }
                    List transforms = Collections.unmodifiableList(arrayList);
                    parsedData = new w0(a2, mergeFieldPaths, transforms);
                } else {
                    // With no explicit mask, the mask is built from every parsed field path.
                    parsedData = new w0(a2, new j.i.d.t.h0.r.c(u0Var.b), Collections.unmodifiableList(u0Var.c));
                }
            } else {
                j.i.d.t.c0 dataReader2 = reference.b.f;
                if (dataReader2 == null) {
                    throw null;
                }
                x0 x0Var2 = x0.Set;
                u0 u0Var2 = new u0(x0Var2);
                j.i.d.t.h0.m_2 a4 = dataReader2.a(map, u0Var2.a());
                // The null mask here makes the write below use m_2 instead of j_2.
                parsedData = new w0(a4, null, Collections.unmodifiableList(u0Var2.c));
            }
            j.i.d.t.f0.c0 client = reference.b.h;
            j.i.d.t.h0.g_2 key = reference.a_5;
            j.i.d.t.h0.r.k_2 precondition = j.i.d.t.h0.r.k_2.c;
            ArrayList arrayList2 = new ArrayList();
            j.i.d.t.h0.r.c fieldMask = parsedData.b;
            // A mask selects j_2, otherwise m_2; both use the k_2.c precondition.
            if (fieldMask != null) {
                arrayList2.add(new j.i.d.t.h0.r.j_2(key, parsedData.a, fieldMask, precondition));
            } else {
                arrayList2.add(new j.i.d.t.h0.r.m_2(key, parsedData.a, precondition));
            }
            // The transform write is added only when transforms exist, and always after the data
            // write.
            if (!parsedData.c.isEmpty()) {
                arrayList2.add(new j.i.d.t.h0.r.n_2(key, parsedData.c));
            }
            client.a();
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            client.c.a(new j.i.d.t.f0.u(client, arrayList2, completionSource));
            // The write's outcome is only logged; nothing is reported further.
            Task writeTask = completionSource.getTask().continueWith(j.i.d.t.k0.m_2.b, j.i.d.t.k0.u.b);
            UserMetaDataListener userMetaDataListener = new UserMetaDataListener(this.tag);
            Task taskImpl = writeTask;
            taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, userMetaDataListener);
            FailureLogger failureLogger = new FailureLogger(this.tag);
            taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureLogger);
        } else {
            // A failed read skips the write; only the exception is logged.
            Log.d(this.tag, "get failed with ", task.getException());
        }
    }
}
