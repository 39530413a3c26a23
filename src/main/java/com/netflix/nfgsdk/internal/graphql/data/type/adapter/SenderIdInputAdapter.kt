/*
 * Writes a FriendshipAcceptInvitationInput as a GraphQL input object holding one required string
 * field, senderId. The type can only be sent, never decoded.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipAcceptInvitationInput

object SenderIdInputAdapter : Adapter<FriendshipAcceptInvitationInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FriendshipAcceptInvitationInput {
        // Always throws the AdapterErrors exception, so this input type cannot be read from
        // response JSON.
        throw AdapterErrors.createException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipAcceptInvitationInput,
    ): kotlin.Unit {
        // Writes a single name/value pair into an object the caller has already opened. No begin
        // or end calls are made here.
        writer.name("senderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
}
