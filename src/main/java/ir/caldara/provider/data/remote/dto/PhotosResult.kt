/*
 * Carries a photo list reply, which defaults to an empty list when photos is absent.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotosResult(
    val photos: List<ServiceOrderPhotoDto> = emptyList(),
)
