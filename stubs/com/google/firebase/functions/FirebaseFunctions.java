// Stand-in for Cloud Functions (not served by any registry): FirebaseFunctions, with the two
// callables the app uses computed here from the request and the in-memory store (FirestoreClient):
// generateMeetingId stores a meeting (and a scheduled one in userData/{hostUUID}.upcoming_meetings);
// getMeetingDetails gives it back by its id or, for a join "With name", by its title (with the joiner's
// participantPreferences), or fails with details
// {errorCode, errorMessage}: INVALID_MEETING_ID, MEETING_ENDED, PASSWORD_REQUIRED, PASSWORD_INVALID.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.ObjectValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class FirebaseFunctions {
    /** Nothing needs installing here, so it is done from the start. */
    public static final TaskCompletionSource<Void> providerInstalled = new TaskCompletionSource<>();

    static {
        providerInstalled.setResult(null);
    }

    private static final String SERVER = "https://video.example";
    private static final String INVITE_HOST = "https://meet.quadanex.in/";

    private final FirestoreClient store;
    private final Random random = new Random();
    /** Meeting ids by the title their host gave them, the latest meeting for a title. */
    private final Map<String, String> idsByTitle = new HashMap<>();

    FirebaseFunctions(FirebaseApp app) {
        this.store = FirebaseFirestore.getInstance().client;
    }

    public static FirebaseFunctions getInstance() {
        return FirebaseApp.getInstance().get(FirebaseFunctions.class, FirebaseFunctions::new);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** Calls the function once the context task has succeeded; the task completes on the main thread. */
    public static Task<HttpsCallableResult> call(FirebaseFunctions functions, String name, Object data, HttpsCallOptions options, Task<?> context) {
        if (!context.isSuccessful()) {
            return Tasks.forException(context.getException());
        }
        // The options are ignored and no request leaves the device; Firebase encodes the data as
        // JSON and posts it to the function's HTTPS endpoint, with a timeout.
        return FirebaseApp.post(() -> functions.respond(name, data));
    }

    private HttpsCallableResult respond(String name, Object data) throws FirebaseFunctionsException {
        try {
            if ("generateMeetingId".equals(name)) {
                return new HttpsCallableResult(generateMeetingId((Map<?, ?>) data));
            }
            if ("getMeetingDetails".equals(name)) {
                return new HttpsCallableResult(getMeetingDetails((Map<?, ?>) data));
            }
            throw new FirebaseFunctionsException("NOT_FOUND", "NOT_FOUND", null);
        } catch (RuntimeException | UnsupportedEncodingException e) {
            throw new FirebaseFunctionsException("INTERNAL", "INTERNAL", null);
        }
    }

    private HashMap<String, Object> generateMeetingId(Map<?, ?> request) throws UnsupportedEncodingException {
        Map<?, ?> info = (Map<?, ?>) request.get("meetingInfo");
        boolean scheduled = "scheduled".equals(request.get("meetingType"));
        long startTime = ((Number) request.get("startTime")).longValue();
        long endTime = ((Number) request.get("endTime")).longValue();
        String title = text(info.get("meetingTitle"));
        String password = text(info.get("meetingPassword"));
        String meetingId;
        do {
            meetingId = scheduled
                    ? String.valueOf(1000000000L + (long) (random.nextDouble() * 9000000000L))
                    : String.valueOf(100000000 + random.nextInt(900000000));
        } while (store.read("meetings/" + meetingId) != null);
        String inviteURL = INVITE_HOST + meetingId + "?pwd="
                + URLEncoder.encode(URLEncoder.encode(password, "UTF-8"), "UTF-8");

        HashMap<String, Object> inviteMessage = new HashMap<>();
        inviteMessage.put("title", "You are invited to " + (title.isEmpty() ? "a meeting" : "\"" + title + "\""));
        String body = "Join the meeting: " + inviteURL + "\nMeeting ID: " + meetingId + "\nPassword: " + password;
        if (scheduled) {
            String zone = text(info.get("timeZoneForInvite"));
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a z", Locale.US);
            format.setTimeZone(zone.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(zone));
            body += "\nStarts: " + format.format(new Date(startTime * 1000));
        }
        inviteMessage.put("body", body);
        inviteMessage.put("footer", "Join from the app or from any web browser.");

        HashMap<String, Object> meeting = new HashMap<>();
        meeting.put("meetingId", meetingId);
        meeting.put("meetingType", scheduled ? "scheduled" : "instant");
        meeting.put("meetingTitle", title);
        meeting.put("meetingPassword", password);
        meeting.put("startTime", startTime);
        meeting.put("endTime", endTime);
        meeting.put("server", SERVER);
        meeting.put("inviteURL", inviteURL);
        meeting.put("hostUUID", text(info.get("hostUUID")));
        meeting.put("hostPreferences", info.get("hostPreferences"));
        meeting.put("participantPreferences", info.get("participantPreferences"));
        meeting.put("inviteMessage", inviteMessage);
        store.put("meetings/" + meetingId, meeting);
        if (!title.isEmpty()) {
            idsByTitle.put(title, meetingId);
        }

        if (scheduled) {
            String userPath = "userData/" + meeting.get("hostUUID");
            HashMap<String, Object> user = store.read(userPath);
            if (user == null) {
                user = new HashMap<>();
            }
            @SuppressWarnings("unchecked")
            List<Object> upcoming = (List<Object>) user.get("upcoming_meetings");
            if (upcoming == null) {
                upcoming = new ArrayList<>();
            }
            HashMap<String, Object> entry = new HashMap<>();
            entry.put("meetingId", meetingId);
            entry.put("meetingTitle", title);
            entry.put("meetingPassword", password);
            entry.put("serverURL", SERVER);
            entry.put("startTime", startTime);
            entry.put("endTime", endTime);
            entry.put("hostPreferences", meeting.get("hostPreferences"));
            entry.put("inviteMessage", inviteMessage);
            upcoming.add(entry);
            user.put("upcoming_meetings", upcoming);
            store.put(userPath, user);
        }
        return result(meeting);
    }

    private HashMap<String, Object> getMeetingDetails(Map<?, ?> request) throws FirebaseFunctionsException {
        HashMap<String, Object> meeting = store.read("meetings/" + request.get("meetingId"));
        if (meeting == null && idsByTitle.containsKey(request.get("meetingId"))) {
            meeting = store.read("meetings/" + idsByTitle.get(request.get("meetingId")));
        }
        if (meeting == null) {
            throw error("NOT_FOUND", "INVALID_MEETING_ID", "The meeting ID is invalid. Please check it and try again.");
        }
        if ((Long) meeting.get("endTime") * 1000 < System.currentTimeMillis()) {
            throw error("FAILED_PRECONDITION", "MEETING_ENDED", "This meeting has ended.");
        }
        String password = (String) meeting.get("meetingPassword");
        if (!password.isEmpty()) {
            String given = text(request.get("meetingPassword"));
            if (given.isEmpty()) {
                given = text(request.get("encryptedPassword"));
            }
            if (given.isEmpty()) {
                throw error("PERMISSION_DENIED", "PASSWORD_REQUIRED", "This meeting needs a password.");
            }
            if (!given.equals(password)) {
                throw error("PERMISSION_DENIED", "PASSWORD_INVALID", "The meeting password is incorrect.");
            }
        }
        // The joiner's own audio/video choices apply where the host lets participants have them on.
        HashMap<String, Object> answer = result(meeting);
        @SuppressWarnings("unchecked")
        Map<String, Object> allowed = (Map<String, Object>) ((Map<?, ?>) answer.get("meetingDetails")).get("participantPreferences");
        Map<?, ?> wanted = (Map<?, ?>) request.get("participantPreferences");
        for (String key : new String[]{"audio", "video"}) {
            if (wanted != null && wanted.get(key) instanceof Boolean) {
                allowed.put(key, (Boolean) allowed.get(key) && (Boolean) wanted.get(key));
            }
        }
        return answer;
    }

    /** The answer both functions give: {meetingId, meetingDetails} with the times as Int epoch seconds. */
    private static HashMap<String, Object> result(HashMap<String, Object> meeting) {
        HashMap<String, Object> details = ObjectValue.copy(meeting);
        details.remove("meetingId");
        details.remove("meetingType");
        details.put("startTime", (int) (long) (Long) meeting.get("startTime"));
        details.put("endTime", (int) (long) (Long) meeting.get("endTime"));
        HashMap<String, Object> result = new HashMap<>();
        result.put("meetingId", meeting.get("meetingId"));
        result.put("meetingDetails", details);
        return result;
    }

    private static FirebaseFunctionsException error(String code, String errorCode, String errorMessage) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("errorCode", errorCode);
        details.put("errorMessage", errorMessage);
        return new FirebaseFunctionsException(errorMessage, code, details);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
