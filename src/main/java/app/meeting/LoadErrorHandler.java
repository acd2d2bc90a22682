package app.meeting;

import j.i.b.d.l.e;

import n.j.a.l_2;

public final class LoadErrorHandler implements e {
    public final l_2 callback;

    public LoadErrorHandler(l_2 callback) {
        this.callback = callback;
    }

    /**
     * Prints the message to stdout and reports Left(UnknownError) for every exception type.
     */
    public final void onFailure(Exception exc) {
        System.out.println(exc.getMessage());
        this.callback.a(new Either.Left(MeetingResult.UnknownError.INSTANCE));
    }
}
