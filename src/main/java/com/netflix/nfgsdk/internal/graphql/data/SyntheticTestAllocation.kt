/*
 * Holds a synthetic test allocation as a numeric test ID and a numeric cell.
 */
package com.netflix.nfgsdk.internal.graphql.data

public data class SyntheticTestAllocation(
  public val testId: Int,
  public val cell: Int
) {
  public override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"
}
