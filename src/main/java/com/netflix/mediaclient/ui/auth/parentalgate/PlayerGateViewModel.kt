/*
 * Drives a birth-year gate dialog: each edit of the input goes through updateBirthYear, which
 * updates the view-state flow, checks entries of four or more characters with BirthYearValidator
 * and counts failures. A valid year, or running out of attempts, ends in onBirthYearValidated or
 * onDismiss, which notify the listener and post an OnDismiss event. Those two methods set the
 * completion reason and dismissed flag, and endNavigationLevel passes on whatever they hold when
 * it is called. The Factory builds the model from a Bundle holding the AppView and location.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerGateViewModel(
    config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val location: PlayerGateLocation? = null,
    private val listener: Listener? = null
) : ViewModel() {
    internal val birthYearValidator = BirthYearValidator(config.ageRange)

    sealed interface Event {
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    val uiEvent: LiveData<Event>
        get() = uiEvents
    private val uiEvents = MutableLiveData<Event>()

    /**
     * Starts with config.count as the failure limit and an empty birth year.
     */
    private val viewStateFlow = MutableStateFlow(PlayerGateViewState(config.count, ""))
    val viewState: StateFlow<PlayerGateViewState>
        get() = viewStateFlow.asStateFlow()

    /**
     * Both are read only by endNavigationLevel; if neither onDismiss nor onBirthYearValidated has
     * run, it reports Canceled with dismissed false.
     */
    private var dismissed = false
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled

    fun startNavigationLevel(activity: FragmentActivity) {
        cl.startNavigationLevel(activity = activity, view = appView, location = location)
    }

    fun endNavigationLevel(activity: FragmentActivity) {
        cl.endNavigationLevel(
            activity = activity,
            view = appView,
            reason = completionReason,
            isCancelNavigationLevelSession = dismissed,
        )
    }

    /**
     * Entries shorter than four characters never count as an attempt; each invalid full-length
     * entry increments failedAttempts. Example with config.count 3: three invalid years take
     * remainingAttempts from 3 to 0, and the third one triggers onDismiss.
     */
    fun updateBirthYear(birthYear: String, errorMessage: String) {
        // Clearing the field keeps the previous validation state rather than resetting it.
        if (birthYear.isEmpty()) {
            viewStateFlow.value = viewStateFlow.value.copy(birthYear = birthYear)
            return
        }
        if (birthYear.length < 4) {
            viewStateFlow.value = viewStateFlow.value.copy(
                birthYear = birthYear,
                validation = HawkinsInputPinCodeValidation.Default
            )
            return
        }

        if (birthYear.length >= 4) {
            viewStateFlow.value = viewStateFlow.value.copy(birthYear = birthYear)
            // Non-numeric text is validated as 0.
            val birthYearInt = birthYear.toIntOrNull() ?: 0
            when (birthYearValidator.validate(birthYearInt)) {
                BirthYearValidator.Result.Invalid.FutureYear,
                BirthYearValidator.Result.Invalid.TooOld,
                BirthYearValidator.Result.Invalid.TooYoung -> {
                    viewStateFlow.value = viewStateFlow.value.copy(
                        validation = HawkinsInputPinCodeValidation.Error(errorMessage),
                        failedAttempts = viewStateFlow.value.failedAttempts + 1
                    )

                    // Reads failedAttempts after the increment, so the first failure passes 1.
                    cl.logSubmitBirthdate(
                        isSuccess = false,
                        location = this.location,
                        attempts = viewState.value.failedAttempts
                    )

                    // Check if user has exhausted all attempts
                    if (viewState.value.remainingAttempts < 1) {
                        onDismiss()
                    }
                }
                BirthYearValidator.Result.Valid -> {
                    viewStateFlow.value = viewStateFlow.value.copy(
                        validation = HawkinsInputPinCodeValidation.Success("")
                    )
                    cl.logSubmitBirthdate(
                        isSuccess = true,
                        location = this.location,
                        attempts = viewState.value.failedAttempts
                    )

                    // dismissed stays false on this path, so endNavigationLevel later passes
                    // reason Success with isCancelNavigationLevelSession false.
                    onBirthYearValidated(birthYearInt)
                }
            }
        }
    }

    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        // Assigning a LiveData value must happen on the main thread.
        uiEvents.value = Event.OnDismiss(isSuccess = true)
    }

    /**
     * Also called from updateBirthYear once attempts run out; it marks the session as cancelled
     * for endNavigationLevel.
     */
    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        completionReason = reason
        dismissed = true
        listener?.onDialogCancelled()
        uiEvents.value = Event.OnDismiss(isSuccess = false)
    }

    class Factory(
        private val cl: PlayerGateCl,
        private val arguments: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val view: AppView?
            val location: PlayerGateLocation?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                view = arguments?.getSerializable(
                    viewKey,
                    AppView::class.java
                )
                location = arguments?.getSerializable(
                    locationKey,
                    PlayerGateLocation::class.java
                )
            } else {
                view = arguments?.getSerializable(viewKey) as? AppView
                location =
                    arguments?.getSerializable(locationKey) as? PlayerGateLocation
            }
            // modelClass is ignored, so this factory only suits requests for PlayerGateViewModel.
            return PlayerGateViewModel(config, cl, view, location, listener) as T
        }

        companion object {
            // The same keys as PlayerGateDialog's (blank hidden keys fall back to the types' names)
            private val viewKey = PlayerGateConfigProviderImpl.decryptString("").ifEmpty { AppView::class.java.name }
            private val locationKey = PlayerGateConfigProviderImpl.decryptString("").ifEmpty { PlayerGateLocation::class.java.name }
        }
    }

    /**
     * Receives the validated year or the cancellation, alongside the OnDismiss event.
     */
    interface Listener {
        fun onBirthYearValidated(birthYear: Int)

        fun onDialogCancelled()
    }
}
