/*
 * Shows a ProfileFragment in the rootLayout container of fragment_root, adding it only on a fresh
 * start. It turns on the action bar's up arrow, and back closes the whole screen.
 */
package in.quadanex.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs.BaseActivity;
import app.fragments.ProfileFragment;

import in.quadanex.R;

public final class ProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_root);
        // A recreated screen gets its profile fragment back from the saved state.
        if (savedInstanceState == null) {
            ProfileFragment profileFragment = new ProfileFragment();
            FragmentTransaction fragmentTransaction;

            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.rootLayout, profileFragment, ProfileFragment.class.getName());
            // This lookup runs before the commit, so it finds whatever the container held before
            // this add takes effect. If it held nothing, the back-stack entry is named "ROOT";
            // otherwise the entry takes that fragment's class name.
            Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
            Class fragmentClass;
            String backStackName;
            if (currentFragment != null && (fragmentClass = currentFragment.getClass()) != null) {
                backStackName = fragmentClass.getName();
            } else {
                backStackName = "ROOT";
            }
            fragmentTransaction.addToBackStack(backStackName);
            fragmentTransaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the activity instead of popping the back-stack entry added in onCreate.
        finish();
    }

}
