/*
 * Exposes PinotBannerSectionTreatmentType's ObjectType through a getter without a backing field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderS9 {
  public val objectType: ObjectType
    get() = PinotBannerSectionTreatmentType.type
}
