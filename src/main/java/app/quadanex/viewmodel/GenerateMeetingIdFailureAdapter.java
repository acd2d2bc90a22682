package app.quadanex.viewmodel;

import app.meeting.MeetingResult;

import n.g_2;
import n.j.a.l_2;
import n.j.b.i_2;

import unnamed.Result;

/**
 * Bound reference that forwards a create-meeting failure into createMeetingData. b, c and d report
 * its name, owner class and JVM signature.
 */
public final class GenerateMeetingIdFailureAdapter extends n.j.b.f_2 implements l_2<MeetingResult, g_2> {
    public GenerateMeetingIdFailureAdapter(MeetingViewModel meetingViewModel) {
        super(1, meetingViewModel);
    }

    @Override
    public final String b() {
        return "generateMeetingIdFailure";
    }

    @Override
    public final n.l.c c() {
        return i_2.a(MeetingViewModel.class);
    }

    @Override
    public final String d() {
        return "generateMeetingIdFailure(Lin/quadanex/helpers/Failure;)V";
    }

    @Override
    public Object a(Object obj) {
        MeetingResult meetingResult = (MeetingResult) obj;
        if (meetingResult != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.c;
            // Loading is cleared before the error is posted, so observers see progress end first.
            meetingViewModel.createMeetingData.b(new Result.Progress(false));
            meetingViewModel.createMeetingData.b(Result.error(meetingResult));
            return g_2.a;
        }
        n.j.b.g_2.a("p1");
        throw null;
    }
}
