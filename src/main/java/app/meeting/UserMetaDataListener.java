/*
 * Success listener for the user document write in UserDocumentListener. It ignores the result and
 * logs a fixed debug message under tag.
 */
package app.meeting;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UserMetaDataListener implements OnSuccessListener {
    private final String tag;

    public UserMetaDataListener(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.tag;
        Log.d(str, "userMetaData updated successfully");
    }
}
