/*
 * Exposes the Apollo ObjectType on UPIHandleValidationErrorType's companion by forwarding to its
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val UPIHandleValidationErrorType.UPIHandleValidationErrorTypeCompanion.type: ObjectType
get() = UPIHandleValidationErrorType.type
