package app.quadanex.viewmodel;

import app.meeting.Either;
import app.meeting.MeetingResult;

import in.quadanex.models.MeetingDetails;

import n.g_2;
import n.j.a.l_2;
import n.j.b.h_2;

/**
 * Folds a meeting-info result. Failures go to GetMeetingInfoFailureAdapter and details to
 * GetMeetingInfoSuccessAdapter; a null argument throws.
 */
public final class MeetingInfoHandler extends h_2 implements l_2<Either<? extends MeetingResult, ? extends MeetingDetails>, g_2> {
    public final MeetingViewModel viewModel;

    public MeetingInfoHandler(MeetingViewModel meetingViewModel) {
        super(1);
        this.viewModel = meetingViewModel;
    }

    @Override // n.j.a.l_2
    public Object a(Object obj) {
        Either either = (Either) obj;
        if (either != null) {
            either.fold(new GetMeetingInfoFailureAdapter(this.viewModel), new GetMeetingInfoSuccessAdapter(this.viewModel));
            return g_2.a;
        }
        n.j.b.g_2.a("it");
        throw null;
    }
}
