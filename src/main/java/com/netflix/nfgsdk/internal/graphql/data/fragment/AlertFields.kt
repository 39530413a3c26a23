package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment AlertFields: what an alert dialog shows. title and message are localized strings, code
 * the error code, action the label of its button (read by AlertFieldsAdapter).
 */
data class AlertFields(
  val title: Text?,
  val message: Text?,
  val code: String?,
  val action: Label?,
) : Fragment.Data {
  /** A localized string: its __typename and its string fields. */
  data class Text(
    val __typename: String,
    val text: AlertText,
  ) {
    fun stringFields(): AlertText = text
  }

  /** The alert's action: its label, when it has one. */
  data class Label(
    val label: AlertLabelData?,
  ) {
    fun label(): AlertLabelData? = label
  }

  /** The action's label, a localized string like [Text]. */
  data class AlertLabelData(
    val __typename: String,
    val text: AlertText,
  ) {
    fun stringFields(): AlertText = text
  }
}
