/*
 * Maps SocialEvidenceFields to and from a JSON object whose one field, socialEvidence, is a list
 * of TypeFragment objects read and written through TypeAdapter. fromJson loops over field names
 * until selectName stops matching, and toJson delegates to writeSocialEvidence.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object SocialEvidenceAdapter : Adapter<SocialEvidenceFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
    var socialEvidence: List<TypeFragment>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself is not wrapped in nullable(), so a JSON array is expected, and each
        // element goes through TypeAdapter.obj().
        0 -> socialEvidence = TypeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // socialEvidence!! throws when the field is absent; an empty array gives an empty list.
    return SocialEvidenceFields(
      socialEvidence = socialEvidence!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields) {
    writer.writeSocialEvidence(customScalarAdapters, value)
  }

  fun JsonWriter.writeSocialEvidence(customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields) {
    name("socialEvidence")
    TypeAdapter.obj().list().toJson(this, customScalarAdapters, value.socialEvidence)
  }

  private val RESPONSE_NAMES: List<String> = listOf("socialEvidence")
}
