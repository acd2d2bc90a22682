/*
 * Shows the meetings the user joined recently, read on each resume from the JSON stored under the
 * recentMeetings preference. The list is sorted newest first by MeetingTimeComparator, handed to
 * RecentMeetingsAdapter and given a swipe-to-delete helper. When nothing is stored, the list is
 * hidden and an icon with a message is shown instead. Tapping a row starts that meeting through
 * MainActivity.
 */
package app.fragments


import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.common.base.Strings
import com.google.gson.Gson

import app.adapters.RecentMeetingsAdapter
import app.ids.ViewIds
import app.meeting.MeetingDetailsListType
import app.meeting.SwipeActionCallback
import app.meeting.PreferencesKt.getPreference

import `in`.quadanex.R
import `in`.quadanex.activities.MainActivity
import `in`.quadanex.models.MeetingDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class HistoryFragment : BaseFragment() {

    //values
    // The swipe helper attached on the last resume; it is detached before a new one is attached.
    private var swipeHelper: ItemTouchHelper? = null
    /**
     * This is held as a field so that every adapter built in onResume gets the same click handler,
     * which joins the tapped meeting.
     */
    private val onMeetingClick = { meetingDetails: MeetingDetails ->
        joinMeeting(meetingDetails)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The list is rebuilt on every resume, so changes to the stored preference show up when the
     * user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.nav_history)

        val jsonString = getPreference(requireContext(), "recentMeetings")
        val recentMeetings: List<MeetingDetails> =
            if (Strings.isNullOrEmpty(jsonString)) {
                listOf()
            } else {
                Gson().fromJson(jsonString, MeetingDetailsListType().type)
            }


        if (recentMeetings.isNotEmpty()) {
            // sortedWith returns a new list, so the order kept in preferences is left unchanged.
            // A mutable copy, because RemoveMeetingAction removes rows from it (a one-item toList() cannot).
            recentMeetings.sortedWith(MeetingTimeComparator()).toMutableList().let {
                val adapter = RecentMeetingsAdapter(requireContext(), it, onMeetingClick)
                requireView().findViewById<RecyclerView>(ViewIds.rvRecentMeetings).adapter = adapter
                // Inside this object, this refers to the swipe callback itself, so
                // RemoveMeetingAction receives the callback and the swiped row's position. Each
                // row gets a single delete button.
                val meetingsSwiper = object : MeetingSwipeCallback(requireView().findViewById<RecyclerView>(ViewIds.rvRecentMeetings), it, adapter, this@HistoryFragment) {
                    override fun instantiateUnderlayButton(position: Int): List<SwipeActionCallback.UnderlayButton> =
                        listOf(
                            createSwipeDeleteAction(RemoveMeetingAction(this, position))
                        )
                }
                // Without this detach, each resume would leave another helper on the same
                // RecyclerView, and one swipe would be handled more than once.
                swipeHelper?.attachToRecyclerView(null)
                swipeHelper = ItemTouchHelper(meetingsSwiper).apply { attachToRecyclerView(requireView().findViewById<RecyclerView>(ViewIds.rvRecentMeetings)) }
                requireView().findViewById<RecyclerView>(ViewIds.rvRecentMeetings).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(ViewIds.icCallHistory).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.tvMessage).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.rvRecentMeetings).visibility = View.GONE
            requireView().findViewById<ImageView>(ViewIds.icCallHistory).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tvMessage).visibility = View.VISIBLE
        }
    }

    /** Orders meetings by joined time, most recent first. */
    class MeetingTimeComparator<T> : Comparator<T> {
        /**
         * Reversing the operands puts the newest meeting first. With joinedTime values 100 and
         * 200, compare returns 200.compareTo(100), which is greater than 0, so the 100 meeting
         * sorts after the 200 one. Any element that is not a MeetingDetails throws
         * ClassCastException.
         */
        override fun compare(o1: T, o2: T): Int {
            val meetingInfo1 = (o1 as MeetingDetails).meetingInfo
            val meetingInfo2 = (o2 as MeetingDetails).meetingInfo
            return meetingInfo2.joinedTime.compareTo(meetingInfo1.joinedTime)
        }
    }

    //region Adapter

    private fun joinMeeting(meeting: MeetingDetails) {
        // The host activity must be MainActivity, because the cast throws otherwise.
        MainActivity
            .startMeeting(baseActivity as MainActivity,
                meeting.meetingId,
                meeting.meetingInfo.meetingPassword,
                null,
                false, 0
            )
    }

    //endregion

    //region Swipe actions

    private fun createSwipeDeleteAction(onDelete: () -> Unit) =
        SwipeActionCallback.UnderlayButton(
            requireContext(),
            R.drawable.ic_trash,
            R.color.colorPinkishRed,
            ActionCallback(onDelete))

    //endregion
}
