/*
 * Drives a profile-selection gate: it loads, refreshes and selects profiles and handles logout
 * through the repository. Each repository call runs on the IO dispatcher, then switches to the
 * main dispatcher to publish the result. The profile list is exposed as read-only LiveData without
 * kids profiles, and outcomes such as errors, loading, the PIN dialog or closing are sent as
 * one-shot events on navigateTo.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileHandleUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers are constructor parameters with IO and Main defaults, so every thread switch
 * below uses whichever dispatchers are passed in.
 */
class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    sealed class Event {
        object ShowLoading : Event()
        data class ShowError(val status: Status, val localizedMessage: String?) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        object Close : Event()
        object NavigateToHandleFlow : Event()
    }

    companion object

    /**
     * Every outcome goes out here as an Event rather than as state, so the screen reacts to each
     * event once.
     */
    val navigateTo = SingleLiveEvent<Event>()

    private val profilesData = MutableLiveData<List<UserProfile>>()

    val profiles: LiveData<List<UserProfile>>
        get() = profilesData

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val profilesResult = repository.getProfilesList()

            withContext(mainDispatcher) {
                handleResponse(profilesResult.status, profilesResult.profileList)
            }
        }
    }

    private fun handleResponse(status: Status?, list: List<UserProfile>) {
        // Only a status equal to AppHolder.ERROR_STATUS counts as failure; a null status falls
        // through and the list is published. On error the previous profiles value is left
        // untouched.
        if (status != null && AppHolder.ERROR_STATUS == status) {
            navigateTo.postValue(Event.ShowError(status, null))
        } else {
            // Kids profiles are not offered on this gate
            val filteredList = list.filterNot { it.isKidsProfile }
            profilesData.postValue(filteredList)
        }
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.logout()

            withContext(mainDispatcher) {
                // A failed logout carries the status message into ShowError; any other status
                // closes the gate.
                if (AppHolder.ERROR_STATUS == status) {
                    navigateTo.postValue(Event.ShowError(status, status.getMessage()))
                } else {
                    navigateTo.postValue(Event.Close)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.refreshProfiles()

            withContext(mainDispatcher) {
                when {
                    // Failed refreshes emit nothing; on success fetchProfilesList launches a
                    // second coroutine on the IO dispatcher to reload the list.
                    status.isSucceeded -> {
                        fetchProfilesList()
                    }
                }
            }
        }
    }

    fun selectProfile(profile: UserProfile) {
        // PIN-locked profiles are not sent to the repository here; the screen gets ShowPinDialog
        // instead.
        if (profile.isProfilePinLocked) {
            navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            viewModelScope.launch(ioDispatcher) {
                val result = repository.selectProfile(profile.profileGuid, "")

                withContext(mainDispatcher) {
                    handleProfileSelectionResponse(result.status, result.profile, result.status.message)
                }
            }
            // Posted right after the launch, so ShowLoading is queued while the request is still
            // in flight, ahead of the Close, NavigateToHandleFlow or ShowError result.
            navigateTo.postValue(Event.ShowLoading)
        }
    }

    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?, s: String?) {
        when {
            status.isSucceeded -> {
                // A successful result with a null profile is treated like one that needs no handle
                // and closes the gate.
                if (profile != null && ProfileHandleUtils.needsHandle(profile)) {
                    navigateTo.postValue(Event.NavigateToHandleFlow)
                } else {
                    navigateTo.postValue(Event.Close)
                }
            }

            else -> {
                navigateTo.postValue(Event.ShowError(status, s))
            }
        }
    }
}
