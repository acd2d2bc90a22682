/*
 * Shows a bottom sheet where the user joins a meeting by name or by numeric ID, with a password
 * and starting video and audio switches. onCreateView sets a listener that expands the sheet when
 * shown, and onViewCreated wires the views. The radio group sets the shared joinWithName flag and
 * reconfigures the single input field. The text watcher reads that flag to resize the ID mask and
 * to enable the join button, and updatingMask lets it skip the event its own mask change causes.
 * The join button packs the field values into joinCallback.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vicmikhailau.maskededittext.MaskedEditText
import `in`.quadanex.R
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.views.fontawesome.FontAwesomeTextView
import `in`.quadanex.views.fontawesome.FontAwesomeToggleButton
import app.ids.ViewIds

class JoinMeetingDialog : BottomSheetDialogFragment() {
    /**
     * Arguments in order: name, password, ID text, unMaskedText of the ID, video-off flag,
     * audio-mute flag. In name mode both ID arguments are null, and in ID mode the name is null;
     * while this is null, pressing join does nothing.
     */
    var joinCallback: ((String?, String, String?, String?, Boolean, Boolean) -> Unit)? = null
    /**
     * Set just before the watcher calls setMask, and cleared by the next onTextChanged call, which
     * then returns early.
     */
    private var updatingMask: Boolean = false
    /**
     * Starts true, but onViewCreated checks the ID radio button, so the dialog opens in ID mode.
     */
    private var joinWithName: Boolean = true

    /**
     * When the sheet is shown, forces it fully expanded so the whole form is visible without
     * dragging; it does nothing if the Material sheet container is not found.
     */
    object ExpandSheetListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {
        /**
         * Zero-pads 0 to 244 digits and turns each zero into '#', giving two fixed three-slot
         * groups followed by 244 slots; used once the text is longer than 14 characters.
         */
        val idMask = "###-###-" + String.format("%0244d", 0).replace('0', '#')
        /**
         * The same padding trick gives 250 '*' slots, the mask used in name mode.
         */
        val nameMask = String.format("%0250d", 0).replace('0', '*')
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setOnShowListener(ExpandSheetListener)
        return inflater.inflate(R.layout.dialog_join_meeting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val etMeetingName = requireView().findViewById<MaskedEditText>(ViewIds.etMeetingName)!!
        val etMeetingPassword = requireView().findViewById<EditText>(ViewIds.etMeetingPassword)!!

        etMeetingName.setOnFocusChangeListener { _, hasFocus ->
            val divName = requireView().findViewById<View>(ViewIds.divName)
            AppHelpers.colorDivider(divName, hasFocus)
        }

        etMeetingPassword.setOnFocusChangeListener { _, hasFocus ->
            val divName = requireView().findViewById<View>(ViewIds.divPassword)
            AppHelpers.colorDivider(divName, hasFocus)
        }

        etMeetingName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (char == null) {
                    return
                }
                // Changing the mask fires this watcher again; skip that echo once
                if (updatingMask) {
                    updatingMask = false
                    return
                }
                // In ID mode the mask follows the text length: up to 11 gives 3-3-3, 12 gives
                // 3-3-4, 13 gives 3-4-4, 14 gives 4-4-4, and anything longer uses idMask; for
                // example, a length of 13 picks ###-####-####.
                if (!joinWithName) {
                    updatingMask = true
                    val mask = when {
                        char.length <= 11 -> {
                            "###-###-###"
                        }
                        char.length == 12 -> {
                            "###-###-####"
                        }
                        char.length == 13 -> {
                            "###-####-####"
                        }
                        char.length == 14 -> {
                            "####-####-####"
                        }
                        else -> {
                            idMask
                        }
                    }
                    etMeetingName.setMask(mask)
                }
                // Both branches reduce to the text being non-empty, so any non-empty input enables
                // the button in either mode.
                val showBtn = joinWithName && char.isNotEmpty() || (!joinWithName && char.isNotEmpty())
                val btnJoinMeeting = requireView().findViewById<Button>(ViewIds.btnJoinMeeting)
                AppHelpers.setButtonEnabled(btnJoinMeeting, showBtn)
            }
        })

        val toggleJoinWith = requireView().findViewById<RadioGroup>(ViewIds.toggleJoinWith)
        toggleJoinWith.setOnCheckedChangeListener { _, i ->
            joinWithName = i == R.id.radioJoinWithName
            val tvMeetingName = requireView().findViewById<TextView>(ViewIds.tvMeetingName)
            val icMeetingIcon = requireView().findViewById<FontAwesomeTextView>(ViewIds.icMeetingIcon)
            if (!joinWithName) {
                tvMeetingName.setText(R.string.meeting_enter_id)
                etMeetingName.setHint(R.string.meeting_enter_id_hint)
                etMeetingName.inputType = InputType.TYPE_CLASS_NUMBER
                etMeetingName.setMask("###-###-###")
                icMeetingIcon.setText(R.string.fa_ic_id_card)
            } else {
                tvMeetingName.setText(R.string.meeting_enter_name)
                etMeetingName.setHint(R.string.meeting_enter_name_hint)
                etMeetingName.inputType = InputType.TYPE_CLASS_TEXT
                etMeetingName.setMask(nameMask)
                icMeetingIcon.setText(R.string.fa_ic_handshake)
            }
            // Clearing means text typed in the old mode is never kept under the new mask or
            // keyboard type.
            etMeetingName.text?.clear()
        }

        val radioJoinWithID = requireView().findViewById<RadioButton>(ViewIds.radioJoinWithID)
        // Must come after the listener above is registered, because checking this button fires it,
        // which sets ID mode, numeric input and the 3-3-3 mask.
        radioJoinWithID.isChecked = true

        val tvCloseIcon = requireView().findViewById<FontAwesomeTextView>(ViewIds.tvCloseIcon)
        tvCloseIcon.setOnClickListener {
            dismiss()
        }

        val toggleVideoOn = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleVideoOn)
        // Each switch starts on unless its stored preference (turnOffVideo, muteAudio) is true;
        // the click handler inverts it back into the same off or mute sense.
        toggleVideoOn.isChecked = !requireContext().getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("turnOffVideo", false)

        val toggleAudioOn = requireView().findViewById<FontAwesomeToggleButton>(ViewIds.toggleAudioOn)
        toggleAudioOn.isChecked = !requireContext().getSharedPreferences("in.quadanex", Context.MODE_PRIVATE).getBoolean("muteAudio", false)

        val btnJoinMeeting = requireView().findViewById<Button>(ViewIds.btnJoinMeeting)
        btnJoinMeeting.setOnClickListener {
            val mName: String? = if (joinWithName) {
                etMeetingName.text.toString()
            } else {
                null
            }
            var mId: String? = null
            var mIdMasked: String? = null
            if (!joinWithName) {
                mId = etMeetingName.text.toString()
                mIdMasked = etMeetingName.unMaskedText
            }

            val password = etMeetingPassword.text.toString()
            val turnOffVideo = !toggleVideoOn.isChecked
            val muteAudio = !toggleAudioOn.isChecked
            joinCallback?.invoke(mName, password, mId, mIdMasked, turnOffVideo, muteAudio)
        }
    }

    /**
     * Uses requireView, so calling it before the view exists or after it is destroyed throws
     * IllegalStateException.
     */
    fun focusField(field: FocusTarget) {
        when(field) {
            app.dialog.JoinMeetingDialog.FocusTarget.MEETING_ID -> {
                val etMeetingName = requireView().findViewById<MaskedEditText>(ViewIds.etMeetingName)
                etMeetingName.requestFocus()
            }
            app.dialog.JoinMeetingDialog.FocusTarget.MEETING_PASSWORD -> {
                val etMeetingPassword = requireView().findViewById<EditText>(ViewIds.etMeetingPassword)
                etMeetingPassword.requestFocus()
            }
        }
    }

    enum class FocusTarget {
        MEETING_ID,
        MEETING_PASSWORD
    }
}
