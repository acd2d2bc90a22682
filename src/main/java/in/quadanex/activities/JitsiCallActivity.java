/*
 * Runs a Jitsi Meet conference inside an activity. createIntent packs the server, room, password,
 * subject, invite text and media flags into intent extras, and onCreate reads them back under the
 * same keys. onCreate then builds conference options, adds the signed-in Firebase user's name and
 * photo, joins, and shows the meeting view as the whole screen. A view listener logs analytics on
 * join and termination, can show a dialog with the formatted meeting id and password, and returns
 * the meeting id as the activity result. Lifecycle, permission, back-press and new-intent
 * callbacks go to JitsiMeetActivityDelegate, and activeInstance points at the running activity
 * from onCreate until onDestroy.
 */
package in.quadanex.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.dialog.MessageDialog;
import app.dialogs.BaseActivity;
import app.dialogs.SendInviteAction;
import app.meeting.PreferencesKt;

import com.facebook.react.modules.core.PermissionListener;
import com.google.common.base.Strings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

import in.quadanex.R;
import in.quadanex.helpers.AppHelpers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetActivityInterface;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;
import org.jitsi.meet.sdk.JitsiMeetViewListener;

public final class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {
    /**
     * Created in onCreate. It stays null if onCreate throws before creating it, which is why
     * onDestroy checks it.
     */
    public JitsiMeetView meetView;
    /**
     * Room id from the intent, or empty when the extra is missing. It is sent with every logged
     * event and in the result intent.
     */
    public String meetingId = "";
    public String pageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are static, so other code can reach the running call and the intent that
        // started it. activeInstance is cleared again in onDestroy.
        activeInstance = this;
        launchIntent = getIntent();
        String roomId = getIntent().getStringExtra("roomId");
        // Missing string extras become empty strings, so later code never sees null for these
        // values.
        meetingId = roomId == null ? "" : roomId;
        String pageNameValue = getIntent().getStringExtra("pageName");
        pageName = pageNameValue == null ? "" : pageNameValue;
        String meetingPassword = getIntent().getStringExtra("password");
        if (meetingPassword == null) meetingPassword = "";
        String shareMessage = getIntent().getStringExtra("inviteMessage");
        if (shareMessage == null) shareMessage = "";
        String extServerUrl = getIntent().getStringExtra("serverUrl");
        // A missing serverUrl extra and an empty one both fall back to the built-in default
        // address.
        String serverUrlString = Strings.isNullOrEmpty(extServerUrl) ? "https://video.example" : extServerUrl;
        String subject = getIntent().getStringExtra("subject");
        if (subject == null) subject = "";
        // Boolean extras default to false when absent, so a bare intent joins as a non-host with
        // audio and video on and no join dialog.
        boolean isHost = getIntent().getBooleanExtra("isHost", false);
        boolean isAudioOnly = getIntent().getBooleanExtra("isAudioOnly", false);
        boolean isAudioMuted = getIntent().getBooleanExtra("isAudioMuted", false);
        boolean isVideoMuted = getIntent().getBooleanExtra("isVideoMuted", false);
        final boolean showMeetingDialog = getIntent().getBooleanExtra("showMeetingDialog", false);

        // The password, invite text and subject locals are reassigned above, so they cannot be
        // captured by the anonymous listener. Final copies are taken here instead.
        final String finalSubject = subject;
        final String finalMeetingPassword = meetingPassword;
        final String finalShareMessage = shareMessage;

