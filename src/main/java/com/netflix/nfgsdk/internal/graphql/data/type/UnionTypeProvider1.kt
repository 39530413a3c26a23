/*
 * Exposes the UnionType stored on SendInvitationResultType through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object UnionTypeProvider1 {
  fun unionType(): UnionType {
    return SendInvitationResultType.type
  }
}
