/*
 * Pairs a slot's client id with its required current snapshot, with value equality and hashing
 * over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class Slot2(
  public val slotClientId: String,
  public val currentSnapshot: CurrentSnapshot3,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Slot2) return false
    if (slotClientId != other.slotClientId) return false
    if (currentSnapshot != other.currentSnapshot) return false
    return true
  }

  override fun hashCode(): Int {
    var result = slotClientId.hashCode()
    result = 31 * result + currentSnapshot.hashCode()
    return result
  }

  /**
   * Prints under the label Slot rather than the class name, so log lines will not show Slot2.
   */
  public override fun toString(): String = "Slot(" +
      "slotClientId=$slotClientId, " +
      "currentSnapshot=$currentSnapshot)"
}
