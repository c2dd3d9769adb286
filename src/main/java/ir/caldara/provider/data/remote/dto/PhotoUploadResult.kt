/*
 * Wraps a photo-upload reply, and photo stays null when the response leaves it out.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotoUploadResult(val photo: ServiceOrderPhotoDto? = null)
