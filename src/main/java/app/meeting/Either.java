package app.meeting;

import kotlin.jvm.functions.Function1;
import n.j.b.g_2;

/**
 * A value is either a Left or a Right holding one value; fold handles no other subclass.
 */
public abstract class Either<L, R> {
    public Either() {
    }

    public Either(n.j.b.e marker) {
        this();
    }

    /**
     * Applies fnL to a Left's value or fnR to a Right's value; any other subclass throws n.c.
     */
    public final Object fold(Function1<? super L, ? extends Object> fnL, Function1<? super R, ? extends Object> fnR) {
        if (this instanceof Left) {
            return fnL.invoke((L) ((Left) this).value);
        }
        if (this instanceof Right) {
            return fnR.invoke((R) ((Right) this).value);
        }
        throw new n.c();
    }

    public static final class Left<L, R> extends Either<L, R> {
        public final L value;

        public Left(L l) {
            super(null);
            this.value = l;
        }

        /**
         * Left(x) never equals Right(x), even though both hash to x's hashCode.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Left) && g_2.a(this.value, ((Left) obj).value);
            }
            return true;
        }

        /**
         * A null value hashes to 0.
         */
        public int hashCode() {
            L l = this.value;
            return l != null ? l.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = j.c.b.a.a.a("Left(a=");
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
                return (obj instanceof Right) && g_2.a(this.value, ((Right) obj).value);
            }
            return true;
        }

        public int hashCode() {
            R r = this.value;
            return r != null ? r.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = j.c.b.a.a.a("Right(b=");
            sb.append(this.value);
            sb.append(")");
            return sb.toString();
        }
    }
}
