/*
 * Function object that, when invoked, switches MainActivity's bottom navigation to the schedule
 * tab and stores the meeting as pendingScrollMeeting on upcomingMeetingsFragment. It requires the
 * owner's host activity to be MainActivity.
 */
package app.fragments

import com.google.android.material.bottomnavigation.BottomNavigationView

import app.ids.ViewIds
import `in`.quadanex.R
import `in`.quadanex.activities.MainActivity
import `in`.quadanex.models.MeetingDetails

class ShowUpcomingMeetingAction(private val owner: HomeFragment, private val meetingDetails: MeetingDetails) :
    () -> Unit {
    override fun invoke() {
        val activity = owner.baseActivity as MainActivity
        activity.findViewById<BottomNavigationView>(
            ViewIds.bottomNavigationView)
            .selectedItemId =
            R.id.navigation_schedule
        activity.upcomingMeetingsFragment.pendingScrollMeeting = meetingDetails
    }
}
