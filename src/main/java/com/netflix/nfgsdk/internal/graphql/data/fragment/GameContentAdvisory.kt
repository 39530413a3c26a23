package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The data that GameImagesAdapter reads and writes: the content advisory of a game summary.
 */
data class GameContentAdvisory(
  val contentAdvisory: ContentAdvisory2?,
) : Fragment.Data
