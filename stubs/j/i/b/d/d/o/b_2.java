// Stand-in for Play services (common.api.ApiException under its R8 name; Google Sign-In is not served by any registry).
package j.i.b.d.d.o;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b_2 extends ApiException {
    public b_2(Status status) {
        super(status);
    }
}
