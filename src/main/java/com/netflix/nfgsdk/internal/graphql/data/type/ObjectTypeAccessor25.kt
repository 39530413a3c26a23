package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Reads PinotEmptySectionTreatmentType.type (whose companion this is) on every access; holds no state of its own.
 */
public object ObjectTypeAccessor25 {
  public val type: ObjectType
    get() = PinotEmptySectionTreatmentType.type
}
