package ir.caldara.provider.core.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Forces the app into RTL / Persian regardless of the device language.
 * Wrapping a base context with this makes its resources report the `fa`
 * locale and an RTL layout direction.
 */
object LocaleRtl {

    private val FA = Locale("fa")

    fun wrap(base: Context): Context {
        // This changes the default locale for the whole process, which is why formatting elsewhere
        // passes Locale.US explicitly.
        Locale.setDefault(FA)
        // The configuration is copied, so base keeps its own. Callers must use the returned
        // context.
        val config = Configuration(base.resources.configuration)
        config.setLocale(FA)
        // Force the layout direction as well, so any view that reads it
        // directly still gets RTL.
        config.setLayoutDirection(FA)
        return base.createConfigurationContext(config)
    }
}
