/*
 * Kotlin function reference used as the failure branch when MeetingInfoHandler folds a
 * meeting-info result; invoke casts its argument to MeetingResult, ends the loading state on
 * meetingInfoData and posts the failure as an error.
 */
package app.quadanex.viewmodel;

import app.meeting.MeetingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import unnamed.Result;

/**
 * Bound reference that forwards a meeting-info failure into meetingInfoData. getName, getOwner and getSignature report its
 * name, owner class and JVM signature.
 */
public final class GetMeetingInfoFailureAdapter extends FunctionReference implements Function1 {
    public GetMeetingInfoFailureAdapter(MeetingViewModel meetingViewModel) {
        // Arity 1, bound to the view model that invoke reads back as receiver.
        super(1, meetingViewModel);
    }

    @Override
    public final String getName() {
        return "getMeetingInfoFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "getMeetingInfoFailure(Lin/quadanex/helpers/Failure;)V";
    }

    @Override
    public Object invoke(Object obj) {
        MeetingResult meetingResult = (MeetingResult) obj;
        if (meetingResult != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.receiver;
            // Progress(false) comes before the error, so observers see loading end first.
            meetingViewModel.meetingInfoData.setValue(new Result.Progress(false));
            meetingViewModel.meetingInfoData.setValue(Result.error(meetingResult));
            return Unit.INSTANCE;
        }
        // A null argument is rejected by checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(meetingResult, "p1");
        throw null;
    }
}
