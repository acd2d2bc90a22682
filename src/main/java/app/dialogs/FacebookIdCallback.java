/*
 * Handles the Graph API response for the signed-in Facebook user: it reads the user's id and
 * stores it as the facebook_account_id preference on the owner's login activity.
 */
package app.dialogs;

import app.meeting.PreferencesKt;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import in.quadanex.activities.SocialLoginActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookIdCallback implements GraphRequest.GraphJSONObjectCallback {
    public final SocialLoginActivity.FacebookLoginCallback owner;

    public FacebookIdCallback(SocialLoginActivity.FacebookLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompleted(JSONObject jSONObject, GraphResponse response) {
        try {
            // getString throws JSONException when the response has no id. The exception is caught
            // and printed, and no preference is written.
            String string = jSONObject.getString("id");
            SocialLoginActivity socialLoginActivity = owner.activity;
            Intrinsics.checkNotNullExpressionValue(string, "id");
            PreferencesKt.setPreference(socialLoginActivity, "facebook_account_id", string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
