package in.quadanex.views;

import n.g_2;
import n.j.a.l_2;
import n.j.b.h_2;

/* Default text change listener of [MyCustomInput] that does nothing */
public final class DefaultTextChangeListener extends h_2 implements l_2<String, g_2> {

    /**
     * One stateless instance is shared by every input.
     */
    public static final DefaultTextChangeListener INSTANCE;

    @Override
    public g_2 a(String text) {

        // A null text is still rejected, even though the value is otherwise ignored.
        if (text == null) {
            n.j.b.g_2.a("it");
            throw null;
        }

        return g_2.a;
    }

    public DefaultTextChangeListener() {
        super(1);
    }

    static {
        DefaultTextChangeListener listener = new DefaultTextChangeListener();
        INSTANCE = listener;
    }
}
