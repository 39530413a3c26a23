package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The localized-string fields of an alert's title, message or action label (read by
 * ConsentDataAdapter): the text shown.
 */
data class AlertText(
  val text: String?,
) : Fragment.Data
