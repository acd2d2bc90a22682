/*
 * Holds the state of two meeting requests, creating a meeting and looking one up, each as a
 * mutable LiveData of Result with a read-only alias for observers. createMeeting posts a loading
 * Progress, builds a nested request map from its arguments and calls the generateMeetingId Cloud
 * Function through Firebase Functions. The task's success and failure listeners share one
 * CreateMeetingCallback, which folds the Either result into GenerateMeetingIdFailureAdapter or
 * GenerateMeetingIdSuccessAdapter. Those adapters clear the progress and post the error or the
 * details. meetingInfoData is filled by the adapters that MeetingInfoHandler folds into, not by a
 * request made here.
 */
package app.quadanex.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.meeting.Either;
import app.meeting.JoinSuccessListener;
import app.meeting.LoadErrorHandler;
import app.meeting.MeetingResult;
import app.meeting.PreferencesKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.functions.ContextProviderContinuation;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallOptions;

import in.quadanex.helpers.AppHelpers;
import in.quadanex.models.MeetingDetails;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import unnamed.Result;

public final class MeetingViewModel extends ViewModel {
    /**
     * Written through this public field by the adapter classes; observers read createMeetingResult
     * instead.
     */
    public final MutableLiveData<Result<MeetingDetails>> createMeetingData = new MutableLiveData<>();
    public final LiveData<Result<MeetingDetails>> createMeetingResult;
    public final MutableLiveData<Result<MeetingDetails>> meetingInfoData = new MutableLiveData<>();
    public final LiveData<Result<MeetingDetails>> meetingInfoResult;

    public MeetingViewModel() {
        // Each result field is the same object as its data field, typed as LiveData, whose setters
        // are not public.
        this.createMeetingResult = this.createMeetingData;
        this.meetingInfoResult = this.meetingInfoData;
    }

    public final void createMeeting(Context context, String meetingType, String meetingTitle, String meetingPassword, String startTime, String endTime, String timeZone, boolean hostVideo, boolean hostAudio, boolean participantVideo, boolean participantAudio) {
        this.createMeetingData.setValue(new Result.Progress(true));
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // By default the host is identified by the stored app instance id.
        String hostUuid = PreferencesKt.getPreference(context, "appInstanceId");
        // A signed-in user is identified by the account id instead of the app instance id.
        if (AppHelpers.isLoggedIn()) {
            FirebaseAuth instance = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
            FirebaseUser currentUser = instance.currentUser;
            // With no current user, or a user with no uid, the app instance id stays.
            if (currentUser != null) {
                String userId = ((DefaultFirebaseUser) currentUser).userInfo.uid;
                if (userId != null) {
                    hostUuid = userId;
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(hostUuid, "if (FirebaseManager.isLo\u2026       else appInstanceId");
        Pair[] hostPairs = new Pair[2];
        hostPairs[0] = new Pair<>("audio", Boolean.valueOf(hostAudio));
        hostPairs[1] = new Pair<>("video", Boolean.valueOf(hostVideo));
        // Host and participant each get a map such as {audio: true, video: false}, built from the
        // four flags.
        HashMap hostPreferences = MapsKt.hashMapOf(hostPairs);
        Pair[] participantPairs = new Pair[2];
        participantPairs[0] = new Pair<>("audio", Boolean.valueOf(participantAudio));
        participantPairs[1] = new Pair<>("video", Boolean.valueOf(participantVideo));
        HashMap participantPreferences = MapsKt.hashMapOf(participantPairs);
        Pair[] infoPairs = new Pair[5];
        infoPairs[0] = new Pair<>("meetingTitle", meetingTitle);
        infoPairs[1] = new Pair<>("meetingPassword", meetingPassword);
        infoPairs[2] = new Pair<>("hostUUID", hostUuid);
        infoPairs[3] = new Pair<>("hostPreferences", hostPreferences);
        infoPairs[4] = new Pair<>("participantPreferences", participantPreferences);
        HashMap meetingInfo = MapsKt.hashMapOf(infoPairs);
        // A blank time zone (empty or only whitespace) leaves timeZoneForInvite out of the
        // request.
        if (!StringsKt.isBlank(timeZone)) {
            meetingInfo.put("timeZoneForInvite", timeZone);
        }
        Pair[] requestPairs = new Pair[4];
        // startTime and endTime arrive as decimal strings and go out as longs, so "1200" becomes
        // 1200L; a non-numeric string throws NumberFormatException before any call is made.
        requestPairs[0] = new Pair<>("startTime", Long.valueOf(Long.parseLong(startTime)));
        requestPairs[1] = new Pair<>("endTime", Long.valueOf(Long.parseLong(endTime)));
        requestPairs[2] = new Pair<>("meetingType", meetingType);
        requestPairs[3] = new Pair<>("meetingInfo", meetingInfo);
        // Final shape: {startTime, endTime, meetingType, meetingInfo: {meetingTitle,
        // meetingPassword, hostUUID, hostPreferences, participantPreferences, and
        // timeZoneForInvite when set}}.
        Object payload = MapsKt.hashMapOf(requestPairs);
        // Folds the function's result so that the MeetingResult side goes to the failure adapter
        // and the MeetingDetails side to the success adapter, both bound to this view model.
        final class CreateMeetingCallback extends Lambda<Unit> implements Function1<Either<? extends MeetingResult, ? extends MeetingDetails>, Unit> {
            CreateMeetingCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Either<? extends MeetingResult, ? extends MeetingDetails> obj) {
                Either either = (Either) obj;
                if (either != null) {
                    either.fold(new GenerateMeetingIdFailureAdapter(MeetingViewModel.this), new GenerateMeetingIdSuccessAdapter(MeetingViewModel.this));
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(either, "it");
                throw null;
            }
        }

        CreateMeetingCallback callback = new CreateMeetingCallback();
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        Intrinsics.checkNotNullExpressionValue(functions, "FirebaseFunctions.getInstance()");
        HttpsCallOptions options = new HttpsCallOptions();
        // The call waits on two earlier tasks, providerInstalled and then a
        // ContextProviderContinuation for this FirebaseFunctions instance; only after both is
        // generateMeetingId invoked with the payload and default call options.
        Task task = FirebaseFunctions.providerInstalled.getTask().continueWithTask(new ContextProviderContinuation(functions))
                .continueWithTask(previous -> FirebaseFunctions.call(functions, "generateMeetingId", payload, options, previous));
        JoinSuccessListener successListener = new JoinSuccessListener<>(callback);
        if (task == null) {
            throw null;
        }
        // Both listeners run on the main thread, which LiveData.setValue in the adapters requires.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        LoadErrorHandler failureListener = new LoadErrorHandler(callback);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
