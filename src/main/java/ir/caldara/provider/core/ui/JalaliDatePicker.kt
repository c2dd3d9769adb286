package ir.caldara.provider.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ir.caldara.provider.R
import ir.caldara.provider.core.util.JalaliDate
import ir.caldara.provider.core.util.PersianDigits

object JalaliDatePicker {

    private val MONTHS = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
    )

    private val FA_FORMATTER = NumberPicker.Formatter { PersianDigits.toPersian(it.toString()) }

    /**
     * Shows a Jalali date picker and passes the chosen (year, month, day) to [onPicked].
     * [initial] = (year, month, day); defaults to today.
     */
    fun show(
        context: Context,
        initial: Triple<Int, Int, Int>? = null,
        onPicked: (year: Int, month: Int, day: Int) -> Unit,
    ) {
        // Month and day are 1-based Jalali values, the same convention the pickers and onPicked
        // use.
        val (iy, im, id) = initial ?: JalaliDate.todayJalaliParts()

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_jalali_date, null)
        val npYear = view.findViewById<NumberPicker>(R.id.npYear)
        val npMonth = view.findViewById<NumberPicker>(R.id.npMonth)
        val npDay = view.findViewById<NumberPicker>(R.id.npDay)

        // The year range runs from five years before to one year after the initial year. Wrapping
        // is off so scrolling past either end stops instead of jumping to the other end.
        npYear.minValue = iy - 5
        npYear.maxValue = iy + 1
        npYear.value = iy
        npYear.setFormatter(FA_FORMATTER)
        npYear.wrapSelectorWheel = false

        npMonth.minValue = 1
        npMonth.maxValue = 12
        // NumberPicker checks displayedValues against the current min/max span, so the 1..12 range
        // must be set first. There are 12 names for 12 values.
        npMonth.displayedValues = MONTHS
        npMonth.value = im

        npDay.minValue = 1
        npDay.maxValue = daysInMonth(iy, im)
        // Clamps a day that is too large for the initial month, e.g. day 31 with month 7 opens on
        // day 30.
        npDay.value = id.coerceAtMost(daysInMonth(iy, im))
        npDay.setFormatter(FA_FORMATTER)

        // Keep the day range valid when the month or the year changes.
        val fitDays = NumberPicker.OnValueChangeListener { _, _, _ ->
            val max = daysInMonth(npYear.value, npMonth.value)
            // Switching from month 6 day 31 to month 7 leaves the day at 30, not at a day the
            // month doesn't have.
            npDay.maxValue = max
            if (npDay.value > max) npDay.value = max
        }
        npMonth.setOnValueChangedListener(fitDays)
        npYear.setOnValueChangedListener(fitDays)

        // onPicked runs only on confirm. Dismiss has no listener, so cancelling reports nothing.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.date_picker_title)
            .setView(view)
            .setPositiveButton(R.string.date_picker_confirm) { _, _ ->
                onPicked(npYear.value, npMonth.value, npDay.value)
            }
            .setNegativeButton(R.string.action_dismiss, null)
            .show()
    }

    /**
     * Jalali month length: first six months 31 days, the next five 30, Esfand 30 in a leap year
     * (when its 30th is not the next year's first day) and 29 otherwise.
     */
    private fun daysInMonth(year: Int, month: Int): Int = when {
        month <= 6 -> 31
        month < 12 || JalaliDate.jalaliToGregorian(year, 12, 30) != JalaliDate.jalaliToGregorian(year + 1, 1, 1) -> 30
        else -> 29
    }
}
