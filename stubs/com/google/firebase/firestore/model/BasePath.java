// Stand-in for Cloud Firestore (not served by any registry): model.BasePath, a path of segments.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = segments;
    }

    abstract BasePath make(List<String> segments);

    public int length() {
        return segments.size();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    public BasePath append(BasePath path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return make(joined);
    }

    public boolean isPrefixOf(BasePath path) {
        return path.length() >= length() && path.segments.subList(0, length()).equals(segments);
    }

    public String canonicalString() {
        // Dots for every path, with no escaping; Firestore joins resource paths with slashes and
        // backtick-quotes odd field segments.
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BasePath && ((BasePath) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
