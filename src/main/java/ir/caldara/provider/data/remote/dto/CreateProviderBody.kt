/*
 * Serializable provider payload where name is required and city, phone and description default to
 * null.
 */
package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateProviderBody(
    val name: String,
    val city: String? = null,
    val phone: String? = null,
    val description: String? = null,
)
