// Stand-in for React Native's ReactApplicationContext (React Native is not served by any registry):
// the application context handed to a ReactPackage.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Skips ReactContext and extends ContextWrapper directly.
 */
public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
