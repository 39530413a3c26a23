package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/** Gets the login configuration that [LoginConfigFetcher] fetched, or why it failed. */
interface LoginConfigListener {
    fun onSuccess(response: NgpLoginConfigurationQuery.Data)

    fun onError(res: Status)
}
