/*
 * Reads and writes FriendshipFieldsFragment as a JSON object with a single friendship field. The
 * nested object is delegated to FriendshipStatusAdapter, wrapped by obj(). fromJson collects the
 * field in a loop and builds the fragment; toJson routes through writeFriendshipHolder, which
 * emits the same name and delegates back.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object FriendshipHolderAdapter : Adapter<FriendshipFieldsFragment> {

    private val RESPONSE_NAMES: List<String> = listOf("friendship")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipFieldsFragment {
        var friendship: Friendship? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes FriendshipStatusAdapter read the nested JSON object stored under
                // friendship.
                0 -> friendship = FriendshipStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // friendship!! throws NullPointerException when the field is absent, so this field is
        // required.
        return FriendshipFieldsFragment(
            friendship = friendship!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipFieldsFragment
    ) {
        writeFriendshipHolder(writer, customScalarAdapters, value)
    }

    fun writeFriendshipHolder(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipFieldsFragment
    ) {
        writer.name("friendship")
        FriendshipStatusAdapter.obj().toJson(writer, customScalarAdapters, value.friendship)
    }
}
