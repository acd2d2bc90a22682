// Stand-in for Kotlin Android Extensions' synthetic properties of layout fragment_upcoming_meetings
// (the plugin no longer exists in Kotlin 2): each looks its view up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_upcoming_meetings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import `in`.quadanex.R

/**
 * Each access finds the view anew, whereas the plugin caches found views.
 */
val Fragment.rvUpcomingMeetings: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvUpcomingMeetings)!!
val Fragment.icCalendar: View get() = requireView().findViewById<View>(R.id.icCalendar)!!
val Fragment.tvMessage: TextView get() = requireView().findViewById<TextView>(R.id.tvMessage)!!
val Fragment.tvAction: TextView get() = requireView().findViewById<TextView>(R.id.tvAction)!!
