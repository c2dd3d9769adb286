/*
 * Models the details screen as exactly one of three states: loading, an error message, or loaded
 * content carrying the appointment plus management, booking and in-progress flags.
 */
package ir.caldara.provider.feature.appointments

import ir.caldara.provider.data.remote.dto.AppointmentDto

/** Immutable view state for the details screen. */
sealed interface DetailUiState {
    data object Loading : DetailUiState

    data class Error(val message: String) : DetailUiState

    data class Content(
        val appointment: AppointmentDto,
        val canManage: Boolean,
        val bookingEnabled: Boolean,
        val actionInProgress: Boolean,
    ) : DetailUiState
}
