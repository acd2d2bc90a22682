/*
 * Callback for a meeting-info result: invoke folds the Either, sending the MeetingResult side to
 * GetMeetingInfoFailureAdapter and the MeetingDetails side to GetMeetingInfoSuccessAdapter. Both
 * adapters are bound to the stored view model and update its meetingInfoData.
 */
package app.quadanex.viewmodel;

import app.meeting.Either;
import app.meeting.MeetingResult;

import in.quadanex.models.MeetingDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeetingInfoHandler extends Lambda<Unit> implements Function1<Either<? extends MeetingResult, ? extends MeetingDetails>, Unit> {
    public final MeetingViewModel viewModel;

    public MeetingInfoHandler(MeetingViewModel meetingViewModel) {
        super(1);
        this.viewModel = meetingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Either<? extends MeetingResult, ? extends MeetingDetails> obj) {
        Either either = (Either) obj;
        if (either != null) {
            either.fold(new GetMeetingInfoFailureAdapter(this.viewModel), new GetMeetingInfoSuccessAdapter(this.viewModel));
            return Unit.INSTANCE;
        }
        // A null result is rejected by checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(either, "it");
        throw null;
    }
}
