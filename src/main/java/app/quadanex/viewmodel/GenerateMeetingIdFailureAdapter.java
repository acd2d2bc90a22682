/*
 * Kotlin function reference that serves as the failure branch of createMeeting's result fold;
 * invoke casts its argument to MeetingResult and writes it to the bound view model's
 * createMeetingData.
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
 * Bound reference that forwards a create-meeting failure into createMeetingData. getName, getOwner and getSignature report
 * its name, owner class and JVM signature.
 */
public final class GenerateMeetingIdFailureAdapter extends FunctionReference implements Function1 {
    public GenerateMeetingIdFailureAdapter(MeetingViewModel meetingViewModel) {
        // Arity 1, bound to the view model that invoke reads back as receiver.
        super(1, meetingViewModel);
    }

    @Override
    public final String getName() {
        return "generateMeetingIdFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "generateMeetingIdFailure(Lin/quadanex/helpers/Failure;)V";
    }

    @Override
    public Object invoke(Object obj) {
        MeetingResult meetingResult = (MeetingResult) obj;
        if (meetingResult != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.receiver;
            // Progress(false) goes first, so observers see loading end before the error arrives.
            meetingViewModel.createMeetingData.setValue(new Result.Progress(false));
            meetingViewModel.createMeetingData.setValue(Result.error(meetingResult));
            return Unit.INSTANCE;
        }
        // A null argument is rejected by checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(meetingResult, "p1");
        throw null;
    }
}
