/*
 * Maps the mutation result object holding ngpFriendship_rejectInvitation to
 * RejectInvitationWrapper. RejectInvitationResultAdapter handles the field's content inside an
 * obj(true) wrapper, and toJson and writeValue write the same single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitation
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationWrapper

// ========== RejectInvitation Adapter ==========
object RejectInvitationWrapperAdapter : Adapter<RejectInvitationWrapper> {
    
    private val REJECT_KEYS = listOf("ngpFriendship_rejectInvitation")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationWrapper {
        var rejectInvitation: NgpFriendshipRejectInvitation? = null
        
        // obj(true) reads the nested object into a buffer before passing it to
        // RejectInvitationResultAdapter. If the key repeats, the last value is kept.
        while (reader.selectName(REJECT_KEYS) == 0) {
            rejectInvitation = RejectInvitationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        
        // The field is required: when ngpFriendship_rejectInvitation is absent, the !! throws
        // NullPointerException instead of returning a wrapper.
        return RejectInvitationWrapper(rejectInvitation = rejectInvitation!!)
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectInvitationWrapper) {
        writer.name("ngpFriendship_rejectInvitation")
        RejectInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.rejectInvitation)
    }
    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectInvitationWrapper) {
        writer.name("ngpFriendship_rejectInvitation")
        RejectInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.rejectInvitation)
    }
}
