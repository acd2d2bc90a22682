// Stand-in for Google Mobile Ads (not served by any registry): OnInitializationCompleteListener under its R8 name.
package j.i.b.d.a.x;

public interface c {
    /** onInitializationComplete */
    void a(b_2 status);
}
