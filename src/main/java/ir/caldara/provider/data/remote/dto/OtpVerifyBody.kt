/*
 * Pairs a sendId with its code; only remember may be omitted, and it defaults to true.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyBody(
    val sendId    : String,
    val code      : String,
    val remember  : Boolean = true,
)
