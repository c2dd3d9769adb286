package ir.caldara.provider.core.util

import kotlin.math.abs

/**
 * Money comes in RIAL (an integer) and is displayed in TOMAN (rial ÷ 10),
 * grouped with Persian digits and the Arabic thousands separator (U+066C ٬).
 * See [tomanToRial] for the reverse conversion.
 */
object Money {

    /**
     * Integer division truncates toward zero: 15 rial becomes 1 toman, -15 becomes -1.
     */
    fun rialToToman(rial: Long): Long = rial / 10

    /** `450000000 rial` → `۴۵٬۰۰۰٬۰۰۰ تومان`. */
    fun formatToman(rial: Long): String =
        PersianDigits.toPersian(group(rialToToman(rial))) + " تومان"

    /** A raw rial amount, grouped + Persian digits + "ریال". */
    fun formatRial(rial: Long): String =
        PersianDigits.toPersian(group(rial)) + " ریال"

    /** Group an integer's digits in threes with the separator, keeping the sign. */
    private fun group(value: Long): String {
        val neg = value < 0
        val digits = abs(value).toString()
        // rem is the number of digits before the first separator. "1234567" has rem 1, giving
        // 1٬234٬567; with rem 0 the separators fall before index 3, 6, and so on.
        val rem = digits.length % 3
        return buildString {
            digits.forEachIndexed { i, c ->
                if (i != 0 && (i - rem) % 3 == 0) append('\u066C')
                append(c)
            }
        }.let { if (neg) "-$it" else it }
    }

    /** A toman amount converted to rial for the API. */
    fun tomanToRial(toman: Long): Long = toman * 10
}
