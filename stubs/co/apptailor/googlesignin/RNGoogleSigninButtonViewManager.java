// Stand-in for the React Native Google Sign-In button's view manager (an npm package, not served by
// any Maven registry): the view manager a GoogleSigninPackage registers.
package co.apptailor.googlesignin;

import com.facebook.react.uimanager.ViewManager;

/**
 * Has no getName or createViewInstance, unlike the library's.
 */
public class RNGoogleSigninButtonViewManager extends ViewManager {
    public RNGoogleSigninButtonViewManager() {
    }
}
