/*
 * Success listener for a user document read. It converts an existing snapshot to a UserProfile
 * through toObject and passes it to the callback.
 */
package app.meeting;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import in.quadanex.models.UserProfile;

import kotlin.jvm.functions.Function1;

public final class UserProfileHandler<TResult> implements OnSuccessListener {
    public final Function1 callback;

    public UserProfileHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result must be a DocumentSnapshot; anything else throws ClassCastException
        // before the callback runs.
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        // Reports a UserProfile only when the document exists, otherwise null, the same value
        // ProfileFailureHandler sends.
        if (snapshot.exists()) {
            this.callback.invoke(snapshot.toObject(UserProfile.class));
        } else {
            this.callback.invoke(null);
        }
    }
}
