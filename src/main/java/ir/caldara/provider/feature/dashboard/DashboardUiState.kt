/*
 * Models the dashboard screen as loading, an error with a message, or content holding the provider
 * name, date, counts and appointments.
 */
package ir.caldara.provider.feature.dashboard

import ir.caldara.provider.data.remote.dto.AppointmentDto

sealed interface DashboardUiState {
    data object Loading : DashboardUiState
    data class Error(val message: String) : DashboardUiState
    /**
     * activeOrders is nullable, unlike the other counts.
     */
    data class Content(
        val providerName: String,
        val todayJalali: String,
        val todayCount: Int,
        val pendingCount: Int,
        val activeOrders: Int?,
        val appointments: List<AppointmentDto>,
    ) : DashboardUiState
}
