package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are created only through the marker constructor.
class ConstantsHolderAlt private constructor() {
  /**
   * The marker argument is never read, so null is accepted.
   */
  constructor(marker: DefaultConstructorMarker?) : this()
}
