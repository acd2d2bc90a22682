// Stand-in for Google Mobile Ads (not served by any registry): the MobileAds singleton under its R8 name.
// Initialising needs no adapters here; the listener hears that it is done (on the main thread).
package j.i.b.d.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j.i.b.d.a.x.b_2;
import j.i.b.d.a.x.c;

public final class on2 {
    private static final on2 instance = new on2();

    private on2() {
    }

    public static on2 c() {
        return instance;
    }

    /** MobileAds.initialize */
    public void a(Context context, String appId, c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2() {
        }));
    }
}
