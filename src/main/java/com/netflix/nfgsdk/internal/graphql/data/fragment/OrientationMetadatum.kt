/*
 * Pairs a GradientOrientation with a flag for whether a gradient shows.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.GradientOrientation

data class OrientationMetadatum(
  val orientation: GradientOrientation,
  val showGradient: Boolean
)
