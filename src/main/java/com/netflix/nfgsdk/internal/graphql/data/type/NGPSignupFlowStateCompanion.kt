/*
 * Returns the ObjectType descriptor stored on NGPSignupFlowStateType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object NGPSignupFlowStateCompanion {
  public fun objectType(): ObjectType = NGPSignupFlowStateType.type
}
