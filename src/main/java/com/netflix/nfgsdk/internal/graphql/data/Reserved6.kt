/*
 * Keeps no state; the public constructor ignores the DefaultConstructorMarker it receives.
 */
package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

class Reserved6 private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
