/*
 * Requests a reCAPTCHA token from Google Play services for an activity and hands the outcome,
 * either a token or an error status, to one callback. execute checks the device, the platform and
 * the UserAgent, then fetches the login configuration, and startRecaptcha starts a client with the
 * configured site key and sets a timeout on the main thread. A successful init runs an action
 * through the companion helpers, which pass the result to handleResult or the error to
 * handleFailure. Both of these cancel the timeout, clear pendingCaller and post the response to
 * the main thread, so only the first outcome reaches the caller.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.google.android.gms.tasks.Task
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Performs a Google Play Recaptcha session and reports the response to a caller.
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaManager.RecaptchaResponseCallback,
) : LifecycleObserver {
    companion object {
        /**
         * Play services packages with a lower long version code than this make canDoRecaptcha
         * report RECAPTCHA_UPDATE_REQUIRED.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525
        private val TAG = SdkAuthActivity.decodeString("")
        /**
         * Package looked up by canDoRecaptcha; it is set by initStrings rather than here.
         */
        private var packageName = ""

        private var logPrefix = ""
        private var logSuffix = ""

        /**
         * Runs once when the companion is first used, so packageName and the log strings are set
         * before canDoRecaptcha reads them.
         */
        init {
            initStrings(false)
        }

        /**
         * Determine if Recaptcha can be performed with the current hardware/software and settings.
         * This method does not check network connectivity.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {

            // A finishing or destroyed activity is rejected before any package or Play services
            // lookup.
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.ACTIVITY_FINISHING
            }
            try {
                val pm = activity.packageManager
                // A missing package can end up here as null or as NameNotFoundException below, and
                // both give RECAPTCHA_API_NOT_AVAILABLE.
                val pi = pm?.getPackageInfo(packageName, 0)
                if (pi == null) {
                    return StatusCode.RECAPTCHA_API_NOT_AVAILABLE // device not API compatible
                }
                Log.d(TAG, logPrefix + PackageInfoCompat.getLongVersionCode(pi) + logSuffix)
                // Each version check comes before the Play services check, so an outdated package
                // reports RECAPTCHA_UPDATE_REQUIRED even when Play services is also unavailable.
                if (PackageInfoCompat.getLongVersionCode(pi) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.RECAPTCHA_UPDATE_REQUIRED // Update required
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.RECAPTCHA_API_NOT_AVAILABLE // device not API compatible
            }
            
            // Only SUCCESS maps to OK; SERVICE_UPDATING has its own code and every other result
            // code becomes PLAY_SERVICES_UNAVAILABLE.
            val result: Int = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity)
            return when (result) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.PLAY_SERVICES_UPDATING
                else -> StatusCode.PLAY_SERVICES_UNAVAILABLE
            }
        }

        /**
         * With isUi true it first runs the false path and then assigns the same three fields
         * again, so both paths leave them with the same values.
         */
        fun initStrings(isUi: Boolean) {
            if (isUi) {
                initStrings(false)
            }
            packageName = SdkAuthActivity.decodeString("")
            logPrefix = SdkAuthActivity.decodeString("")
            logSuffix = SdkAuthActivity.decodeString("")

        }

        /**
         * Stores the handle so onDestroy can close it, then runs an action with that handle;
         * startTime is passed on so the result or failure can report elapsed time from before
         * init.
         */
        private fun onRecaptchaHandle(
            handler: RecaptchaRequestHandler,
            startTime: Long,
            recaptchaHandle: RecaptchaHandle
        ) {

            handler.recaptchaHandle = recaptchaHandle
            Log.d(TAG, SdkAuthActivity.decodeString(""))
            val tasks: Task<RecaptchaResultData> = Recaptcha.getClient(handler.activity)
                .execute(recaptchaHandle, RecaptchaAction(SdkAuthActivity.decodeString("")))
            tasks
                .addOnSuccessListener {
                    onRecaptchaResult(handler, startTime, it)
                }
                .addOnFailureListener {
                    onRecaptchaFailure(startTime, handler, it)
                }

        }

        /**
         * Passes the successful execute result on to the instance, which builds and posts the
         * response.
         */
        private fun onRecaptchaResult(
            handler: RecaptchaRequestHandler,
            startTime: Long,
            recaptchaResult: RecaptchaResultData
        ) {
            Log.d(TAG, SdkAuthActivity.decodeString(""))
            handler.handleResult(startTime, recaptchaResult)
        }

        /**
         * Execute failures report the real elapsed time since init started, unlike init failures,
         * which report -1.
         */
        private fun onRecaptchaFailure(
            startTime: Long,
            handler: RecaptchaRequestHandler,
            e: Exception
        ) {
            Log.errorWithThrowable(TAG, e)
            val elapsedMs = System.currentTimeMillis()  - startTime
            handler.handleFailure(
                DetailedStatusException(StatusCode.RECAPTCHA_EXECUTE_FAILED),
                elapsedMs.toInt()
            )
        }

        /**
         * Init failures carry no timing, so the elapsed value is -1, the same as the pre-checks in
         * execute use.
         */
        private fun onInitFailure(handler: RecaptchaRequestHandler, e: Exception) {
            Log.errorWithThrowable(TAG, e)
            handler.handleFailure(DetailedStatusException(StatusCode.RECAPTCHA_INIT_FAILED), -1)
        }

        /**
         * Notify a caller in a response object.
         */
        private fun notifyCaller(
            caller: RecaptchaManager.RecaptchaResponseCallback?,
            res: RecaptchaManager.RecaptchaResponse
        ) {
            caller?.onRecaptchaResponse(res)
        }

        /**
         * Notify a caller in a response object; runs on the main thread.
         */
        private fun postCallerResponse(
            caller: RecaptchaManager.RecaptchaResponseCallback?,
            res: RecaptchaManager.RecaptchaResponse
        ) {
            caller?.onRecaptchaResponse(res)
        }
    }

    /**
     * Copied from caller once at construction; later changes to caller do not affect it, and it is
     * set to null after the first response so later outcomes reach no one.
     */
    private var pendingCaller: RecaptchaManager.RecaptchaResponseCallback? = caller

    /**
     * Registering here lets onDestroy close the reCAPTCHA handle when the activity is destroyed.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Set only after init succeeds; it stays null if init fails or never runs.
     */
    private var recaptchaHandle: RecaptchaHandle? = null
    /**
     * Kept so that handleResult and handleFailure can remove the pending timeout from the main
     * handler.
     */
    private var timeoutRunnable: TimeoutRunnable? = null


    /**
     * Execute the Recaptcha process. The result, success or failure, is delivered to the
     * pending caller's onRecaptchaResponse.
     */
    fun execute() {
        // Every failure before startRecaptcha reports -1 as elapsed time, because no timer has
        // started yet.
        val result = canDoRecaptcha(activity)
        Log.d(TAG, SdkAuthActivity.decodeString("") + result)
        if (result.isError) {
            handleFailure(DetailedStatusException(result), -1)
            return
        }
        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        if (netflixPlatform == null || !netflixPlatform.isReady) {
            Log.debug(TAG, SdkAuthActivity.decodeString(""))
            handleFailure(DetailedStatusException(StatusCode.USER_AGENT_NOT_READY), -1)
            return
        }
        val userAgent = netflixPlatform.agentRegistry?.getAgent(
            UserAgent::class.java) as UserAgent?
        if (userAgent == null) {
            handleFailure(DetailedStatusException(StatusCode.USER_AGENT_NOT_READY), -1)
            return
        }
        // Any further progress happens in this callback: success moves on to startRecaptcha, and
        // failure passes the Status straight through as the error.
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                startRecaptcha(response)

            }

            override fun onLoginConfigFail(res: Status) {
                handleFailure(res, -1)
            }

        })
    }

    fun startRecaptcha(response: NgpLoginConfigurationQuery.Data) {

        // Checked again because the activity may have finished while the login configuration was
        // loading.
        if (activity.isFinishing || activity.isDestroyed) {
            handleFailure(DetailedStatusException(StatusCode.ACTIVITY_FINISHING), -1)
            return
        }

        val recaptchaConfiguration = response.ngpLoginConfiguration?.recaptchaConfiguration
        //get the site key from the response
        var theSiteKey: String? = recaptchaConfiguration?.siteKey
        // Taken before init, so elapsed times include both the init and the execute steps.
        val startTime = System.currentTimeMillis()

        // The timeout is bounded between 1000 and 3000 ms and defaults to 3000 ms.
        var timeout: Int? = recaptchaConfiguration?.timeoutMs
        // For example, 500 becomes 1000, 5000 becomes 3000, 2000 stays 2000, and a missing value
        // becomes 3000.
        if (timeout != null){
            if (timeout < 1000){
                timeout = 1000
            }
            else if (timeout > 3000){
                timeout = 3000
            }
        }
        else {
            timeout = 3000
        }

        // A missing site key fails at once, and no timeout is set, so there is none to cancel.
        if (theSiteKey == null) {
            handleFailure(DetailedStatusException(StatusCode.RECAPTCHA_SITE_KEY_MISSING), -1)
        } else {
            // If this fires before init or execute completes, the caller gets RECAPTCHA_TIMEOUT
            // with the timeout as elapsed time, and any later result finds pendingCaller null.
            val runnable = TimeoutRunnable(timeout)
            timeoutRunnable = runnable
            MainHandler.handler.postDelayed(runnable, timeout.toLong())
            Log.d(TAG, SdkAuthActivity.decodeString("") + theSiteKey)
            val tasks: Task<RecaptchaHandle> = Recaptcha.getClient(activity).init(theSiteKey)
            tasks
                .addOnSuccessListener {
                    onRecaptchaHandle(this, startTime, it)
                }
                .addOnFailureListener {
                    onInitFailure(this, it)
                }
        }
    }

    /**
     * Close the recaptcha handle
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, SdkAuthActivity.decodeString("") + recaptchaHandle)
        // Does nothing if init never succeeded.
        recaptchaHandle?.let {
            Recaptcha.getClient(activity).close(it)
        }
    }

    /**
     * Cancels the timeout first so it cannot fire a failure after a successful result; the error
     * code field stays null on success.
     */
    fun handleResult(
        startTime: Long,
        result: RecaptchaResultData
    ) {

        timeoutRunnable?.let {
            MainHandler.handler.removeCallbacks(it)
        }
        val elapsedMs = System.currentTimeMillis() - startTime
        val response = RecaptchaManager.RecaptchaResponse(
            result.tokenResult,
            null,
            elapsedMs.toInt(),
            AppHolder.statusCodeException
        )
        Log.d(TAG, SdkAuthActivity.decodeString("") + pendingCaller + ' ' + response)
        // Read and cleared before posting, so a timeout or failure arriving later cannot deliver a
        // second response to the same caller.
        val caller = pendingCaller
        pendingCaller = null // Responding now, so the pending caller is reset
        MainHandler.handler.post {
            notifyCaller(caller, response)
        }
    }

    /**
     * Used for every error path: failed pre-checks, configuration errors, init and execute
     * failures, and timeouts. The error code string is the numeric value of the status code, for
     * example "42" for a code whose value is 42.
     */
    fun handleFailure(ex: Status, elapsedMs: Int) {
        timeoutRunnable?.let {
            MainHandler.handler.removeCallbacks(it)
        }
        val response = RecaptchaManager.RecaptchaResponse(
            null,
            ex.statusCode.value.toString(),
            elapsedMs,
            ex
        )
        Log.d(TAG, SdkAuthActivity.decodeString("") + pendingCaller + ' ' + response)
        // Logged on every call, even when pendingCaller is already null and no one will receive
        // the response.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.identity,
                ErrorDetails(ex.statusCode.name, ex.statusCode.value.toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
        // Read and cleared the same way as in handleResult, so whichever of result, failure or
        // timeout comes first is the only one delivered.
        val caller = pendingCaller
        pendingCaller = null // Responding now, so the pending caller is reset
        MainHandler.handler.post {
            postCallerResponse(caller, response)
        }
    }

    /**
     * Reports the configured timeout, not a measured time, as the elapsed milliseconds.
     */
    private fun onRequestTimeOut(timeout: Int) {
        handleFailure(DetailedStatusException(StatusCode.RECAPTCHA_TIMEOUT), timeout)
    }

    /**
     * Inner so that run can reach this handler's onRequestTimeOut; its identity is what
     * removeCallbacks matches on.
     */
    inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            onRequestTimeOut(timeout)
        }
    }

}
