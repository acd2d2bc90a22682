/*
 * One listener class serves every settings button. The type code passed in with the fragment picks
 * the action: sign-in, sharing the app, meeting settings, rating, or opening the report-issue or
 * privacy-policy page in WebActivity. Sharing and rating log an analytics event with the page name
 * "Profile Screen" before acting.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import `in`.quadanex.R
import `in`.quadanex.activities.SocialLoginActivity
import `in`.quadanex.activities.WebActivity
import `in`.quadanex.helpers.AppHelpers

internal class SettingsClickListener(private val type: Int, private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TYPE_SIGN_IN -> {
                val intent = Intent(fragment.context, SocialLoginActivity::class.java)
                fragment.startActivity(intent)
            }
            TYPE_SHARE_APP -> {
                var eventParams = Bundle()
                eventParams.putString("pageName", "Profile Screen")
                AppHelpers.logEvent(fragment.context, "Select_Share_App", eventParams, false)

                // The context is cast to Activity. The cast throws if the fragment is detached,
                // since the context is then null, or if the context is not an Activity.
                val activity = fragment.context as Activity
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Meet Now")
                // The shared text links to the store listing for the package "in.quadanex".
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "in.quadanex" + "\n\n")
                // Wrapping the intent in a chooser makes the user pick the target app on every
                // share.
                activity.startActivity(Intent.createChooser(shareIntent, "choose one"))
            }
            TYPE_MEETING -> {
                // As with the profile button, meeting settings open only inside
                // RootFragment.
                if (fragment.parentFragment is RootFragment) {
                    val meetingSettingsFragment = MeetingSettingsFragment()
                    (fragment.parentFragment as RootFragment).showFragment(meetingSettingsFragment)
                }
            }
            TYPE_RATE_APP -> {
                var eventParams = Bundle()
                eventParams.putString("pageName", "Profile Screen")
                AppHelpers.logEvent(fragment.context, "Select_Rate_App", eventParams, false)
                // The event is logged before the store page opens, so it is recorded even if
                // opening the page fails.
                AppHelpers.openStorePage(fragment.context)
            }
            TYPE_REPORT_ISSUE -> {
                // The report-issue and privacy-policy branches differ only in their string
                // resources. Each passes a title and a URL as the "title" and "url" extras.
                val intent = Intent(fragment.context, WebActivity::class.java)
                intent.putExtra("title", fragment.getString(R.string.settings_report_issue))
                intent.putExtra("url", fragment.getString(R.string.settings_report_issue_url))
                fragment.startActivity(intent)
            }
            TYPE_PRIVACY_POLICY -> {
                val intent = Intent(fragment.context, WebActivity::class.java)
                intent.putExtra("title", fragment.getString(R.string.settings_privacy_policy))
                intent.putExtra("url", fragment.getString(R.string.settings_privacy_policy_url))
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * These codes must stay distinct and match the when branches in onClick. Any other value makes
     * a click do nothing.
     */
    companion object {
        val TYPE_SIGN_IN = 0
        val TYPE_SHARE_APP = 1
        val TYPE_MEETING = 2
        val TYPE_RATE_APP = 3
        val TYPE_REPORT_ISSUE = 4
        val TYPE_PRIVACY_POLICY = 5
    }
}
