/*
 * Hands out the ObjectType descriptor stored on NGPFriendshipRejectInvitationSuccessType through a
 * plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object NGPFriendshipRejectInvitationSuccessCompanion {
  public fun objectType(): ObjectType = NGPFriendshipRejectInvitationSuccessType.type
}
