/*
 * Converts a ProfileSummary to and from JSON, with a required name, an optional player entry count
 * and an optional recurring state. The recurring state is an object that carries a fragment, so it
 * is handed to TypenameFragmentAdapter6 through a buffered object wrapper. The other two fields
 * use the plain scalar adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProfileSummary
import com.netflix.nfgsdk.internal.graphql.data.TypenameFragment

object ProfileSummaryAdapter : Adapter<ProfileSummary> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSummary {
    var _name: String? = null
    var _totalPlayerEntries: Int? = null
    var _recurringState: TypenameFragment? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers this object, which TypenameFragmentAdapter6 needs because it reads
        // __typename first and then calls rewind to read the same fields again.
        2 -> _recurringState = TypenameFragmentAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing name makes the !! throw, while a missing or null count stays null rather than
    // becoming 0.
    return ProfileSummary(
            name = _name!!,
            totalPlayerEntries = _totalPlayerEntries,
            recurringState = _recurringState
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSummary) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("totalPlayerEntries")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    writer.name("recurringState")
    TypenameFragmentAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
  }

  private val RESPONSE_NAMES = listOf("name", "totalPlayerEntries", "recurringState")
}
