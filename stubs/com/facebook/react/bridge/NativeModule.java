// Stand-in for React Native's NativeModule (React Native is not served by any registry): a marker
// type for the modules a ReactPackage creates.
package com.facebook.react.bridge;

/**
 * Lacks React Native's getName().
 */
public interface NativeModule {
}
