/*
 * Shares a meeting's invite message as plain text through the system app chooser, started from the
 * hosting fragment's activity. The dialog argument is ignored.
 */
package app.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import in.quadanex.models.MeetingDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Share invitation message with other apps
 *
 * @param dialog Dialog the action belongs to, not used.
 */
public final class InviteShareAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
  public final MeetingDetails.MeetingInfo meetingInfo;
  public final HomeFragment fragment;

  @Override
  public final Unit invoke(Dialog dialog) {
    Intent i = new Intent("android.intent.action.SEND");
    i.setType("text/plain");
    i.putExtra("android.intent.extra.SUBJECT", "Meet Now");
    i.putExtra("android.intent.extra.TEXT", this.meetingInfo.getInviteMessage().getDisplayMessage());
    // requireActivity throws IllegalStateException if the fragment is no longer attached.
    Context context = this.fragment.requireActivity();
    // Wrapping the intent in a chooser lets the user pick the target app each time.
    context.startActivity(Intent.createChooser(i, "Send invite"));
    return Unit.INSTANCE;
  }

  public InviteShareAction(HomeFragment fragment, MeetingDetails.MeetingInfo meetingInfo) {
    super(1);
    this.fragment = fragment;
    this.meetingInfo = meetingInfo;
  }
}
