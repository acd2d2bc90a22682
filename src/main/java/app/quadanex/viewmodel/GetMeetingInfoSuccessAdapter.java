/*
 * Kotlin function reference used as the success branch when MeetingInfoHandler folds a
 * meeting-info result. invoke ends the loading state on meetingInfoData. It then posts a Success
 * with the details, or a MeetingNotStarted error with the same details for a scheduled meeting
 * that is still too far off.
 */
package app.quadanex.viewmodel;

import app.meeting.MeetingResult;

import in.quadanex.models.MeetingDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import unnamed.Result;

public final class GetMeetingInfoSuccessAdapter extends FunctionReference implements Function1 {
    public GetMeetingInfoSuccessAdapter(MeetingViewModel meetingViewModel) {
        super(1, meetingViewModel);
    }

    @Override
    public final String getName() {
        return "getMeetingInfoSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "getMeetingInfoSuccess(Lin/quadanex/models/MeetingDetails;)V";
    }

    @Override
    public Object invoke(Object obj) {
        MeetingDetails meetingDetails = (MeetingDetails) obj;
        if (meetingDetails != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.receiver;
            meetingViewModel.meetingInfoData.setValue(new Result.Progress(false));
            // A scheduled meeting starting 30 minutes or more from now is reported as not started yet.
            if (meetingDetails.isScheduledMeeting()) {
                long nowSeconds = System.currentTimeMillis() / 1000;
                // The start time is compared as epoch seconds: with now at 1000, a start of 2800
                // or later gives the not-started error, while 2799 goes on to Success.
                if (meetingDetails.getMeetingInfo().getStartTime() >= nowSeconds + 1800) {
                    meetingViewModel.meetingInfoData.setValue(Result.error(new MeetingResult.MeetingNotStarted(meetingDetails)));
                    return Unit.INSTANCE;
                }
            }
            meetingViewModel.meetingInfoData.setValue(new Result.Success(meetingDetails));
            return Unit.INSTANCE;
        }
        // A null argument is rejected by checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(meetingDetails, "p1");
        throw null;
    }
}
