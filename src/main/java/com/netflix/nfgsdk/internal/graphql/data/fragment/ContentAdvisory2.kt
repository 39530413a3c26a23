/*
 * Holds one content advisory as a set of nullable values, so any field may be missing, and gives a
 * readable toString that names each of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class ContentAdvisory2(
  public val certificationValue: String?,
  public val certificationRatingId: Int?,
  public val boardId: Int?,
  public val boardName: String?,
  public val i18nRating: String?,
  public val maturityLevel: Int?,
  public val reasons: List<ContentReason?>?,
  public val maturityDescription: String?,
  public val shortDescription: String?,
) {
  /**
   * Prints under the label ContentAdvisory, shows reasons through the list's own toString, and
   * prints null values as null.
   */
  override fun toString(): String =
      "ContentAdvisory(certificationValue=$certificationValue, " +
          "certificationRatingId=$certificationRatingId, boardId=$boardId, " +
          "boardName=$boardName, i18nRating=$i18nRating, maturityLevel=$maturityLevel, " +
          "reasons=$reasons, maturityDescription=$maturityDescription, " +
          "shortDescription=$shortDescription)"
}
