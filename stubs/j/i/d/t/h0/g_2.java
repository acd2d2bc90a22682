// Stand-in for Cloud Firestore (not served by any registry): model.DocumentKey under its R8 name ("collection/id").
package j.i.d.t.h0;

public final class g_2 {
    public final String path;

    public g_2(String path) {
        this.path = path;
    }
}
