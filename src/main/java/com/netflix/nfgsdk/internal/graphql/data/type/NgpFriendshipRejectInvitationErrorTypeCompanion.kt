/*
 * Exposes the Apollo ObjectType on NgpFriendshipRejectInvitationErrorType's companion by
 * forwarding to the type's own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NgpFriendshipRejectInvitationErrorType.NgpFriendshipRejectInvitationErrorTypeCompanion.type: ObjectType
get() = NgpFriendshipRejectInvitationErrorType.type
