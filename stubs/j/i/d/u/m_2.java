// Stand-in for Cloud Functions (not served by any registry): HttpsCallOptions under its R8 name (defaults only).
package j.i.d.u;

public final class m_2 {
}
