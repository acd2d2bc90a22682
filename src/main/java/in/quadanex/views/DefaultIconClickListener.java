package in.quadanex.views;

import n.g_2;
import n.j.a.a;
import n.j.b.h_2;

/* Default icon click listener of [MyCustomInput] that does nothing */
public final class DefaultIconClickListener extends h_2 implements a<g_2> {

    /**
     * One stateless instance is shared by every input, so no view allocates its own.
     */
    public static final DefaultIconClickListener INSTANCE;

    public DefaultIconClickListener() {
        super(0);
    }

    @Override
    public g_2 a() {
        return g_2.a;
    }

    static {
        DefaultIconClickListener listener = new DefaultIconClickListener();
        INSTANCE = listener;
    }
}
