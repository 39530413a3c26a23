package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Bound reference to the view model's handleResponse, used as the callback
 * for the fetched profiles list.
 */
internal class FetchProfilesListFunction(private val identityViewModel: IdentityViewModel) :
    (Status?, List<UserProfile>, UserProfile?) -> Unit {
    override fun invoke(status: Status?, list: List<UserProfile>, profile: UserProfile?) {
        identityViewModel.handleResponse(status, list, profile)
    }
}
