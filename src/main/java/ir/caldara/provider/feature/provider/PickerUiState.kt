/*
 * Represents the provider picker screen as loading, a list of memberships, or an error message.
 */
package ir.caldara.provider.feature.provider

import ir.caldara.provider.data.remote.dto.ProviderMembershipDto

sealed interface PickerUiState {
    data object Loading : PickerUiState
    data class Content(val items: List<ProviderMembershipDto>) : PickerUiState
    data class Error(val message: String) : PickerUiState
}
