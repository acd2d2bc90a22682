/*
 * Runs the home screen: it greets the signed-in user, shows a profile image or a placeholder, and
 * turns four buttons into profile navigation and the new, join and schedule meeting dialogs. The
 * dialog callbacks either ask a shared, activity-scoped MeetingViewModel to create a meeting or
 * call a Firebase callable function to look one up. Two observers, handleMeetingDetails and
 * handleCheckMeetingDetails, react to the Progress, Error and Success outcomes that follow. A
 * scheduled or not-yet-started meeting can be written to the device calendar with a reminder and
 * an exact alarm. When calendar permission is missing, the meeting waits in pendingMeeting and the
 * work resumes in onRequestPermissionsResult.
 */
package app.fragments

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.Result as OutCome

import app.dialog.JoinMeetingDialog
import app.dialog.MessageDialog
import app.dialog.NewMeetingDialog
import app.dialog.PasswordDialog
import app.dialog.ScheduleMeetingDialog
import app.ids.ViewIds
import app.meeting.JoinFailureListener
import app.meeting.JoinResultListener
import app.meeting.MeetingResult
import app.quadanex.viewmodel.MeetingInfoHandler
import app.quadanex.viewmodel.MeetingViewModel

import `in`.quadanex.R
import `in`.quadanex.activities.ProfileActivity
import `in`.quadanex.activities.SocialLoginActivity
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.models.MeetingDetails
import `in`.quadanex.receivers.MeetingReminderReceiver
import `in`.quadanex.views.HomeButton
import `in`.quadanex.views.fontawesome.FontAwesomeTextView


import java.util.Calendar
import java.util.Random
import java.util.TimeZone

class HomeFragment : BaseFragment() {

    /**
     * Activity-scoped view model, assigned in onViewCreated; the dialog callbacks and startMeeting
     * read it, so they must not run before that.
     */
    private lateinit var homeFragmentViewModel: MeetingViewModel

    /**
     * Dialog references are kept so the result handlers can test isVisible and dismiss the right
     * dialog; each stays null until its button is first tapped, and a null reference turns those
     * checks into no-ops.
     */
    private var newMeetingDialog: NewMeetingDialog? = null
    private var joinMeetingDialog: JoinMeetingDialog? = null
    private var scheduleMeetingDialog: ScheduleMeetingDialog? = null

    /**
     * Receives the new-meeting dialog's choices and asks the view model to create an "instant"
     * meeting; the outcome arrives later through createMeetingResult in handleMeetingDetails.
     */
    private val newMeetingCallback: (String, String, Boolean, Boolean, Boolean, Boolean) -> Unit =
        newMeetingCallback@{ meetingTitle, meetingPassword,
                             isAudioEnabled, isVideoEnabled,
                             isFrontCamera, isBackGroundBlurEnabled ->
        if (!isSignedIn()) {
            // Without a signed-in user nothing is created, and the failure is reported as a
            // network error.
            showFailure(MeetingResult.NetworkError.INSTANCE)
            return@newMeetingCallback
        }
        // An instant meeting runs for one hour from now
        val now = Calendar.getInstance()
        // Times are sent as whole seconds since the epoch in string form: a clock reading of
        // 1700000000123 ms gives start "1700000000", and after adding one hour the end is
        // "1700003600".
        val startTime =
            (now.timeInMillis / 1000).toString()
        now.add(Calendar.HOUR_OF_DAY, 1)
        val endTime =
            (now.timeInMillis / 1000).toString()

        val timeZoneId = ""
        homeFragmentViewModel.createMeeting(
            requireContext(),
            "instant",
            meetingTitle,
            meetingPassword,
            startTime,
            endTime,
            timeZoneId,
            isAudioEnabled,
            isVideoEnabled,
            isFrontCamera,
            isBackGroundBlurEnabled,
        )
    }

