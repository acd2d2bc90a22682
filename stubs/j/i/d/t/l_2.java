// Stand-in for Cloud Firestore (not served by any registry): FieldValue under its R8 name; c is its delete sentinel.
package j.i.d.t;

public abstract class l_2 {
    public static final class c extends l_2 {
    }
}
