// Stand-in for React Native's ViewManager (React Native is not served by any registry): the base
// type of the view managers a ReactPackage creates.
package com.facebook.react.uimanager;

/**
 * Declares none of React Native's abstract methods.
 */
public abstract class ViewManager {
}
