// Thin class for Play services statics merged by R8 under this name: Preconditions and SafeParcelableSerializer
// (served, play-services-basement), and GoogleSignIn.getSignedInAccountFromIntent (Google Sign-In stand-in:
// the account is the result intent's extra "googleSignInAccount").
package j.g.c1.o0;

import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class x {
    private x() {
    }

    /** Preconditions.checkNotNull */
    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Preconditions.checkNotEmpty */
    public static String b(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    /** GoogleSignIn.getSignedInAccountFromIntent: fails with an ApiException when the intent has no account. */
    public static Task<GoogleSignInAccount> a(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra("googleSignInAccount");
        if (account == null) {
            return Tasks.forException(new j.i.b.d.d.o.b_2(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        return Tasks.forResult(account);
    }

    /** SafeParcelableSerializer.deserializeFromIntentExtra */
    public static <T extends SafeParcelable> T a(Intent intent, String key, Parcelable.Creator<T> creator) {
        return SafeParcelableSerializer.deserializeFromIntentExtra(intent, key, creator);
    }
}
