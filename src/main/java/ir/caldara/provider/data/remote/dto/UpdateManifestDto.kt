/*
 * Carries an app update manifest decoded with kotlinx.serialization.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing input properties decode to the defaults shown, like zero or null.
 */
@Serializable
data class UpdateManifestDto(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val url: String? = null,
    val size: Long? = null,
    val notes: String? = null,
    val minSupportedVersionCode: Int = 0,
    val mandatory: Boolean = false,
)
