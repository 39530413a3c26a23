/*
 * Exposes the ObjectType stored on SignupModeSocialType through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider3 {
  fun objectType(): ObjectType {
    return SignupModeSocialType.type
  }
}
