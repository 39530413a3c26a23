/*
 * Exposes the ObjectType stored on AchievementType through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider8 {
  fun objectType(): ObjectType {
    return AchievementType.type
  }
}
