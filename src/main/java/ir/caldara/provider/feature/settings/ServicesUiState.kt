/*
 * Immutable services-screen snapshot: fetch status, error text, loaded services, manage
 * permission, and whether a write is running.
 */
package ir.caldara.provider.feature.settings

import ir.caldara.provider.data.remote.dto.ServiceDto

data class ServicesUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val items: List<ServiceDto> = emptyList(),
    val canManage: Boolean = false,
    val actionInProgress: Boolean = false,
)
