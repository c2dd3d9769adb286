package ir.caldara.provider.data.remote.dto

import kotlinx.serialization.Serializable

/** تمام فیلدها اختیاری؛ فقط مقادیر غیرnull سریال می‌شوند. */
@Serializable
data class ProviderPatchBody(
    val name: String? = null,
    val description: String? = null,
    val phone: String? = null,
    val city: String? = null,
    val address: String? = null,
)
