// Stand-in for the Jitsi Meet SDK (not served by any registry): the immutable options a conference
// is joined with, made by its Builder. The stand-in's call screen reads only the server and the room, so
// the other options are taken and not kept.
package org.jitsi.meet.sdk;

import java.net.URL;

public class JitsiMeetConferenceOptions {
    private final URL serverURL;
    private final String room;

    private JitsiMeetConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public static class Builder {
        private URL serverURL;
        private String room;

        public Builder() {
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        /**
         * The SDK's builder keeps each such value for the conference; these setters return the
         * builder unchanged.
         */
        public Builder setMeetingPassword(String meetingPassword) {
            return this;
        }

        public Builder setMetadata(String key, String value) {
            return this;
        }

        public Builder setHost(boolean host) {
            return this;
        }

        public Builder setSubject(String subject) {
            return this;
        }

        public Builder setAudioMuted(boolean audioMuted) {
            return this;
        }

        public Builder setAudioOnly(boolean audioOnly) {
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
