/*
 * Serves as the base activity for these screens: it applies the chosen locale, reports lifecycle
 * steps to the state manager, and reports a result for each session key it received once it truly
 * finishes. When no platform exists, onCreate instead starts the package's launch intent and
 * finishes. Otherwise onCreate creates the main-thread handler, stores the intent's session key
 * and registers finishReceiver, so a local finish broadcast closes the screen. onNewIntent adds
 * further keys, and onDestroy hands the result to every key only while finishing. Dialogs go
 * through displayDialog, which dismisses the previous dialog under dialogLock before showing the
 * next.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.user.LanguageSettings
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.mediaclient.util.DialogUtils
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.impl.navigation.RenderNavigationTracker
import java.util.Locale

abstract class NetflixActivity : AppCompatActivity() {

    /**
     * Created on the main looper in onCreate and passed to AlertDialogFactory; stays null when
     * onCreate returns early.
     */
    private var handler: Handler? = null

    /**
     * The last dialog shown by displayDialog; it is dismissed when a newer dialog replaces it or
     * in onDestroy.
     */
    private var currentDialog: UpdateDialog? = null

    /**
     * Holds the render-navigation session opened by startRenderNavigationLevelSession until
     * endSession closes it.
     */
    private val renderNavigationTracker = RenderNavigationTracker()

    private val dialogLock = Any()

    /**
     * Lazy, so it is built on first use, normally the registration in onCreate.
     */
    private val finishReceiver by lazy { FinishNetflixActivitiesReceiver(this) }

    /**
     * Insertion-ordered and free of duplicates: intents carrying keys A, B, A leave [A, B], and
     * onDestroy notifies them in that order.
     */
    private val sessionKeys = LinkedHashSet<String>()

    /**
     * Identifies this screen to the state manager and appears in the missing-key exception
     * message.
     */
    abstract fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName

    /**
     * Read only in onDestroy while finishing; a null result is reported as EndWithMissingResult.
     */
    abstract fun getNetflixActivityResult(): NetflixActivityResult?

    abstract fun getUiScreen(): AppView?

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // Takes the locale from the language settings when a platform exists; otherwise it logs an
        // error and hands a null locale to LocaleUtils.withLocale.
        val context = baseContext
        val locale: Locale?
        if (NetflixPlatformProvider.netflixPlatform != null) {
            locale = LanguageSettings.getLocaleManager(context).getCurrentLocale().locale
        } else {
            Log.error(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            locale = null
        }
        val withLocale = LocaleUtils.withLocale(newConfig, locale)
        Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), StringBuilder(NetflixActivitySessionKeyGenerator.decrypt("")).append(withLocale).toString())
        super.applyOverrideConfiguration(withLocale)
    }

    /**
     * Builds a fresh Configuration with the chosen locale and passes it through the override
     * above, which looks the locale up again before applying it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val configuration = Configuration()
        val locale: Locale?
        if (NetflixPlatformProvider.netflixPlatform != null) {
            locale = LanguageSettings.getLocaleManager(newBase).getCurrentLocale().locale
        } else {
            Log.error(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            locale = null
        }
        val withLocale = LocaleUtils.withLocale(configuration, locale)
        applyOverrideConfiguration(withLocale)
        // SplitCompat.install gives the activity access to installed feature splits; any throwable
        // from it is swallowed so that startup continues.
        try {
            SplitCompat.install(applicationContext)
        } catch (e: Throwable) {
            // Split installation failures are ignored
        }
    }

    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        // Nothing is shown, and null is returned, when the builder is null or the activity is
        // finishing or destroyed.
        if (builder != null && !isFinishing && !isDestroyed) {
            val dialog = synchronized(dialogLock) {
                // Creating, dismissing the old dialog and recording the new one all happen inside
                // the lock, so concurrent callers cannot leave two dialogs tracked.
                val newDialog = builder.create()
                if (currentDialog != null) {
                    currentDialog!!.dismiss()
                }
                // Show the dialog unfocusable first so it keeps the activity's system UI visibility
                newDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                DialogUtils.show(newDialog)
                // The activity's system UI flags are copied onto the dialog's decor while it is
                // still unfocusable, so the dialog does not change them when it gains focus.
                newDialog.window!!.decorView.systemUiVisibility = window.decorView.systemUiVisibility
                // Clearing the flag afterwards lets the dialog take input again.
                newDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                currentDialog = newDialog
                newDialog
            }
            return dialog
        }
        return null
    }

    /**
     * The overload chain ends in the seven-argument form, with the OK label as the only button and
     * no negative handler.
     */
    fun displayServiceAgentDialog(message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(getString(R.string.error_login_failure_unknown_title), message, posButtonHandler, cancellable)
    }

    /**
     * Because the state manager is told after the platform's finish, it hears of the finish even
     * when onCreate ended early without reporting a create.
     */
    override fun finish() {
        super.finish()
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(getNetflixActivityName())
    }

    open fun getOrigination(): AppView? {
        return null
    }

    /**
     * Every intent that reaches the activity must carry a session key; a missing extra throws
     * IllegalStateException naming the screen, which aborts onCreate or onNewIntent.
     */
    private fun handleSessionIntent(intent: Intent) {
        val stringExtra = intent.getStringExtra(sessionKeyExtraName)
        if (stringExtra != null) {
            sessionKeys.add(stringExtra)
            Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt("") + stringExtra)
            Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), StringBuilder(NetflixActivitySessionKeyGenerator.decrypt("")).append(sessionKeys).toString())
            return
        }
        throw IllegalStateException(StringBuilder(NetflixActivitySessionKeyGenerator.decrypt("")).append(getNetflixActivityName()).append(NetflixActivitySessionKeyGenerator.decrypt("")).toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a platform the activity cannot run, so it starts the package's launch intent if
        // there is one and finishes before registering any state.
        if (NetflixPlatformProvider.netflixPlatform == null) {
            Log.error(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
            val launchIntent = AppPackageInfo.getLaunchIntent(this)
            if (launchIntent != null) {
                Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
                startActivity(launchIntent)
            }
            finish()
            return
        }
        // Order matters: the state manager learns of the screen before handleSessionIntent can
        // throw, and the receiver is registered last, so a throw leaves it unregistered.
        handler = Handler(Looper.getMainLooper())
        NetflixActivityStateManager.onNetflixActivityCreate(this, getNetflixActivityName())
        handleSessionIntent(intent)
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, IntentFilter(NetflixActivitySessionKeyGenerator.decrypt("")))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered on every destroy, including configuration changes, matching the
        // registration made in each onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        if (currentDialog != null) {
            currentDialog!!.dismiss()
            currentDialog = null
        }
        // Results are sent only on a real finish; a destroy that is not a finish, such as a
        // configuration change, reports nothing.
        if (isFinishing) {
            var netflixActivityResult = getNetflixActivityResult()
            if (netflixActivityResult == null) {
                Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
                netflixActivityResult = NetflixActivityResult.EndWithMissingResult
            }
            // Each stored key gets the same result: with keys [A, B] and a null result, both
            // receive EndWithMissingResult.
            for (str in sessionKeys) {
                Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), StringBuilder(NetflixActivitySessionKeyGenerator.decrypt("")).append(str).append(NetflixActivitySessionKeyGenerator.decrypt("")).append(netflixActivityResult).toString())
                NetflixActivityResultHolder.notifyResult(str, netflixActivityResult)
            }
        }
    }

    /**
     * A reused activity adds the new intent's key to the set, so a single finish answers every
     * launcher it collected.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), StringBuilder(NetflixActivitySessionKeyGenerator.decrypt("")).append(intent.getStringExtra(sessionKeyExtraName)).toString())
        handleSessionIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this, getNetflixActivityName())
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this, getNetflixActivityName())
    }

    /**
     * Every activity whose finishReceiver was registered with the matching action finishes, and
     * this includes the sender.
     */
    fun sendFinishNetflixActivitiesBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(NetflixActivitySessionKeyGenerator.decrypt("")))
    }

    /**
     * An open session here, or an exclusive logger session under the decrypted name, is logged and
     * ended as Canceled before the new RenderNavigationLevel is stored and started.
     */
    open fun startRenderNavigationLevelSession() {
        val tracker = renderNavigationTracker
        if (tracker.currentSession != null || Logger.INSTANCE.existExclusiveSession(NetflixActivitySessionKeyGenerator.decrypt(""))) {
            Log.error(RenderNavigationTracker.logTag, NetflixActivitySessionKeyGenerator.decrypt(""))
            tracker.endSession(RenderCompletionReason.Canceled)
        }
        val level = RenderNavigationLevel(null, null, null, null, null, false, null)
        tracker.currentSession = level
        Logger.INSTANCE.startSession(level)
    }

    open fun trackingInfo(): TrackingInfo? {
        return null
    }

    fun displayServiceAgentDialog(title: String?, message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, getString(R.string.label_ok), posButtonHandler, cancellable)
    }

    /**
     * Closes whatever session the tracker holds, using the given reason.
     */
    open fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        renderNavigationTracker.endSession(reason)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, cta: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable)
    }

    /**
     * A non-null cta2 selects the two-button descriptor; otherwise negButtonHandler is ignored and
     * a single-button descriptor is built.
     */
    fun displayServiceAgentDialog(title: String?, message: String?, cta1: String?, posButtonHandler: Runnable?, cta2: String?, negButtonHandler: Runnable?, cancellable: Boolean) {
        if (!isFinishing && !isDestroyed) {
            val alertDialogDescriptor = if (cta2 != null) AlertDialogFactory.TwoButtonAlertDialogDescriptor(title, message, cta1, posButtonHandler, cta2, negButtonHandler) else AlertDialogDescriptor(title, message, cta1, posButtonHandler)
            val createDialog = AlertDialogFactory.createDialog(this, handler, alertDialogDescriptor)
            createDialog.setCancelable(cancellable)
            displayDialog(createDialog)
        }
    }

    /**
     * Holds the names read by instances; the class initializer fills them once, and
     * initStrings(true) fills them again.
     */
    companion object {
        private var receiverParamName = ""
        private var putExtraResultName = ""
        private var sessionKeyExtraName = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            receiverParamName = NetflixActivitySessionKeyGenerator.decrypt("")
            putExtraResultName = NetflixActivitySessionKeyGenerator.decrypt("")
            // A hidden string: a blank name falls back to its own, apart from the screens' other extras
            sessionKeyExtraName = NetflixActivitySessionKeyGenerator.decrypt("").ifEmpty { "sessionKeyExtraName" }
        }

        /**
         * Launchers of these activities need this, because handleSessionIntent throws when the
         * extra named by sessionKeyExtraName is absent.
         */
        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String): Intent {
            return intent.putExtra(sessionKeyExtraName, netflixActivitySessionKey)
        }
    }
}
