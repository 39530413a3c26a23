/*
 * Returns the ObjectType descriptor stored on RevokePushConsentResponseType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object RevokePushConsentResponseCompanion {
  public fun objectType(): ObjectType = RevokePushConsentResponseType.type
}
