/*
 * Lists the signed-in user's meetings that have not ended yet, or shows an empty state offering
 * sign-in or scheduling. Each onResume builds a new adapter over the shared meetings list and one
 * callback. Both a live snapshot listener and a one-time read of Firestore document userData/<uid>
 * feed that callback. The callback drops ended meetings, sorts the rest and refills the list in
 * place, and may scroll once to pendingScrollMeeting. onPause removes the snapshot listener.
 */
package app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.UpcomingMeetingsAdapter
import app.meeting.NullFailureHandler
import app.meeting.UpcomingMeetingsGetListener
import app.meeting.UpcomingMeetingsListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import `in`.quadanex.R
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.models.MeetingDetails
import kotlinx.android.synthetic.main.fragment_upcoming_meetings.*

class UpcomingMeetingsFragment : BaseFragment() {

    // State
    var pendingScrollMeeting: MeetingDetails? = null
    // The adapter holds this list, so it is only cleared and refilled, never reassigned, and the
    // adapter sees each update.
    private val meetings = ArrayList<MeetingDetails>()
    // Created only in onResume when a user is signed in. The callback that uses it is also built
    // only on that path.
    private lateinit var upcomingMeetingsAdapter: UpcomingMeetingsAdapter
    // Added in onResume and removed in onPause, so a paused or closed screen hears of no updates.
    private var meetingsRegistration: ListenerRegistration? = null

    // Meeting Action handler
    private val meetingActionHandler = { clickEventType: MeetingAction, meetingDetails: MeetingDetails ->
        when (clickEventType) {
            // Only INVITE and START act. JOIN falls to the empty else branch.
            MeetingAction.INVITE -> shareMeetingInvite(meetingDetails)
            MeetingAction.START -> joinMeeting(meetingDetails)
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The registration stays null unless a non-anonymous user was signed in on resume, hence
        // the null-safe call.
        meetingsRegistration?.remove()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upcoming_meetings, container, false)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.nav_schedule)
        if (!AppHelpers.isLoggedIn()) {
            showEmptyState()
        } else {
            // A new adapter is built on every signed-in resume, but over the same meetings list.
            upcomingMeetingsAdapter = UpcomingMeetingsAdapter(requireContext(), meetings, meetingActionHandler)

            rvUpcomingMeetings.adapter = upcomingMeetingsAdapter
            val meetingsCallback: (List<MeetingDetails>?) -> Unit = { meetingDetails ->
                if (meetingDetails == null || meetingDetails.isEmpty()) {
                    showEmptyState()
                } else {
                    // Remove past meetings
                    val currentMeetings = meetingDetails.filter { meeting ->
                        val meetingEndTime = meeting.meetingInfo!!.endTime * 1000L
                        // endTime is multiplied by 1000 and compared with the clock in
                        // milliseconds. For example, endTime 1700 becomes 1,700,000 and is kept
                        // while currentTimeMillis is at most that. meetingInfo must be non-null or
                        // !! throws.
                        val nowInMillis = System.currentTimeMillis()

                        nowInMillis <= meetingEndTime
                    }
                    // Ended meetings are removed before sorting, so a list holding only ended
                    // meetings also reaches the empty state.
                    val sortedMeetings = currentMeetings.sortedWith(MeetingStartTimeComparator())
                    if (sortedMeetings.isNotEmpty()) {
                        icCalendar.visibility = View.GONE
                        tvMessage.visibility = View.GONE
                        tvAction.visibility = View.GONE
                        rvUpcomingMeetings.visibility = View.VISIBLE
                        this.meetings.clear()
                        this.meetings.addAll(sortedMeetings)
                        upcomingMeetingsAdapter.notifyDataSetChanged()

                        // Scroll to the pending meeting
                        if (pendingScrollMeeting != null) {
                            // The target is matched by meetingId. pendingScrollMeeting is then
                            // cleared, so later updates do not scroll again.
                            val meetingPosition = meetings.indexOfFirst { it.meetingId.equals(pendingScrollMeeting?.meetingId) }
                            rvUpcomingMeetings.scrollToPosition(meetingPosition)
                            pendingScrollMeeting = null
                        }
                    } else {
                        showEmptyState()
                    }
                }
            }

            val currentUser = FirebaseAuth.getInstance().currentUser
            // With no user, or an anonymous one, the callback gets null and no Firestore read is
            // made.
            if (currentUser == null || currentUser.isAnonymous) {
                meetingsCallback(null)
            } else {
                val docRef = FirebaseFirestore.getInstance().collection("userData").document(currentUser.uid)
                // The snapshot listener and the one-time get both call the same callback, so it
                // can run more than once. Each run replaces the list contents.
                meetingsRegistration = docRef.addSnapshotListener(MetadataChanges.EXCLUDE, UpcomingMeetingsListener(meetingsCallback, currentUser))
                // A failed read is passed to NullFailureHandler together with the same callback.
                docRef.get()
                        .addOnSuccessListener(UpcomingMeetingsGetListener(currentUser, meetingsCallback))
                        .addOnFailureListener(NullFailureHandler(meetingsCallback))
            }
        }
    }


    private fun shareMeetingInvite(meetingDetails: MeetingDetails) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Meet Now")
        // The shared text is the meeting's invite display message. Both meetingInfo and
        // inviteMessage must be non-null or !! throws.
        shareIntent.putExtra(Intent.EXTRA_TEXT, meetingDetails.meetingInfo!!.inviteMessage!!.displayMessage)
        requireActivity().startActivity(Intent.createChooser(shareIntent, "Send invite"))
    }

    private fun joinMeeting(meetingDetails: MeetingDetails) {
        val hostPreferences = meetingDetails.meetingInfo!!.hostPreferences

        // The host's audio and video preferences are passed inverted: audio true becomes false for
        // that argument.
        AppHelpers.launchMeeting(context, meetingDetails, "Home Screen", !hostPreferences.audio, !hostPreferences.video, true)
    }

    // May be reached from Firestore callbacks, so it returns early if the fragment is not added.
    // Otherwise it hides the list, shows the icon, message and action, and chooses sign-in or
    // scheduling wording and handlers.
    private fun showEmptyState() {
        // Fragment is not attached
        if (!isAdded) return

        icCalendar.visibility = View.VISIBLE
        tvMessage.visibility = View.VISIBLE
        tvAction.visibility = View.VISIBLE
        rvUpcomingMeetings.visibility = View.GONE

        // The same sign-in check as in onResume decides whether to offer sign-in or scheduling.
        if (!AppHelpers.isLoggedIn()) {
            tvMessage.setText(R.string.upcoming_meetings_not_available)
            tvAction.setText(R.string.settings_sign_in)
            tvAction.setOnClickListener(EmptyStateClickListener(EmptyStateClickListener.TYPE_SIGN_IN, this))
        } else {
            tvMessage.setText(R.string.upcoming_meetings_none)
            tvAction.setText(R.string.schedule_a_meeting)
            tvAction.setOnClickListener(EmptyStateClickListener(EmptyStateClickListener.TYPE_SCHEDULE_MEETING, this))
        }
    }

    enum class MeetingAction {
        INVITE,
        JOIN,
        START
    }
}
