// Stand-in for the Jitsi Meet SDK (not served by any registry): the static hooks a host activity
// forwards to. It hands permission results to the listener of the last request and ends the active
// conference on Back.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.modules.core.PermissionListener;

public class JitsiMeetActivityDelegate {
    private static PermissionListener permissionListener;

    /** The view whose conference is under way; set by JitsiMeetView. */
    static JitsiMeetView activeView;

    private JitsiMeetActivityDelegate() {
    }

    /**
     * Ends the conference here directly, whereas the SDK passes Back to its React Native instance.
     */
    public static void onBackPressed() {
        if (activeView != null) {
            activeView.leave();
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Host hooks are empty here; the SDK forwards them to its React Native instance manager.
     */
    public static void onHostDestroy(Activity activity) {
    }

    public static void onHostPause(Activity activity) {
    }

    public static void onHostResume(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        activity.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
