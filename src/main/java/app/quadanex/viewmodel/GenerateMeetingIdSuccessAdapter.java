/*
 * Kotlin function reference that serves as the success branch of createMeeting's result fold;
 * invoke casts its argument to MeetingDetails and posts it as a Success on the bound view model's
 * createMeetingData.
 */
package app.quadanex.viewmodel;

import in.quadanex.models.MeetingDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import unnamed.Result;

/**
 * Bound reference that forwards created meeting details into createMeetingData. getName, getOwner and getSignature report
 * its name, owner class and JVM signature.
 */
public final class GenerateMeetingIdSuccessAdapter extends FunctionReference implements Function1 {
    public GenerateMeetingIdSuccessAdapter(MeetingViewModel meetingViewModel) {
        // Arity 1, bound to the view model that invoke reads back as receiver.
        super(1, meetingViewModel);
    }

    @Override
    public final String getName() {
        return "generateMeetingIdSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "generateMeetingIdSuccess(Lin/quadanex/models/MeetingDetails;)V";
    }

    @Override
    public Object invoke(Object obj) {
        MeetingDetails meetingDetails = (MeetingDetails) obj;
        if (meetingDetails != null) {
            MeetingViewModel meetingViewModel = (MeetingViewModel) this.receiver;
            // Clearing progress first means observers get the end of loading and then the details,
            // as two separate values.
            meetingViewModel.createMeetingData.setValue(new Result.Progress(false));
            meetingViewModel.createMeetingData.setValue(new Result.Success(meetingDetails));
            return Unit.INSTANCE;
        }
        // A null argument is rejected by checkNotNullParameter, which throws.
        Intrinsics.checkNotNullParameter(meetingDetails, "p1");
        throw null;
    }
}
