/*
 * Checks how MeetingRepo turns server callable answers and stored schedule entries into
 * MeetingDetails. It also checks how the join listeners turn answers and
 * FirebaseFunctionsException failures into Either values holding a MeetingResult or a
 * MeetingDetails. The map helper builds nested HashMap trees from alternating key and value
 * arguments. The answer helper builds one full server answer with it, and all three tests reuse
 * that answer whole or with keys removed. Every test calls MeetingRepo.INSTANCE directly, so no
 * state passes between tests.
 */
package app.meeting;

import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;

import in.quadanex.models.MeetingDetails.InviteMessage;
import in.quadanex.models.MeetingDetails.MeetingInfo;
import in.quadanex.models.MeetingDetails.MeetingPreferences;
import in.quadanex.models.MeetingDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The server answers and stored entries the meeting screens read, and the results they turn into. */
public class MeetingRepoTest {
    /**
     * Reads the arguments as key, value, key, value, and keys must be Strings. An odd count throws
     * ArrayIndexOutOfBoundsException on the last pair, and a repeated key keeps its later value.
     * The result is mutable so tests can remove keys afterwards.
     */
    private static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** A getMeetingDetails / generateMeetingId answer. */
    static HashMap<String, Object> answer(String id, Object startTime) {
        // startTime is used for both start and end, so the same Int or Long type reaches both
        // fields. The id is a separate argument because its length decides the meeting type in the
        // tests below.
        return map("meetingId", id, "meetingDetails", map("server", "https://video.example",
                "hostPreferences", map("audio", true, "video", false), "participantPreferences", map("audio", false, "video", true),
                "meetingTitle", "Standup", "meetingPassword", "pw12", "startTime", startTime, "endTime", startTime,
                "hostUUID", "host-1", "inviteURL", "https://meet.example/1", "inviteMessage", map("title", "T", "body", "B", "footer", "F")));
    }

    @Test
    public void parseMeetingDetailsReadsTheServersAnswer() {
        // An empty meetingDetails map gives null, and so does an answer with no meetingDetails at
        // all; neither yields a partial result.
        assertNull(MeetingRepo.INSTANCE.parseMeetingDetails(map("meetingDetails", map())));
        assertNull(MeetingRepo.INSTANCE.parseMeetingDetails(map("meetingId", "123456789")));

        MeetingDetails instant = MeetingRepo.INSTANCE.parseMeetingDetails(answer("123456789", 1700000000));
        // The expected value shows the mapping: a nine-digit id gives type instant, and server,
        // inviteURL, hostUUID and both preference maps are copied. The third MeetingInfo value,
        // which the answer never carries, is -1.
        assertEquals(new MeetingDetails("instant", "123456789", new MeetingInfo("Standup", "pw12", -1L, 1700000000L, 1700000000L,
                "https://video.example", "https://meet.example/1", "host-1", new MeetingPreferences(true, false),
                new MeetingPreferences(false, true), new InviteMessage("T", "B", "F"))), instant);
        // The display message puts a blank line between title and body and a single newline
        // between body and footer, giving T, an empty line, B, then F.
        assertEquals("T\n\nB\nF", instant.getMeetingInfo().getInviteMessage().getDisplayMessage());
        // The masked id splits the nine digits into groups of three joined by hyphens, so
        // 123456789 becomes 123-456-789.
        assertEquals("123-456-789", instant.getMaskedMeetingId());
        // A ten-digit id, 1234567890, is read as scheduled, so the type follows from the id alone.
        assertEquals("scheduled", MeetingRepo.INSTANCE.parseMeetingDetails(answer("1234567890", 1700000000)).getMeetingType());

        // Times come as Int; a Long one is unknown (-1). A missing title falls back to the meeting id, other optional
        // fields to empty values.
        HashMap<String, Object> sparse = answer("123456789", 1700000000L);
        // Removing keys through this reference changes sparse itself, because it is the same
        // nested HashMap the answer holds.
        Map<?, ?> details = (Map<?, ?>) sparse.get("meetingDetails");
        for (String key : new String[]{"meetingTitle", "meetingPassword", "hostUUID", "inviteURL", "inviteMessage"}) details.remove(key);
        // sparse still has server and both preference maps, so parsing succeeds despite the
        // removals.
        MeetingInfo info = MeetingRepo.INSTANCE.parseMeetingDetails(sparse).getMeetingInfo();
        assertEquals(-1L, info.getStartTime());
        assertEquals("123456789", info.getMeetingTitle());
        // Joining the three fields checks them all at once; a null in any of them would put the
        // text null into the string.
        assertEquals("", info.getMeetingPassword() + info.getHostUUID() + info.getInviteURL());
        assertEquals(new InviteMessage("", "", ""), info.getInviteMessage());
    }

