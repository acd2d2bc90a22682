// Stand-in for the Jitsi Meet SDK (not served by any registry): the conference events a
// JitsiMeetView reports, each with a map of event data.
package org.jitsi.meet.sdk;

import java.util.Map;

public interface JitsiMeetViewListener {
    void onConferenceJoined(Map<String, ?> data);

    void onConferenceTerminated(Map<String, ?> data);

    void onConferenceWillJoin(Map<String, ?> data);

    void onParticipantJoined(Map<String, ?> data);

    void onParticipantLeft(Map<String, ?> data);

    void onSetPassword(Map<String, ?> data);
}
