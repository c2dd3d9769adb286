package ir.caldara.provider.core.util

/**
 * Renders a structured Iranian plate as a display string like
 * `۱۲ ع ۳۴۵ ایران ۶۷`.
 */
object Plate {
    /**
     * Only the three number parts are converted to Persian digits. letter is passed through
     * unchanged.
     */
    fun display(left: String, letter: String, middle: String, region: String): String =
        "${PersianDigits.toPersian(left)} $letter ${PersianDigits.toPersian(middle)} ایران ${PersianDigits.toPersian(region)}"
}
