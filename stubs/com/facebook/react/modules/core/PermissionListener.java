// Stand-in for React Native's PermissionListener (React Native is not served by any registry):
// receives the result of a permission request; returns true when it is done listening.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
