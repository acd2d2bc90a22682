/*
 * Models the state of a meeting operation as one of three subclasses: Success holding data, Error
 * holding a MeetingResult failure, and Progress holding a loading flag. Each subclass compares by
 * its single field and prints as Name(field=value). Two instances of the same subclass with equal
 * payloads are therefore equal and hash alike, so they work as set members or map keys. The static
 * error factory builds an Error without naming the subclass.
 */
package unnamed;

import app.meeting.MeetingResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    public Result() {
    }

    public static final <T> Result<T> error(MeetingResult failure) {
        return new Error<>(failure);
    }

    public static final class Success<T> extends Result<T> {
        public final T data;

        public Success(T data) {
            super();
            this.data = data;
        }

        /**
         * Matches only another Success whose data is equal under Intrinsics.areEqual, which treats
         * two nulls as equal. Because of erasure the type argument is not compared, so a
         * Success<String> with "a" equals a Success<Object> with "a".
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Success) {
                    Success other = (Success)o;
                    if (Intrinsics.areEqual(this.data, other.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            T value = this.data;
            // Null data hashes to 0, which agrees with the null-safe equality check.
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Success(data=");
            // StringBuilder prints null data as "null", giving Success(data=null).
            builder.append(this.data);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Error<T> extends Result<T> {
        public final MeetingResult failure;

        public Error(MeetingResult failure) {
            super();
            this.failure = failure;
        }

        public boolean equals(Object o) {
            if (this != o) {
                // The check names Error exactly, so an Error never equals a Success or a Progress,
                // even when their payloads are equal.
                if (o instanceof Error) {
                    Error other = (Error)o;
                    if (Intrinsics.areEqual(this.failure, other.failure)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            MeetingResult value = this.failure;
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Error(failure=");
            builder.append(this.failure);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Progress<T> extends Result<T> {
        public final boolean loading;

        public Progress(boolean loading) {
            super();
            this.loading = loading;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Progress) {
                    Progress other = (Progress)o;
                    if (this.loading == other.loading) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            boolean value = this.loading;
            // Both branches give 1 for true and 0 for false, so Progress(true) hashes to 1 and
            // Progress(false) hashes to 0.
            return value ? 1 : (value ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Progress(loading=");
            builder.append(this.loading);
            builder.append(")");
            return builder.toString();
        }
    }
}
