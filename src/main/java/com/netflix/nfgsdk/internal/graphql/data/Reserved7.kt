/*
 * A field-less class whose public constructor ignores the DefaultConstructorMarker passed in.
 */
package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

class Reserved7 private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
