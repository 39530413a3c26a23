/*
 * Returns the ObjectType descriptor stored on PinotResumeGameActionType through a plain function
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotResumeGameActionCompanion {
  public fun objectType(): ObjectType = PinotResumeGameActionType.type
}
