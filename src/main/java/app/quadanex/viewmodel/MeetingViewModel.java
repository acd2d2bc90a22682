package app.quadanex.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.meeting.Either;
import app.meeting.JoinSuccessListener;
import app.meeting.LoadErrorHandler;
import app.meeting.MeetingResult;
import app.meeting.PreferencesKt;

import com.google.firebase.auth.FirebaseAuth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.quadanex.models.MeetingDetails;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import j.i.d.l.j0.c0;
import j.i.d.l.r;
import j.i.d.u.m_2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import n.j.b.g_2;

import unnamed.Result;

/**
 * Holds two request streams. The LiveData fields are read-only views of the same mutable objects.
 */
public final class MeetingViewModel extends ViewModel {
    public final MutableLiveData<Result<MeetingDetails>> createMeetingData = new MutableLiveData<>();
    public final LiveData<Result<MeetingDetails>> createMeetingResult;
    public final MutableLiveData<Result<MeetingDetails>> meetingInfoData = new MutableLiveData<>();
    public final LiveData<Result<MeetingDetails>> meetingInfoResult;

    public MeetingViewModel() {
        this.createMeetingResult = this.createMeetingData;
        this.meetingInfoResult = this.meetingInfoData;
    }

    public final void createMeeting(Context context, String meetingType, String meetingTitle, String meetingPassword, String startTime, String endTime, String timeZone, boolean hostVideo, boolean hostAudio, boolean participantVideo, boolean participantAudio) {
        this.createMeetingData.setValue(new Result.Progress(true));
        if (context == null) {
            g_2.a("context");
            throw null;
        }
        // Defaults to the stored appInstanceId, which is "" if it was never saved.
        String hostUuid = PreferencesKt.getPreference(context, "appInstanceId");
        // A signed-in user is identified by the account id instead of the app instance id.
        if (j.i.b.e.e0.d.c()) {
            FirebaseAuth instance = FirebaseAuth.getInstance();
            g_2.a(instance, "FirebaseAuth.getInstance()");
            r currentUser = instance.f;
            if (currentUser != null) {
                String userId = ((c0) currentUser).c.b;
                // A missing account id keeps the app instance id.
                if (userId != null) {
                    hostUuid = userId;
                }
            }
        }
        g_2.a(hostUuid, "if (FirebaseManager.isLo\u2026       else appInstanceId");
        n.d[] hostPairs = new n.d[2];
        hostPairs[0] = new n.d<>("audio", Boolean.valueOf(hostAudio));
        hostPairs[1] = new n.d<>("video", Boolean.valueOf(hostVideo));
        // Host and participant choices become nested maps inside meetingInfo, which is itself
        // nested in the request payload.
        HashMap hostPreferences = n.h.a.a(hostPairs);
        n.d[] participantPairs = new n.d[2];
        participantPairs[0] = new n.d<>("audio", Boolean.valueOf(participantAudio));
        participantPairs[1] = new n.d<>("video", Boolean.valueOf(participantVideo));
        HashMap participantPreferences = n.h.a.a(participantPairs);
        n.d[] infoPairs = new n.d[5];
        infoPairs[0] = new n.d<>("meetingTitle", meetingTitle);
        infoPairs[1] = new n.d<>("meetingPassword", meetingPassword);
        infoPairs[2] = new n.d<>("hostUUID", hostUuid);
        infoPairs[3] = new n.d<>("hostPreferences", hostPreferences);
        infoPairs[4] = new n.d<>("participantPreferences", participantPreferences);
        HashMap meetingInfo = n.h.a.a(infoPairs);
        if (!n.n.g_2.b(timeZone)) {
            meetingInfo.put("timeZoneForInvite", timeZone);
        }
        n.d[] requestPairs = new n.d[4];
        // Long.parseLong throws NumberFormatException for null or non-numeric times. At that point
        // Progress(true) is already posted and no call is made.
        requestPairs[0] = new n.d<>("startTime", Long.valueOf(Long.parseLong(startTime)));
        requestPairs[1] = new n.d<>("endTime", Long.valueOf(Long.parseLong(endTime)));
        requestPairs[2] = new n.d<>("meetingType", meetingType);
        requestPairs[3] = new n.d<>("meetingInfo", meetingInfo);
        Object payload = n.h.a.a(requestPairs);
        // Folds the call result. A MeetingResult goes to the failure adapter and MeetingDetails to
        // the success adapter; a null argument throws.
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
                g_2.a("it");
                throw null;
            }
        }

        CreateMeetingCallback callback = new CreateMeetingCallback();
        j.i.d.u.g_2 functions = j.i.d.u.g_2.a();
        g_2.a(functions, "FirebaseFunctions.getInstance()");
        m_2 options = new m_2();
        // Calls the "generateMeetingId" function of FirebaseFunctions with the built payload and
        // default options.
        Task task = j.i.d.u.g_2.g.getTask().continueWithTask(new j.i.d.u.e(functions))
                .continueWithTask(previous -> j.i.d.u.g_2.a(functions, "generateMeetingId", payload, options, previous));
        JoinSuccessListener successListener = new JoinSuccessListener<>(callback);
        Task taskImpl = task;
        if (taskImpl == null) {
            throw null;
        }
        // The same callback receives both success and failure, so it has to handle either side of
        // the result.
        taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        LoadErrorHandler failureListener = new LoadErrorHandler(callback);
        taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
