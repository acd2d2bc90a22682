/*
 * Settings screen. It logs a page-load event when the fragment is created, inflates its layout,
 * fills in the version label and wires every button to a click action. Most buttons share
 * SettingsClickListener with a type code. The profile button uses an inline handler, which opens
 * ProfileFragment through the parent RootFragment. The activity title is reset on each resume.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.quadanex.R
import `in`.quadanex.activities.MainActivity
import `in`.quadanex.helpers.AppHelpers
import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val eventParams = Bundle()
        eventParams.putString("pageName", "Settings Screen")
        // Logged in onCreate, so the event fires once per fragment instance, not each time the
        // view is recreated.
        AppHelpers.logEvent(context, "SETTINGS_PAGE_LOAD", eventParams, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The version name and code are fixed literals formatted into the settings_app_version
        // string, for example "2.0.2" and 202.
        tvAppVersion.text = String.format(getString(R.string.settings_app_version), "2.0.2", 202)

        // The sign-in button is shown only while no user is signed in.
        btnSignIn.visibility = if (AppHelpers.isLoggedIn()) View.GONE else View.VISIBLE

        // Each SettingsClickListener holds this fragment, which it uses for context, strings and
        // parentFragment when clicked.
        btnSignIn.setOnClickListener(SettingsClickListener(SettingsClickListener.TYPE_SIGN_IN, this))
        btnProfile.setOnClickListener {
            val eventParams = Bundle()
            eventParams.putString("pageName", "Settings Screen")
            AppHelpers.logEvent(context, "Select_Settings_Tab", eventParams, true)

            // The profile screen opens only when this fragment is hosted by RootFragment.
            // Otherwise the click only logs the event.
            if (this@SettingsFragment.parentFragment is RootFragment) {
                val profileFragment = ProfileFragment()
                // When the profile screen calls onDone, the title in MainActivity is refreshed,
                // but only if the root fragment's activity is a MainActivity.
                profileFragment.onDone = {
                    if ((this@SettingsFragment.parentFragment as RootFragment).baseActivity is MainActivity) {
                        ((this@SettingsFragment.parentFragment as RootFragment).baseActivity as MainActivity).updateProfileTitle()
                    }
                }
                (this@SettingsFragment.parentFragment as RootFragment).showFragment(profileFragment!!)
            }

        }
        // Share, meeting, rate, report-issue and privacy-policy clicks all go to the same listener
        // class with different type codes.
        btnShareApp.setOnClickListener(SettingsClickListener(SettingsClickListener.TYPE_SHARE_APP, this))
        btnMeeting.setOnClickListener(SettingsClickListener(SettingsClickListener.TYPE_MEETING, this))
        btnRateApp.setOnClickListener(SettingsClickListener(SettingsClickListener.TYPE_RATE_APP, this))
        btnReportIssue.setOnClickListener(SettingsClickListener(SettingsClickListener.TYPE_REPORT_ISSUE, this))
        btnPrivacyPolicy.setOnClickListener(SettingsClickListener(SettingsClickListener.TYPE_PRIVACY_POLICY, this))
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, so the title is restored whenever this screen returns to the
        // foreground.
        requireActivity().setTitle(R.string.nav_settings)
    }
}
