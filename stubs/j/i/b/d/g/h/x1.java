// Stand-in for Firebase Auth internals (not served by any registry): the out-of-band request types under their
// R8 name (b = the request-type code).
package j.i.b.d.g.h;

public enum x1 {
    PASSWORD_RESET(1);

    public final int b;

    x1(int code) {
        this.b = code;
    }
}
