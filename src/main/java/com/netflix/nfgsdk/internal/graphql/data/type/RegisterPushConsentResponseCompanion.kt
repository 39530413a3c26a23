/*
 * Hands out the ObjectType descriptor stored on RegisterPushConsentResponseType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object RegisterPushConsentResponseCompanion {
  public fun objectType(): ObjectType = RegisterPushConsentResponseType.type
}
