/*
 * Reads and writes ProfileSwitchData, whose single optional field ngpProfileSwitch is delegated to
 * NgpProfileSwitchResultAdapter through a buffered object wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchData

object NgpProfileSwitchAdapter : Adapter<ProfileSwitchData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
    var _ngpProfileSwitch: ProfileSwitch? = null

    // With only one listed name, selectName returns 0 for that field and -1 once the object is
    // exhausted, which ends the loop; if the field repeats, the last value wins.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // obj(true) buffers the nested object, so NgpProfileSwitchResultAdapter is able to rewind
      // over it.
      _ngpProfileSwitch = NgpProfileSwitchResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }

    return ProfileSwitchData(
            ngpProfileSwitch = _ngpProfileSwitch
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileSwitchData,
  ) {
    writer.name("ngpProfileSwitch")
    NgpProfileSwitchResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
  }

  private val RESPONSE_NAMES = listOf("ngpProfileSwitch")
}
