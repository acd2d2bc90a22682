// Stand-in for Google Mobile Ads (not served by any registry): InitializationStatus under its R8 name.
package j.i.b.d.a.x;

public interface b_2 {
}
