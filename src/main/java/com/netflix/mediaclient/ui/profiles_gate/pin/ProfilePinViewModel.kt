/*
 * Handles the profile PIN step. A submitted PIN goes to the repository on the IO dispatcher, and
 * the result is mapped on the main dispatcher into a one-shot navigation event that the screen
 * observes through getNavigateTo. Success leads either to handle creation or to closing, and
 * failure carries its status into ShowError. Cancelling emits its event directly, with no
 * repository call.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    private val navigateTo = SingleLiveEvent<Event>()

    fun getNavigateTo(): SingleLiveEvent<Event> = navigateTo

    /**
     * Selects the profile on the IO dispatcher and posts the outcome on the main dispatcher
     */
    fun selectProfile(profileGuid: String, pin: String) {
        viewModelScope.launch(ioDispatcher) {
            val response = repository.selectProfile(profileGuid, pin)
            // The result is handled on the main dispatcher, so navigateTo.value is set there and
            // not from the IO thread that ran the repository call.
            withContext(mainDispatcher) {
                handleProfileSelectionResponse(
                    response.status,
                    response.profile
                )
            }
        }
    }

    private fun handleProfileSelectionResponse(
        status: Status,
        profile: UserProfile?
    ) {
        if (status.isSucceeded) {
            // A successful response with a null profile is treated like a profile that needs no
            // handle, so it produces Close.
            if (profile != null && ProfileHandleUtils.needsHandle(profile)) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
            } else {
                navigateTo.value = Event.Close
            }
        } else {
            navigateTo.value = Event.ShowError(status)
        }
    }

    fun cancelPinSelection() {
        // This sets the event on the calling thread, with no dispatcher switch and no repository
        // call.
        navigateTo.value = Event.Cancelled
    }

    sealed class Event {
        object Loading : Event()
        data class ShowError(val status: Status) : Event()
        object Close : Event()
        object Cancelled : Event()
        object NavigateToHandleCreationFlow : Event()
    }
}
