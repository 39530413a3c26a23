package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2LoginMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.OAuth2LoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * The OAuth2 login mutation: the authorization code and state the login web view got back, and
 * the size of the profile icons to answer with. Its persisted id is unknown, so it goes out
 * blank: the server knows it by name.
 */
data class OAuth2LoginRequest(
    val authorizationCode: String,
    val state: String,
    val profileIconSize: ProfileIconSize
) : Mutation<OAuth2LoginData> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(OAuth2LoginSelections.selections)
        .build()

    override fun adapter(): Adapter<OAuth2LoginData> = OAuth2LoginMutationAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("authorizationCode")
        StringAdapter.toJson(writer, customScalarAdapters, authorizationCode)
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, state)
        writer.name("profileIconSize")
        writer.value(profileIconSize.rawValue)
    }

    override fun id(): String = ""

    override fun name(): String = "OAuth2Login"

    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
}
