/*
 * Exposes the ObjectType stored on SectionLoggingDataType through one accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProvider18 {
  fun objectType(): ObjectType {
    return SectionLoggingDataType.type
  }
}
