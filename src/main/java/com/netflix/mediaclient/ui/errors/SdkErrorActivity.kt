/*
 * Shows an error screen for a status code passed in the launching intent, falling back to the last
 * error code saved in preferences when the intent carries none. onCreate turns the code into a
 * DetailedStatusException, hosts SdkErrorFragment for it and records the code, or finishes at once
 * when the status is not an error. The fragment then reports the user's choice through the
 * Listener callbacks, which finish, retry, log out, open the store or kill the app.
 * startSdkErrorActivity is the launch helper that copies caller extras into the intent.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.launch

class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    override fun getUiScreen() = AppView.errorDialog

    /**
     * Back keeps this activity and its task alive in the background, so the error is still there
     * when the task returns.
     */
    override fun onBackPressed() {
        // Move the task to the background instead of finishing the activity
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // Read first so it can serve as the default when the intent has no status code extra.
        val lastErrorCodeValue =
            getLastErrorCodeValue(this)

        // Try to get the status code from the intent or the shared preferences as a fallback.
        val extras = intent.extras ?: Bundle()
        // findByValue yields null for a value with no matching StatusCode, and that case is
        // handled as success below.
        val code = StatusCode.findByValue(
            extras.getInt(
                SdkErrorFragment.statusCodeKey,
                lastErrorCodeValue
            )
        )
        val detailedStatusException = when (code) {
            null -> {
                // With no matching code there is nothing to show, so the success status drives the
                // branch that finishes the activity.
                AppHolder.STATUS_SUCCESS!!
            }
            else -> {
                DetailedStatusException(code).apply {
                    // Missing extras give a non-retryable error with a null message.
                    retryable = extras.getBoolean(SdkErrorFragment.statusFlagKey, false)
                    message = extras.getString(SdkErrorFragment.messageKey)
                }
            }
        }

        // Only error statuses get the layout and fragment; otherwise no content is ever set.
        if (detailedStatusException.status.isError) {
            setContentView(R.layout.sdk_error_activity)
            // commitNow attaches the fragment synchronously before the code is saved, and the
            // saved code becomes the fallback for a later launch without a status extra.
            supportFragmentManager.beginTransaction().replace(
                R.id.container, SdkErrorFragment.newInstance(detailedStatusException), SdkErrorFragment.decodeString("")
            ).commitNow()

            // Store the shown error code in the shared preferences.
            putLastErrorCodeValue(this, detailedStatusException.status)
        } else {
            Log.error(
                SdkErrorFragment.decodeString(""), SdkErrorFragment.decodeString("")
            )
            // A non-error status ends the activity without showing anything.
            finish()
        }
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        val packageName = packageName
        goPlayStore(packageName, SdkErrorFragment.decodeString(""))
    }

    override fun onLogout() {
        // The logout request runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed first, and the activity finishes only after the request's result has been
        // logged.
        lifecycleScope.launch {
            Log.debug(
                SdkErrorFragment.decodeString(""),
                SdkErrorFragment.decodeString("") + NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(
                    UserAgent::class.java
                )?.requestNgpAccessLogout(UserAgent.LogoutReason.USER_INITIATED)
            )
            onFinish()
        }
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    companion object {
        const val TAG = ""
        private val lastErrorCodeKey = SdkErrorFragment.decodeString("")
        /**
         * The value is stored in preferences, so it outlives this activity.
         */
        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode) =
            PrefsUtils.putInt(context, lastErrorCodeKey, statusCode.value)

        /**
         * Returns -2 when nothing has been stored.
         */
        fun getLastErrorCodeValue(context: Context) =
            PrefsUtils.getInt2(context, lastErrorCodeKey, -2)

        fun startSdkErrorActivity(
            context: Context,
            extras: Bundle?,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, SdkErrorActivity::class.java)
            // NEW_TASK lets the activity start from a context that is not an activity; assigning
            // flags replaces any others.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // A null bundle starts the activity with only the session key, so onCreate falls back
            // to the stored code.
            extras?.let {
                intent.putExtras(it)
            }
            context.startActivity(intent)
        }
    }
}
