// Stand-in for FirebaseNetworkException (Firebase core, not served by any registry): the failure of a
// request that could not reach the server.
package j.i.d;

public class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }
}
