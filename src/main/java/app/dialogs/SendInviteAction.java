/*
 * Callback that closes the given dialog, if there is one, and opens the system share sheet with
 * the stored invite text as plain text under the subject Meet Now.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;

import in.quadanex.activities.JitsiCallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendInviteAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
        public final JitsiCallActivity activity;
        public final String inviteText;

        public SendInviteAction(JitsiCallActivity jitsiCallActivity, String str) {
            super(1);
            this.activity = jitsiCallActivity;
            this.inviteText = str;
        }

        @Override
        public Unit invoke(Dialog obj) {
            Dialog dialog = (Dialog) obj;
            // A null dialog is allowed, and the share sheet still opens.
            if (dialog != null) {
                dialog.dismiss();
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Meet Now");
            intent.putExtra("android.intent.extra.TEXT", this.inviteText);
            // createChooser shows the app picker every time instead of going straight to a default
            // app.
            this.activity.startActivity(Intent.createChooser(intent, "Send invite"));
            return Unit.INSTANCE;
        }
    }
