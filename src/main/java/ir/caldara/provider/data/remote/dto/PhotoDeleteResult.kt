/*
 * Holds a serialized photo-deletion reply, where a missing deleted field reads as false.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotoDeleteResult(val deleted: Boolean = false)
