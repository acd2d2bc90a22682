package app.meeting;

import android.util.Log;

import j.i.b.d.l.f_2;

/**
 * Ignores the result value and only logs a fixed debug line under the tag.
 */
public final class UserMetaDataListener implements f_2 {
    private final String tag;

    public UserMetaDataListener(String str) {
        this.tag = str;
    }

    @Override
    public final void a(Object obj) {
        String str = this.tag;
        Log.d(str, "userMetaData updated successfully");
    }
}
