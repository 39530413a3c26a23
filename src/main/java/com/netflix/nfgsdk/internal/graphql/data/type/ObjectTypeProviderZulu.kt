/*
 * Exposes ImageType.type as an Apollo ObjectType, reading only that stored descriptor, nothing
 * more.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProviderZulu private constructor() {


  @Suppress("CascadeIf")
  fun getObjectType(): ObjectType {
    return ImageType.type
  }
}
