package ir.caldara.provider.feature.update

import ir.caldara.provider.data.repository.UpdateStatus

/**
 * status is null until the first check finishes; a new check clears it.
 */
data class UpdateUiState(
    val checking: Boolean = false,
    val status: UpdateStatus? = null,
    val downloading: Boolean = false,
    val downloadFailed: Boolean = false,
)
