/*
 * Decodes and encodes NgpPublicUser, a result whose __typename selects which of three inline
 * fragments holds data: a found public user, a not-found error or a lookup error. fromJson first
 * reads __typename. Then, for each of the three type names in turn, it rewinds the reader and, if
 * the typename matches, lets the matching adapter read the object from its start. Each check names
 * a different type, so a given typename fills at most one fragment and the others stay null.
 * writeValue emits __typename and then the fields of each non-null fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.PublicUser
import com.netflix.nfgsdk.internal.graphql.data.PublicUserLookupError
import com.netflix.nfgsdk.internal.graphql.data.PublicUserNotFoundError

// ========== PublicUser Adapter ==========
object PublicUserResultAdapter : Adapter<NgpPublicUser> {
    
    private val TYPENAME_KEYS = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUser {
        var typename: String? = null
        
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        
        // Without __typename no branch can be chosen, so decoding stops here with
        // IllegalStateException.
        checkNotNull(typename) { "__typename was not found" }
        
        reader.rewind()
        
        var onNGPPublicUser: PublicUser? = null
        if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPPublicUser = PlayerIdentityAdapter.fromJson(reader, customScalarAdapters)
        }
        
        // Each check rewinds first because a branch that ran has moved the reader past the
        // object's fields. When no branch ran, the rewind only returns to the same start.
        reader.rewind()
        var onNGPPublicUserNotFoundError: PublicUserNotFoundError? = null
        // Example: __typename NGPPublicUserNotFoundError fills only onNGPPublicUserNotFoundError
        // through UserDetailsAdapter and leaves onNGPPublicUser and onNGPPublicUserLookupError
        // null.
        if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPPublicUserNotFoundError = UserDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        
        reader.rewind()
        var onNGPPublicUserLookupError: PublicUserLookupError? = null
        if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPPublicUserLookupError = UserSummaryAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return NgpPublicUser(
            __typename = typename,
            onNGPPublicUser = onNGPPublicUser,
            onNGPPublicUserNotFoundError = onNGPPublicUserNotFoundError,
            onNGPPublicUserLookupError = onNGPPublicUserLookupError
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUser) {
        writeValue(writer, customScalarAdapters, value)
    }
    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUser) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        // Null fragments are skipped, so only the branch filled during decoding is written back.
        if (value.onNGPPublicUser != null) {
            PlayerIdentityAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUser)
        }
        
        if (value.onNGPPublicUserNotFoundError != null) {
            UserDetailsAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError)
        }
        
        if (value.onNGPPublicUserLookupError != null) {
            UserSummaryAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserLookupError)
        }
    }
}
