package app.quadanex.viewmodel;

import app.meeting.MeetingResult;

import in.quadanex.models.MeetingDetails;

import n.g_2;
import n.j.a.l_2;
import n.j.b.i_2;

import unnamed.Result;

/**
 * Bound reference that handles fetched meeting details for meetingInfoData. Loading is cleared
 * before any outcome is posted.
 */
public final class GetMeetingInfoSuccessAdapter extends n.j.b.f_2 implements l_2<MeetingDetails, g_2> {
    public GetMeetingInfoSuccessAdapter(MeetingViewModel meetingViewModel) {
        super(1, meetingViewModel);
    }

    @Override
    public final String b() {
        return "getMeetingInfoSuccess";
    }

    @Override
    public final n.l.c c() {
        return i_2.a(MeetingViewModel.class);
    }

    @Override
    public final String d() {
        return "getMeetingInfoSuccess(Lin/quadanex/models/MeetingDetails;)V";
    }

    @Override
    public Object a(Object obj) {
        MeetingDetails meetingDetails = (MeetingDetails) obj;
        if (meetingDetails != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.c;
            meetingViewModel.meetingInfoData.b(new Result.Progress(false));
            // A scheduled meeting starting 30 minutes or more from now is reported as not started yet.
            if (meetingDetails.isScheduledMeeting()) {
                // Start times are in seconds. For example, now = 1,000,000 gives a limit of
                // 1,001,800: a start at 1,001,800 posts MeetingNotStarted, while one at 1,001,799
                // posts Success.
                long nowSeconds = System.currentTimeMillis() / ((long) 1000);
                if (meetingDetails.getMeetingInfo().getStartTime() >= nowSeconds + ((long) 1800)) {
                    meetingViewModel.meetingInfoData.b(Result.error(new MeetingResult.MeetingNotStarted(meetingDetails)));
                    return g_2.a;
                }
            }
            meetingViewModel.meetingInfoData.b(new Result.Success(meetingDetails));
            return g_2.a;
        }
        n.j.b.g_2.a("p1");
        throw null;
    }
}
