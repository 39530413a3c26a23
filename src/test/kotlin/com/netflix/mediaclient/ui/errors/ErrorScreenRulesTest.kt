package com.netflix.mediaclient.ui.errors

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J15 rules: the error screen the SDK's error flow opens (SdkUiImpl.completeErrorActivityForStatusFlow)
 * picks its title and actions by the status. On the tokens-exceeded screen of a signed-in player,
 * "try again" checks the player's access again and closes the screen once it is granted; "log out"
 * signs the player out and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class ErrorScreenRulesTest {

    private class Expected(val title: Int, val primary: Int, val secondary: Int? = null)

    @Test
    fun actionsByStatus() = withSdkFromStart {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val rules = mapOf(
            StatusCode.SDK_STALE_MANIFEST to Expected(R.string.error_game_update_title, R.string.error_game_update_cta),
            StatusCode.SDK_GAME_NO_LONGER_AVAILABLE to Expected(R.string.error_game_no_longer_available, R.string.error_cta_find_more_games_on_netflix),
            StatusCode.SDK_NO_NETWORK to Expected(R.string.error_no_network_title, R.string.label_ok),
            StatusCode.ACCOUNT_NOT_FOUND to Expected(R.string.error_login_failure_unknown_title, R.string.label_ok),
            StatusCode.SDK_MAX_LOGIN_TOKENS_REACHED to Expected(R.string.error_tokens_exceeded_title, R.string.error_try_again, R.string.error_log_out),
            // the screen's crypto range (-90..-119) holds the crypto/DRM/key codes and no others
            StatusCode.KEY_REQUEST_FAILED to Expected(R.string.error_game_restart_recommended_title, R.string.label_ok),
            StatusCode.SIGNUP_FAILED to Expected(R.string.error_login_failure_unknown_title, R.string.label_ok),
        )
        for ((code, expected) in rules) {
            CoroutineScope(Dispatchers.Main).launch {
                games.sdkImpl.gameAppContext.uiFlowController.completeErrorActivityForStatusFlow(DetailedStatusException(code))
            }
            var started: android.content.Intent? = null
            assertTrue("$code: error screen", waitFor { started = started ?: shadowOf(app).nextStartedActivity; started != null })
            val screen = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup().get()
            assertEquals("$code title", app.getString(expected.title), screen.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
            assertEquals("$code action", app.getString(expected.primary), screen.findViewById<TextView>(R.id.primaryActionButton)!!.text.toString())
            val secondary = screen.findViewById<TextView>(R.id.secondaryActionButton)!!
            assertEquals("$code second action", expected.secondary != null, secondary.visibility == View.VISIBLE)
            if (expected.secondary != null) {
                assertEquals(app.getString(expected.secondary), secondary.text.toString())
                screen.findViewById<TextView>(R.id.primaryActionButton)!!.performClick()
                assertTrue("$code: access checked again, screen closed", waitFor { screen.isFinishing })
                val again = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup().get()
                again.findViewById<TextView>(R.id.secondaryActionButton)!!.performClick()
                assertTrue("$code: screen closed", waitFor { again.isFinishing })
                assertTrue("$code: signed out", waitFor { platform.agentRegistry.getAgent(UserAgent::class.java)?.isUserLoggedIn == false })
            }
        }
    }

    /** A key failure of the MSL appboot repeated within the throttle's window recommends a device restart; a network error is not throttled. */
    @Test
    fun repeatedKeyFailureIsThrottled() {
        val app = RuntimeEnvironment.getApplication()
        // The last attempt's time goes under the handler's own key (a hidden blank name, which PrefsUtils doesn't write).
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(null) as String
        app.getSharedPreferences(field(PrefsUtils::class.java, "prefsName"), 0).edit()
            .putLong(field(CryptoErrorHandler::class.java, "lastAttemptKey"), SystemClock.elapsedRealtime().coerceAtLeast(1L)).commit()
        for (code in listOf(StatusCode.KEY_REQUEST_FAILED, StatusCode.PROVIDE_KEY_RESPONSE_FAILED, StatusCode.RESTORE_KEY_FAILED)) {
            assertTrue("$code throttled", CryptoErrorHandler.isInCooldown(app, code))
        }
        assertFalse("network error not throttled", CryptoErrorHandler.isInCooldown(app, StatusCode.NO_CONNECTIVITY))
    }
}
