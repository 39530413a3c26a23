/*
 * Describes one GraphQL mutation to the Apollo runtime, taking a flow key as its only variable.
 * Apollo reads the selection tree from rootField, the variables from serializeVariables and the
 * parser from adapter. It identifies the operation by id and name, because document always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupNavigateBackAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupNavigateBackSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class NgpSignupNavigateBackMutation(
    val flowKey: String
) : Mutation<SignupNavigateBackData> {

    override fun rootField(): CompiledField {
        // The root is a field named "data" of the mutation root type, with selections from
        // SignupNavigateBackSelections.
        val builder = CompiledField.Builder("data", MutationType.type)
        val selections = SignupNavigateBackSelections.signupNavigateBackSelections
        return builder
            .selections(selections)
            .build()
    }

    /**
     * The obj wrapper parses the whole response object into SignupNavigateBackData.
     */
    override fun adapter(): Adapter<SignupNavigateBackData> = SignupNavigateBackAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes only a name/value pair, so the caller must already have opened the enclosing JSON
        // object.
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, this.flowKey)
    }

    override fun id(): String = "2a10574b-1c08-4d86-974e-731fccea0166"

    override fun name(): String = "NgpSignupNavigateBack"

    /**
     * Always throws, so no caller can obtain the mutation text from this class.
     */
    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }
}
