package ir.caldara.provider.core.util

/**
 * Persian / Arabic digit handling: show Persian ۰-۹ to users; accept both
 * Persian ۰-۹ and Arabic-Indic ٠-٩ from input.
 */
object PersianDigits {

    /**
     * Each array index equals its digit's value, so FA[c - '0'] and '0' + index map in both
     * directions.
     */
    private val FA = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    private val AR = charArrayOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')

    /** Convert ASCII 0-9 in [input] to Persian ۰-۹. Already-Persian text untouched. */
    fun toPersian(input: String): String = buildString(input.length) {
        // Only ASCII digits change, and the output keeps the input's length.
        for (c in input) append(if (c in '0'..'9') FA[c - '0'] else c)
    }

    /** Convert Persian ۰-۹ and Arabic-Indic ٠-٩ in [input] to ASCII 0-9 (for parsing). */
    fun toEnglish(input: String): String = buildString(input.length) {
        for (c in input) {
            // Each char is looked up in both tables. The tables share no characters, so at most
            // one lookup matches.
            val fa = FA.indexOf(c)
            val ar = AR.indexOf(c)
            append(
                when {
                    fa >= 0 -> ('0' + fa)
                    ar >= 0 -> ('0' + ar)
                    else -> c
                },
            )
        }
    }
}
