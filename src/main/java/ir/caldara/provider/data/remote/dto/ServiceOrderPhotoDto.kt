package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id is required; url is relative or absolute and stage is "before" or "after".
 */
@Serializable
data class ServiceOrderPhotoDto(
    val id: Long,
    val url: String? = null,
    val stage: String? = null,
)
