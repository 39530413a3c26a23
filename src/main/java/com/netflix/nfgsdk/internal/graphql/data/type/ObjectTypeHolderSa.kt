/*
 * Exposes PinotCharacterSectionTreatmentType's ObjectType through a getter without a backing
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderSa {
  public val objectType: ObjectType
    get() = PinotCharacterSectionTreatmentType.type
}
