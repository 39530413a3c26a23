/*
 * Hands out the ObjectType descriptor stored on PinotEclipseLargeSectionTreatmentType through a
 * plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotEclipseLargeSectionTreatmentCompanion {
  public fun objectType(): ObjectType = PinotEclipseLargeSectionTreatmentType.type
}
