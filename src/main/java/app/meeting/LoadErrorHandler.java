/*
 * Prints a failure's message to standard output, then reports Either.Left holding UnknownError to
 * the callback, so the kind of exception is lost.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler implements OnFailureListener {
    public final Function1 callback;

    public LoadErrorHandler(Function1 callback) {
        this.callback = callback;
    }

    public final void onFailure(Exception exc) {
        System.out.println(exc.getMessage());
        this.callback.invoke(new Either.Left(MeetingResult.UnknownError.INSTANCE));
    }
}
