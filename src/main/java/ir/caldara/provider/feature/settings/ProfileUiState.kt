package ir.caldara.provider.feature.settings

import ir.caldara.provider.data.remote.dto.ProviderDto

/**
 * Provider data and the flags exist only in Content, never in Loading or Error.
 */
sealed interface ProfileUiState {
    data object Loading : ProfileUiState
    data class Error(val message: String) : ProfileUiState
    data class Content(
        val provider: ProviderDto,
        /** کاربر اجازه ویرایش دارد. */
        val canManage: Boolean,
        val saving: Boolean,
        /** آپلود در حال انجام است. */
        val uploading: Boolean = false,
    ) : ProfileUiState
}
