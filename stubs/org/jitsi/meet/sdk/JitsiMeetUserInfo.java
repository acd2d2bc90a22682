// Stand-in for the Jitsi Meet SDK (not served by any registry): the local user's name and avatar, which the
// stand-in's call screen does not show, so they are not kept.
package org.jitsi.meet.sdk;

import java.net.URL;

public class JitsiMeetUserInfo {
    public JitsiMeetUserInfo() {
    }

    public void setDisplayName(String displayName) {
    }

    public void setAvatar(URL avatar) {
    }
}
