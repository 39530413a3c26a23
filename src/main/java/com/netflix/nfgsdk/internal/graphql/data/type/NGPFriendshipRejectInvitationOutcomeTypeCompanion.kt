/*
 * Exposes the Apollo UnionType on NGPFriendshipRejectInvitationOutcomeType's companion by
 * forwarding to the type's own descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

val NGPFriendshipRejectInvitationOutcomeType.NGPFriendshipRejectInvitationOutcomeTypeCompanion.type: UnionType
get() = NGPFriendshipRejectInvitationOutcomeType.type
