/*
 * Hands out the ObjectType descriptor stored on PinotScrollToSectionActionType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotScrollToSectionActionCompanion {
  public fun objectType(): ObjectType = PinotScrollToSectionActionType.type
}
