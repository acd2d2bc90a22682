// Stand-in for Cloud Functions (not served by any registry): HttpsCallableResult under its R8 name (a = the data).
package j.i.d.u;

public final class o_2 {
    public final Object a;

    public o_2(Object data) {
        this.a = data;
    }
}
