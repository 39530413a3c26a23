/*
 * Holds the handle screen's state in LiveData and runs every repository call on the IO dispatcher,
 * switching to the main dispatcher to publish the answer as LiveData or as an Event on uiEvents.
 * The profile that fetchProfilesList loads supplies the handle rules that minLength, maxLength and
 * regex read. Availability checks and suggestion work each keep one Job, which is cancelled before
 * a new one starts, so a superseded request does not publish. A CL session wraps each local
 * validation: startValidateInputCLSession opens it and endValidateInputCLSession closes it once.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.Action
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The handle screen's state: the profile whose handle is made or changed, the input rules
 * (length, characters), the availability check, the suggestion button and its tooltip.
 */
class IdentityViewModel(
    private val repository: IdentityRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * These are one-shot results posted through uiEvents. Each carries the repository's result
     * unchanged.
     */
    sealed class Event {
        data class HandleAvailabilityResult(val status: CheckHandleAvailabilityRequest.Result?) : Event()

        data class SetHandleResult(val status: SetHandleRequest.Result?) : Event()
    }

    enum class HandleCheckError { NOT_AVAILABLE, INVALID_CHAR, TOO_SHORT_COUNT, MAX_COUNT_EXCEEDED, HIDE_ERROR }

    enum class SuggestHandleState { ENABLED, DISABLED }

    /** Remembers that the suggestion tooltip was shown, so it is shown once a screen. */
    class TooltipTracker {
        /**
         * Only suggestHandleTooltipShown sets this, and nothing resets it, so it stays true for as
         * long as this view model lives.
         */
        var shown = false
            private set

        fun suggestHandleTooltipShown() {
            shown = true
        }
    }

    /** The CL session of one local validation of the typed handle. */
    private class ValidateInput : Action()

    // The handle rules come with the profile; until it has loaded, any non-empty input passes here.
    val minLength: Int get() = profile.value?.handleConfiguration?.minLength ?: 1
    val maxLength: Int get() = profile.value?.handleConfiguration?.maxLength ?: (Int.MAX_VALUE - 1)
    /**
     * A fresh Regex is compiled on every read, from whatever profile is loaded at that moment.
     */
    val regex: Regex get() = Regex(profile.value?.handleConfiguration?.pattern ?: ".+")
    val suggestHandleTooltipDelay: Duration = 1.seconds

    val uiEvents = SingleLiveEvent<Event>()
    val profile = MutableLiveData<UserProfile?>()
    val suggestedHandle = MutableLiveData<String?>()
    val suggestHandleState = MutableLiveData<SuggestHandleState>()
    val tooltipVisible = MutableLiveData(false)
    /**
     * Observers get a read-only view of tooltipVisible.
     */
    val showSuggestHandleTooltip: LiveData<Boolean> get() = tooltipVisible
    val tooltipTracker = TooltipTracker()

    /**
     * Both suggestHandle and enableSuggestHandle cancel this job before assigning a new one, so at
     * most one runs.
     */
    private var suggestHandleJob: Job? = null
    private var availabilityJob: Job? = null
    /**
     * This field and the one below are set together by startValidateInputCLSession and cleared
     * together by endValidateInputCLSession.
     */
    private var validateInputSession: ValidateInput? = null
    private var validateInputSessionId: Long? = null

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) { handleResponse(result.status, result.profileList, result.currentProfile) }
        }
    }

    /**
     * Only a succeeded status replaces profile; with a failed or null status the previously loaded
     * profile and its handle rules stay.
     */
    internal fun handleResponse(status: Status?, list: List<UserProfile>, current: UserProfile?) {
        if (status?.isSucceeded == true) {
            profile.value = current
        }
    }

    fun checkHandleAvailability(handle: String) {
        // Cancelling first means a slower, older check cannot post its result after a newer one.
        cancelHandleAvailabilityCheck()
        availabilityJob = viewModelScope.launch(ioDispatcher) {
            val result = repository.checkHandleAvailability(handle)
            withContext(mainDispatcher) { uiEvents.value = Event.HandleAvailabilityResult(result) }
        }
    }

    fun cancelHandleAvailabilityCheck() {
        availabilityJob?.cancel()
        availabilityJob = null
    }

    /**
     * Saves are neither tracked nor cancelled, so two quick calls both run and each posts its own
     * SetHandleResult.
     */
    fun setHandle(handle: String, creatingHandle: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.setHandle(handle)
            withContext(mainDispatcher) { uiEvents.value = Event.SetHandleResult(result) }
        }
    }

    /** Asks for a suggested handle; the button stays off until the answer's delay has passed. */
    fun suggestHandle(waitForDelay: Boolean, creatingHandle: Boolean) {
        cancelSuggestHandleJob()
        // The button is disabled before the request starts, so it cannot be tapped again while one
        // runs. Setting value means this must be called on the main thread.
        suggestHandleState.value = SuggestHandleState.DISABLED
        suggestHandleJob = viewModelScope.launch(ioDispatcher) {
            val response = repository.suggestHandle()
            withContext(mainDispatcher) {
                // A null handle leaves the previous suggestion on screen, but the button is still
                // re-enabled below.
                response.handle()?.let { suggestedHandle.value = it }
                enableSuggestHandle(waitForDelay, response)
            }
        }
    }

    fun enableSuggestHandle() {
        cancelSuggestHandleJob()
        // This runs on the main dispatcher because it changes LiveData directly. It replaces any
        // running suggestion request, whose answer is then dropped.
        suggestHandleJob = viewModelScope.launch(mainDispatcher) { enableSuggestHandleAfterDelay() }
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
        suggestHandleJob = null
    }

    internal suspend fun showSuggestHandleTooltipIfNeeded() {
        // Once suggestHandleTooltipShown has run, this check skips the delayed tooltip for good.
        if (!tooltipTracker.shown) {
            showSuggestHandleTooltipAfterDelay()
        }
    }

    fun suggestHandleTooltipShown() {
        // Hides the tooltip and marks it shown, so later calls to showSuggestHandleTooltipIfNeeded
        // do nothing.
        tooltipVisible.value = false
        tooltipTracker.suggestHandleTooltipShown()
    }

    /** The field's text as the screen saves its state: the field shows it again when it comes back (not an older suggestion). */
    fun updateEditTextFieldForStateRestore(text: String) {
        suggestedHandle.value = text
    }

    /** The alert a local validation failure is logged with: only its error code is set. */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields? =
        AlertFields(null, null, errorCode, null)

    fun startValidateInputCLSession() {
        val session = ValidateInput()
        validateInputSession = session
        // The id is kept because a successful end closes the session by id, whereas a failure ends
        // it through ActionFailed wrapping the session object.
        validateInputSessionId = Logger.INSTANCE.startSession(session)
    }

    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result) {
        // With no session started this returns at once, so a second end after the first is
        // ignored.
        val session = validateInputSession ?: return
        if (result.status() == HandleRequestStatus.Success) {
            Logger.INSTANCE.endSession(validateInputSessionId)
        } else {
            // The alert code, if any, is logged as a string; a missing alert gives a null code.
            Logger.INSTANCE.endSession(ActionFailed(session, result.alertFields()?.code?.toString()))
        }
        validateInputSession = null
        validateInputSessionId = null
    }
}
