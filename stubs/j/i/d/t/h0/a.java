// Stand-in for Cloud Firestore (not served by any registry): model.BasePath under its R8 name, a path of segments.
package j.i.d.t.h0;

import java.util.ArrayList;
import java.util.List;

public abstract class a {
    public final List<String> segments;

    protected a(List<String> segments) {
        this.segments = segments;
    }

    abstract a make(List<String> segments);

    /** length */
    public int m() {
        return segments.size();
    }

    /** getSegment */
    public String a(int index) {
        return segments.get(index);
    }

    /** append */
    public a a(a path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return make(joined);
    }

    /** isPrefixOf */
    public boolean c(a path) {
        return path.m() >= m() && path.segments.subList(0, m()).equals(segments);
    }

    /** canonicalString */
    public String i() {
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a && ((a) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
