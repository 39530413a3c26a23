/*
 * Gives access to the ObjectType descriptor held by CreateGamingWebSocketAccessTokenSuccessType
 * through one accessor function.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object CreateGamingWebSocketAccessTokenSuccessCompanion {
  public fun objectType(): ObjectType = CreateGamingWebSocketAccessTokenSuccessType.type
}
