/*
 * Hands out the ObjectType descriptor stored on PinotTallPanelEntityTreatmentType through a plain
 * function call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object PinotTallPanelEntityTreatmentCompanion {
  public fun objectType(): ObjectType = PinotTallPanelEntityTreatmentType.type
}
