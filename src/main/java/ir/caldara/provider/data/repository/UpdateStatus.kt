/*
 * Outcome of an update check: up to date, a newer manifest, or an error message.
 */
package ir.caldara.provider.data.repository

import ir.caldara.provider.data.remote.dto.UpdateManifestDto

sealed interface UpdateStatus {
    data object UpToDate : UpdateStatus
    data class Available(val manifest: UpdateManifestDto) : UpdateStatus
    data class Error(val message: String) : UpdateStatus
}
