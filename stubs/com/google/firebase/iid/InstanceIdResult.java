// Stand-in for Firebase Instance ID (not served by any registry): InstanceIdResult.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String id;

    public InstanceIdResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
