/*
 * Exposes the Apollo ObjectType on UPIHandleUnavailableErrorType's companion by forwarding to its
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val UPIHandleUnavailableErrorType.UPIHandleUnavailableErrorTypeCompanion.type: ObjectType
get() = UPIHandleUnavailableErrorType.type
