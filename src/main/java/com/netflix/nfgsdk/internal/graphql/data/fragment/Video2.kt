/*
 * Holds a typename and an integer video id; toString prints the class as Video.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Video2(

  val typename: String,
  val videoId: Int
) {
  override fun toString(): String = "Video(__typename=$typename, videoId=$videoId)"
}
