/*
 * Holds a GraphQL __typename and three optional section treatment variants, with value equality
 * and hashing over all of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class SectionTreatment(
  val __typename: String,
  val pinotStandardSectionTreatment: PinotStandardSectionTreatmentData?,
  val pinotMultiHeadlineSectionTreatment: MultiHeadlineSectionTreatment?,
  val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?
) {
  /**
   * The hash uses only the id of the standard and billboard treatments, but the whole
   * multi-headline treatment. A null treatment contributes 0. Example: a typename hash h with all
   * three treatments null gives 31*31*31*h.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (pinotStandardSectionTreatment?.id?.hashCode() ?: 0)
    result = 31 * result + (pinotMultiHeadlineSectionTreatment?.hashCode() ?: 0)
    result = 31 * result + (pinotBillboardSectionTreatment?.id?.hashCode() ?: 0)
    return result
  }

  /**
   * Compares the treatments with their own equals, not by id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionTreatment) return false
    if (__typename != other.__typename) return false
    if (pinotStandardSectionTreatment != other.pinotStandardSectionTreatment) return false
    if (pinotMultiHeadlineSectionTreatment != other.pinotMultiHeadlineSectionTreatment) return false
    if (pinotBillboardSectionTreatment != other.pinotBillboardSectionTreatment) return false
    return true
  }

  override fun toString(): String = "SectionTreatment(__typename=$__typename, pinotStandardSectionTreatment=$pinotStandardSectionTreatment, pinotMultiHeadlineSectionTreatment=$pinotMultiHeadlineSectionTreatment, pinotBillboardSectionTreatment=$pinotBillboardSectionTreatment)"
}
