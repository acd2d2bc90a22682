/*
 * A two-case result holder: a Left or a Right wraps one value, and fold runs the function that
 * matches the case. Each case compares and hashes only its value, after first checking its own
 * class. So a Left and a Right holding equal values are never equal, even though they hash the
 * same. LoadErrorHandler sends a Left that holds UnknownError.
 */
package app.meeting;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Either<L, R> {
    public Either() {
    }

    /**
     * Lets the subclasses call super(null). The marker argument is ignored, and the constructor
     * only delegates to the no-argument one.
     */
    public Either(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Applies fnL to a Left's value or fnR to a Right's value; any other subclass throws NoWhenBranchMatchedException.
     */
    public final Object fold(Function1<? super L, ? extends Object> fnL, Function1<? super R, ? extends Object> fnR) {
        if (this instanceof Left) {
            // The cast to L is unchecked and erased, so a wrong runtime type shows up only inside
            // fnL.
            return fnL.invoke((L) ((Left) this).value);
        }
        if (this instanceof Right) {
            return fnR.invoke((R) ((Right) this).value);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class Left<L, R> extends Either<L, R> {
        public final L value;

        public Left(L l) {
            super(null);
            this.value = l;
        }

        /**
         * Checks identity first, then the class, then the values through Intrinsics.areEqual,
         * which treats two nulls as equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Left) && Intrinsics.areEqual(this.value, ((Left) obj).value);
            }
            return true;
        }

        public int hashCode() {
            L l = this.value;
            // Example: Left(null) and Right(null) both hash to 0, yet they are not equal.
            return l != null ? l.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Left(a=");
            sb.append(this.value);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Right<L, R> extends Either<L, R> {
        public final R value;

        public Right(R r) {
            super(null);
            this.value = r;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Right) && Intrinsics.areEqual(this.value, ((Right) obj).value);
            }
            return true;
        }

        public int hashCode() {
            R r = this.value;
            return r != null ? r.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Right(b=");
            sb.append(this.value);
            sb.append(")");
            return sb.toString();
        }
    }
}