        URL serverUrl;
        try {
            // A string the URL parser rejects, such as one with no scheme, aborts onCreate with a
            // RuntimeException before any view is created.
            serverUrl = new URL(serverUrlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        // emptyToNull turns an empty password into null, so the conference gets no password rather
        // than an empty one. The welcome page, call integration and picture-in-picture are
        // switched off. Closed captions follow the stored preference.
        JitsiMeetConferenceOptions.Builder optionsBuilder = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverUrl)
                .setRoom(meetingId)
                .setMeetingPassword(Strings.emptyToNull(meetingPassword))
                .setMetadata("shareMessage", shareMessage)
                .setHost(isHost)
                .setSubject(subject)
                .setAudioMuted(isAudioMuted)
                .setAudioOnly(isAudioOnly)
                .setVideoMuted(isVideoMuted)
                .setFeatureFlag("welcomepage.enabled", false)
                .setFeatureFlag("call-integration.enabled", false)
                .setFeatureFlag("pip.enabled", false)
                .setFeatureFlag("live-streaming.enabled", true)
                .setFeatureFlag("recording.enabled", true)
                .setFeatureFlag("calendar.enabled", true)
                .setFeatureFlag("raise-hand.enabled", true)
                .setFeatureFlag("close-captions.enabled", PreferencesKt.isClosedCaptionsEnabled(this));

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // With no signed-in user, the conference gets an empty user info object.
        FirebaseUser firebaseUser = firebaseAuth.currentUser;
        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        if (firebaseUser != null) {
            String displayName = ((DefaultFirebaseUser) firebaseUser).userInfo.displayName;
            // A name and avatar are sent only when the name is non-empty and not "Guest" in any
            // letter case. A user named "guest" or "GUEST" therefore joins with no name and no
            // avatar.
            if (!Strings.isNullOrEmpty(displayName) && !StringsKt.equals(displayName, "Guest", true)) {
                userInfo.setDisplayName(displayName);
                Uri photoUrl = firebaseUser.getPhotoUrl();
                if (photoUrl != null) {
                    String avatarString = photoUrl.toString();
                    if (!Strings.isNullOrEmpty(avatarString)) {
                        // An avatar string that cannot be parsed as a URL is dropped, and the user
                        // joins with the name only.
                        try {
                            userInfo.setAvatar(new URL(avatarString));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        optionsBuilder.setUserInfo(userInfo);


        JitsiMeetConferenceOptions options = optionsBuilder
                .build();
        // The view joins the conference before its listener is attached, and is then set as the
        // whole content view at the end of onCreate.
        meetView = new JitsiMeetView(this);
        if (meetView != null) {
            meetView.join(options);
        }
        if (meetView != null) {
            meetView.setListener(new JitsiMeetViewListener() {
                @Override
                public void onConferenceJoined(Map<String, ?> map) {
                    // A successful join is logged as MEETING_JOIN_SUCCESS with the page name and
                    // meeting id. Every logEvent call in this class passes true as the last
                    // argument.
                    System.out.println("onConferenceJoined - " + map);
                    Bundle data = new Bundle();
                    data.putString("pageName", pageName);
                    data.putString("meetingId", meetingId);
                    AppHelpers.logEvent(JitsiCallActivity.this, "MEETING_JOIN_SUCCESS", data, true);

                    if (showMeetingDialog) {
                        String formattedId = meetingId;
                        // Show 9 or 12 digit ids as dash-separated groups of three
                        if (formattedId.length() != 0 && (formattedId.length() == 9 || formattedId.length() == 12)) {
                            if (formattedId.length() == 12) {
                                StringBuilder sb = new StringBuilder();
                                String substring = formattedId.substring(0, 3);
                                sb.append(substring);
                                sb.append("-");
                                String substring2 = formattedId.substring(3, 6);
                                sb.append(substring2);
                                sb.append("-");
                                String substring3 = formattedId.substring(6, 9);
                                sb.append(substring3);
                                sb.append("-");
                                String substring4 = formattedId.substring(9, 12);
                                sb.append(substring4);
                                formattedId = sb.toString();
                            } else {
                                StringBuilder sb2 = new StringBuilder();
                                String substring5 = formattedId.substring(0, 3);
                                sb2.append(substring5);
                                sb2.append("-");
                                String substring6 = formattedId.substring(3, 6);
                                sb2.append(substring6);
                                sb2.append("-");
                                String substring7 = formattedId.substring(6, 9);
                                sb2.append(substring7);
                                formattedId = sb2.toString();
                            }
                        }
                        // The id and the password fill meeting_join_alert_message in that order,
                        // so the string resource must take two arguments in that order.
                        String format = String.format(getString(R.string.meeting_join_alert_message), Arrays.copyOf(new Object[]{formattedId, finalMeetingPassword}, 2));
                        MessageDialog alertDialog = MessageDialog.Companion.newInstance(finalSubject, format, getString(R.string.meeting_join_alert_button), null, false);
                        // The dialog's primary button runs SendInviteAction with the invite
                        // message from the intent.
                        alertDialog.primaryClickListener = new SendInviteAction(JitsiCallActivity.this, finalShareMessage);
                        JitsiCallActivity.this.showDialog(alertDialog);
                    }
                }

                @Override
                public void onConferenceTerminated(Map<String, ?> map) {
                    System.out.println("onConferenceTerminated - " + map);
                    Bundle data = new Bundle();
                    data.putString("pageName", pageName);
                    data.putString("meetingId", meetingId);
                    AppHelpers.logEvent(JitsiCallActivity.this, "MEETING_TERMINATED", data, true);
                    Intent resIntent = new Intent();
                    resIntent.putExtra("meetingId", meetingId);
                    // -1 is Activity.RESULT_OK, so when the conference is terminated the caller
                    // receives the meeting id under the "meetingId" extra.
                    setResult(-1, resIntent);
                    finish();
                }

                @Override
                public void onConferenceWillJoin(Map<String, ?> map) {
                    System.out.println("onConferenceWillJoin - " + map);
                }

                @Override
                public void onParticipantJoined(Map<String, ?> map) {
                    System.out.println("onParticipantJoined - " + map);
                }

                @Override
                public void onParticipantLeft(Map<String, ?> map) {
                    System.out.println("onParticipantLeft - " + map);
                }

                @Override
                public void onSetPassword(Map<String, ?> map) {
                    System.out.println("onSetPassword - " + map);
                }
            });
        }
        setContentView(meetView);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded so the SDK can handle an intent delivered to this activity while it is already
        // running.
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is not called here; the SDK delegate receives the permission results.
        JitsiMeetActivityDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Part of JitsiMeetActivityInterface. The SDK's permission requests go through the
        // delegate together with the listener to notify.
        JitsiMeetActivityDelegate.requestPermissions(this, permissions, requestCode, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JitsiMeetActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press is handled only by the SDK and does not close the
        // activity directly.
        JitsiMeetActivityDelegate.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the view is torn down, so activeInstance no longer points at an activity
        // being destroyed.
        JitsiCallActivity.activeInstance = null;
        if (meetView != null) {
            // leave ends the conference before dispose releases the view. Both are skipped when
            // onCreate failed before creating the view.
            meetView.leave();
        }
        if (meetView != null) {
            meetView.dispose();
        }
        Bundle data = new Bundle();
        data.putString("pageName", pageName);
        data.putString("meetingId", meetingId);
        // MEETING_END is logged on every destroy, including after a terminated conference that
        // already logged MEETING_TERMINATED.
        AppHelpers.logEvent(this, "MEETING_END", data, true);
        JitsiMeetActivityDelegate.onHostDestroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JitsiMeetActivityDelegate.onHostResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The SDK's pause hook is sent from onStop, so it runs only once the activity is no longer
        // visible.
        JitsiMeetActivityDelegate.onHostPause(this);
    }

    public static JitsiCallActivity activeInstance;

    /**
     * Builds the launch intent, and each extra key matches one read in onCreate. Null strings are
     * accepted: onCreate turns them into empty strings, and into the default server for serverUrl.
     */
    public static final Intent createIntent(Context context, String serverUrl, String roomId, String meetingPassword, String subject, String shareMessage, String pageName, boolean isHost, boolean isAudioOnly, boolean isAudioMuted, boolean isVideoMuted, boolean showMeetingDialog) {
        Intent joinIntent = new Intent(context, JitsiCallActivity.class);
        joinIntent.putExtra("serverUrl", serverUrl);
        joinIntent.putExtra("roomId", roomId);
        joinIntent.putExtra("password", meetingPassword);
        joinIntent.putExtra("subject", subject);
        joinIntent.putExtra("inviteMessage", shareMessage);
        joinIntent.putExtra("pageName", pageName);
        joinIntent.putExtra("isHost", isHost);
        joinIntent.putExtra("isAudioOnly", isAudioOnly);
        joinIntent.putExtra("isAudioMuted", isAudioMuted);
        joinIntent.putExtra("isVideoMuted", isVideoMuted);
        joinIntent.putExtra("showMeetingDialog", showMeetingDialog);
        return joinIntent;
    }

    /**
     * Set in onCreate to the intent that started the activity. Unlike activeInstance, it is not
     * cleared in onDestroy.
     */
    public static Intent launchIntent;
}
