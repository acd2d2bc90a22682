/*
 * Registers the Google sign-in native module and its sign-in button view manager with React
 * Native, so JavaScript can use both once this package is added to the host's package list.
 */
package app.googlesignin.bridge;

import co.apptailor.googlesignin.RNGoogleSigninButtonViewManager;
import co.apptailor.googlesignin.RNGoogleSigninModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSigninPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        // Each call builds a new module bound to the React context passed in.
        modules.add(new RNGoogleSigninModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
            new RNGoogleSigninButtonViewManager()
        );
    }
}
