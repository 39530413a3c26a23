/*
 * Converts SendInvitationData, the result of a mutation, to and from JSON. The mutation has one
 * required field, "ngpFriendship_sendInvitation", whose object is delegated to
 * SendFriendshipInvitationResultAdapter. Both directions wrap that adapter with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SendInvitation
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationData

internal object SendInvitationAdapter : Adapter<SendInvitationData> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "ngpFriendship_sendInvitation",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendInvitationData {
        var sendInvitation: SendInvitation? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering the nested object lets SendFriendshipInvitationResultAdapter rewind
                // inside it.
                0 -> sendInvitation = SendFriendshipInvitationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required, so if the loop ends before it was read, the !! throws a
        // NullPointerException.
        return SendInvitationData(
            sendInvitation = sendInvitation!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationData) {
        writeSendInvitation(writer, customScalarAdapters, value)
    }

    /**
     * The writer must already be inside the root object. Only the single key and its nested object
     * are emitted.
     */
    fun writeSendInvitation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendInvitationData) {
        writer.name("ngpFriendship_sendInvitation")
        SendFriendshipInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.sendInvitation)
    }
}
