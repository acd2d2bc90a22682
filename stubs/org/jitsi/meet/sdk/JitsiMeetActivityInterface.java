// Stand-in for the Jitsi Meet SDK (not served by any registry): the interface a host activity
// implements so the SDK can ask it for permissions.
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionListener;

public interface JitsiMeetActivityInterface {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
