// Stand-in for Google Mobile Ads (not served by any registry): AdListener under its R8 name.
package j.i.b.d.a;

public abstract class c {
    /** onAdClosed */
    public void a() {
    }
}
