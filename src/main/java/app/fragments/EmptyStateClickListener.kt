/*
 * Handles a click on the empty-state action of UpcomingMeetingsFragment. The type code given at
 * construction picks the action: sign-in opens SocialLoginActivity, and scheduling switches the
 * main screen to home and opens the meeting dialog.
 */
package app.fragments

import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import `in`.quadanex.R
import `in`.quadanex.activities.MainActivity
import `in`.quadanex.activities.SocialLoginActivity

internal class EmptyStateClickListener(private val type: Int, private val fragment: UpcomingMeetingsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            EmptyStateClickListener.TYPE_SIGN_IN -> {
                val intent = Intent(fragment.context, SocialLoginActivity::class.java)
                fragment.startActivity(intent)
            }
            // Both casts assume the host is MainActivity. The home tab is selected before
            // homeFragment is asked to show the dialog. A type matching neither constant makes the
            // click do nothing.
            EmptyStateClickListener.TYPE_SCHEDULE_MEETING -> {
                (fragment.baseActivity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_home
                (fragment.baseActivity as MainActivity).homeFragment.showScheduleMeetingDialog()
            }
        }
    }

    companion object {
        val TYPE_SIGN_IN = 0
        val TYPE_SCHEDULE_MEETING = 1
    }
}
