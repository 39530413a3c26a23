/*
 * Exposes the ObjectType stored on ArchivedAchievementType through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider21 {
  fun objectType(): ObjectType {
    return ArchivedAchievementType.type
  }
}
