/*
 * Snapshot the appointments list renders: load and paging flags, error text, loaded rows, and the
 * active status and date filters.
 */
package ir.caldara.provider.feature.appointments

import ir.caldara.provider.data.remote.dto.AppointmentDto

data class AppointmentsUiState(
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val error: String? = null,
    val items: List<AppointmentDto> = emptyList(),
    val status: String? = null,
    val date: String? = null,
    val dateLabel: String? = null,
    val hasMore: Boolean = false,
)
