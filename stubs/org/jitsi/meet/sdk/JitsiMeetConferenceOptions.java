// Stand-in for the Jitsi Meet SDK (not served by any registry): the immutable options a conference
// is joined with, made by its Builder.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

public class JitsiMeetConferenceOptions {
    private final URL serverURL;
    private final String room;
    private final String meetingPassword;
    private final Bundle metadata;
    private final boolean host;
    private final String subject;
    private final boolean audioMuted;
    private final boolean audioOnly;
    private final boolean videoMuted;
    private final Bundle featureFlags;
    private final JitsiMeetUserInfo userInfo;

    private JitsiMeetConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
        meetingPassword = builder.meetingPassword;
        metadata = new Bundle(builder.metadata);
        host = builder.host;
        subject = builder.subject;
        audioMuted = builder.audioMuted;
        audioOnly = builder.audioOnly;
        videoMuted = builder.videoMuted;
        featureFlags = new Bundle(builder.featureFlags);
        userInfo = builder.userInfo;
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
        private String meetingPassword;
        private final Bundle metadata = new Bundle();
        private boolean host;
        private String subject;
        private boolean audioMuted;
        private boolean audioOnly;
        private boolean videoMuted;
        private final Bundle featureFlags = new Bundle();
        private JitsiMeetUserInfo userInfo;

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

        /** A null password means the meeting has none. */
        public Builder setMeetingPassword(String meetingPassword) {
            this.meetingPassword = meetingPassword;
            return this;
        }

        public Builder setMetadata(String key, String value) {
            metadata.putString(key, value);
            return this;
        }

        public Builder setHost(boolean host) {
            this.host = host;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setAudioMuted(boolean audioMuted) {
            this.audioMuted = audioMuted;
            return this;
        }

        public Builder setAudioOnly(boolean audioOnly) {
            this.audioOnly = audioOnly;
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            this.videoMuted = videoMuted;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.putBoolean(flag, value);
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
