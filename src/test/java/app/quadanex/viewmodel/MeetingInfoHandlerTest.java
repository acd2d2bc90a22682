/*
 * Checks the step after a meeting lookup, where MeetingInfoHandler takes an Either and writes a
 * Result into the MeetingViewModel's meetingInfoResult. A scheduled meeting starting 30 minutes or
 * more ahead becomes an error carrying MeetingNotStarted. A nearer meeting, an instant one, or a
 * Left is passed on.
 */
package app.quadanex.viewmodel;

import static org.junit.Assert.assertEquals;

import app.meeting.Either;
import app.meeting.MeetingRepo;
import app.meeting.MeetingResult;

import in.quadanex.models.MeetingDetails;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Result;

@RunWith(RobolectricTestRunner.class)
public class MeetingInfoHandlerTest {
    /**
     * Builds a minimal answer with server, both preferences and a start time, then runs it through
     * parseMeetingDetails; the id's length picks instant or scheduled. The cast to int matters
     * because only Int times are read.
     */
    private static MeetingDetails meeting(String id, long startTime) {
        HashMap<String, Object> on = new HashMap<>(Map.of("audio", true, "video", true));
        HashMap<String, Object> details = new HashMap<>(Map.of("server", "https://video.example", "hostPreferences", on,
                "participantPreferences", on, "startTime", (int) startTime));
        return MeetingRepo.INSTANCE.parseMeetingDetails(new HashMap<>(Map.of("meetingId", id, "meetingDetails", details)));
    }

    @Test
    public void aScheduledMeetingHalfAnHourOrMoreAheadHasNotStarted() {
        MeetingViewModel model = new MeetingViewModel();
        MeetingInfoHandler handler = new MeetingInfoHandler(model);
        // Seconds, the same unit as the start times in answers.
        long now = System.currentTimeMillis() / 1000;

        // A minute past the half hour, so the handler's own later clock read cannot bring it under.
        MeetingDetails later = meeting("1234567890", now + 1860);
        handler.invoke(new Either.Right<>(later));
        assertEquals(Result.error(new MeetingResult.MeetingNotStarted(later)), model.meetingInfoResult.getValue());
        // 1799 seconds is one short of the half hour, so the meeting is let through even though it
        // has not started.
        MeetingDetails soon = meeting("1234567890", now + 1799);
        handler.invoke(new Either.Right<>(soon));
        assertEquals(new Result.Success<>(soon), model.meetingInfoResult.getValue());
        // A nine-digit id is instant, which is let through even a day ahead.
        MeetingDetails instant = meeting("123456789", now + 86400);
        handler.invoke(new Either.Right<>(instant));
        assertEquals(new Result.Success<>(instant), model.meetingInfoResult.getValue());
        // A Left is passed on unchanged as an error.
        handler.invoke(new Either.Left<>(new MeetingResult.MeetingIdNotFound("No such meeting")));
        assertEquals(Result.error(new MeetingResult.MeetingIdNotFound("No such meeting")), model.meetingInfoResult.getValue());
    }
}