    /**
     * Receives the join dialog's fields and picks one of two lookups: the encrypted meeting id
     * when no plain id is given but both encrypted values are present, or else a non-blank plain
     * id. Any other mix, such as a blank id, does nothing. The dialog reports mute flags, which
     * are negated into on flags, so videoMuted = true gives videoOn = false.
     */
    private val joinMeetingCallback: (String?, String?, String?, String?, Boolean, Boolean) -> Unit =
        { meetingId, meetingPassword, encryptedPassword, encryptedMeetingId, videoMuted, audioMuted ->
            if (!isSignedIn()) {
                showFailure(MeetingResult.NetworkError.INSTANCE)
            } else if (meetingId == null && encryptedPassword != null && encryptedMeetingId != null) {
                startMeeting(
                    encryptedMeetingId,
                    meetingPassword,
                    isEncryptedId = true,
                    audioOn = !audioMuted,
                    videoOn = !videoMuted
                )
            } else if (meetingId != null && meetingId.isNotBlank()) {
                startMeeting(
                    meetingId, meetingPassword,
                    audioOn = !audioMuted,
                    videoOn = !videoMuted
                )
            }
        }

    /**
     * Set on each schedule submission and read in handleMeetingDetails when the scheduled meeting
     * comes back; it keeps the last submitted value until the next scheduling.
     */
    private var addToCalendarOnSchedule: Boolean = false
    /**
     * Receives the schedule dialog's fields and asks the view model for a "scheduled" meeting
     * whose times and time zone come from the dialog, not from the clock.
     */
    private val scheduleMeetingCallback: (String, String, String, String, String, Boolean, Boolean, Boolean) -> Unit =
        { meetingTitle, meetingPassword,
          meetingFromTime, meetingToTime, timeZoneId,
          audioMute, videoMute,
          addToCalendar ->
        if (!isSignedIn()) {
            showFailure(MeetingResult.NetworkError.INSTANCE)
        } else {
            addToCalendarOnSchedule = addToCalendar
            homeFragmentViewModel.createMeeting(
                requireContext(),
                "scheduled",
                meetingTitle,
                meetingPassword,
                meetingFromTime,
                meetingToTime,
                timeZoneId,
                audioMute, true, videoMute, true
            )
        }
    }

    /**
     * When no user is signed in, the login screen is opened with isFromScheduleMeeting=true instead of
     * the dialog.
     */
    fun showScheduleMeetingDialog() {
        // The listener is set before show so the submission reaches scheduleMeetingCallback; the
        // instance is kept for the visibility checks in handleMeetingDetails.
        if (AppHelpers.isLoggedIn()) {
            scheduleMeetingDialog = ScheduleMeetingDialog().apply {
                scheduleMeetingClickListener = scheduleMeetingCallback
                show(this@HomeFragment.requireActivity().supportFragmentManager, "ScheduleMeetingDialog")
            }
        } else {
            val intent = Intent(context, SocialLoginActivity::class.java)
            intent.putExtra("isFromScheduleMeeting", true)
            startActivity(intent)
        }
    }

