/*
 * Converts the single-field object of a locked achievement between JSON and OnLockedAchievement,
 * reading the one boolean isHidden and writing it back under the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IsHiddenAdapter : Adapter<OnLockedAchievement> {
  private val isHiddenSelection: List<String> = listOf("isHidden")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLockedAchievement
      {
    var hidden: Boolean? = null
    while(true) {
      // Index 0 means the next key is isHidden, and any other result ends the loop; a repeated
      // isHidden key overwrites the earlier value.
      when (reader.selectName(isHiddenSelection)) {
        0 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the object had no isHidden key.
    return OnLockedAchievement(

    	isHidden = hidden!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLockedAchievement) {
    writer.name("isHidden")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
  }
}
