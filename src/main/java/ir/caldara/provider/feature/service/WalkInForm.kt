package ir.caldara.provider.feature.service

/**
 * The contents of the reception form. Every field is a raw string exactly as the
 * user typed it (plate pieces may be Persian digits); normalization happens in
 * the ViewModel. Optional fields that are blank or null are sent as null.
 */
data class WalkInForm(
    val left: String,           // digits, e.g. "۱۲"
    val letter: String,         // plate letter
    val middle: String,         // digits
    val region: String,         // digits
    val brand: String?,
    val model: String?,
    val color: String?,
    val mobile: String?,
    val firstName: String?,
    val lastName: String?,
    val odometer: String?       // optional, digits
)
