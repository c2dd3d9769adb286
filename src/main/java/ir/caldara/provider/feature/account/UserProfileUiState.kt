/*
 * Profile screen states: Loading, Error with a message, or Content with the user, labels, and
 * saving/uploading flags; uploading starts false.
 */
package ir.caldara.provider.feature.account

import ir.caldara.provider.data.remote.dto.UserDto

sealed interface UserProfileUiState {
    data object Loading : UserProfileUiState
    data class Error(val message: String) : UserProfileUiState
    data class Content(
        val user: UserDto,
        val providerName: String,
        val roleLabel: String,
        val saving: Boolean,
        val uploading: Boolean = false,
    ) : UserProfileUiState
}
