/*
 * Hands out the ObjectType descriptor stored on FriendshipRemoveFriendErrorType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object FriendshipRemoveFriendErrorCompanion {
  public fun objectType(): ObjectType = FriendshipRemoveFriendErrorType.type
}
