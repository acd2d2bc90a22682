/*
 * Builds a compound button that shows an icon, a label and a value text, and on click opens a
 * date, time, time-zone or repeat picker chosen by its PickerMode. The init block inflates the
 * layout and reads styled attributes to fill the icon, label, value, mode and time offset, then
 * prefills the value for that mode. Each picker writes its choice into shared state (selectedDate,
 * selectedTime, timeZoneId, timeZoneText, repeatOption) and into the value TextView through
 * setValueText. Callers read the result with getValueText, which returns the zone id in TIME_ZONE
 * mode and the shown text otherwise.
 */
package `in`.quadanex.views

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.quadanex.R
import `in`.quadanex.helpers.AppHelpers
import `in`.quadanex.models.TimeZone
import app.picker.icon.FontAwesomeDrawable
import `in`.quadanex.views.fontawesome.FontAwesomeTextView

import java.util.Calendar

class PickerDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    :ConstraintLayout(context,attrs, defStyleAttr) {
    /**
     * Date and time live in two separate Calendars, so the date picker changes only selectedDate
     * and the time picker only selectedTime; each starts at the current moment.
     */
    var selectedDate = Calendar.getInstance()
    var selectedTime = Calendar.getInstance()
    /**
     * Holds the view id of the checked radio button, not an index, and showRepeatDialog passes it
     * to RadioGroup.check when the dialog opens.
     */
    var repeatOption: Int = R.id.radioButtonNever
    /**
     * Stays empty unless TIME_ZONE mode sets it from the device default or a row tap replaces it.
     */
    var timeZoneId: String = ""
    var timeZoneText = ""
    /**
     * DatePickerDialog reports a zero-based month, the same base Calendar.MONTH uses, so it is
     * stored without adjustment; the time-of-day fields are left alone.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        selectedDate.set(Calendar.DAY_OF_MONTH,dayOfMonth)
        selectedDate.set(Calendar.MONTH,month)
        selectedDate.set(Calendar.YEAR,year)
        updateDateText()
    }
    /**
     * Only hour and minute change; the millis passed to timeChangedListener also carry
     * selectedTime's date and seconds fields.
     */
    private val timeSetListener: TimePickerDialog.OnTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        selectedTime.set(Calendar.HOUR_OF_DAY,hourOfDay)
        selectedTime.set(Calendar.MINUTE,minute)
        updateTimeText()
        timeChangedListener.invoke(selectedTime.timeInMillis)
    }
    /**
     * Starts as a no-op so the time listener can call it even when no caller registered one.
     */
    var timeChangedListener: (timeInMillis: Long) -> Unit = {}
    /**
     * This and onTimeZoneSelected are vals that only rewrite the value view; state such as
     * repeatOption or timeZoneText is set by the dialog code before they run.
     */
    val onRepeatSelected: (String) -> Unit = { text: String ->
        setValueText(findViewById<TextView>(R.id.value), text)
    }
    val onTimeZoneSelected: (String) -> Unit = { text: String ->
        setValueText(findViewById<TextView>(R.id.value), text)
    }

    var type = PickerMode.DATE
    lateinit var timeZones: List<TimeZone>


    init {
        View.inflate(context, R.layout.button_picker, this)
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PickerDialog)
            // Indexes 0 to 4 are positions in R.styleable.PickerDialog; -1 is the default returned
            // when the attribute has no resource, and then the layout's own text stays.
            val iconRes = typedArray.getResourceId(1, -1)
            val icon = findViewById<FontAwesomeTextView>(R.id.icon)
            if (iconRes != -1) {
                icon.setText(iconRes)
            }
            val labelRes = typedArray.getResourceId(0, -1)
            val label = findViewById<TextView>(R.id.label)
            if (labelRes != -1) {
                label.setText(labelRes)
            }
            // getString can return null, and setValueText ignores null or empty text, keeping
            // whatever the layout shows.
            val value = typedArray.getString(4)
            val valueView = findViewById<TextView>(R.id.value)
            setValueText(valueView, value)
            // Round the initial time up to the next quarter hour
            val min = selectedTime.get(Calendar.MINUTE)
            // For minute 7 this adds 8 to reach 15; for minute 30 it adds 15 to reach 45; for
            // minute 50 it sets minute 60, which the lenient Calendar rolls into the next hour at
            // minute 0.
            val roundOffMin = 15 - (min % 15)
            selectedTime.set(Calendar.MINUTE, min + roundOffMin)
            // The attribute's integer indexes the enum's declaration order, so reordering
            // PickerMode changes what existing layouts mean, and a value outside 0 to 3 throws.
            type = PickerMode.values()[typedArray.getInt(2, 0)]
            // The offset is in minutes and is added after rounding, and only in TIME mode: a
            // rounded 10:15 with offset 60 becomes 11:15.
            val timeOffset = typedArray.getInt(3, 0)
            if (type == PickerMode.TIME) {
                if (timeOffset != 0)
                    selectedTime.add(Calendar.MINUTE, timeOffset)
            }


            typedArray.recycle()
        }

        // type is only assigned inside the attrs block; a view created without attributes stays
        // in DATE mode, as a layout that gives no type does.
        when (type) {
            PickerMode.DATE -> updateDateText()
            PickerMode.TIME -> updateTimeText()
            PickerMode.TIME_ZONE -> {
                // Gson needs the TypeToken to keep the List element type; the asset is read and
                // parsed each time a TIME_ZONE view is constructed.
                val applicationContext = context.applicationContext
                val timeZonesJsonString = applicationContext.assets.open("time_zones.json").bufferedReader().use { it.readText() }
                val timeZoneType = object : TypeToken<List<TimeZone>>() {}.type
                timeZones = Gson().fromJson(timeZonesJsonString, timeZoneType)
                val timeZone = java.util.TimeZone.getDefault()
                timeZoneId = timeZone.id
                // Fall back to India's time zone when the device zone is not listed
                val timeZoneIndex = timeZones.find { it.timeZoneId.equals(timeZoneId, true) }?: timeZones.first { it.timeZoneId.equals("Asia/Calcutta", true) }
                // This text is built with a plain template, while list rows use a string resource
                // format; the current-zone row in the dialog shows this version.
                timeZoneText = "${timeZoneIndex.gmtOffSet} ${timeZoneIndex.timeZoneLabel}"
                val valueView = findViewById<TextView>(R.id.value)
                setValueText(valueView,timeZoneText)
            }
            PickerMode.REPEAT -> {}
        }

        // The mode is read at click time, so changing type after construction changes which picker
        // opens.
        this.setOnClickListener {
            when (type) {
                PickerMode.DATE -> {
                    val year = selectedDate.get(Calendar.YEAR)
                    val month = selectedDate.get(Calendar.MONTH)
                    val day = selectedDate.get(Calendar.DAY_OF_MONTH)
                    DatePickerDialog(context, R.style.DateTimePickerDialog,dateSetListener, year, month, day).apply {
                        // Setting minDate to now keeps past days from being picked.
                        datePicker.minDate = System.currentTimeMillis()
                        // The buttons exist only once the dialog is shown.
                        show()
                        getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this.context, R.color.colorPinkishRed))
                        getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this.context, R.color.colorTealish))
                    }
                }

                PickerMode.TIME -> {
                    val currentHour = selectedTime.get(Calendar.HOUR_OF_DAY)
                    val currentMinute = selectedTime.get(Calendar.MINUTE)
                    // The final false asks for a 12-hour picker, matching the hh:mm a text format.
                    TimePickerDialog(context, R.style.DateTimePickerDialog,timeSetListener, currentHour, currentMinute,false).apply {
                        show()
                        getButton(TimePickerDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this.context, R.color.colorPinkishRed))
                        getButton(TimePickerDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this.context, R.color.colorTealish))
                    }
                }

                PickerMode.TIME_ZONE -> {
                    val builder = AlertDialog.Builder(context)
                    val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_time_zone,null)
                    builder.setView(view)
                    val alertDialog = builder.create()
                    // The adapter sets timeZoneId before invoking this handler, so id and text
                    // change together.
                    val selectionHandler: (String) -> Unit = { text: String ->
                        timeZoneText = text
                        onTimeZoneSelected(text)
                        alertDialog.dismiss()
                    }
                    val tvCloseIcon = view.findViewById<TextView>(R.id.tvCloseIcon)
                    tvCloseIcon.setOnClickListener { alertDialog.dismiss() }
                    val tzCurrent = view.findViewById<TimeZoneItem>(R.id.tzCurrent)
                    tzCurrent.setTimeZone(timeZoneText)
                    // Re-selecting the current zone leaves timeZoneId and timeZoneText as they
                    // were and only rewrites the value view.
                    tzCurrent.setOnClickListener {
                        onTimeZoneSelected(timeZoneText)
                        alertDialog.dismiss()
                    }
                    // timeZones is a lateinit set only in the TIME_ZONE init branch, so this path
                    // relies on the view having been built in that mode.
                    val timeZoneAdapter = TimeZoneAdapter(builder.context,timeZones,selectionHandler)
                    view.findViewById<RecyclerView>(R.id.rvTimeZone).adapter = timeZoneAdapter
                    alertDialog.show()
                }

                PickerMode.REPEAT -> {
                    showRepeatDialog(this)
                }
            }
        }
    }

    /**
     * Gives each radio button a state list: a dot-circle glyph when checked and a plain circle
     * when unchecked, both 20sp in the same color.
     */
    private fun setRadioButtonDrawable(button: RadioButton) {
        val unCheckedDrawable = FontAwesomeDrawable(context ,R.string.fa_ic_circle)
        unCheckedDrawable.setTextColor(ContextCompat.getColor(context, R.color.colorDuskBlue))
        unCheckedDrawable.setTextSizeSp(20f)
        val checkedDrawable = FontAwesomeDrawable(context ,R.string.fa_ic_dot_circle, true)
        checkedDrawable.setTextColor(ContextCompat.getColor(context, R.color.colorDuskBlue))
        checkedDrawable.setTextSizeSp(20f)
        button.maxWidth = AppHelpers.dpToPx(30)
        button.maxLines = 1
        button.gravity = 4
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        drawable.addState(intArrayOf(-android.R.attr.state_checked), unCheckedDrawable)
        button.buttonDrawable = drawable
    }

    /**
     * Declared inner so that a row tap can write the enclosing view's timeZoneId.
     */
    inner class TimeZoneAdapter(private val context: Context, private val timeZones: List<TimeZone>, val listener: (String) -> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val dialog: PickerDialog get() = this@PickerDialog

        inner class TimeZoneViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
            val adapter: TimeZoneAdapter get() = this@TimeZoneAdapter
        }

        /**
         * The click listener is set on every bind, so a recycled row always reports the zone at
         * its current position rather than the one it showed earlier.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val timeZoneViewHolder = holder as TimeZoneViewHolder
            val timeZoneObj = timeZones[position]
            val timeZoneText = String.format(context.getString(R.string.meeting_schedule_time_zone_format),timeZoneObj.gmtOffSet,timeZoneObj.timeZoneLabel)
            val timeZoneItem = timeZoneViewHolder.itemView as TimeZoneItem
            timeZoneItem.setTimeZone(timeZoneText)
            timeZoneViewHolder.itemView.setOnClickListener {
                timeZoneId = timeZoneObj.timeZoneId
                listener(timeZoneText)
            }
        }

        override fun getItemCount(): Int = timeZones.size

        /**
         * Rows are TimeZoneItem views made in code, full width and as tall as their content.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val timeZoneItem = TimeZoneItem(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }
            return TimeZoneViewHolder(timeZoneItem)
        }


    }

    fun updateDateText() {
        val valueView = findViewById<TextView>(R.id.value)
        // Shows day, month and four-digit year separated by slashes, using selectedDate only.
        val updateText = AppHelpers.formatMillis(selectedDate.timeInMillis, "dd/MM/yyyy")
        setValueText(valueView, updateText)
    }

    /**
     * Null or empty text is skipped, leaving the previous value shown; otherwise the view is also
     * marked selected.
     */
    fun setValueText(valueView: TextView, updateText: String?) {
        if(!updateText.isNullOrEmpty()) {
            valueView.text = updateText
            valueView.isSelected = true
        }
    }

    fun updateTimeText() {
        val valueView = findViewById<TextView>(R.id.value)
        // Shows a 12-hour clock with an AM/PM marker, so an hour of 14 and minute 5 become 02:05
        // with the PM marker.
        val updateText = AppHelpers.formatMillis(selectedTime.timeInMillis, "hh:mm a")
        setValueText(valueView, updateText)
    }

    /**
     * In TIME_ZONE mode the id, not the displayed text, is returned, so callers get an identifier
     * such as the device zone id.
     */
    fun getValueText(): String {
        return if (type == PickerMode.TIME_ZONE)
            timeZoneId
        else
            findViewById<TextView>(R.id.value).text.toString()
    }

    fun setOnTimeChangedListener(listener:(timeInMillis: Long) -> Unit) {
        timeChangedListener = listener
    }

    /**
     * Replaces the Calendar rather than mutating it and does not call timeChangedListener, so only
     * picker changes notify.
     */
    fun setCurrentTime(timeInMillis:Long) {
        selectedTime = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        updateTimeText()
    }


    enum class PickerMode {
        DATE,
        TIME,
        TIME_ZONE,
        REPEAT
    }

    companion object {
        /**
         * Lives in the companion, so the view is passed in explicitly and its repeatOption and
         * onRepeatSelected are reached through it.
         */
        fun showRepeatDialog(dateTimePickerDialog: PickerDialog) {
            val builder = AlertDialog.Builder(dateTimePickerDialog.context)
            val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_repeat,null)
            builder.setView(view)
            val alertDialog = builder.create()
            val tvClose = view.findViewById<TextView>(R.id.tvCloseIcon)
            tvClose.setOnClickListener { alertDialog.dismiss() }
            val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroupRepeat)
            radioGroup.check(dateTimePickerDialog.repeatOption)
            // Every child of the group is cast to RadioButton, so the repeat layout must hold only
            // radio buttons there.
            for(i in 0 until radioGroup.childCount) {
                val radioButton = radioGroup.getChildAt(i) as RadioButton
                dateTimePickerDialog.setRadioButtonDrawable(radioButton)
            }
            // The listener is attached after check, so restoring the saved option does not fire it
            // and close the dialog at once.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                dateTimePickerDialog.repeatOption = checkedId
                val repeatText = radioGroup.findViewById<RadioButton>(checkedId).text.toString()
                dateTimePickerDialog.onRepeatSelected(repeatText)
                alertDialog.dismiss()
            }
            alertDialog.show()
        }
    }

}
