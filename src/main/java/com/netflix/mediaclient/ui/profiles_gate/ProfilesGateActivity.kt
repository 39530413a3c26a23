/*
 * Hosts the profile picker screen that a caller starts for a result, and turns events from two
 * view models into navigation, dialogs and progress changes. onCreate builds the profiles-gate
 * view model and the PIN view model, observes both, and adds the picker fragment, whose progress
 * state the handlers later toggle by tag lookup. Profile-list events go to onProfilesGateEvent and
 * PIN events to onProfilePinEvent. Identity creation runs as a child activity whose result comes
 * back through onActivityResult. Every finish reports RESULT_OK to the caller.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.R

class ProfilesGateActivity : SdkBaseActivity() {

    private val activityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    /**
     * Reports the error status of each ShowError event after its dialog is shown.
     */
    private val errorReporter: ErrorReporter = ErrorReporter(DefaultClLogger())

    /**
     * Set in onCreate; the event handlers and onResume read it, so none of them may run before
     * onCreate.
     */
    lateinit var viewModel: ProfilesGateViewModel

    companion object {
        const val TAG: String = ""
        /**
         * Callers compare against this in their own onActivityResult to recognise this screen's
         * result.
         */
        const val REQUEST_CODE = 9091
        lateinit var activityNullMessage: String
        lateinit var reasonExtraKey: String
        lateinit var activityIdNullMessage: String
        const val EXTRA_REASON: String = ""


        /**
         * Receives only events delivered while the activity's lifecycle is at least started,
         * because onCreate observes with the activity as owner.
         */
        private fun onProfilesGateEvent(
            activity: ProfilesGateActivity,
            event: ProfilesGateViewModel.Event
        ) {
            when (event) {
                // This goes through the overridden finish, so the caller gets RESULT_OK.
                ProfilesGateViewModel.Event.Close -> activity.finish()
                is ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                    Log.debug(
                        ProfilesGateRepositoryImpl.decodeString(""),
                        ProfilesGateRepositoryImpl.decodeString("")
                    )
                    // The result arrives in onActivityResult under IdentityActivity.REQUEST_CODE,
                    // which decides whether the gate closes.
                    IdentityActivity.startIdentityCreationActivity(
                        activity,
                        true,
                        activity.getUiScreen(),
                        NetflixActivitySessionKeyGenerator.generate(ProfilesGateRepositoryImpl.decodeString(""))
                    )
                }
                is ProfilesGateViewModel.Event.ShowPinDialog -> {
                    val pinDialog =
                        ProfilePinDialogFragment.newInstance(profileId = event.profile.profileGuid)
                    pinDialog.show(activity.supportFragmentManager, ProfilesGateRepositoryImpl.decodeString(""))
                }
                is ProfilesGateViewModel.Event.ShowLoading -> {
                    val fragment =
                        activity.supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilesGateFragment
                    // The safe cast and call make this a no-op if the fragment is not found.
                    fragment?.showProgress(true)
                }
                is ProfilesGateViewModel.Event.ShowError -> {
                    // Progress is turned off before any dialog, so the spinner never stays behind
                    // it.
                    val profileGateFragment =
                        activity.supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilesGateFragment
                    profileGateFragment?.showProgress(false)

                    when (event.status.getStatusCode()) {
                        com.netflix.mediaclient.StatusCode.MEMBERSHIP_CHANGED -> {
                            // A single OK button, whose action kills the app, is the only way
                            // forward here.
                            activity.displayServiceAgentDialog(
                                activity.getString(R.string.error_title_login_required),
                                StringBuilder()
                                    .append(activity.getString(R.string.nflx_membership_changed_error))
                                    .append(StringUtils2.lineSeparator)
                                    .append(
                                        activity.getString(
                                            R.string.error_code,
                                            if (DeviceUtil.tabletFlag) {
                                                com.netflix.mediaclient.StatusCode.MEMBERSHIP_CHANGED.toString()
                                            } else {
                                                ProfilesGateRepositoryImpl.decodeString("")
                                            }
                                        )
                                    )
                                    .toString(), activity.getString(R.string.label_ok),
                                fun() {
                                    activity.killApp(ProfilesGateRepositoryImpl.decodeString(""))
                                },
                                false
                            )
                        }
                        com.netflix.mediaclient.StatusCode.MATURITY_RATING_ERROR -> {
                            // Offers two ways out: logout through the view model or a retry that
                            // reloads the profile list.
                            activity.displayServiceAgentDialog(
                                activity.getString(R.string.error_maturity_rating_title),
                                StringBuilder()
                                    .append(activity.getString(R.string.error_maturity_rating_message))
                                    .append(StringUtils2.lineSeparator)
                                    .append(StringUtils2.lineSeparator)
                                    .append(
                                        activity.getString(
                                            R.string.error_code,
                                            if (DeviceUtil.tabletFlag) {
                                                com.netflix.mediaclient.StatusCode.MATURITY_RATING_ERROR.toString()
                                            } else {
                                                ProfilesGateRepositoryImpl.decodeString("")
                                            }
                                        )
                                    )
                                    .toString(),

                                activity.getString(R.string.logout_confirmation_dialog_cta),
                                fun() {
                                    activity.viewModel.logout()
                                },
                                activity.getString(R.string.error_cta_retry),
                                fun() {
                                    activity.viewModel.refreshProfilesList()
                                },
                                false
                            )
                        }
                        else -> {
                            // Falls back to the generic switch-profile message when the event has
                            // no localized text.
                            val errorMessage = event.localizedMessage
                                ?: activity.getString(R.string.nflx_switch_profile_error)
                            activity.displayServiceAgentDialog(
                                errorMessage, fun() {
                                    activity.viewModel.refreshProfilesList()
                                },
                                true
                            )
                        }
                    }

                    // Runs for every ShowError status, including the two special cases above. A
                    // null status message is sent as an empty string.
                    activity.errorReporter.reportError(
                        ErrorType.identity,
                        event.status.message ?: "",
                        event.status,
                        true
                    )
                }
            }
        }


        /**
         * The when has no else branch, so any PIN event not matched here is ignored.
         */
        private fun onProfilePinEvent(activity: ProfilesGateActivity, event: ProfilePinViewModel.Event) {
            when {
                event == ProfilePinViewModel.Event.Close -> {
                    val dialog =
                        activity.supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilePinDialogFragment
                    dialog?.dismiss()
                    // Closing the PIN dialog also closes the whole gate, again with RESULT_OK.
                    activity.finish()
                }
                event == ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    IdentityActivity.startIdentityCreationActivity(
                        activity,
                        true,
                        activity.getUiScreen(),
                        NetflixActivitySessionKeyGenerator.generate(ProfilesGateRepositoryImpl.decodeString(""))
                    )
                    val dialog =
                        activity.supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilePinDialogFragment
                    // The dialog is dismissed after the identity activity is launched, not before.
                    dialog?.dismiss()
                }
                event is ProfilePinViewModel.Event.ShowError -> {
                    // Reloads the profiles so the picker behind the dialog reflects the server
                    // state while the dialog shows the PIN error.
                    activity.viewModel.refreshProfilesList()
                    val dialog =
                        activity.supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilePinDialogFragment
                    dialog?.handlePinError(event.status)
                }
                event == ProfilePinViewModel.Event.Loading -> {
                    val dialog =
                        activity.supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilePinDialogFragment
                    dialog?.showProgress(true)
                }
            }
        }

        /**
         * Runs when the companion is first loaded, so the lateinit strings are set before
         * startProfilesGatesActivityForResult reads reasonExtraKey.
         */
        init {
            initStrings(false)
        }

        fun initStrings(setActual: Boolean) {
            if (setActual) {
                initStrings(false)
            }
            activityNullMessage = ProfilesGateRepositoryImpl.decodeString("")
            reasonExtraKey = ProfilesGateRepositoryImpl.decodeString("")
            activityIdNullMessage = ProfilesGateRepositoryImpl.decodeString("")
        }

        /**
         * netflixActivityId is attached as the session key. The reason is optional and stored by
         * its enum name.
         */
        fun startProfilesGatesActivityForResult(
            activity: Activity,
            reason: ProfileGateReason? = null,
            netflixActivityId: String
        ) {
            val intent = Intent(activity, ProfilesGateActivity::class.java)

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            // With a null reason no extra is written at all.
            reason?.let { intent.putExtra(reasonExtraKey, it.name) }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getNetflixActivityName() = activityName

    override fun getUiScreen(): AppView {
        return AppView.profilesGate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory-built view model outlives configuration changes, so a rotation reuses the
        // same instance and its observers are re-registered here.
        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory())
            .get(ProfilesGateViewModel::class.java)
        viewModel.navigateTo.observe(this) { onProfilesGateEvent(this, it) }

        val pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())
            .get(ProfilePinViewModel::class.java)
        // Both view models are scoped to this activity, so a PIN dialog fragment that also takes
        // the ProfilePinViewModel from the activity would share this instance.
        pinViewModel.getNavigateTo().observe(this) { onProfilePinEvent(this, it) }
        setContentView(R.layout.profiles_gate_activity)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so a tag lookup from an event handler can
            // find it right after onCreate.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfilesGateFragment.newInstance(), ProfilesGateRepositoryImpl.decodeString(""))
                .commitNow()
        }

        // When no platform or agent registry is available, the whole chain yields null and nothing
        // is set. A registry without a ConfigAgent throws instead.
        NetflixPlatformProvider.getNetflixPlatform()?.agentRegistry?.let { registry ->
            val agent = registry.getAgent(ConfigAgent::class.java)
                ?: throw IllegalArgumentException(ProfilesGateRepositoryImpl.decodeString(""))
            (agent as ConfigAgent2).postLoginNavigationManager.value
        }?.lazyFlag?.value?.set(true)
    }

    override fun onResume() {
        // Runs on every resume, including the first one after onCreate, so returning from identity
        // creation or the background reloads the list.
        viewModel.refreshProfilesList()
        super.onResume()
    }

    /**
     * Back presses are swallowed, so the user can leave only through the screen's own events or
     * results.
     */
    override fun onBackPressed() {
        // no super.onBackPressed()
    }

    override fun finish() {
        // Every exit path reports RESULT_OK, whatever caused it.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only identity-creation results are handled. Other request codes and result codes fall
        // through without action.
        if (requestCode == IdentityActivity.REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK ->
                    this.finish()
                Activity.RESULT_CANCELED -> {
                    val fragment =
                        supportFragmentManager.findFragmentByTag(
                            ProfilesGateRepositoryImpl.decodeString("")
                        ) as? ProfilesGateFragment
                    // After a cancelled identity flow, the spinner started by ShowLoading is
                    // cleared so the user can pick again.
                    fragment?.showProgress(false)
                }
            }
        }
    }
}
