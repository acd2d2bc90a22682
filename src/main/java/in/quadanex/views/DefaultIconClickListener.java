/*
 * No-op zero-argument function used as MyCustomInput's initial icon click listener. The single
 * INSTANCE is built in the static block and shared by every input, which works because it holds no
 * state.
 */
package in.quadanex.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Default icon click listener of [MyCustomInput] that does nothing */
public final class DefaultIconClickListener extends Lambda<Unit> implements Function0<Unit> {

    public static final DefaultIconClickListener INSTANCE;

    public DefaultIconClickListener() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    static {
        DefaultIconClickListener listener = new DefaultIconClickListener();
        INSTANCE = listener;
    }
}
