/*
 * Shows a bottom sheet for starting a meeting, opened fully expanded, with a meeting name, an
 * optional password and four on/off toggles for host and participant video and audio.
 * onViewCreated fills in default values and wires the listeners. Every listener reads views
 * through findCachedView, which keeps an id-to-view map that onDestroyView clears. Host video and
 * audio start on unless the saved turnOffVideo or muteAudio preference is true, and the
 * participant toggles start on. The start button hands the field values to
 * startMeetingClickListener, which the caller must assign first.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.quadanex.R
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.views.fontawesome.FontAwesomeTextView
import `in`.quadanex.views.fontawesome.FontAwesomeToggleButton
import java.util.HashMap

class NewMeetingDialog : BottomSheetDialogFragment() {
    /**
     * Created lazily in findCachedView and keyed by view id. Cleared in onDestroyView so that
     * lookups after a new view is inflated do not return views from the old hierarchy.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Receives the name, the password (empty when the password toggle is off) and the four toggle
     * states when the start button is pressed. Because it is lateinit, it must be set before that
     * click, or the call throws UninitializedPropertyAccessException.
     */
    lateinit var startMeetingClickListener: (
        meetingName: String,
        meetingPassword: String,
        hostVideoOn: Boolean,
        hostAudioOn: Boolean,
        participantVideoOn: Boolean,
        participantAudioOn: Boolean
    ) -> Unit

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here because the dialog exists before the content view is inflated. The
        // listener runs each time the sheet is shown.
        dialog?.setOnShowListener(BottomSheetShowListener)
        return inflater.inflate(R.layout.dialog_new_meeting, container, false)
    }

    /**
     * Forces the sheet to STATE_EXPANDED on show, so the whole form is visible instead of only the
     * collapsed peek height. The cast expects a BottomSheetDialog. If the design_bottom_sheet
     * container is not found, nothing changes.
     */
    object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            (dialogInterface as BottomSheetDialog)
                .findViewById<View>(
                    R.id.design_bottom_sheet
                )?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views. The map object itself is kept and refilled on
        // the next lookup.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(ViewIds.etMeetingName) as EditText).onFocusChangeListener = FocusChangeListener(0, this)
        (findCachedView(ViewIds.etMeetingName) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // The start button's enabled flag is true when the name is non-empty and
                        // either the password toggle is off or the password field has text. For
                        // example, name "Standup" with the toggle on and password "" gives false;
                        // switching the toggle off makes it true.
                        var isEnabled =
                            (s.isNotEmpty()
                                    &&
                                    (!(findCachedView(ViewIds.toggleMeetingPassword) as FontAwesomeToggleButton).isChecked
                                            ||
                                            ((findCachedView(ViewIds.etMeetingPassword) as EditText).text.toString().isNotEmpty())))
                        AppHelpers.setButtonEnabled(
                            findCachedView(ViewIds.btnStartMeeting) as Button,
                            isEnabled
                        )
                    }
                }
            })
        // Runs after the name watcher is attached, so this setText already fires it. At that
        // moment the password field is still unfilled. The password watcher below recomputes the
        // flag once the random password is set. setSelection places the cursor after the last
        // character.
        val meetingName = String.format(getString(R.string.meeting_name_default), AppHelpers.getDisplayName())
        (findCachedView(ViewIds.etMeetingName) as EditText).setText(meetingName)
        (findCachedView(ViewIds.etMeetingName) as EditText).setSelection(meetingName.length)

        (findCachedView(ViewIds.etMeetingPassword) as EditText).setText(AppHelpers.randomPassword(4))
        (findCachedView(ViewIds.etMeetingPassword) as EditText).onFocusChangeListener = FocusChangeListener(1, this)
        (findCachedView(ViewIds.etMeetingPassword) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Applies the same rule as the name watcher. Here the password comes from
                        // the changed text s, and the name is read from its field.
                        var isEnabled =
                            ((findCachedView(ViewIds.etMeetingName) as EditText).text.isNotEmpty()
                                    &&
                                    (!(findCachedView(ViewIds.toggleMeetingPassword) as FontAwesomeToggleButton).isChecked
                                            ||
                                            s.isNotEmpty()))
                        AppHelpers.setButtonEnabled(
                            findCachedView(ViewIds.btnStartMeeting) as Button,
                            isEnabled
                        )
                    }
                }
            })

        (findCachedView(ViewIds.toggleMeetingPassword) as FontAwesomeToggleButton).setOnCheckedChangeListener(
            object : CompoundButton.OnCheckedChangeListener {
                // When checked, shows the password input, its label and its divider and hides
                // tvMeetingPass; when unchecked, it does the reverse. It then re-anchors the lock
                // icon and the toggle to whichever row is visible. The toggle is set checked only
                // after this listener is attached, so a change from the layout's initial state
                // runs this code.
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    (findCachedView(ViewIds.etMeetingPassword) as EditText).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    (findCachedView(ViewIds.tvMeetingPassword) as TextView).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    (findCachedView(ViewIds.divPassword) as View).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    (findCachedView(ViewIds.tvMeetingPass) as TextView).visibility =
                        if (isChecked) View.GONE else View.VISIBLE

                    alignPasswordViews(findCachedView(ViewIds.icLock) as FontAwesomeTextView, isChecked)
                    alignPasswordViews(findCachedView(ViewIds.toggleMeetingPassword) as FontAwesomeToggleButton, isChecked)

                    // Uses isChecked directly, because this callback already carries the new state
                    // rather than reading it back from the toggle.
                    var isEnabled =
                        ((findCachedView(ViewIds.etMeetingName) as EditText).text.isNotEmpty()
                                &&
                                (!isChecked || (findCachedView(ViewIds.etMeetingPassword) as EditText).text.isNotEmpty()))
                    AppHelpers.setButtonEnabled(findCachedView(ViewIds.btnStartMeeting) as Button, isEnabled)
                }
            })
        (findCachedView(ViewIds.toggleMeetingPassword) as FontAwesomeToggleButton).isChecked =
            true

        (findCachedView(ViewIds.tvCloseIcon) as FontAwesomeTextView).setOnClickListener(
            ButtonClickListener(
                0,
                this
            )
        )

        (findCachedView(ViewIds.toggleHostVideoOn) as FontAwesomeToggleButton).isChecked =
            !requireContext()
                .getSharedPreferences(
                    "in.quadanex",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "turnOffVideo",
                    false
                )

        (findCachedView(ViewIds.toggleHostAudioOn) as FontAwesomeToggleButton).isChecked =
            !requireContext()
                .getSharedPreferences(
                    "in.quadanex",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "muteAudio",
                    false
                )

        (findCachedView(ViewIds.toggleParticipantVideoOn) as FontAwesomeToggleButton).isChecked =
            true

        (findCachedView(ViewIds.toggleParticipantAudioOn) as FontAwesomeToggleButton).isChecked =
            true

        (findCachedView(ViewIds.btnStartMeeting) as Button).setOnClickListener(
            ButtonClickListener(
                1,
                this
            )
        )
    }

    // Anchors the view to the password field when it is shown, otherwise to the plain label
    @Suppress("UNCHECKED_CAST")
    private fun alignPasswordViews(view: View, isVisible: Boolean) {
        // Rewrites only the top and bottom constraints; the horizontal constraints from the layout
        // stay unchanged. Reassigning layoutParams at the end makes the new anchors take effect.
        val layoutParams: ConstraintLayout.LayoutParams =
            view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop =
            if (isVisible) (findCachedView(ViewIds.tvMeetingPassword) as TextView).id else (findCachedView(
                ViewIds.tvMeetingPass
            ) as TextView).id
        layoutParams.bottomToBottom =
            if (isVisible) (findCachedView(ViewIds.etMeetingPassword) as EditText).id else (findCachedView(
                ViewIds.tvMeetingPass
            ) as TextView).id

        view.layoutParams = layoutParams
    }

    // Finds a view of the fragment's layout by id, caching the lookup
    fun findCachedView(id: Int): View? {
        // On a cache miss, returns null without caching when the fragment has no view. Otherwise
        // the found view is stored, so later calls for the same id skip the view-tree search.
        if (viewCache == null) viewCache =
            HashMap<Int, View>()
        val cachedView = viewCache!![id]
        return cachedView
            ?: (getView() ?: return null).findViewById<View>(id).also {
                viewCache!![id] = it
            }
    }

    /**
     * Action 0 tracks the name field's divider and action 1 the password divider. Each is colored
     * according to hasFocus, and any other action value does nothing.
     */
    class FocusChangeListener(
        private val action: Int,
        private val newMeetingDialog: NewMeetingDialog
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            when (action) {
                0 -> AppHelpers.colorDivider(newMeetingDialog.findCachedView(ViewIds.divName) as View, hasFocus)
                1 -> AppHelpers.colorDivider(
                    newMeetingDialog.findCachedView(ViewIds.divPassword) as View,
                    hasFocus
                )
            }
        }
    }

    /**
     * Action 0 belongs to the close icon and dismisses the sheet; action 1 belongs to the start
     * button. Any other value does nothing.
     */
    class ButtonClickListener(
        private val action: Int,
        private val newMeetingDialog: NewMeetingDialog
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (action) {
                0 -> newMeetingDialog.dismiss()
                1 -> {
                    // Sends the password as an empty string when the toggle is off, even if the
                    // hidden field still holds text. The four booleans follow the order host
                    // video, host audio, participant video, participant audio, matching the
                    // parameters of startMeetingClickListener.
                    newMeetingDialog.startMeetingClickListener(
                        (newMeetingDialog.findCachedView(ViewIds.etMeetingName) as EditText).text.toString(),
                        if ((newMeetingDialog.findCachedView(ViewIds.toggleMeetingPassword) as FontAwesomeToggleButton).isChecked) (newMeetingDialog.findCachedView(
                            ViewIds.etMeetingPassword
                        ) as EditText).text.toString() else "",
                        (newMeetingDialog.findCachedView(ViewIds.toggleHostVideoOn) as FontAwesomeToggleButton).isChecked,
                        (newMeetingDialog.findCachedView(ViewIds.toggleHostAudioOn) as FontAwesomeToggleButton).isChecked,
                        (newMeetingDialog.findCachedView(ViewIds.toggleParticipantVideoOn) as FontAwesomeToggleButton).isChecked,
                        (newMeetingDialog.findCachedView(ViewIds.toggleParticipantAudioOn) as FontAwesomeToggleButton).isChecked
                    )
                }
            }
        }
    }
}
