/*
 * Drives a sign-in and trial-signup screen flow: each user action or server reply becomes an Event
 * posted to navigateTo, which the activity observes. Most navigations also record their AuthFlow
 * in savedState, so a recreated screen can tell whether a destination was already chosen.
 * Repository calls run on ioDispatcher and their results are handled on mainDispatcher. The last
 * SignupFlowState from any reply is kept in currentFlowState, and orderConfirm, returningAccount
 * and flowKey read from it.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.config.ConfigState
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LanguageSettings
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.internal.graphql.data.Country
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields.OnNGPSignupAccountConfirmMode
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields.OnNGPSignupReturningAccountMode
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * Both dispatchers are constructor parameters, so a caller can swap the IO and Main defaults;
 * every launched block here uses these fields, apart from the flowOn in init.
 */
class SdkAuthViewModel(
  internal val repository: AuthRepository,
  internal val savedState: SavedStateHandle,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
  internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

  companion object;

  /**
   * Every outcome reaches the UI as one of these events on navigateTo; only NavigateTo events are
   * paired with a savedState write.
   */
  sealed class Event {
    data class NavigateTo(val destination: AuthFlow) : Event()

    object FinishWithSuccess : Event()

    /**
     * The destination is the page the error belongs to: REGISTER for signup-flow replies, LOGIN
     * for failed logins, PROFILES_GATE for profile calls.
     */
    data class ShowError(val status: Status, val destination: AuthFlow) : Event()

    data class ShowServerError(
      val title: String?,
      val message: String?,
      val errorCode: String?,
      val destination: AuthFlow
    ) : Event()

    /**
     * Built only by handleRegisterSubmitResponse, and only when the error reason matches its fixed
     * code; it carries the submitted email and password along with the alert's two action labels.
     */
    data class ShowServerErrorWithChoice(
      val title: String?,
      val message: String?,
      val errorCode: String?,
      val dismissAction: String?,
      val secondaryAction: String?,
      val emailToPass: String?,
      val pwdToPass: String?,
      val destination: AuthFlow
    ) : Event()

    object ShowLoading : Event()

    data class ShowPinDialog(val profile: UserProfile) : Event()
  }

  /**
   * Replaced by every login, register and apply-flow reply, including failed ones, so the derived
   * getters below always reflect the most recent server answer.
   */
  private var currentFlowState: SignupFlowState? = null

  /**
   * Parcelable so a destination can be stored in SavedStateHandle and come back after the process
   * is recreated.
   */
  sealed class AuthFlow : Parcelable {
    @Parcelize
    object LOGIN : AuthFlow()

    @Parcelize
    object WELCOME : AuthFlow()

    @Parcelize
    object REGISTER : AuthFlow()

    @Parcelize
    object ACCOUNT_FOUND : AuthFlow()

    @Parcelize
    object END_TRIAL : AuthFlow()

    @Parcelize
    object CONFIRM_TRIAL : AuthFlow()

    @Parcelize
    object HANDLE_CREATION : AuthFlow()

    @Parcelize
    object PROFILES_GATE : AuthFlow()

    /**
     * The only destination with data; a null url is allowed and is passed through unchanged from
     * handlePrivacy or handleTerms.
     */
    @Parcelize
    data class WEB_BROWSER(val url: String? = null) : AuthFlow()
  }

  // Fails when the platform exists but has no config agent registered.
  private val configAgent: ConfigAgent? = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.let {
    (it.getAgent(ConfigAgent::class.java)
      ?: throw IllegalArgumentException(SdkAuthActivity.KZ(""))) as ConfigAgent
  }

  /**
   * Written with postValue, even from the main thread, so delivery happens on a later main-loop
   * pass; if several events are posted before then, observers see only the last one.
   */
  internal val navigateTo = MutableLiveData<Event>()

  fun getNavigateTo(): LiveData<Event> = navigateTo

  /** The last navigation or refusal the flow's activity acted on (not acted on again by the activity recreated after it). */
  internal var navigatedTo: Event? = null

  /**
   * Filled only by handleResponse, and never with kids profiles.
   */
  private val profiles: MutableLiveData<List<UserProfile>?> = MutableLiveData()

  fun getProfiles(): LiveData<List<UserProfile>?> = profiles

  /**
   * Set only on a successful login-config fetch; a failed fetch leaves the earlier value, null at
   * first.
   */
  internal val countries: MutableLiveData<List<Country>?> = MutableLiveData()

  fun getCountries(): LiveData<List<Country>?> = countries

  internal val currentCountryCode: MutableLiveData<PhoneCode?> = MutableLiveData()

  fun getCurrentAppLocale(context: Context): UserLocale {
    return LanguageSettings.getLocaleManager(context).getCurrentLocale()
  }

  fun getCurrentCountryCode(): LiveData<PhoneCode?> = currentCountryCode

  fun handleCountryCodeSelected(countryCode: PhoneCode) {
    currentCountryCode.postValue(countryCode)
  }

  internal val registrationConfig = MutableLiveData<NgpRegistrationConfigurationMutation.Data?>()
  fun getRegistrationConfig(): LiveData<NgpRegistrationConfigurationMutation.Data?> =
    registrationConfig

  /**
   * Set true when login, register or a confirm request starts, and cleared at the end of
   * applyFlowState and handleLoginResponse.
   */
  internal val loading = AtomicBoolean(false)
  /**
   * False when there is no platform (configAgent is null), because null never equals ACTIVE.
   */
  val enableRegistration: Boolean
    get() = (configAgent as ConfigAgent2?)?.gameTrialStatus == NGP_GameTrialStatus.ACTIVE

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so configAgent,
   * navigateTo, countries and loading are all set up above before these launches use them.
   */
  init {
    fetchLoginConfig()
    viewModelScope.launch(ioDispatcher) {
      fetchRegistrationConfig(this@SdkAuthViewModel)  // a refused fetch posts nothing: the register page sets its form up from a configuration only
    }
    // On the main thread, where the login's answer is handled: from an IO thread the check could read the step from before
    // the answer and "nothing loading" from after it, and its finish replace the answer's pending navigation
    viewModelScope.launch(mainDispatcher) {
      // distinctUntilChanged drops repeated equal emissions, so the collector sees only changes in
      // login status.
      repository.loggedInsStatusFlow()
        .flowOn(Dispatchers.Main)
        .distinctUntilChanged()
        .collect(FinishOnSuccessCollector(this@SdkAuthViewModel))
    }
  }

  /**
   * These three getters return null until a reply has set currentFlowState, or when its mode is of
   * a different kind.
   */
  val orderConfirm: OnNGPSignupAccountConfirmMode?
    get() = currentFlowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode

  val returningAccount: OnNGPSignupReturningAccountMode?
    get() = currentFlowState?.mode?.modeFields?.onNGPSignupReturningAccountMode

  val flowKey: String?
    get() = currentFlowState?.flowKey

  /**
   * Posts the event first, then writes the same destination into savedState; handleLoginClick,
   * handleTrial and the web pages follow the same pairing.
   */
  fun handleRegisterBack() {
    navigateTo.postValue(Event.NavigateTo(AuthFlow.LOGIN))
    savedState[SdkAuthActivity.KZ("")] = AuthFlow.LOGIN
  }

  fun handleLoginClick() {
    navigateTo.postValue(Event.NavigateTo(AuthFlow.LOGIN))
    savedState[SdkAuthActivity.KZ("")] = AuthFlow.LOGIN
  }

  fun handleTrial() {
    navigateTo.postValue(Event.NavigateTo(AuthFlow.REGISTER))
    savedState[SdkAuthActivity.KZ("")] = AuthFlow.REGISTER
  }

  fun handleAccountFound() {
    throw NotImplementedError(SdkAuthActivity.KZ(""))
  }

  /**
   * The request runs on IO; its reply goes through applyFlowState on main, which routes by mode
   * and clears loading.
   */
  fun handleConfirmAccountFound(flowKey: String) {
    loading.set(true)
    viewModelScope.launch(ioDispatcher) {
      val remoteResult = repository.signupReturningAccountContinue(flowKey = flowKey)
      withContext(mainDispatcher) { applyFlowState(remoteResult.status, remoteResult.flowState) }
    }
  }

  fun handleConfirmTrial(flowKey: String, input: NGPSignupAccountConfirmInputFields) {
    loading.set(true)
    viewModelScope.launch(ioDispatcher) {
      val remoteResult = repository.signupAccountConfirm(flowKey = flowKey, input)
      withContext(mainDispatcher) { applyFlowState(remoteResult.status, remoteResult.flowState) }
    }
  }

  /**
   * Privacy and terms differ only in the url they pass; both open WEB_BROWSER.
   */
  fun handlePrivacy(url: String?) {
    navigateTo.postValue(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
    savedState[SdkAuthActivity.KZ("")] = AuthFlow.WEB_BROWSER(url)
  }

  fun handleTerms(url: String?) {
    navigateTo.postValue(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
    savedState[SdkAuthActivity.KZ("")] = AuthFlow.WEB_BROWSER(url)
  }

  /**
   * Chooses the first screen: the profile gate if asked for; otherwise, only when the savedState
   * entry read below is unset, the resumed signup state, then end of trial, then welcome.
   */
  fun populateAuthFlowStatus(context: Context, goToProfileGate: Boolean) {
    Log.debug(
      SdkAuthActivity.KZ(""),
      SdkAuthActivity.KZ("") + goToProfileGate + SdkAuthActivity.KZ("") + savedState
    )
    if (goToProfileGate) {
      navigateTo.postValue(Event.NavigateTo(AuthFlow.PROFILES_GATE))
      savedState[SdkAuthActivity.KZ("")] = AuthFlow.PROFILES_GATE
    } else {
      // A non-null entry means a destination is already recorded, so nothing is posted and the
      // screen shown is left to whatever restores it.
      if (savedState.get<AuthFlow>(SdkAuthActivity.KZ("")) == null) {
        // If there's no other navigation event, it means we need
        // to either resume or start fresh.
        repository.fetchLastSignupFlowState()?.let {
          // A stored signup state is replayed as though the server had just returned it with
          // AppHolder.OK, so it follows applyFlowState's routing by mode.
          applyFlowState(AppHolder.OK, it)
        } ?: run {
          // The trial's end as the config agent has it from the server (the stored flag's key is hidden)
          if (repository.isEndOfTrial(context) || (configAgent as ConfigAgent2?)?.gameTrialStatus == NGP_GameTrialStatus.ENDED) {
            navigateTo.postValue(Event.NavigateTo(AuthFlow.END_TRIAL))
            savedState[SdkAuthActivity.KZ("")] = AuthFlow.END_TRIAL
          } else {
            navigateTo.postValue(Event.NavigateTo(AuthFlow.WELCOME))
            savedState[SdkAuthActivity.KZ("")] = AuthFlow.WELCOME
          }
        }
      }
    }
  }

  /**
   * Routes a successful reply by the first non-null mode in the order checked below; a failed
   * reply becomes a ShowError aimed at REGISTER.
   */
  fun applyFlowState(status: Status?, flowState: SignupFlowState?) {
    currentFlowState = flowState
    if (status != null && status.isSuccess()) {
      // Order matters when more than one mode is set: a state carrying both registration and
      // returning-account modes goes to REGISTER.
      when {
        flowState?.mode?.modeFields?.onNGPSignupRegistrationMode != null -> {
          navigateTo.postValue(Event.NavigateTo(AuthFlow.REGISTER))
          savedState[SdkAuthActivity.KZ("")] = AuthFlow.REGISTER
        }
        flowState?.mode?.modeFields?.onNGPSignupOrderConfirmMode != null ->
          throw NotImplementedError(SdkAuthActivity.KZ(""))
        flowState?.mode?.modeFields?.onNGPSignupMembershipActiveMode != null -> {
          navigateTo.postValue(Event.NavigateTo(AuthFlow.PROFILES_GATE))
          savedState[SdkAuthActivity.KZ("")] = AuthFlow.PROFILES_GATE
        }
        flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null -> {
          navigateTo.postValue(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
          savedState[SdkAuthActivity.KZ("")] = AuthFlow.ACCOUNT_FOUND
        }
        flowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode != null -> {
          navigateTo.postValue(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
          savedState[SdkAuthActivity.KZ("")] = AuthFlow.CONFIRM_TRIAL
        }
        else -> throw NotImplementedError(
          SdkAuthActivity.KZ("") + (SdkAuthActivity.KZ("") + flowState?.mode?.__typename)
        )
      }
    } else {
      navigateTo.postValue(Event.ShowError(status!!, AuthFlow.REGISTER))
    }
    loading.set(false)
  }

  /**
   * Called from init, so each view model issues one login-config request on creation.
   */
  fun fetchLoginConfig() {
    viewModelScope.launch(ioDispatcher) {
      val loginConfigResponse = repository.fetchLoginConfig()
      withContext(mainDispatcher) {
        if (loginConfigResponse.status.isSuccess()) {
          // Uses value rather than postValue because withContext has already moved to the main
          // dispatcher, which setValue requires.
          countries.value = loginConfigResponse.config?.countries
        }
      }
    }
  }

  /**
   * Trace: failure with a returning-account mode goes to ACCOUNT_FOUND; success without an error
   * goes to ACCOUNT_FOUND or PROFILES_GATE; success with an error shows the server alert; any
   * other failure shows ShowError for LOGIN.
   */
  fun handleLoginResponse(status: Status, flowState: SignupFlowState?) {
    currentFlowState = flowState
    if (!status.isSuccess()) {
      // Checked before the general failure path, so a refused login that the server tagged as a
      // returning account still opens ACCOUNT_FOUND.
      flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode?.let {
        navigateTo.postValue(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
        savedState[SdkAuthActivity.KZ("")] = AuthFlow.ACCOUNT_FOUND
        return
      }
    }

    if (status.isSuccess()) {
      if (flowState?.error == null) {
        // Login succeeded.
        if (flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null) {
          navigateTo.postValue(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
          savedState[SdkAuthActivity.KZ("")] = AuthFlow.ACCOUNT_FOUND
        } else {
          navigateTo.postValue(Event.NavigateTo(AuthFlow.PROFILES_GATE))
          savedState[SdkAuthActivity.KZ("")] = AuthFlow.PROFILES_GATE
        }
      } else {
        // A successful call can still carry a flow error; its alert title, message and code are
        // shown against REGISTER.
        navigateTo.postValue(
          Event.ShowServerError(
            flowState?.error?.alert?.title?.locValue?.value,
            flowState?.error?.alert?.message?.locValue?.value,
            flowState?.error?.alert?.errorCode,
            AuthFlow.REGISTER
          )
        )
      }
    } else {
      Log.debug(SdkAuthActivity.KZ(""), SdkAuthActivity.KZ("") + flowState)
      // Login failed for other reason.
      navigateTo.postValue(Event.ShowError(status, AuthFlow.LOGIN))
    }
    loading.set(false)
  }

  /**
   * Mirrors login: the request runs on IO and handleRegisterSubmitResponse runs on main with the
   * submitted input echoed back in the response.
   */
  fun register(flowKey: String, input: NGPSignupRegistrationInputFields) {
    loading.set(true)
    viewModelScope.launch(ioDispatcher) {
      val registerResponse = repository.signupRegistrationSubmit(flowKey, input)
      withContext(mainDispatcher) {
        handleRegisterSubmitResponse(
          registerResponse.status,
          registerResponse.inputFields,
          registerResponse.flowState
        )
      }
    }
  }

  /**
   * A flow error takes precedence over status; only an error-free reply reaches applyFlowState's
   * mode routing.
   */
  internal fun handleRegisterSubmitResponse(
    status: Status,
    input: NGPSignupRegistrationInputFields,
    flowState: SignupFlowState?
  ) {
    currentFlowState = flowState
    if (flowState?.error != null) {
      val code = flowState.error?.reason?.rawValue
      // The reason is compared with one fixed code, ignoring case; a null reason takes the plain
      // server-error branch.
      if (code?.equals(SdkAuthActivity.KZ(""), ignoreCase = true) == true) {
        navigateTo.postValue(
          Event.ShowServerErrorWithChoice(
            flowState.error?.alert?.title?.locValue?.value,
            flowState.error?.alert?.message?.locValue?.value,
            StatusCode.SIGNUP_FAILED.name,
            flowState.error?.alert?.dismissAction?.label?.locValue?.value,
            flowState.error?.alert?.secondaryAction?.label?.locValue?.value,
            input.email.getOrNull(),
            input.password.getOrNull(),
            AuthFlow.REGISTER
          )
        )
      } else {
        navigateTo.postValue(
          Event.ShowServerError(
            flowState.error?.alert?.title?.locValue?.value,
            flowState.error?.alert?.message?.locValue?.value,
            flowState.error?.alert?.errorCode,
            AuthFlow.REGISTER
          )
        )
      }
    } else {
      // With no flow error, a failed status here still produces applyFlowState's ShowError.
      applyFlowState(status, flowState)
    }
  }

  fun fetchProfilesList() {
    viewModelScope.launch(ioDispatcher) {
      val response = repository.getProfilesList()
      withContext(mainDispatcher) {
        handleResponse(response.status, response.profileList)
      }
    }
  }

  /**
   * Checks equality with the single AppHolder.ERROR_STATUS value, not isSuccess, so any other
   * status posts the profile list.
   */
  internal fun handleResponse(status: Status, profileList: List<UserProfile>) {
    if (AppHolder.ERROR_STATUS == status) {
      navigateTo.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    } else {
      // For example, a list of one adult and one kids profile posts a list of only the adult.
      profiles.postValue(profileList.filter { !it.isKidsProfile })
    }
  }

  fun refreshProfilesList() {
    viewModelScope.launch(ioDispatcher) {
      val status = repository.refreshProfiles()
      withContext(mainDispatcher) {
        handleRefreshProfilesResponse(status)
      }
    }
  }

  /**
   * A successful refresh ends the whole flow; there is no further navigation inside it.
   */
  internal fun handleRefreshProfilesResponse(status: Status) {
    if (status.isSuccess()) {
      navigateTo.postValue(Event.FinishWithSuccess)
    } else {
      navigateTo.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }
  }

  /**
   * Sets loading before the request starts; handleLoginResponse clears it once the reply is
   * handled on main.
   */
  fun login(loginParams: LoginParams) {
    loading.set(true)
    viewModelScope.launch(ioDispatcher) {
      val remoteResult = repository.login(loginParams)
      // Destructuring takes the first two components of the result, in order: status, then flow
      // state.
      val (status, flowState) = remoteResult
      withContext(mainDispatcher) {
        handleLoginResponse(status, flowState)
      }
    }
  }

  /**
   * True only when the entitlement list has an OAUTH_LOGIN entry whose enabled is exactly true; a
   * null enabled, a null list or no agent all give false.
   */
  fun isOAuth2LoginEnabled(): Boolean {
    val agent = configAgent ?: return false
    val toggles = agent.configState.activeConfig.ngpFeatureEntitlements?.entitlements
    return toggles?.any {
      it.namespace == NamespaceType.OAUTH_LOGIN && it.enabled == true
    } ?: false
  }

  /**
   * A pin-locked profile only opens the pin dialog and sends no request; any other profile is
   * selected right away.
   */
  fun selectProfile(selectedProfile: UserProfile) {
    if (selectedProfile.isProfilePinLocked) {
      navigateTo.postValue(Event.ShowPinDialog(selectedProfile))
    } else {
      viewModelScope.launch(ioDispatcher) {
        val selectProfileResult = repository.selectProfile(selectedProfile.profileGuid, "")
        withContext(mainDispatcher) {
          handleProfileSelectionResponse(selectProfileResult.status, selectProfileResult.profile)
        }
      }
      // Posted after the launch, but while the request is still on IO, so the loading event
      // normally reaches the screen before the selection result.
      navigateTo.postValue(Event.ShowLoading)
    }
  }

  /**
   * Unlike the NavigateTo calls elsewhere, this one writes nothing to savedState.
   */
  internal fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
    if (status.isSuccess()) {
      if (profile != null && ProfileHandleUtils.needsHandle(profile)) {
        navigateTo.postValue(Event.NavigateTo(AuthFlow.HANDLE_CREATION))
      } else {
        navigateTo.postValue(Event.FinishWithSuccess)
      }
    } else {
      navigateTo.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }
  }

  /**
   * Passes the application context, not the caller's, into the repository before moving on to
   * login.
   */
  fun handleTrialOverContinue(context: Context) {
    repository.endOfTrialAccepted(context.applicationContext)
    navigateTo.postValue(Event.NavigateTo(AuthFlow.LOGIN))
    savedState[SdkAuthActivity.KZ("")] = AuthFlow.LOGIN
  }

  fun handleSignOut(context: Context) {
    // Clears the saved destination before the logout call starts.
    savedState.set<AuthFlow>(SdkAuthActivity.KZ(""), null)

    viewModelScope.launch(ioDispatcher) {
      repository.logout()
      withContext(mainDispatcher) {
        // The flow ends once signed out: its activity destroyed earlier would cancel this sign-out and the new flow
        navigateTo.postValue(Event.FinishWithSuccess)
        handleSignOutResult(context)
      }
    }
  }
}
