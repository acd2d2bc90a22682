/*
 * A closed set of meeting outcomes delivered through callbacks. Cases with no state are shared
 * INSTANCE singletons. Cases that carry a message, meeting details or join settings keep them in
 * final fields, with value-based equals, hashCode and toString. The handlers here send
 * AccessDenied, NetworkError, MeetingClosed and, wrapped in Either.Left, UnknownError. The
 * stateless cases define no equals of their own, so receivers should tell cases apart with
 * instanceof.
 */
package app.meeting;

import in.quadanex.models.MeetingDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MeetingResult {
    public MeetingResult() {
    }

    /**
     * Every subclass reaches this through super(null), except MeetingEnded, which uses the
     * implicit no-argument path.
     */
    public MeetingResult(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * ErrorResultHandler sends this for every failure that is not a FirebaseNetworkException.
     */
    public static final class AccessDenied extends MeetingResult {
        /**
         * The constructor is public, so other instances may exist. A == test against INSTANCE then
         * fails while instanceof still matches, because equality here is identity.
         */
        public static final AccessDenied INSTANCE = new AccessDenied();

        public AccessDenied() {
            super(null);
        }
    }

    public static final class GenericError extends MeetingResult {
        public final String message;

        /**
         * The message is stored as given, including null.
         */
        public GenericError(String message) {
            super(null);
            this.message = message;
        }

        /**
         * Equality rests on Intrinsics.areEqual over the messages; a null message hashes to 0.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof GenericError) && Intrinsics.areEqual(this.message, ((GenericError) obj).message);
            }
            return true;
        }

        public int hashCode() {
            String str = this.message;
            return str != null ? str.hashCode() : 0;
        }

        /**
         * Example: new GenericError(null) prints as GenericError(message=null).
         */
        public String toString() {
            StringBuilder sb = new StringBuilder("GenericError(message=");
            sb.append(this.message);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class MeetingClosed extends MeetingResult {
        /**
         * CancelledFailureHandler sends this when the update request started by UserUpdateListener
         * fails.
         */
        public static final MeetingClosed INSTANCE = new MeetingClosed();

        public MeetingClosed() {
            super(null);
        }
    }

    /**
     * Has no fields, no INSTANCE and no equals override, so two MeetingEnded objects are equal
     * only when they are the same object.
     */
    public static final class MeetingEnded extends MeetingResult {
    }

    public static final class MeetingIdNotFound extends MeetingResult {
        /**
         * Compared and hashed by message alone, like GenericError. MeetingIdNotFound("x") never
         * equals GenericError("x"), because equals checks the class first.
         */
        public final String message;

        public MeetingIdNotFound(String message) {
            super(null);
            this.message = message;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof MeetingIdNotFound) && Intrinsics.areEqual(this.message, ((MeetingIdNotFound) obj).message);
            }
            return true;
        }

        public int hashCode() {
            String str = this.message;
            return str != null ? str.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("MeetingIdNotFound(message=");
            sb.append(this.message);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class MeetingLocked extends MeetingResult {
        /**
         * Follows the same shared-singleton pattern as AccessDenied: no fields and identity
         * equality.
         */
        public static final MeetingLocked INSTANCE = new MeetingLocked();

        public MeetingLocked() {
            super(null);
        }
    }

    public static final class MeetingNotStarted extends MeetingResult {
        /**
         * Equality and hash delegate to MeetingDetails, so two instances match exactly when their
         * details are equal under that class's equals; null details hash to 0.
         */
        public final MeetingDetails meetingDetails;

        public MeetingNotStarted(MeetingDetails meetingDetails2) {
            super(null);
            this.meetingDetails = meetingDetails2;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof MeetingNotStarted) && Intrinsics.areEqual(this.meetingDetails, ((MeetingNotStarted) obj).meetingDetails);
            }
            return true;
        }

        public int hashCode() {
            MeetingDetails meetingDetails2 = this.meetingDetails;
            if (meetingDetails2 != null) {
                return meetingDetails2.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("MeetingNotStarted(meetingDetails=");
            sb.append(this.meetingDetails);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class MeetingPasswordInvalid extends MeetingResult {
        public final String message;

        public MeetingPasswordInvalid(String message) {
            super(null);
            this.message = message;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof MeetingPasswordInvalid) && Intrinsics.areEqual(this.message, ((MeetingPasswordInvalid) obj).message);
            }
            return true;
        }

        public int hashCode() {
            String str = this.message;
            return str != null ? str.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("MeetingPasswordInvalid(message=");
            sb.append(this.message);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class MeetingPasswordRequired extends MeetingResult {
        /**
         * All four fields take part in equals and hashCode, so two results for the same meeting
         * differ if either the audio flag or the video flag differs.
         */
        public final boolean isAudioOn;
        public final boolean isVideoOn;
        public final String message;
        public final String meetingId;

        public MeetingPasswordRequired(String message, String meetingId, boolean isAudioOn, boolean isVideoOn) {
            super(null);
            this.message = message;
            this.meetingId = meetingId;
            this.isAudioOn = isAudioOn;
            this.isVideoOn = isVideoOn;
        }

        /**
         * Checks identity, then the class, then message and meetingId with the null-tolerant
         * Intrinsics.areEqual, then both flags; the first mismatch returns false.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MeetingPasswordRequired) {
                    MeetingPasswordRequired meetingPasswordRequired = (MeetingPasswordRequired) obj;
                    if (Intrinsics.areEqual(this.message, meetingPasswordRequired.message) && Intrinsics.areEqual(this.meetingId, meetingPasswordRequired.meetingId)) {
                        if (this.isAudioOn == meetingPasswordRequired.isAudioOn) {
                            if (this.isVideoOn == meetingPasswordRequired.isVideoOn) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the fields with a multiplier of 31, counting a null string as 0 and each flag
         * as 1 or 0. Example: a null message, null meetingId, audio on and video off give
         * ((0*31+0)*31+1)*31+0 = 31.
         */
        public int hashCode() {
            String str = this.message;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.meetingId;
            if (str2 != null) {
                i = str2.hashCode();
            }
            int i2 = (hashCode + i) * 31;
            int i3 = (i2 + (this.isAudioOn ? 1 : 0)) * 31;
            return i3 + (this.isVideoOn ? 1 : 0);
        }

        public String toString() {
            // Example output: MeetingPasswordRequired(message=m, meetingId=42, isAudioOn=true,
            // isVideoOn=false).
            StringBuilder sb = new StringBuilder("MeetingPasswordRequired(message=");
            sb.append(this.message);
            sb.append(", meetingId=");
            sb.append(this.meetingId);
            sb.append(", isAudioOn=");
            sb.append(this.isAudioOn);
            sb.append(", isVideoOn=");
            sb.append(this.isVideoOn);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * ErrorResultHandler sends this only for com.google.firebase.FirebaseNetworkException failures.
     */
    public static final class NetworkError extends MeetingResult {
        public static final NetworkError INSTANCE = new NetworkError();

        public NetworkError() {
            super(null);
        }
    }

    public static final class ServerError extends MeetingResult {
        public static final ServerError INSTANCE = new ServerError();

        public ServerError() {
            super(null);
        }
    }

    public static final class UnknownError extends MeetingResult {
        /**
         * LoadErrorHandler sends this wrapped in Either.Left rather than on its own, unlike the
         * other handlers' results.
         */
        public static final UnknownError INSTANCE = new UnknownError();

        public UnknownError() {
            super(null);
        }
    }
}
