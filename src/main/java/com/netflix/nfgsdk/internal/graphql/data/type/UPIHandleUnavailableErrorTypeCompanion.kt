package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the ObjectType descriptor for UPIHandleUnavailableErrorType on its companion.
 */
val UPIHandleUnavailableErrorType.Companion.type: ObjectType
get() = UPIHandleUnavailableErrorType.type
