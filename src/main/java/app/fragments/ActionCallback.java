/*
 * Adapts a Kotlin Function0 to SwipeActionCallback's button listener. Each click runs the wrapped
 * action once and drops its return value.
 */
package app.fragments;

import app.meeting.SwipeActionCallback;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements SwipeActionCallback.OnButtonClickListener {
    public final Function0 action;

    public ActionCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick() {
        this.action.invoke();
    }
}
