// Stand-in for the React Native Google Sign-In module (an npm package, not served by any Maven
// registry): the native module a GoogleSigninPackage registers.
package co.apptailor.googlesignin;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public class RNGoogleSigninModule implements NativeModule {
    /**
     * The context is dropped, unlike the library's module.
     */
    public RNGoogleSigninModule(ReactApplicationContext reactContext) {
    }
}
