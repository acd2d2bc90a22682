package app.fragments;

import app.dialog.PasswordDialog;
import app.meeting.MeetingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.Result;

/**
 * Starts the meeting again with the entered password.
 *
 * @param meetingPassword Password.
 */
public final class MeetingPasswordSubmit extends Lambda<Unit> implements Function1<String, Unit> {
  public final HomeFragment fragment;
  public final PasswordDialog viewModel;
  public final Result meetingState;

  @Override
  public final Unit invoke(String meetingPassword) {
    Intrinsics.checkParameterIsNotNull(meetingPassword, "meetingPassword");
    this.viewModel.clearViewCache();
    // The state must be a Result.Error whose failure is MeetingPasswordRequired; any other state
    // throws ClassCastException here.
    Result.Error meetingState = (Result.Error) this.meetingState;
    // Meeting id and audio and video flags are reused from the failed attempt, so only the
    // password changes on the retry.
    this.fragment.startMeeting(((MeetingResult.MeetingPasswordRequired) meetingState.failure).meetingId, meetingPassword, null, null, ((MeetingResult.MeetingPasswordRequired) meetingState.failure).isAudioOn, ((MeetingResult.MeetingPasswordRequired) meetingState.failure).isVideoOn, false);
    return Unit.INSTANCE;
  }

  public MeetingPasswordSubmit(HomeFragment fragment, PasswordDialog viewModel, Result meetingState) {
    super(1);
    this.fragment = fragment;
    this.viewModel = viewModel;
    this.meetingState = meetingState;
  }
}
