/*
 * Exposes PinotTrailersSectionTreatmentType's ObjectType through a getter without a backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderRf {
  public val objectType: ObjectType
    get() = PinotTrailersSectionTreatmentType.type
}
