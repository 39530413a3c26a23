/*
 * Hands out the ObjectType descriptor stored on PinotKidsFavoritesSectionTreatmentType through a
 * plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotKidsFavoritesSectionTreatmentCompanion {
  public fun objectType(): ObjectType = PinotKidsFavoritesSectionTreatmentType.type
}
