/*
 * Exposes the Apollo ObjectType on NGPCreateGamingWebSocketAccessTokenFailureType's companion by
 * forwarding to the type's own static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NGPCreateGamingWebSocketAccessTokenFailureType.NGPCreateGamingWebSocketAccessTokenFailureTypeCompanion.type: ObjectType
get() = NGPCreateGamingWebSocketAccessTokenFailureType.type
