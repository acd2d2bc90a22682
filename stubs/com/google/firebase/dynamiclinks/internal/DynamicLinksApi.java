// Stand-in for Firebase Dynamic Links (not served by any registry): the Dynamic Links API client. No dynamic-link
// service exists here, so no link has pending data: the call's task completes (on the main thread) with null and
// the app reads the intent's own data.
package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class DynamicLinksApi {
    public Task<PendingDynamicLinkData> doWrite(int method, GetDynamicLinkImpl call) {
        return FirebaseApp.post(() -> null);
    }
}
