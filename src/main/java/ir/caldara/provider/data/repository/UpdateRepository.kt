/*
 * Checks a remote JSON manifest for a newer app build and reports the outcome as an UpdateStatus.
 * check runs on the IO dispatcher and fetches the manifest with its own OkHttp client. It decodes
 * the manifest with the injected Json and compares it with the installed version code. HTTP,
 * decoding and other exceptions come back as Error values rather than propagating.
 */
package ir.caldara.provider.data.repository

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.caldara.provider.data.remote.dto.UpdateManifestDto
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

@Singleton
class UpdateRepository @Inject constructor(
    private val json: Json,
    @ApplicationContext private val context: Context,
) {
    /**
     * Built once per singleton and reused by every check, with 20-second connect and read
     * timeouts.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    suspend fun check(): UpdateStatus = withContext(Dispatchers.IO) {
        try {
            // Setting the system property caldara.update.url overrides the built-in manifest
            // address.
            val request = Request.Builder().url(System.getProperty("caldara.update.url", "https://updates.example/download/android/provider/latest.json")).build()
            client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) {
                    // A non-2xx response returns Error with the HTTP status code, for example 404,
                    // embedded in the message.
                    return@use UpdateStatus.Error("بررسی بروزرسانی ناموفق بود (${resp.code}).")
                }
                val text = resp.body?.string() ?: return@use UpdateStatus.Error("پاسخِ خالی از سرور.")
                val manifest = json.decodeFromString(UpdateManifestDto.serializer(), text)
                // Available only when versionCode is above the installed app's and url is
                // non-blank; any other manifest counts as UpToDate.
                val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
                if (manifest.versionCode > installed && !manifest.url.isNullOrBlank()) {
                    UpdateStatus.Available(manifest)
                } else {
                    UpdateStatus.UpToDate
                }
            }
        } catch (e: Exception) {
            // Network, decoding and package lookup failures all end here; a null exception message
            // falls back to a fixed placeholder.
            UpdateStatus.Error("خطا در بررسی بروزرسانی: ${e.message ?: "ناشناخته"}")
        }
    }
}
