/*
 * Exposes the ObjectType stored on OnPinotNavigateToNetflixAppAction through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object OnPinotNavigateToDisplayPageAction {
  fun objectType(): ObjectType {
    return OnPinotNavigateToNetflixAppAction.type
  }
}
