/*
 * Copies automation test settings from a JSON string stored under "test_params" into separate
 * preferences, then turns some of them into debug overrides for network speed, service stack,
 * country and language. Construction logs the "nfxpref" preferences, applies the parameters once,
 * and registers a broadcast receiver for an automation action that is given this loader.
 * applyTestParams writes or clears each key in paramNames first, and the override steps after it
 * read those keys back, so that order must hold.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.debug.DebugSpeedProfiles
import com.netflix.mediaclient.service.deviceauth.ServiceUrlEnvironment
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.mediaclient.util.net.CookieUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

internal class TestParamsLoader(val context: Context) {

    /**
     * Keys copied from the JSON into preferences; a key that is absent or empty in the JSON is
     * removed from preferences, not left at its old value.
     */
    private val paramNames = listOf(
        "stack",
        "country",
        "language",
        "pft_id",
        "pft_dta_run_id",
        "pft_scenario",
        "network_speed",
        "log_game_play_events",
        "enable_menu_2",
        "enable_webview_ui_experience",
        "notification_delay_duration"
    )

    init {
        Log.debug(TAG, "Logging test preferences at AutomationUtils constructor()")
        logPreferences()
        applyTestParams()
        Log.warn(TAG, "Registering testPreferencesLoader receiver")
        val intentFilter = IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD")
        val automationTestFilterReceiver =
            AutomationPrefsReceiver(this)
        // From Tiramisu on the exported flag is passed explicitly so broadcasts from other apps
        // reach the receiver; older versions use the overload with no required permission and a
        // null scheduler, which runs it on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                automationTestFilterReceiver, intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                automationTestFilterReceiver, intentFilter, null,
                null
            )
        }
    }

    /**
     * Example: {"stack":"test","country":"us"} stores stack and country, removes the other nine
     * keys, and the stack and country steps below then act on them.
     */
    fun applyTestParams() {
        val jsonTestParams = PrefsUtils.getString2(context, "test_params", null)?.let { param ->
            try {
                JSONObject(param)
            } catch (e: JSONException) {
                Log.debug(TAG, "Unable to parse automation test params: $e")
                JSONObject()
            }
        } ?: run {
            Log.debug(TAG, "Automation test params not found")
            null
        }

        jsonTestParams?.apply {
            paramNames.forEach { name ->
                with(optString(name)) {
                    if (this.isEmpty()) {
                        PrefsUtils.remove(context, name)
                    } else {
                        PrefsUtils.putString(context, name, this)
                    }
                }
            }
        }

        // Switch network speed
        PrefsUtils.getString2(context, "network_speed", null)?.let { speedValue ->
            if (!StringUtils2.isBlank(speedValue)) {
                // The stored text is parsed as an integer and mapped to a speed profile, whose
                // value is saved under the debug key and committed at once.
                DebugSpeedProfiles.fromValue(speedValue.toInt())
                    .apply {
                        PrefsUtils.putInt(context, "debug_network_speed_key", value)
                        PrefsUtils.commit2(context)
                    }
            }
        }

        // Switch stacks
        PrefsUtils.getString2(context, "stack", null)?.let { userStack ->
            if (!StringUtils2.isBlank(userStack)) {
                val ustack = userStack.uppercase(Locale.ENGLISH)
                // Matching ignores case against the environment constant names, and no match gives
                // -1.
                val stackIndex = ServiceUrlEnvironment.values().indexOfFirst { StringUtils2.safeEquals(ustack, it.name.uppercase(Locale.ENGLISH)) }
                // Only the first four environment constants are accepted; -1 or any later index
                // goes to the ignore branch.
                if (stackIndex in 0..3) {
                    val currentStackIndex =
                        ServiceUrlResolver.resolveEnvironment(context).stackIndex
                    if (stackIndex == currentStackIndex) {
                        Log.debug(
                            TAG,
                            "launchStackChoice: $stackIndex is already the current stack setting. Nothing to do."
                        )
                    } else {
                        // Cookies are cleared before the new index is stored, so none from the
                        // current stack carry over.
                        CookieUtils.clearCookies(context)
                        Log.debug(TAG, "changeApiStack setting stack to: $userStack")
                        PrefsUtils.putInt(context, "api_stack_preference", stackIndex)
                    }
                } else {
                    Log.debug(TAG, "bad userStack choice - ignore $userStack")
                }
            }
        }

        // Switch country
        PrefsUtils.getString2(context, "country", null)?.let { countryCode ->
            if (!StringUtils2.isBlank(countryCode)) {
                // Locale.ENGLISH keeps the uppercasing the same on every device locale, so "us"
                // becomes "US"; language is handled the same way below.
                val overrideCountry = countryCode.uppercase(Locale.ENGLISH)
                PrefsUtils.putString(context, "debug_override_preference_country", overrideCountry)
            }
        }

        // Switch language
        PrefsUtils.getString2(context, "language", null)?.let { language ->
            if (!StringUtils2.isBlank(language)) {
                val overrideLanguage = language.uppercase(Locale.ENGLISH)
                PrefsUtils.putString(context, "debug_override_preference_language", overrideLanguage)
            }
        }
    }

    private fun logPreferences() {
        // Mode 0 is private mode; every entry is logged one per line.
        val sharedPreferences = context.getSharedPreferences("nfxpref", 0)
        val preferenceMap = sharedPreferences.all
        if (preferenceMap.isEmpty()) {
            Log.debug(TAG, "Preferences map is empty")
        } else {
            Log.debug(TAG, "Logging preferences map:")
        }
        preferenceMap.entries.forEach { (key, value) ->
            Log.debug(TAG, "$key: $value")
        }
    }

    companion object {
        private const val TAG = "nf_TestParamsLoader"
    }
}
