/*
 * Holds one weekday's opening state, with the open and close times kept as strings.
 */
package ir.caldara.provider.feature.settings

data class DayHours(
    val weekday: Int,
    val isClosed: Boolean,
    val openTime: String,
    val closeTime: String,
)
