package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

/** Gets the registration configuration that [RegistrationConfigFetcher] fetched, or why it failed. */
interface RegistrationConfigListener {
    fun onSuccess(response: NgpRegistrationConfigurationMutation.Data)

    fun onError(res: Status)
}
