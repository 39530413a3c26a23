/*
 * Converts the accept-invitation mutation's JSON object to AcceptInvitationData and back. That
 * object has one required field, which AcceptInvitationResultAdapter handles wrapped in obj(true).
 * The buffered wrapper lets the result adapter rewind over that object while it reads each
 * possible type.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationData
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationResult

public object AcceptInvitationAdapter : Adapter<AcceptInvitationData> {
  private val SELECTION_NAMES = listOf(
    "ngpFriendship_acceptInvitation",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInvitationData {
    var acceptInvitation: AcceptInvitationResult? = null
    // selectName returns the index of the next listed name, or -1 at the end of the object, which
    // ends the loop; a repeated key overwrites the earlier value.
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> acceptInvitation = AcceptInvitationResultAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // The !! throws when the response lacks ngpFriendship_acceptInvitation, so such a response
    // fails here instead of giving a partial object.
    return AcceptInvitationData(
      acceptInvitation = acceptInvitation!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInvitationData
  ) {
    writeAcceptInvitation(writer, customScalarAdapters, value)
  }

  public fun writeAcceptInvitation(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInvitationData
  ) {
    writer.name("ngpFriendship_acceptInvitation")
    AcceptInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.acceptInvitation)
  }
}
