package com.netflix.games.player.profiles

import com.netflix.games.discovery.cl.StringConcat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PrefsEditor
import java.util.concurrent.atomic.AtomicReference

/**
 * The preferred-language change the server could not be told of (no network): kept in
 * [cachedLanguage] and in prefs ("languageSetTo_" + profile guid) until it is sent again.
 */
internal class LanguageStore(
    val prefsEditor: PrefsEditor,
    private val userAgent: UserAgent,
    private val lookup: ProfileLookup,
    private val updater: ProfileUpdater
) {
    val cachedLanguage: AtomicReference<ProfileLanguage?> = AtomicReference(null)

    /** Forgets the change kept for [profileGuid]. */
    fun clearLanguage(profileGuid: String) {
        if (cachedLanguage.get()?.profileGuid == profileGuid) {
            cachedLanguage.set(null)
        }
        prefsEditor.remove(StringConcat.concat("languageSetTo_", profileGuid))
        prefsEditor.apply()
    }

    /** Sends the kept change of the current profile to the server again. */
    suspend fun syncCachedLanguage() {
        val cached = cachedLanguage.get() ?: return
        if (cached.profileGuid == lookup.currentProfileGuid()) {
            updater.update(cached)
        }
    }
}
