/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and passes each changed value to it
 * unchanged.
 */
package app.callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Observer {
    public final Function1 callback;

    public ResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
