package ir.caldara.provider

import dagger.hilt.android.HiltAndroidApp

/**
 * The application class named in the manifest; its Hilt base builds the singleton component.
 */
@HiltAndroidApp
class CaldaraProviderApp : Hilt_CaldaraProviderApp()
