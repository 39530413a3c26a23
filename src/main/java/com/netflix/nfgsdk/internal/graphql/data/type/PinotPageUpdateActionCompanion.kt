/*
 * Returns the ObjectType descriptor stored on PinotPageUpdateActionType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotPageUpdateActionCompanion {
  public fun objectType(): ObjectType = PinotPageUpdateActionType.type
}
