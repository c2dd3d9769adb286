/*
 * Wraps one preferences file behind nullable properties; each setter either writes or removes its
 * key, then saves with apply(), which returns before the write reaches disk. The file is chosen
 * once, at construction: the encrypted store if it can be built, otherwise a private plain file.
 * saveSession writes the token and, when it is positive, the provider id in a single edit. clear
 * wipes every key, including the role and the booking flag.
 */
package ir.caldara.provider.core.session

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the auth token, the provider id, the provider role and the
 * appointment-booking flag in encrypted preferences.
 */
@Singleton
class SessionManager @Inject constructor(
    @ApplicationContext context: Context
) {

    private val prefs: SharedPreferences = createPrefs(context)

    var token: String?
        get() = prefs.getString(KEY_TOKEN, null)
        set(value) = prefs.edit().apply {
            if (value == null) remove(KEY_TOKEN) else putString(KEY_TOKEN, value)
        }.apply()

    /** The provider id backing this session, or null if none is stored. */
    var providerId: Long?
        get() = prefs.getLong(KEY_PROVIDER_ID, -1L).takeIf { it > 0L }
        set(value) = prefs.edit().apply {
            // Setting 0 or a negative id does store it, but the getter uses -1 as the absent
            // default and turns any value not above 0 into null.
            if (value == null) remove(KEY_PROVIDER_ID) else putLong(KEY_PROVIDER_ID, value)
        }.apply()

    var providerRole: String?
        get() = prefs.getString(KEY_PROVIDER_ROLE, null)
        set(value) = prefs.edit().apply {
            if (value == null) remove(KEY_PROVIDER_ROLE) else putString(KEY_PROVIDER_ROLE, value)
        }.apply()

    /** Whether appointment booking is enabled; off by default. */
    var appointmentBookingEnabled: Boolean
        get() = prefs.getBoolean(KEY_APPT_BOOKING, false)
        set(value) = prefs.edit().putBoolean(KEY_APPT_BOOKING, value).apply()

    /**
     * A token made only of whitespace counts as logged out.
     */
    fun isLoggedIn(): Boolean = !token.isNullOrBlank()

    fun saveSession(token: String, providerId: Long? = null) {
        prefs.edit().apply {
            putString(KEY_TOKEN, token)
            // A null or non-positive id leaves any id stored earlier in place instead of removing
            // it.
            if (providerId != null && providerId > 0) putLong(KEY_PROVIDER_ID, providerId)
        }.apply()
    }

    fun clear() {
        // Removes every key in the file, so the role and the booking flag reset as well.
        prefs.edit().clear().apply()
    }

    private fun createPrefs(context: Context): SharedPreferences {
        return try {
            // Building the key or the encrypted file may throw, and any Exception falls through to
            // the catch below.
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                context,
                SECURE_FILE,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (_: Exception) {
            // Fall back to plain preferences if encrypted storage can't be created.
            context.getSharedPreferences(FALLBACK_FILE, Context.MODE_PRIVATE)
        }
    }

    private companion object {
        /**
         * The two file names differ, so values written to one store are not seen through the
         * other.
         */
        const val SECURE_FILE = "caldara_provider_secure"
        const val FALLBACK_FILE = "caldara_provider_prefs"

        const val KEY_TOKEN = "auth_token"
        const val KEY_PROVIDER_ID = "provider_id"
        const val KEY_PROVIDER_ROLE = "provider_role"
        const val KEY_APPT_BOOKING = "feat_appointment_booking"
    }
}
