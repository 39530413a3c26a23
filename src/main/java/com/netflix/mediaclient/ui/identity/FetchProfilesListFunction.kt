package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's handleResponse, used as the callback
 * for the fetched profiles list.
 */
internal class FetchProfilesListFunction(identityViewModel: IdentityViewModel) :
    FunctionReferenceImpl(
        3,
        identityViewModel,
        IdentityViewModel::class.java,
        functionName,
        functionSignature,
        0
    ), Function3<Status?, List<UserProfile>, UserProfile?, Unit> {
    companion object {
        private val functionName: String = IdentityViewModelFactory.decrypt("")
        private val functionSignature: String = IdentityViewModelFactory.decrypt("")
    }

    override fun invoke(status: Status?, list: List<UserProfile>, profile: UserProfile?) {
        (receiver as IdentityViewModel).handleResponse(status, list, profile)
    }
}
