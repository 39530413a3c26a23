/*
 * Hands out the ObjectType descriptor stored on NGPSignupMembershipActiveModeType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object NGPSignupMembershipActiveModeCompanion {
  public fun objectType(): ObjectType = NGPSignupMembershipActiveModeType.type
}
