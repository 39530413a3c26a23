package com.netflix.mediaclient.service.user

import android.content.Context

/** The app's language settings: one [LocaleManager] for the process. */
object LanguageSettings {
    @Volatile
    private var localeManager: LocaleManager? = null

    @JvmStatic
    fun getLocaleManager(context: Context): LocaleManager =
        localeManager ?: synchronized(this) {
            localeManager ?: LocaleManager(context.applicationContext).also { localeManager = it }
        }
}
