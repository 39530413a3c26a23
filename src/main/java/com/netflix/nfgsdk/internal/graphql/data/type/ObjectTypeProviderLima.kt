/*
 * Exposes PinotVerticalClipTileEntityTreatmentType.type as an Apollo ObjectType, reading only that
 * stored descriptor and computing nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProviderLima private constructor() {


  @Suppress("CascadeIf")
  fun getObjectType(): ObjectType {
    return PinotVerticalClipTileEntityTreatmentType.type
  }
}
