/*
 * No-op one-argument function used as MyCustomInput's initial text change listener. Invoke ignores
 * the text and returns Unit, and the single stateless INSTANCE is shared by every input.
 */
package in.quadanex.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Default text change listener of [MyCustomInput] that does nothing */
public final class DefaultTextChangeListener extends Lambda<Unit> implements Function1<String, Unit> {

    public static final DefaultTextChangeListener INSTANCE;

    @Override
    public Unit invoke(String text) {

        // A null text is rejected with a NullPointerException, even though the value would
        // otherwise be ignored.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "it");
            throw null;
        }

        return Unit.INSTANCE;
    }

    public DefaultTextChangeListener() {
        super(1);
    }

    static {
        DefaultTextChangeListener listener = new DefaultTextChangeListener();
        INSTANCE = listener;
    }
}
