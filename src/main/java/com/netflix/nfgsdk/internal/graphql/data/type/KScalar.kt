package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * A config value the schema sends as a leaf of any JSON form (ngpSocialExperience), kept as read
 * by KScalarAdapter: a String, Number, Boolean, Map or List, or null.
 */
data class KScalar(
  val value: Any?,
)
