package in.quadanex.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialogs.BaseActivity;
import app.fragments.ProfileFragment;

import g.m.d.z;

import in.quadanex.R;

public final class ProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_root);
        ProfileFragment profileFragment = new ProfileFragment();
        z fragmentTransaction;

        fragmentTransaction = new g.m.d.a(getSupportFragmentManager());
        fragmentTransaction.a(R.id.rootLayout, profileFragment, ProfileFragment.class.getName());
        Fragment currentFragment = this.getSupportFragmentManager().b(R.id.rootLayout);
        Class fragmentClass;
        String backStackName;
        if (currentFragment != null && (fragmentClass = currentFragment.getClass()) != null) {
            backStackName = fragmentClass.getName();
        } else {
            backStackName = "ROOT";
        }
        fragmentTransaction.a(backStackName);
        fragmentTransaction.b();
        g.b.k.a actionBar = c();
        if (actionBar != null) {
            actionBar.c(true);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
