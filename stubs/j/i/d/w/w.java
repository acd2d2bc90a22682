// Stand-in for Firebase Instance ID (not served by any registry): InstanceIdResult under its R8 name.
package j.i.d.w;

public final class w {
    private final String id;

    public w(String id) {
        this.id = id;
    }

    /** getId */
    public String a() {
        return id;
    }
}
