/*
 * Collects a meeting name, password, date, start and end times, time zone and three switches in a
 * bottom sheet, and passes them as strings and flags to scheduleMeetingClickListener. The watchers
 * on the name and password fields both call updateScheduleButton, which enables the schedule
 * button only when both fields hold text. Picking a start time moves the end picker to one hour
 * later. onCreateView sets the listener that expands the sheet when shown.
 * scheduleMeetingClickListener must be assigned before the button is pressed.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.quadanex.R
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.views.PickerDialog
import `in`.quadanex.views.fontawesome.FontAwesomeTextView
import `in`.quadanex.views.fontawesome.FontAwesomeToggleButton
import app.ids.ViewIds
import java.util.Calendar

class ScheduleMeetingDialog : BottomSheetDialogFragment() {
    /**
     * Arguments in order: name, password, start, end, time zone text, host video, participant
     * video, add-to-calendar. Because it is lateinit, a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scheduleMeetingClickListener: (String, String, String, String, String, Boolean, Boolean, Boolean) -> Unit

    /**
     * Reads both fields again on every call, so each field's watcher gives the same result
     * whichever field changed.
     */
    private fun updateScheduleButton(dialog: ScheduleMeetingDialog) {
        val etMeetingName = dialog.requireView().findViewById<EditText>(ViewIds.etMeetingName)!!
        var show = false
        if (etMeetingName.text.toString().isNotEmpty()) {
            val etMeetingPassword = dialog.requireView().findViewById<EditText>(ViewIds.etMeetingPassword)!!
            if (etMeetingPassword.text.toString().isNotEmpty()) {
                show = true
            }
        }
        val btnScheduleMeeting = dialog.requireView().findViewById<Button>(ViewIds.btnScheduleMeeting)
        AppHelpers.setButtonEnabled(btnScheduleMeeting, show)
    }

    /**
     * When the sheet is shown, opens it fully expanded; it does nothing if the Material sheet
     * container is not found.
     */
    object ScheduleExpandListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setOnShowListener(ScheduleExpandListener)
        return inflater.inflate(R.layout.dialog_schedule_meeting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = requireView().findViewById<TextView>(ViewIds.tvTitle)
        // The title resource is a format pattern, filled here with the display name from
        // AppHelpers.
        tvTitle.text = String.format(getString(R.string.meeting_schedule_title), AppHelpers.getDisplayName())

        val etMeetingName = requireView().findViewById<EditText>(ViewIds.etMeetingName)!!
        val etMeetingPassword = requireView().findViewById<EditText>(ViewIds.etMeetingPassword)!!

        etMeetingName.setOnFocusChangeListener { _, hasFocus ->
            val divName = requireView().findViewById<View>(ViewIds.divName)
            AppHelpers.colorDivider(divName, hasFocus)
        }
        etMeetingName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (char == null) {
                    return
                }
                updateScheduleButton(this@ScheduleMeetingDialog)
            }
        })
        // The keyboard is requested 500 ms later, after the sheet has had time to appear.
        // Handler() is bound to the looper of the thread running onViewCreated. A sheet closed
        // before then has no activity, and no keyboard is requested.
        Handler().postDelayed({
            val input = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            input?.showSoftInput(requireView().findViewById<EditText>(ViewIds.etMeetingName), InputMethodManager.SHOW_IMPLICIT)
        }, 500)

        // The random password is set before its watcher is attached below, so this setText does
        // not call updateScheduleButton; the button state is first refreshed when either field
        // changes.
        etMeetingPassword.setText(AppHelpers.randomPassword(4))
        etMeetingPassword.setOnFocusChangeListener { _, hasFocus ->
            val divName = requireView().findViewById<View>(ViewIds.divPassword)
            AppHelpers.colorDivider(divName, hasFocus)
        }
        etMeetingPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (char == null) {
                    return
                }
                updateScheduleButton(this@ScheduleMeetingDialog)
            }
        })

        val tvCloseIcon = requireView().findViewById<FontAwesomeTextView>(ViewIds.tvCloseIcon)
        tvCloseIcon.setOnClickListener {
            dismiss()
        }

        val toggleHostVideoOn = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleHostVideoOn)
        toggleHostVideoOn.isChecked = !requireContext().getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("turnOffVideo", false)

        val toggleParticipantVideoOn = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleParticipantVideoOn)
        // Participant video always starts on, while host video follows the inverted turnOffVideo
        // preference.
        toggleParticipantVideoOn.isChecked = true

        val fromTimePicker = requireView().findViewById<PickerDialog>(ViewIds.fromTimePicker)!!
        // it is the new start time in milliseconds; adding 60 minutes through Calendar carries
        // into the hour, so a start of 10:45 puts the end at 11:45.
        fromTimePicker.setOnTimeChangedListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            calendar.add(Calendar.MINUTE, 60)
            val toTimePicker = requireView().findViewById<PickerDialog>(ViewIds.toTimePicker)
            toTimePicker.setCurrentTime(calendar.timeInMillis)
        }

        val btnScheduleMeeting = requireView().findViewById<Button>(ViewIds.btnScheduleMeeting)
        btnScheduleMeeting.setOnClickListener {
            val meetingName = etMeetingName.text.toString()
            val password = etMeetingPassword.text.toString()
            val dateValue = requireView().findViewById<PickerDialog>(ViewIds.datePicker).getValueText()
            val fromTimeValue = requireView().findViewById<PickerDialog>(ViewIds.fromTimePicker).getValueText()
            val toTimeValue = requireView().findViewById<PickerDialog>(ViewIds.toTimePicker).getValueText()
            val timezone = requireView().findViewById<PickerDialog>(ViewIds.timeZonePicker).getValueText()
            // The date and time texts are joined with a space and parsed with a 12-hour pattern
            // that has an AM/PM marker, such as a time of 09:30 PM; the result is divided by 1000
            // and passed as a decimal string. The end time uses the same date text as the start.
            val startTime = "${AppHelpers.parseDate("$dateValue $fromTimeValue", "dd/MM/yyyy hh:mm a")/1000}"
            val endTime = "${AppHelpers.parseDate("$dateValue $toTimeValue", "dd/MM/yyyy hh:mm a")/1000}"
            // These fetch the toggles again by id instead of reusing toggleHostVideoOn; calendar
            // here is the add-to-calendar switch state, not a Calendar object.
            val hostVideo = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleHostVideoOn).isChecked
            val participantVideo = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleParticipantVideoOn).isChecked
            val calendar = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleAddToCalendar).isChecked

            scheduleMeetingClickListener.invoke(meetingName, password, startTime, endTime, timezone, hostVideo, participantVideo, calendar)
        }
    }
}
