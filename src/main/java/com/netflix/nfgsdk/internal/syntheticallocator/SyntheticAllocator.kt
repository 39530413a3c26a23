package com.netflix.nfgsdk.internal.syntheticallocator

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.SyntheticTestAllocation
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload

/**
 * Allocates this install to the backend's synthetic tests: sends the game's version, the OS
 * version and the Android API level, and returns the test cells the backend allocated (none when
 * it allocated none).
 */
class SyntheticAllocator(private val context: Context, private val graphQLRepository: GraphQLRepository) {

    suspend fun allocate(): List<SyntheticTestAllocation> {
        val payload = SyntheticAllocationPayload(
            appVersion = Optional.Present(AppPackageInfo.getVersionName(context)),
            appVersionState = Optional.Present(null),
            osVersion = Optional.Present(Build.VERSION.RELEASE),
            sdkVersion = Optional.Present(Build.VERSION.SDK_INT.toString()),
        )
        val response = graphQLRepository.mutate(AllocateSyntheticTestsMutation(payload))
        return response.data?.allocateSyntheticTests.orEmpty()
    }
}
