package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the ObjectType descriptor for NgpSdkConfigType through its companion object.
 */
val NgpSdkConfigType.Companion.type: ObjectType
get() = NgpSdkConfigType.type
