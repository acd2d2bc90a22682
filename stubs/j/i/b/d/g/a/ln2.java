// Stand-in for Google Mobile Ads (not served by any registry): the interstitial's internals under their R8 name.
// No ad is ever served here, so the ad manager e stays null (not loaded).
package j.i.b.d.g.a;

public final class ln2 {
    public ko2 e;
}
