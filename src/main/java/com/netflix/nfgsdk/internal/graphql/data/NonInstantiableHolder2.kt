package com.netflix.nfgsdk.internal.graphql.data

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The private constructor can be reached only through the marker constructor, which ignores its
 * argument.
 */
public class NonInstantiableHolder2 private constructor() {
  // Synthetic-access constructor taking the compiler's marker argument.
  public constructor(marker: DefaultConstructorMarker?) : this()
}
