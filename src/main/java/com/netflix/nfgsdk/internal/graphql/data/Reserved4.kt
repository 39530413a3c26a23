/*
 * A stateless class; its public constructor discards the DefaultConstructorMarker it is given.
 */
package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

class Reserved4 private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
