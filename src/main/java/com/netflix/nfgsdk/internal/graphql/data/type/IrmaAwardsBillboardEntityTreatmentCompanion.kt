/*
 * Hands out the ObjectType descriptor stored on IrmaAwardsBillboardEntityTreatmentType through a
 * plain function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object IrmaAwardsBillboardEntityTreatmentCompanion {
  public fun objectType(): ObjectType = IrmaAwardsBillboardEntityTreatmentType.type
}
