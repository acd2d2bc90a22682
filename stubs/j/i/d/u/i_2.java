// Stand-in for Cloud Functions (not served by any registry): FirebaseFunctionsException under its R8 name
// (a = the error code, b = the details the function sent).
package j.i.d.u;

public class i_2 extends Exception {
    public final String a;
    public final Object b;

    public i_2(String message, String code, Object details) {
        super(message);
        this.a = code;
        this.b = details;
    }
}
