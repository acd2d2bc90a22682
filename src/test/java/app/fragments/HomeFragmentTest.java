/*
 * Drives MainActivity's Home tab in Robolectric as a user would and checks what leaves the app:
 * call intents started with request code 1, Firestore meeting documents, calendar rows, alarms,
 * toasts, log lines and dialogs. Tests sign in by creating a user through FirebaseAuth's apiClient
 * and assigning currentUser, and they create other hosts' meetings with the generateMeetingId
 * callable. The main looper is advanced with idle after each tap. The calendar is the
 * CalendarProvider below, registered fresh before each test; its static lists collect what the app
 * inserts and answer the app's lookups, so later steps see earlier inserts.
 */
package app.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dialog.RateDialog;
import app.ids.ViewIds;
import app.meeting.PreferencesKt;
import app.quadanex.viewmodel.MeetingViewModel;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import in.quadanex.R;
import in.quadanex.activities.JitsiCallActivity;
import in.quadanex.activities.MainActivity;
import in.quadanex.activities.SocialLoginActivity;
import in.quadanex.models.MeetingDetails;
import in.quadanex.receivers.MeetingReminderReceiver;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New, scheduled and joined meetings from the Home tab's three buttons, through the app's own dialogs, the server and the call screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The device's calendar provider: keeps inserted events and reminders and finds events by _id. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * These lists are static so tests can read what the app inserted without holding the
         * provider instance; onCreate empties them at each registration.
         */
        static final List<ContentValues> events = new ArrayList<>();
        static final List<ContentValues> reminders = new ArrayList<>();

        @Override public boolean onCreate() {
            events.clear();
            reminders.clear();
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every matching event reports deleted as 0, so the app sees it as a live event.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "deleted"});
            for (ContentValues event : events) {
                // Only args[0] is compared with each event's _id; the URI, projection and
                // selection are ignored, and an unknown ID gives an empty cursor.
                if (event.getAsString("_id").equals(args[0])) cursor.addRow(new Object[]{event.get("_id"), 0});
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // A URI whose path starts with /events is an event; anything else is stored as a
            // reminder.
            boolean event = uri.getPath().startsWith("/events");
            (event ? events : reminders).add(values);
            // An event's URI ends in the _id the app supplied, so the app's later queries use its
            // own ID; reminders are numbered by count, and the first one gets 1.
            return ContentUris.withAppendedId(uri, event ? values.getAsLong("_id") : reminders.size());
        }

        @Override public String getType(Uri uri) { return null; }
        /**
         * No rows are ever deleted or changed.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void reset() {
        FirebaseApp.clearInstancesForTest();
        // Registers the provider under the calendar authority so the app's calendar URIs reach it,
        // and creates a new instance so its lists start empty.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next second, including delayed posts shorter
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void signIn() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // No sign-in flow runs: the user is created through the auth apiClient and set as
        // currentUser directly.
        DefaultFirebaseUser user = auth.apiClient.createUser("asha@example.com", "secret1");
        // The display name feeds the default meeting title checked in
        // newMeetingRunsTheCallAndAsksForARating.
        user.userInfo.displayName = "Asha";
        auth.currentUser = user;
    }

    private static MainActivity home() {
        // setup takes the activity through create, start and resume, and idle then lets its posted
        // work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Taps a Home button and gives the view of the dialog it opens. */
    private static View open(MainActivity main, int button, String tag) {
        main.findViewById(button).performClick();
        idle();
        // Throws if no dialog fragment with that tag was added after the click.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static View shownDialog(androidx.fragment.app.FragmentActivity activity) {
        java.util.List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is taken as the dialog on screen, so call this only
        // right after that dialog opens.
        return shown.get(shown.size() - 1).getView();
    }

    /** Joins by ID through Home's join dialog. */
    private static void joinById(MainActivity main, String id) {
        View dialog = open(main, ViewIds.btnJoinMeeting, "JoinMeetingDialog");
        // In the join dialog's default mode, the name field takes the meeting ID.
        type(dialog, ViewIds.etMeetingName, id);
        click(dialog, ViewIds.btnJoinMeeting);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the field one character at a time, as a keyboard does. */
    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        for (char c : text.toCharArray()) {
            // Appending one character at a time lets any per-keystroke formatting run as it does
            // while typing; the dashed ID checked later comes from this.
            field.append(String.valueOf(c));
        }
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Another host's meeting, made through the server's generateMeetingId. */
    private static String hostMeeting(String type, long startSeconds, String password) {
        // One mutable map with audio and video both on serves as both preference sets.
        HashMap<String, Object> on = new HashMap<>(Map.of("audio", true, "video", true));
        // hostUUID never equals the signed-in user's uid, so whoever joins is not the host.
        HashMap<String, Object> info = new HashMap<>(Map.of("meetingTitle", "Team sync", "meetingPassword", password,
                "hostUUID", "other-host", "hostPreferences", on, "participantPreferences", on));
        // endTime is one hour after startTime.
        HashMap<String, Object> request = new HashMap<>(Map.of("startTime", startSeconds, "endTime", startSeconds + 3600,
                "meetingType", type, "meetingInfo", info));
        Task<HttpsCallableResult> task = FirebaseFunctions.getInstance().getHttpsCallable("generateMeetingId").call(request);
        // idle lets the callable's task complete before getResult is read.
        idle();
        return (String) ((Map<?, ?>) task.getResult().data).get("meetingId");
    }

    private static long now() {
        // Returns seconds, the unit the meeting times are sent in.
        return System.currentTimeMillis() / 1000;
    }

    private static ShadowActivity.IntentForResult callStarted(ShadowActivity.IntentForResult call, String roomId) {
        // 1 is the request code that launchMeeting passes to startActivityForResult.
        assertEquals(1, call.requestCode);
        assertEquals(JitsiCallActivity.class.getName(), call.intent.getComponent().getClassName());
        assertEquals(roomId, call.intent.getStringExtra("roomId"));
        return call;
    }

    private static Button button(View view, String label) {
        // Depth-first search for a Button whose text equals the label; returns null when none
        // matches.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void newMeetingRunsTheCallAndAsksForARating() throws Exception {
        signIn();
        MainActivity main = home();
        View dialog = open(main, ViewIds.btnNewMeeting, "NewMeetingDialog");
        assertEquals("Asha's meeting", text(dialog, ViewIds.etMeetingName));
        String password = text(dialog, ViewIds.etMeetingPassword);
        assertEquals(4, password.length());
        // Each click turns one preference off, host audio and participant video, so the host
        // starts muted and participants start without video.
        dialog.findViewById(ViewIds.toggleHostAudioOn).performClick();
        dialog.findViewById(ViewIds.toggleParticipantVideoOn).performClick();
        click(dialog, ViewIds.btnStartMeeting);

        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Intent call = started.intent;
        String id = call.getStringExtra("roomId");
        callStarted(started, id);
        // New-meeting IDs have nine characters; the scheduled ones checked below have ten.
        assertEquals(9, id.length());
        assertEquals(password, call.getStringExtra("password"));
        assertEquals("Asha's meeting", call.getStringExtra("subject"));
        assertTrue(call.getStringExtra("inviteMessage").contains(id));
        assertTrue(call.getBooleanExtra("isHost", false));
        assertTrue(call.getBooleanExtra("isAudioMuted", false));
        assertFalse(call.getBooleanExtra("isVideoMuted", true));
        // The meeting document lives at meetings/<id> in the Firestore client's store.
        Map<?, ?> stored = FirebaseFirestore.getInstance().client.read("meetings/" + id);
        assertEquals(Map.of("audio", false, "video", true), stored.get("hostPreferences"));
        assertEquals(Map.of("audio", true, "video", false), stored.get("participantPreferences"));

        JitsiCallActivity jitsi = Robolectric.buildActivity(JitsiCallActivity.class, call).setup().get();
        idle();
        View alert = shownDialog(jitsi);
        // The alert shows the ID in three groups of three, so 123456789 becomes 123-456-789.
        String maskedId = id.substring(0, 3) + "-" + id.substring(3, 6) + "-" + id.substring(6);
        assertEquals(jitsi.getString(R.string.meeting_join_alert_message, maskedId, password), text(alert, ViewIds.tvMessage));
        click(alert, ViewIds.btnPrimary);
        // The invite is shared through a chooser whose EXTRA_INTENT holds the text.
        Intent share = shadowOf(jitsi).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(call.getStringExtra("inviteMessage"), share.getStringExtra(Intent.EXTRA_TEXT));
        // Hanging up finishes the call with RESULT_OK and the meeting ID; that result is then fed
        // back to MainActivity, which brings up the rating dialog.
        button(jitsi.getWindow().getDecorView(), "Hang up").performClick();
        assertTrue(jitsi.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(jitsi).getResultCode());
        assertEquals(id, shadowOf(jitsi).getResultIntent().getStringExtra("meetingId"));

        shadowOf(main).receiveResult(call, Activity.RESULT_OK, shadowOf(jitsi).getResultIntent());
        idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RateDialog);
        ((RatingBar) rating.findViewById(ViewIds.rt_call_quality)).setRating(5f);
        idle();
        // The five-star rating is logged under EventLogger with meetingId and rating keys, and the
        // store prompt follows.
        assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(log ->
                log.msg.startsWith("call_quality") && log.msg.contains("meetingId=" + id) && log.msg.contains("rating=5.0")));
        AlertDialog storePrompt = (AlertDialog) ShadowDialog.getLatestDialog();
        storePrompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This is the first address AppHelpers.openStorePage tries.
        assertEquals("market://details?id=in.quadanex", shadowOf(main).getNextStartedActivity().getDataString());
        // The call launcher also recorded the meeting in recentMeetings.
        assertTrue(PreferencesKt.getPreference(main, "recentMeetings").contains("\"meetingId\":\"" + id + "\""));
    }

    @Test
    public void joinMeetingByIdAsksForThePasswordThenJoinsWithTheStoredDefaults() throws Exception {
        signIn();
        String id = hostMeeting("instant", now(), "pw12");
        // The preference is stored before MainActivity starts, so the join dialog opens with video
        // off.
        RuntimeEnvironment.getApplication().getSharedPreferences("in.quadanex", 0).edit().putBoolean("turnOffVideo", true).commit();
        MainActivity main = home();
        View dialog = open(main, ViewIds.btnJoinMeeting, "JoinMeetingDialog");
        assertTrue(((android.widget.Checkable) dialog.findViewById(ViewIds.toggleAudioOn)).isChecked());
        assertFalse(((android.widget.Checkable) dialog.findViewById(ViewIds.toggleVideoOn)).isChecked());
        type(dialog, ViewIds.etMeetingName, id);
        // Nine typed characters appear as three dash-separated groups.
        assertEquals(id.substring(0, 3) + "-" + id.substring(3, 6) + "-" + id.substring(6), text(dialog, ViewIds.etMeetingName));
        click(dialog, ViewIds.btnJoinMeeting);
        assertEquals("This meeting needs a password.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.findViewById(ViewIds.etMeetingPassword).isFocused());
        // A missing password stops the join, so no call is started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        ((EditText) dialog.findViewById(ViewIds.etMeetingPassword)).setText("pw12");
        click(dialog, ViewIds.btnJoinMeeting);
        Intent call = callStarted(shadowOf(main).getNextStartedActivityForResult(), id).intent;
        assertEquals("pw12", call.getStringExtra("password"));
        // The mute flags follow the stored defaults, and the joiner is not the host because
        // hostMeeting used another UUID.
        assertFalse(call.getBooleanExtra("isHost", true));
        assertFalse(call.getBooleanExtra("isAudioMuted", true));
        assertTrue(call.getBooleanExtra("isVideoMuted", false));
        assertFalse(call.getBooleanExtra("showMeetingDialog", true));
    }

    @Test
    public void joinMeetingWithNameFindsTheMeetingByItsTitle() throws Exception {
        signIn();
        String id = hostMeeting("instant", now(), "pw12");
        MainActivity main = home();
        View dialog = open(main, ViewIds.btnJoinMeeting, "JoinMeetingDialog");
        // Switches the same field to take a meeting title instead of an ID.
        click(dialog, R.id.radioJoinWithName);
        type(dialog, ViewIds.etMeetingName, "Team sync");
        click(dialog, ViewIds.btnJoinMeeting);
        assertEquals("This meeting needs a password.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(ViewIds.etMeetingPassword)).setText("pw12");
        click(dialog, ViewIds.btnJoinMeeting);
        // The title given in hostMeeting resolves to that meeting's ID.
        assertEquals("pw12", callStarted(shadowOf(main).getNextStartedActivityForResult(), id).intent.getStringExtra("password"));
    }

    @Test
    public void scheduleMeetingShowsTheAlertAddsCalendarEventAndAlarmAndListsItAsUpcoming() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        MainActivity main = home();
        // Closed before the keyboard's half-second delay has passed.
        main.findViewById(ViewIds.btnScheduleMeeting).performClick();
        // executePendingTransactions shows the dialog without running the looper, so the delayed
        // keyboard task is still pending when the close icon is tapped; idle then runs it with the
        // dialog already gone.
        main.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ScheduleMeetingDialog")).requireView().findViewById(ViewIds.tvCloseIcon).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        idle();
        // The close removes the fragment even though the keyboard task was still outstanding.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ScheduleMeetingDialog"));
        View dialog = open(main, ViewIds.btnScheduleMeeting, "ScheduleMeetingDialog");
        ((EditText) dialog.findViewById(ViewIds.etMeetingName)).setText("Planning");
        String password = text(dialog, ViewIds.etMeetingPassword);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        // Start is tomorrow at 10:00:00.000 in the default time zone, the same value the pickers
        // are set to below.
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 10, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        dialog.findViewById(ViewIds.datePicker).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog.findViewById(ViewIds.fromTimePicker).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(10, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Choosing 10:00 as the start sets the end one hour later.
        assertEquals("11:00 AM", text(dialog.findViewById(ViewIds.toTimePicker), R.id.value));
        assertTrue(text(dialog.findViewById(ViewIds.timeZonePicker), R.id.value).startsWith("(GMT"));
        View repeat = dialog.findViewById(R.id.repeatPicker);
        assertEquals(main.getString(R.string.meeting_schedule_never), text(repeat, R.id.value));
        repeat.performClick();
        Dialog repeatDialog = ShadowDialog.getLatestDialog();
        repeatDialog.findViewById(R.id.radioButtonWeek).performClick();
        assertEquals(main.getString(R.string.meeting_schedule_every_week), text(repeat, R.id.value));
        // Choosing a repeat option updates the label and closes the repeat dialog at once.
        assertFalse(repeatDialog.isShowing());
        // The calendar toggle works here because WRITE_CALENDAR was granted above.
        dialog.findViewById(ViewIds.toggleAddToCalendar).performClick();
        click(dialog, ViewIds.btnScheduleMeeting);

        View alert = shownDialog(main);
        String message = text(alert, ViewIds.tvMessage);
        // The calendar event's _id is the meeting ID, which has ten characters for a scheduled
        // meeting.
        String id = CalendarProvider.events.get(0).getAsString("_id");
        assertEquals(10, id.length());
        // Dashes are stripped from the message first, since the ID appears there in grouped form.
        assertTrue(message, message.replace("-", "").contains(id) && message.contains(password)
                && message.contains(new SimpleDateFormat("dd MMM yyyy").format(start.getTime())) && message.contains("10:00 AM"));
        assertEquals("Planning", CalendarProvider.events.get(0).getAsString("title"));
        assertEquals(start.getTimeInMillis(), (long) CalendarProvider.events.get(0).getAsLong("dtstart"));
        assertEquals(id, CalendarProvider.reminders.get(0).getAsString("event_id"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The reminder alarm fires at the meeting start and carries the meeting to
        // MeetingReminderReceiver.
        assertEquals(start.getTimeInMillis(), alarm.getTriggerAtMs());
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MeetingReminderReceiver.class.getName(), reminder.getComponent().getClassName());
        assertEquals(id, ((MeetingDetails) reminder.getParcelableExtra("meeting_details")).getMeetingId());

        click(alert, ViewIds.btnPrimary);
        Intent invite = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains(id));
        click(alert, ViewIds.tvCloseIcon);
        // Closing the alert moves the pager to its second page, where the new meeting is the only
        // upcoming row.
        assertEquals(1, ((ViewPager) main.findViewById(ViewIds.viewPager)).getCurrentItem());
        RecyclerView upcoming = main.upcomingMeetingsFragment.getView().findViewById(R.id.rvUpcomingMeetings);
        assertEquals(View.VISIBLE, upcoming.getVisibility());
        assertEquals(1, upcoming.getAdapter().getItemCount());
    }

    @Test
    public void signedOutUserGetsANetworkErrorForANewMeetingAndTheSignInScreenForScheduling() {
        // signIn is not called, so no user is signed in.
        MainActivity main = home();
        View dialog = open(main, ViewIds.btnNewMeeting, "NewMeetingDialog");
        click(dialog, ViewIds.btnStartMeeting);
        assertEquals(main.getString(R.string.network_failure), ShadowToast.getTextOfLatestToast());
        // The failed create leaves no result in the view model and starts no call.
        assertNull(new ViewModelProvider(main).get(MeetingViewModel.class).createMeetingResult.getValue());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.findViewById(ViewIds.btnScheduleMeeting).performClick();
        // Scheduling while signed out opens the sign-in screen, with a flag naming where the user
        // came from.
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(SocialLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("isFromScheduleMeeting", false));
    }

    @Test
    public void joinFailuresShowTheServersMessages() throws Exception {
        signIn();
        String id = hostMeeting("instant", now(), "pw12");
        // This meeting started two hours ago and lasts one hour, so it ended an hour ago.
        String ended = hostMeeting("instant", now() - 7200, "");
        MainActivity main = home();
        View dialog = open(main, ViewIds.btnJoinMeeting, "JoinMeetingDialog");
        EditText name = dialog.findViewById(ViewIds.etMeetingName);

        click(dialog, R.id.radioJoinWithName);
        type(dialog, ViewIds.etMeetingName, "Standup room");
        click(dialog, ViewIds.btnJoinMeeting);
        // A title that no meeting has gets the invalid-ID message, and focus returns to the name
        // field.
        assertEquals("The meeting ID is invalid. Please check it and try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFocused());

        click(dialog, ViewIds.radioJoinWithID);
        type(dialog, ViewIds.etMeetingName, id);
        ((EditText) dialog.findViewById(ViewIds.etMeetingPassword)).setText("wrong");
        click(dialog, ViewIds.btnJoinMeeting);
        assertEquals("The meeting password is incorrect.", ShadowToast.getTextOfLatestToast());

        // The field still holds the previous ID, so it is cleared before the next one is typed.
        name.getText().clear();
        type(dialog, ViewIds.etMeetingName, ended);
        click(dialog, ViewIds.btnJoinMeeting);
        assertEquals("This meeting has ended.", ShadowToast.getTextOfLatestToast());
        // None of the failures started a call.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void passwordDialogRetriesTheJoinWithThePassword() throws Exception {
        signIn();
        String id = hostMeeting("instant", now(), "pw12");
        MainActivity main = home();
        // As a deep link or a rejoin from History does: no join dialog on screen.
        main.homeFragment.startMeeting(id, null, null, null, true, false, false);
        idle();
        View dialog = shownDialog(main);
        assertEquals("This meeting needs a password.", text(dialog, ViewIds.tvTitle));
        ((EditText) dialog.findViewById(ViewIds.etMeetingPassword)).setText("pw12");
        click(dialog, ViewIds.btnJoinMeeting);
        Intent call = callStarted(shadowOf(main).getNextStartedActivityForResult(), id).intent;
        assertFalse(call.getBooleanExtra("isAudioMuted", true));
        assertTrue(call.getBooleanExtra("isVideoMuted", false));
    }

    @Test
    public void addToCalendarWithReadAlreadyGrantedAsksToWriteThenAddsThatMeeting() throws Exception {
        signIn();
        // Only read access is granted up front, so adding to the calendar later asks for write
        // access alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        // The meeting starts two days out, so joining it brings up the calendar prompt rather than
        // a call.
        String id = hostMeeting("scheduled", start.getTimeInMillis() / 1000, "");
        MainActivity main = home();
        joinById(main, id);
        // With read access already held, the prompt appears at once, and its primary button adds
        // the meeting to the calendar.
        click(shownDialog(main), ViewIds.btnPrimary);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_CALENDAR), List.of(request.requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // The permission result is delivered by hand, since Robolectric only records the request.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // The pending add completes once write access arrives.
        assertEquals(1, CalendarProvider.events.size());
        assertEquals(id, CalendarProvider.events.get(0).getAsString("_id"));
    }

    @Test
    public void scheduledMeetingNotYetStartedAsksForTheCalendarAndOffersToAddOrJoin() throws Exception {
        signIn();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        String id = hostMeeting("scheduled", start.getTimeInMillis() / 1000, "");
        MainActivity main = home();
        joinById(main, id);
        // The join dialog closes before the permission request.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("JoinMeetingDialog"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Without read access, the app first asks to read the calendar before it offers to add or
        // join.
        assertEquals(List.of(Manifest.permission.READ_CALENDAR), List.of(request.requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        View prompt = shownDialog(main);
        assertEquals(main.getString(R.string.meeting_schedule_add_to_calendar), text(prompt, ViewIds.btnPrimary));
        assertEquals(main.getString(R.string.meeting_join_now), text(prompt, ViewIds.btnSecondary));
        click(prompt, ViewIds.btnPrimary);
        assertEquals(id, CalendarProvider.events.get(0).getAsString("_id"));
        // The alarm time is in whole seconds, since the meeting was created from start/1000: 5123
        // ms becomes 5000.
        assertEquals(start.getTimeInMillis() / 1000 * 1000, shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(main.getString(R.string.meeting_join_notify_title),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));

        // With the event in the calendar, the prompt only offers to join.
        joinById(main, id);
        prompt = shownDialog(main);
        assertEquals(main.getString(R.string.meeting_join_now), text(prompt, ViewIds.btnPrimary));
        // CalendarProvider.query now finds the _id inserted above, so the add option is gone and
        // the secondary button is hidden.
        assertEquals(View.GONE, prompt.findViewById(ViewIds.btnSecondary).getVisibility());
        click(prompt, ViewIds.btnPrimary);
        callStarted(shadowOf(main).getNextStartedActivityForResult(), id);
    }
}
