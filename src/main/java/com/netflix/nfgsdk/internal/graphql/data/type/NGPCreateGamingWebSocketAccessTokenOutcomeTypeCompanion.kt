/*
 * Exposes the Apollo UnionType on NGPCreateGamingWebSocketAccessTokenOutcomeType's companion by
 * forwarding to the type's own static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

val NGPCreateGamingWebSocketAccessTokenOutcomeType.NGPCreateGamingWebSocketAccessTokenOutcomeTypeCompanion.type: UnionType
get() = NGPCreateGamingWebSocketAccessTokenOutcomeType.type
