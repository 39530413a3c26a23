/*
 * Has no fields; the public constructor disregards its DefaultConstructorMarker argument.
 */
package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

class Reserved3 private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
