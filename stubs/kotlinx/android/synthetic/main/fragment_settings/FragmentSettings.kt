// Stand-in for Kotlin Android Extensions' synthetic properties of layout fragment_settings (the
// plugin no longer exists in Kotlin 2): each looks its view up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.quadanex.R

/**
 * No cache, and throws without a view; the plugin's properties cached lookups and gave null then.
 */
val Fragment.tvAppVersion: TextView get() = requireView().findViewById<TextView>(R.id.tvAppVersion)!!
val Fragment.btnSignIn: View get() = requireView().findViewById<View>(R.id.btnSignIn)!!
val Fragment.btnProfile: View get() = requireView().findViewById<View>(R.id.btnProfile)!!
val Fragment.btnShareApp: View get() = requireView().findViewById<View>(R.id.btnShareApp)!!
val Fragment.btnMeeting: View get() = requireView().findViewById<View>(R.id.btnMeeting)!!
val Fragment.btnRateApp: View get() = requireView().findViewById<View>(R.id.btnRateApp)!!
val Fragment.btnReportIssue: View get() = requireView().findViewById<View>(R.id.btnReportIssue)!!
val Fragment.btnPrivacyPolicy: View get() = requireView().findViewById<View>(R.id.btnPrivacyPolicy)!!
