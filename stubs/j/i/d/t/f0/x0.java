// Stand-in for Cloud Firestore (not served by any registry): core.UserData.Source under its R8 name.
package j.i.d.t.f0;

public enum x0 {
    Set, MergeSet, Update
}
