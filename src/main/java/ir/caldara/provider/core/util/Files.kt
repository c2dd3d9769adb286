package ir.caldara.provider.core.util

import ir.caldara.provider.di.NetworkModule
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Helpers for file uploads (a single multipart field `file`) and for turning
 * root-relative file URLs from the API into absolute ones with [absoluteUrl].
 */
object Files {

    /** Strip a trailing `/v1` from the API base to get the site/asset origin. */
    private val ORIGIN get() = NetworkModule.apiBaseUrl().removeSuffix("/").removeSuffix("/v1")

    /**
     * Resolves a relative file `url` from the API into an absolute URL.
     * Already-absolute URLs pass through unchanged.
     */
    fun absoluteUrl(relative: String?): String? {
        if (relative.isNullOrBlank()) return null
        // Any value starting with "http" in any case counts as absolute, which covers https too.
        if (relative.startsWith("http", ignoreCase = true)) return relative
        // ORIGIN has no trailing slash, so the relative path is appended as given and is expected
        // to start with "/".
        return ORIGIN + relative
    }

    /** Builds a `file` multipart part from raw image [bytes]. */
    fun imagePart(bytes: ByteArray, mime: String?, name: String = "upload"): MultipartBody.Part {
        val type = (mime ?: "image/*").toMediaTypeOrNull()
        // The filename extension follows the mime type. Null or unknown types give "jpg", e.g.
        // "upload.jpg".
        val ext = when (mime) {
            "image/png" -> "png"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            else -> "jpg"
        }
        return MultipartBody.Part.createFormData("file", "$name.$ext", bytes.toRequestBody(type))
    }
}