    @Test
    public void parseScheduledMeetingReadsAnUpcomingEntryOrDropsIt() {
        // A stored schedule entry differs from a server answer: the address is under serverURL,
        // times are Long, and there is no participantPreferences or inviteURL.
        HashMap<String, Object> entry = map("meetingId", "1234567890", "meetingTitle", "Planning", "meetingPassword", "pw12",
                "serverURL", "https://video.example", "startTime", 1700000000L, "endTime", 1700003600L,
                "hostPreferences", map("audio", false, "video", true), "inviteMessage", map("title", "T", "body", "B", "footer", "F"));
        // The first argument becomes hostUUID. The expected value shows participant preferences
        // default to both off and inviteURL to empty.
        MeetingDetails meeting = MeetingRepo.INSTANCE.parseScheduledMeeting("host-1", entry);
        assertEquals(new MeetingDetails("scheduled", "1234567890", new MeetingInfo("Planning", "pw12", -1L, 1700000000L, 1700003600L,
                "https://video.example", "", "host-1", new MeetingPreferences(false, true), new MeetingPreferences(false, false),
                new InviteMessage("T", "B", "F"))), meeting);

        // Each copy changes one key of an otherwise valid entry, so each null below is caused by
        // that key alone.
        HashMap<String, Object> intTime = new HashMap<>(entry);
        intTime.put("startTime", 1700000000);
        HashMap<String, Object> noTitle = new HashMap<>(entry);
        noTitle.remove("meetingTitle");
        HashMap<String, Object> noAudio = new HashMap<>(entry);
        noAudio.put("hostPreferences", map("video", true));
        // Unlike parseMeetingDetails, a bad schedule entry is dropped whole instead of falling
        // back. An Int start time, a missing title, or host preferences without audio each give
        // null.
        assertNull(MeetingRepo.INSTANCE.parseScheduledMeeting("host-1", intTime));
        assertNull(MeetingRepo.INSTANCE.parseScheduledMeeting("host-1", noTitle));
        assertNull(MeetingRepo.INSTANCE.parseScheduledMeeting("host-1", noAudio));
    }

    @Test
    public void joinAnswersAndFailuresBecomeMeetingResults() {
        // Every Either the listeners hand on lands here in call order, so the final list also
        // checks that each call delivers exactly one result.
        List<Either<MeetingResult, MeetingDetails>> results = new ArrayList<>();
        // A Kotlin function type seen from Java must return Unit.INSTANCE.
        Function1<Either<MeetingResult, MeetingDetails>, Unit> sink = result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
        HashMap<String, Object> request = map("meetingId", "123456789", "participantPreferences", map("audio", false, "video", true));
        // The failure listener keeps the request so a password prompt can carry the meeting id and
        // participant preferences back.
        JoinFailureListener failure = new JoinFailureListener(sink, request);
        // Failures are classified by errorCode in the exception details. PASSWORD_REQUIRED becomes
        // MeetingPasswordRequired with the request's id and audio false, video true.
        // PASSWORD_INVALID and INVALID_MEETING_ID keep their message, and another code such as
        // MEETING_ENDED becomes GenericError.
        failure.onFailure(new FirebaseFunctionsException("Needs a password", "PERMISSION_DENIED", map("errorCode", "PASSWORD_REQUIRED", "errorMessage", "Needs a password")));
        failure.onFailure(new FirebaseFunctionsException("Wrong password", "PERMISSION_DENIED", map("errorCode", "PASSWORD_INVALID", "errorMessage", "Wrong password")));
        failure.onFailure(new FirebaseFunctionsException("No such meeting", "NOT_FOUND", map("errorCode", "INVALID_MEETING_ID", "errorMessage", "No such meeting")));
        failure.onFailure(new FirebaseFunctionsException("Meeting ended", "FAILED_PRECONDITION", map("errorCode", "MEETING_ENDED", "errorMessage", "Meeting ended")));
        // Null details give UnknownError, which carries no message.
        failure.onFailure(new FirebaseFunctionsException("INTERNAL", "INTERNAL", null));
        JoinResultListener<HttpsCallableResult> answer = new JoinResultListener<>(sink);
        // A successful call can still carry an error. A full answer becomes Right, while a map
        // with errorCode is mapped like a failure, except that an unknown code such as BUSY
        // becomes UnknownError rather than GenericError.
        answer.onSuccess(new HttpsCallableResult(answer("123456789", 1700000000)));
        answer.onSuccess(new HttpsCallableResult(map("errorCode", "PASSWORD_INVALID", "errorMessage", "Wrong password")));
        answer.onSuccess(new HttpsCallableResult(map("errorCode", "INVALID_MEETING_ID", "errorMessage", "No such meeting")));
        answer.onSuccess(new HttpsCallableResult(map("errorCode", "BUSY", "errorMessage", "Try later")));

        // The Right entry holds parseMeetingDetails of the same answer, so the success path and
        // the parser must agree field by field.
        assertEquals(List.of(
                new Either.Left<>(new MeetingResult.MeetingPasswordRequired("Needs a password", "123456789", false, true)),
                new Either.Left<>(new MeetingResult.MeetingPasswordInvalid("Wrong password")),
                new Either.Left<>(new MeetingResult.MeetingIdNotFound("No such meeting")),
                new Either.Left<>(new MeetingResult.GenericError("Meeting ended")),
                new Either.Left<>(MeetingResult.UnknownError.INSTANCE),
                new Either.Right<>(MeetingRepo.INSTANCE.parseMeetingDetails(answer("123456789", 1700000000))),
                new Either.Left<>(new MeetingResult.MeetingPasswordInvalid("Wrong password")),
                new Either.Left<>(new MeetingResult.MeetingIdNotFound("No such meeting")),
                new Either.Left<>(MeetingResult.UnknownError.INSTANCE)), results);
    }
}
