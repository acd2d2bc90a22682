// Stand-in for Google Mobile Ads (not served by any registry): the interface of a loaded interstitial's ad manager.
package j.i.b.d.g.a;

import android.os.RemoteException;

public interface ko2 {
    /** isLoaded */
    boolean Q() throws RemoteException;
}
