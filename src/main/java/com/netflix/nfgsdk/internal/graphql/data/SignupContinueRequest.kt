package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupContinueAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupReturningAccountContinueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Goes on with the sign-up flow [flowKey] for an email that already has an account (the
 * returning-account step). Its single variable is flowKey.
 * Its persisted id is unknown, so it goes out blank: the server knows it by name.
 */
data class SignupContinueRequest(
    val flowKey: String
) : Mutation<SignupContinue> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(SignupReturningAccountContinueSelections.signupReturningAccountContinueSelections)
        .build()

    override fun adapter(): Adapter<SignupContinue> = SignupContinueAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, flowKey)
    }

    override fun id(): String = ""

    override fun name(): String = "NgpSignupReturningAccountContinue"

    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
}
