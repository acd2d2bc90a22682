package in.quadanex.activities;

import j.i.b.d.a.x.b_2;
import j.i.b.d.a.x.c;

/**
 * Shared instance passed to ad initialization in MainActivity.onCreate.
 */
public final class NoOpAdListener implements c {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    // The initialization result is ignored
    @Override
    public final void a(b_2 status) {}
}
