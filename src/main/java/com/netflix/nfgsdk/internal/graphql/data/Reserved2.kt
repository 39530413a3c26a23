/*
 * A stateless class whose public constructor ignores its DefaultConstructorMarker argument.
 */
package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

class Reserved2 private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
