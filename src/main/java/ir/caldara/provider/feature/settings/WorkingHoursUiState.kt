/*
 * Holds the working-hours screen state: load and save progress, error text, day rows and edit
 * permission.
 */
package ir.caldara.provider.feature.settings

data class WorkingHoursUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val days: List<DayHours> = emptyList(),
    val canManage: Boolean = false,
    val saving: Boolean = false,
)
