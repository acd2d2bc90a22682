// Stand-in for Google Mobile Ads (not served by any registry): InterstitialAd under its R8 name. No ad is ever
// served here: loading leaves it not loaded, and show() does nothing.
package j.i.b.d.a;

import android.content.Context;
import android.util.Log;

import j.i.b.d.g.a.ln2;

public class l_2 {
    public final ln2 a = new ln2();

    public l_2(Context context) {
    }

    /** setAdUnitId: no ad network here, so the unit is not kept. */
    public void a(String adUnitId) {
    }

    /** setAdListener: no ad ever loads or closes here, so the listener is not kept. */
    public void a(c listener) {
    }

    /** loadAd: no ad network here, so nothing loads. */
    public void a(e request) {
    }

    /** show */
    public void a() {
        if (a.e == null) {
            Log.w("Ads", "The interstitial has not loaded.");
        }
    }
}