    /**
     * Inflates the home layout without attaching it to the container; onViewCreated wires the
     * views afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_home, container, false)!!

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Meeting kept while a calendar permission request is pending
    private var pendingMeeting: MeetingDetails? = null

    /**
     * Resumes the calendar work held in pendingMeeting once the user answers a permission request.
     * Only the first result is checked, and a denial or an empty result leaves pendingMeeting in
     * place with nothing more done. Code 100 re-enters addCalendarEvent with notify left false,
     * and code 101 re-enters showCalendarPrompt.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100: write calendar, 101: read calendar
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingMeeting?.let {
                addCalendarEvent(it)
            }
        } else if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingMeeting?.let {
                showCalendarPrompt(it)
            }
        }
    }

    /**
     * Logs a home page load event once per fragment creation, not on each view recreation or
     * resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        bundle.putString("pageName", "Home Screen")
        AppHelpers.logEvent(getContext(), "HOME_PAGE_LOAD", bundle, true)
    }

    /**
     * Refreshes the greeting and the profile image each time the screen comes back, so a sign-in
     * or profile change made elsewhere shows up on return.
     */
    override fun onResume() {
        super.onResume()

        if (AppHelpers.isLoggedIn()) {
            val calendar = Calendar.getInstance()
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            val greeting: String

            // Buckets the local hour: 0 to 11 is morning, 12 to 15 afternoon, 16 to 21 evening,
            // and 22 or 23 fall to the plain greeting; for example, hour 14 gives "Good
            // Afternoon".
            greeting = if (hour in 0..11) {
                "Good Morning"
            } else if (hour in 12..15) {
                "Good Afternoon"
            } else if (hour in 16..21) {
                "Good Evening"
            } else {
                "Hello"
            }

            // Set the greeting message in your TextView
            requireView().findViewById<TextView>(ViewIds.tvGreeting).text = greeting
            // The name is only set and made visible on the logged-in path; otherwise the view
            // keeps whatever text and visibility it already has.
            requireView().findViewById<TextView>(ViewIds.tvUserName).apply {
                text = AppHelpers.getDisplayName()
            }
            requireView().findViewById<TextView>(ViewIds.tvUserName).apply {
                visibility = View.VISIBLE
            }
        }

        // The avatar depends on the authenticated user's photo URL, checked apart from the
        // logged-in test above; with no user or no photo, the placeholder icon is shown and the
        // image view is hidden.
        val currentUser = FirebaseAuth.getInstance().currentUser

        val profileUrl = currentUser?.photoUrl?.toString()
        if (profileUrl != null) {
            requireView().findViewById<CircleImageView>(ViewIds.imgProfile).apply {
                visibility = View.VISIBLE
            }

            // Set visibility to gone
            requireView().findViewById<FontAwesomeTextView>(ViewIds.imgHolderProfile).apply {
                visibility = View.GONE
            }
            // The URL gets a type=large query parameter before loading, and Picasso loads it into
            // the circular view with no completion callback.
            var url = profileUrl + "?type=large"
            Picasso.with(getContext()).load(url)
                .into(requireView().findViewById<CircleImageView>(ViewIds.imgProfile), null)
        } else {
            requireView().findViewById<FontAwesomeTextView>(ViewIds.imgHolderProfile).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<CircleImageView>(ViewIds.imgProfile).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Picks one of four home background images at random each time the view is created.
     */
    fun setRandomBackground() {
        val random = Random()
        // nextInt(4) returns 0 to 3, so randomNumber is 1 to 4; for example, a draw of 2 gives 3
        // and home_pager_3.
        val randomNumber = random.nextInt(4) + 1

        val imageResId = when (randomNumber) {
            1 -> R.drawable.home_pager_1
            2 -> R.drawable.home_pager_2
            3 -> R.drawable.home_pager_3
            4 -> R.drawable.home_pager_4
            else -> R.drawable.home_pager_4
        }

        requireView().findViewById<ImageView>(ViewIds.imgHome).setImageResource(imageResId)
    }

    /**
     * One listener class serves all four home buttons and picks the action by the index it was
     * built with in onViewCreated: 0 profile, 1 new meeting, 2 join meeting, 3 schedule. Any other
     * index throws IllegalStateException on click.
     */
    private class HomeClickListener(private val index: Int, private val fragment: HomeFragment) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    fragment.startActivity(Intent(fragment.getContext(), ProfileActivity::class.java))
                }
                1 -> {
                    // The dialog is stored on the fragment so handleMeetingDetails can later see
                    // whether it is showing and dismiss it on success.
                    fragment.newMeetingDialog = NewMeetingDialog().apply {
                        startMeetingClickListener = fragment.newMeetingCallback
                        show(fragment.requireActivity().supportFragmentManager, "NewMeetingDialog")
                    }
                }
                2 -> {
                    // Stored so the lookup handler can dismiss it, refocus its fields, or decide
                    // whether a separate password dialog is needed.
                    fragment.joinMeetingDialog = JoinMeetingDialog().apply {
                        joinCallback = fragment.joinMeetingCallback
                        show(fragment.requireActivity().supportFragmentManager, "JoinMeetingDialog")
                    }
                }
                3 -> {
                    fragment.showScheduleMeetingDialog()
                }
                else -> throw IllegalStateException()
            }
        }

    }

    /**
     * Wires the screen once its view exists: it hides the action bar, attaches the result
     * observers, sets the background and connects the four button listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action bar is hidden only when the host is an AppCompatActivity; otherwise the cast
        // gives null and nothing happens.
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.supportActionBar?.hide()

        // The view model comes from the activity's provider, so the same instance is returned to
        // anything else using that activity's provider; activity!! throws if the fragment is not
        // attached.
        val viewModel =
            ViewModelProvider(activity!!)[MeetingViewModel::class.java]
        // Both observers are bound to this fragment: creation results go to handleMeetingDetails,
        // and lookup results go to handleCheckMeetingDetails.
        AppHelpers.observe(this, viewModel.createMeetingResult, ::handleMeetingDetails)
        AppHelpers.observe(this, viewModel.meetingInfoResult, ::handleCheckMeetingDetails)
        homeFragmentViewModel = viewModel

        setRandomBackground()

        view.findViewById<FrameLayout>(ViewIds.layoutProfileImage)
            .setOnClickListener(HomeClickListener(0, this))
        view.findViewById<HomeButton>(ViewIds.btnNewMeeting)
            .setOnClickListener(HomeClickListener(1, this))
        view.findViewById<HomeButton>(ViewIds.btnJoinMeeting)
            .setOnClickListener(HomeClickListener(2, this))
        view.findViewById<HomeButton>(ViewIds.btnScheduleMeeting)
            .setOnClickListener(HomeClickListener(3, this))

        // Scheduling is enabled only when logged in at view creation; showScheduleMeetingDialog
        // still has its own login branch.
        view.findViewById<HomeButton>(ViewIds.btnScheduleMeeting).isEnabled =
            AppHelpers.isLoggedIn()
    }

    /**
     * Handles the outcome of a meeting lookup started by startMeeting. Progress toggles a joining
     * indicator, and Success joins at once. Each Error subtype decides whether the join dialog is
     * dismissed, refocused or replaced by another dialog.
     */
    private fun handleCheckMeetingDetails(result: OutCome<MeetingDetails>) {

        if (result is OutCome.Progress) {
            println("Progress - " + result.loading)
            setProgressVisible(
                R.string.meeting_joining_the_meeting,
                result.loading
            )
        } else if (result is OutCome.Error) {
            println("Error - " + result.failure)
            when (val failure = result.failure) {
                is MeetingResult.MeetingEnded -> showToast(R.string.meeting_enter_valid_meeting_id)
                is MeetingResult.MeetingNotStarted -> {
                    // A meeting that has not started closes the join dialog and is offered through
                    // showCalendarPrompt. That method queries the calendar and so needs
                    // READ_CALENDAR first; without it the meeting is held and the prompt appears
                    // from onRequestPermissionsResult with code 101.
                    joinMeetingDialog?.let {
                        it.takeIf {
                            it.isVisible
                        }?.dismiss()
                    }
                    val meetingDetails = failure.meetingDetails

                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            android.Manifest.permission.READ_CALENDAR
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        pendingMeeting = meetingDetails
                        requestPermissions(
                            arrayOf(android.Manifest.permission.READ_CALENDAR),
                            101
                        )
                    } else {
                        showCalendarPrompt(meetingDetails)
                    }
                }
                is MeetingResult.MeetingPasswordInvalid -> {
                    // Password and id errors show the server message and move focus to the
                    // matching field, but only while the join dialog is on screen.
                    showMessage(failure.message)
                    if (joinMeetingDialog?.isVisible == true) {
                        joinMeetingDialog?.focusField(JoinMeetingDialog.FocusTarget.MEETING_PASSWORD)
                    }
                }
                is MeetingResult.MeetingIdNotFound -> {
                    showMessage(failure.message)
                    if (joinMeetingDialog?.isVisible == true) {
                        joinMeetingDialog?.focusField(JoinMeetingDialog.FocusTarget.MEETING_ID)
                    }
                }
                is MeetingResult.MeetingPasswordRequired -> {
                    // When the join dialog is not visible, a separate PasswordDialog titled with
                    // the server message asks for the password, and its listener gets the original
                    // result; otherwise the message is shown and the join dialog's password field
                    // gets focus.
                    if (joinMeetingDialog?.isVisible != true) {
                        PasswordDialog().apply {
                            arguments = Bundle().apply { putString("title", failure.message) }
                            joinMeetingClickListener =
                                MeetingPasswordSubmit(this@HomeFragment, this, result)
                            showDialogFragment(this)
                        }
                    } else {
                        showMessage(failure.message)
                        joinMeetingDialog?.focusField(JoinMeetingDialog.FocusTarget.MEETING_PASSWORD)
                    }
                }
                is MeetingResult.GenericError -> {
                    showMessage(failure.message)
                }
                else -> showFailure(failure)
            }

        } else if (result is OutCome.Success) {
            // Success skips any prompt and launches straight into the meeting.
            val meetingDetails = result.data
            println("Success - " + meetingDetails)
            joinMeeting(meetingDetails)
        }

    }

    /**
     * Handles the outcome of creating a meeting. Progress text is shown only for the dialog that
     * is visible: starting for an instant meeting, scheduling for a scheduled one, and with
     * neither visible no indicator appears. Server and network failures become toasts, and other
     * failures go to showFailure.
     */
    private fun handleMeetingDetails(result: OutCome<MeetingDetails>) {
        if (result is OutCome.Progress) {
            println("Progress - " + result.loading)
            newMeetingDialog?.takeIf {
                it.isVisible
            }?.let { setProgressVisible(R.string.meeting_starting_the_meeting, result.loading) }
            scheduleMeetingDialog?.takeIf {
                it.isVisible
            }?.let { setProgressVisible(R.string.meeting_scheduling_the_meeting, result.loading) }
        } else if (result is OutCome.Error) {
            println("Error - " + result.failure)
            when (val failure = result.failure) {
                is MeetingResult.ServerError -> showToast(R.string.meeting_start_error)
                is MeetingResult.NetworkError -> showToast(R.string.network_failure)
                else -> showFailure(failure)
            }
        } else if (result is OutCome.Success) {
            // On success, both creation dialogs are closed if visible before the next alert or
            // screen appears.
            newMeetingDialog?.takeIf { it.isVisible }?.dismiss()
            scheduleMeetingDialog?.takeIf { it.isVisible }?.dismiss()

            val meetingDetails = result.data
            val meetingInfo = meetingDetails.meetingInfo
            // A scheduled meeting shows an alert with an invite button and an action on dismiss,
            // and it is added to the calendar only if that option was ticked in the schedule
            // dialog. An instant meeting is logged and launched with the host preferences negated,
            // so host audio true passes false.
            if (meetingDetails.isScheduledMeeting()) {
                showMeetingAlert(
                    meetingDetails,
                    getString(R.string.meeting_schedule_invite_button),
                    InviteShareAction(this, meetingInfo),
                    dismissListener = ShowUpcomingMeetingAction(this, meetingDetails)
                )
                if (addToCalendarOnSchedule) {
                    // pendingMeeting holds this meeting whether or not addCalendarEvent has to ask
                    // for WRITE_CALENDAR, so a granted request can finish the insert.
                    pendingMeeting = meetingDetails
                    addCalendarEvent(meetingDetails)
                }
            } else {
                val bundle2 = Bundle()
                bundle2.putString("pageName", "Home Screen")
                bundle2.putString("meetingId",meetingDetails.meetingId)
                AppHelpers.logEvent(getContext(),"SELECT_START_MEETING",bundle2,true)

                AppHelpers.launchMeeting(
                    getContext(),
                    meetingDetails,
                    "Home Screen",
                    !meetingInfo.hostPreferences.audio,
                    !meetingInfo.hostPreferences.video, true
                )
            }
        }
    }

    /**
     * Builds the meeting summary alert used by both scheduling and the not-started prompt. The
     * template is filled with the masked id, the password, and the start date and time formatted
     * from startTime in seconds, as a date with a three-letter month and a 12-hour time.
     * negativeText defaults to null and every listener defaults to a no-op, so callers pass only
     * the buttons they use.
     */
    private fun showMeetingAlert(
        details: MeetingDetails,
        positiveText: String,
        positiveListener: (Dialog?) -> Unit,
        negativeText: String? = null,
        negativeListener: (Dialog?) -> Unit = {},
        dismissListener: () -> Unit = {}
    ) {
        val meetingInfo = details.meetingInfo
        val meetingDate = AppHelpers.formatSeconds(meetingInfo.startTime, "dd MMM yyyy")
        val meetingTime = AppHelpers.formatSeconds(meetingInfo.startTime, "hh:mm a")
        val message = String.format(
            getString(R.string.meeting_schedule_success_alert_message),
            details.getMaskedMeetingId(),
            meetingInfo.meetingPassword,
            meetingDate,
            meetingTime
        )
        val dialog = MessageDialog.newInstance(
            meetingInfo.meetingTitle,
            message,
            positiveText,
            negativeText,
            true
        )
        dialog.primaryClickListener = positiveListener
        dialog.secondaryClickListener = negativeListener
        dialog.dismissListener = dismissListener
        showDialogFragment(dialog)
    }

    /**
     * Looks up a meeting through the getMeetingDetails callable function. The lookup state is
     * first set to Progress(true) so the joining indicator appears before the network call. A
     * non-blank plain password is sent, and an encrypted password only when no plain one is given;
     * the app version is sent only when non-blank. Both listeners wrap a MeetingInfoHandler over
     * the view model, and the failure listener also receives the request map.
     */
    fun startMeeting(
        meetingId: String,
        meetingPassword: String? = null,
        encryptedPassword: String? = null,
        appVersion: String? = null,
        audioOn: Boolean,
        videoOn: Boolean,
        isEncryptedId: Boolean = false,
    ) {
        val handler = MeetingInfoHandler(homeFragmentViewModel)

        homeFragmentViewModel.meetingInfoData.setValue(OutCome.Progress(true))

        val data = HashMap<String, Any>()
        data["meetingId"] = meetingId

        // Preferences are sent as on flags; for example, audioOn = false sends "audio" as false.
        val participantPreferences = hashMapOf(
            "audio" to audioOn,
            "video" to videoOn,
        )
        data["participantPreferences"] = participantPreferences
        if (!meetingPassword.isNullOrBlank()) {
            data["meetingPassword"] = meetingPassword
        } else if (!encryptedPassword.isNullOrBlank()) {
            data["encryptedPassword"] = encryptedPassword
        }
        if (!appVersion.isNullOrBlank()) {
            data["appVersion"] = appVersion
        }

        FirebaseFunctions.getInstance().getHttpsCallable("getMeetingDetails").call(data)
            .addOnSuccessListener(JoinResultListener(handler))
            .addOnFailureListener(JoinFailureListener(handler, data))
    }

    /**
     * Offers a not-started meeting to the user, with buttons chosen by whether the calendar
     * already holds it. The event is looked up by _id equal to the meeting id, which is the same
     * id addCalendarEvent uses as the row id. With no event the alert offers add-to-calendar plus
     * join now; with one it offers only join now.
     */
    private fun showCalendarPrompt(details: MeetingDetails) {
        val joinClickListener = DismissThenAction(1, this, details)
        val meetingId = details.meetingId

        // The event counts as present only if it exists and none of its rows is deleted
        var eventExists = false
        val cursor = requireActivity().contentResolver.query(
            CalendarContract.Events.CONTENT_URI, null, " _id = ? ",
            arrayOf(meetingId), null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // A deleted row ends the scan with false even if an earlier row was live; the
                    // cursor is closed after the loop either way.
                    if (cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.DELETED)) == 1) {
                        eventExists = false
                        break
                    } else {
                        eventExists = true
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }

        if (!eventExists) {
            val addCalendarClickListener =
                DismissThenAction(0, this, details)
            showMeetingAlert(
                details,
                getString(R.string.meeting_schedule_add_to_calendar),
                addCalendarClickListener, getString(R.string.meeting_join_now),
                joinClickListener
            )
        } else {
            showMeetingAlert(details, getString(R.string.meeting_join_now), joinClickListener)
        }
    }

    /**
     * A dialog button action that dismisses the dialog and then continues: index 0 writes the
     * calendar event with notify=true, and index 1 joins. Other indexes throw
     * IllegalStateException.
     */
    private class DismissThenAction(
        private val index: Int,
        private val fragment: HomeFragment,
        private val details: MeetingDetails
    ) : (Dialog?) -> Unit {

        override fun invoke(dialog: Dialog?) {
            when (index) {
                0 -> {
                    dialog?.dismiss()
                    fragment.addCalendarEvent(details, true)
                }
                1 -> {
                    dialog?.dismiss()
                    fragment.joinMeeting(details)
                }
                else -> throw IllegalStateException()
            }
        }

    }

    /**
     * Closes the join dialog if it is showing, logs the join event, and launches the meeting with
     * button states taken from the preferences of the role the current user holds.
     */
    fun joinMeeting(details: MeetingDetails) {
        joinMeetingDialog?.let {
            it.takeIf {
                it.isVisible
            }?.dismiss()
        }
        val bundle = Bundle()
        bundle.putString("pageName", "Home Screen")
        bundle.putString("meetingId",details.meetingId)
        AppHelpers.logEvent(getContext(),"SELECT_JOIN_MEETING",bundle,true)

        val currentUserUid = FirebaseAuth.getInstance()?.currentUser?.uid
        val meetingInfo = details.meetingInfo
        // The user is the host when hostUUID matches the signed-in uid exactly, with case counted;
        // host preferences apply to the host and participant preferences to everyone else.
        val isHost = meetingInfo.hostUUID.equals(currentUserUid, false)
        val audioBtnDisabled =
            if (isHost) meetingInfo.hostPreferences.audio else meetingInfo.participantPreferences.audio
        val videoBtnDisabled =
            if (isHost) meetingInfo.hostPreferences.video else meetingInfo.participantPreferences.video
        // The chosen preferences are negated before launch, so a preference of true passes false;
        // the last argument is false here and true for an instant start in handleMeetingDetails.
        AppHelpers.launchMeeting(
            getContext(),
            details,
            "Home Screen",
            !audioBtnDisabled,
            !videoBtnDisabled,
            false
        )
    }

    /**
     * Writes the meeting to the device calendar with a 15-minute alert reminder, then schedules an
     * exact alarm at its start. With notify true, a confirmation alert follows the write. Any
     * exception, including a meeting id that toLong cannot parse, is printed and skips every
     * remaining step, the alarm included.
     */
    private fun addCalendarEvent(details: MeetingDetails, notify: Boolean = false) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The insert does not happen on this path. It runs later from
            // onRequestPermissionsResult (code 100) using pendingMeeting, kept here, and notify
            // stays false there.
            pendingMeeting = details
            requestPermissions(arrayOf(android.Manifest.permission.WRITE_CALENDAR), 100)
        } else {
            try {
                val meetingInfo = details.meetingInfo
                val eventValues = ContentValues().apply {
                    // The event row id is set to the meeting id so showCalendarPrompt can later
                    // find it by _id; the event goes into calendar id 1.
                    put(CalendarContract.Events._ID, details.meetingId.toLong())
                    put(CalendarContract.Events.CALENDAR_ID, 1)
                    put(CalendarContract.Events.TITLE, meetingInfo.meetingTitle)
                    put(CalendarContract.Events.DESCRIPTION, meetingInfo.inviteMessage.displayMessage)
                    put(CalendarContract.Events.EVENT_LOCATION, meetingInfo.inviteURL)
                    // Meeting times are in seconds and the calendar wants milliseconds, so
                    // 1700000000 becomes 1700000000000.
                    put(CalendarContract.Events.DTSTART, meetingInfo.startTime * 1000)
                    put(CalendarContract.Events.DTEND, meetingInfo.endTime * 1000)
                    put(CalendarContract.Events.ALL_DAY, false)
                    put(CalendarContract.Events.HAS_ALARM, true)
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                }

                val eventUri = requireActivity().contentResolver.insert(
                    CalendarContract.Events.CONTENT_URI, eventValues
                )

                if (eventUri != null) {
                    // The new event's id is the last path segment of the returned URI; the
                    // reminder refers to it and fires 15 minutes before DTSTART.
                    val eventId = eventUri.lastPathSegment?.toLong()
                    val reminderValues = ContentValues().apply {
                        put(CalendarContract.Reminders.EVENT_ID, eventId)
                        put(CalendarContract.Reminders.MINUTES, 15)
                        put(
                            CalendarContract.Reminders.METHOD,
                            CalendarContract.Reminders.METHOD_ALERT
                        )
                    }
                    requireActivity().contentResolver.insert(
                        CalendarContract.Reminders.CONTENT_URI, reminderValues
                    )
                }

                // The alarm is scheduled whether or not the insert returned a URI, as long as
                // nothing threw.
                scheduleReminder(details)
                if (notify) showAlert(
                    R.string.meeting_join_notify_title,
                    R.string.meeting_join_notify_message
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Schedules a wake-up broadcast to MeetingReminderReceiver at the meeting start, carrying the
     * details as an extra. Request code 0 and the same receiver intent match the same
     * PendingIntent each time, so FLAG_UPDATE_CURRENT replaces the extras and AlarmManager
     * replaces the earlier alarm. Only the latest meeting's reminder stays pending.
     */
    private fun scheduleReminder(details: MeetingDetails) {
        val intent = Intent(requireContext(), MeetingReminderReceiver::class.java)
        intent.putExtra("meeting_details", details)

        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // startTime is in seconds, so it is multiplied by 1000 to give the wall-clock milliseconds
        // that RTC_WAKEUP expects.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            details.meetingInfo.startTime * 1000,
            pendingIntent
        )
    }
}
