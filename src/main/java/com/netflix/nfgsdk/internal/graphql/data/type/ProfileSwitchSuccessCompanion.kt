/*
 * Returns the ObjectType descriptor stored on ProfileSwitchSuccessType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ProfileSwitchSuccessCompanion {
  public fun objectType(): ObjectType = ProfileSwitchSuccessType.type
}
