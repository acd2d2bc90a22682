package app.quadanex.viewmodel;

import in.quadanex.models.MeetingDetails;

import n.g_2;
import n.j.a.l_2;
import n.j.b.i_2;

import unnamed.Result;

/**
 * Bound reference that forwards created meeting details into createMeetingData. b, c and d report
 * its name, owner class and JVM signature.
 */
public final class GenerateMeetingIdSuccessAdapter extends n.j.b.f_2 implements l_2<MeetingDetails, g_2> {
    public GenerateMeetingIdSuccessAdapter(MeetingViewModel meetingViewModel) {
        super(1, meetingViewModel);
    }

    @Override
    public final String b() {
        return "generateMeetingIdSuccess";
    }

    @Override
    public final n.l.c c() {
        return i_2.a(MeetingViewModel.class);
    }

    @Override
    public final String d() {
        return "generateMeetingIdSuccess(Lin/quadanex/models/MeetingDetails;)V";
    }

    @Override
    public Object a(Object obj) {
        MeetingDetails meetingDetails = (MeetingDetails) obj;
        if (meetingDetails != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.c;
            // Loading is cleared before the success is posted, so observers see progress end
            // first.
            meetingViewModel.createMeetingData.b(new Result.Progress(false));
            meetingViewModel.createMeetingData.b(new Result.Success(meetingDetails));
            return g_2.a;
        }
        n.j.b.g_2.a("p1");
        throw null;
    }
}
