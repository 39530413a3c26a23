package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * One step of a data-class hash: adds the value's hash (0 for null) to the running result and
 * multiplies by the factor.
 */
object HashCombiner {
  @JvmStatic
  fun combine(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
