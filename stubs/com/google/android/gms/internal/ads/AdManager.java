// Stand-in for Google Mobile Ads (not served by any registry): the interface of a loaded interstitial's ad manager.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface AdManager {
    boolean isLoaded() throws RemoteException;
}
