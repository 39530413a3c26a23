/*
 * Returns the ObjectType descriptor stored on NGPLogoutFailureType through a plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object NGPLogoutFailureCompanion {
  public fun objectType(): ObjectType = NGPLogoutFailureType.type
}
