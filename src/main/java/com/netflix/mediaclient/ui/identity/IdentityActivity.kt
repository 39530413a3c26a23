/*
 * Hosts the screen flow for creating or editing a public handle. Callers start it through
 * startIdentityCreationActivity, which packs the creation flag, the origin AppView name and the
 * session key into the intent. getUiScreen and getOrigination later read those extras back for the
 * base activity. onCreate installs an IdentityFragment into the container once, and network
 * changes are passed on to that fragment.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

@Suppress("ktlint:standard:property-naming")
class IdentityActivity : SdkBaseActivity() {
    companion object {
        /**
         * Passed to startActivityForResult. The launching activity gets it back in
         * onActivityResult and uses it to tell this flow's result apart from others.
         */
        const val REQUEST_CODE = 1001

        private lateinit var creationExtraKey: String
        private lateinit var sessionKeyParam: String
        private lateinit var originExtraKey: String
        private lateinit var identityOriginParam: String
        private lateinit var activityParam: String

        /**
         * Runs when the class is first loaded, so both extra keys hold values before
         * startIdentityCreationActivity or the getters use them.
         */
        init {
            initStrings(false)
        }

        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            identityOrigin: AppView,
            netflixActivitySessionKey: String,
        ) {
            val identityIntent = Intent(activity, IdentityActivity::class.java)
            identityIntent.putExtra(creationExtraKey, isCreation)
            // The origin is stored as its enum name, so getOrigination can rebuild it with
            // AppView.valueOf.
            identityIntent.putExtra(originExtraKey, identityOrigin.name)
            NetflixActivity.addNetflixActivitySessionKey(identityIntent, netflixActivitySessionKey)
            // The caller must be an Activity, because the result comes back to it under
            // REQUEST_CODE.
            activity.startActivityForResult(identityIntent, REQUEST_CODE)
        }

        fun initStrings(throwOnFail: Boolean) {
            if (throwOnFail) {
                initStrings(false)
            }
            sessionKeyParam =
                IdentityViewModelFactory
                    .decrypt("")
            // Blank hidden names would put both extras under one name: each falls back to its value's type name
            originExtraKey = IdentityViewModelFactory.decrypt("").ifEmpty { AppView::class.java.name }
            creationExtraKey =
                IdentityViewModelFactory
                    .decrypt("").ifEmpty { Boolean::class.javaObjectType.name }
            activityParam =
                IdentityViewModelFactory
                    .decrypt("")
            identityOriginParam =
                IdentityViewModelFactory
                    .decrypt("")
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    /**
     * Returns null when the intent or the origin extra is absent. A stored name that is not an
     * AppView constant makes valueOf throw IllegalArgumentException.
     */
    override fun getOrigination(): AppView? {
        val originString =
            intent
                ?.getStringExtra(originExtraKey)
                ?: return null
        return AppView.valueOf(
            requireNotNull(
                originString,
            ),
        )
    }

    /**
     * Only an explicit true selects createPublicHandle. A missing intent, a missing extra or false
     * all fall back to editPublicHandle.
     */
    override fun getUiScreen(): AppView? =
        if (intent?.getBooleanExtra(creationExtraKey, false) == true) {
            AppView.createPublicHandle
        } else {
            AppView.editPublicHandle
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // After recreation, the FragmentManager restores the existing fragment itself, so
        // replacing only on a fresh start avoids stacking a second IdentityFragment. commitNow
        // attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), IdentityViewModelFactory.decrypt(""))
                .commitNow()
        }
    }

    /**
     * Forwards the event only when the container holds an IdentityFragment. For any other
     * fragment, or none, the as? cast gives null and nothing is called.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()

        (
            supportFragmentManager.
            findFragmentById(R.id.container) as? IdentityFragment  // by its place: its tag is hidden, as the cards' is
        )?.onNetworkChange()
    }
}
