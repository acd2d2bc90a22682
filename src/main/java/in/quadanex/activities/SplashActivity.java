package in.quadanex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.dialogs.BaseActivity;
import app.meeting.PreferencesKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import in.quadanex.R;

public final class SplashActivity extends BaseActivity {
    /**
     * Once onboarding is done (the FirstTimeLaunch preference holds that), a launch goes straight
     * to MainActivity without touching the auth state. A first run ends on OnboardingActivity,
     * after signing out a missing or anonymous user and clearing the meeting preferences.
     */
    public static final void routeToNextScreen(SplashActivity activity) {
        if (PreferencesKt.isFirstTimeLaunch(activity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        FirebaseAuth instance = FirebaseAuth.getInstance();
        // Sign out and clear stored data when there is no user or only an anonymous one
        if (instance.currentUser == null) {
            FirebaseAuth.getInstance().signOut();
            PreferencesKt.clearMeetingPrefs(activity);
        } else {
            FirebaseUser user = FirebaseAuth.getInstance().currentUser;
            if (user != null && user.isAnonymous()) {
                FirebaseAuth.getInstance().signOut();
                PreferencesKt.clearMeetingPrefs(activity);
            }
        }
        activity.startActivity(new Intent(activity, OnboardingActivity.class));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Routing runs 2000 ms after the layout is set. It is posted to the thread that created
        // the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                SplashActivity.routeToNextScreen(SplashActivity.this);
            }
        }, 2000L);
    }
}
