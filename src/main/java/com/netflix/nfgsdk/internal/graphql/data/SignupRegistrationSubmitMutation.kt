/*
 * Defines the Apollo mutation NgpSignupRegistrationSubmit, which submits signup registration
 * fields under a flowKey. document() throws, so the operation is identified only by OPERATION_ID.
 * serializeVariables writes flowKey, then the fields input object through
 * SignupRegistrationInputAdapter, then a constant isTrialOnly. SignupRegistrationSubmitAdapter
 * reads the response behind an unchecked cast to Adapter<Mutation.Data>. equals and hashCode
 * depend on flowKey and fields, since isTrialOnly never varies.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupRegistrationSubmitAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupRegistrationSubmitSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupRegistrationInputAdapter

class SignupRegistrationSubmitMutation(val flowKey: String, val fields: NGPSignupRegistrationInputFields) :
    Mutation<Mutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    /**
     * The generic cast is erased at runtime, so it is not checked here; the adapter's actual
     * output type is only checked where a caller reads the data as a specific type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<Mutation.Data> = SignupRegistrationSubmitAdapter.obj() as Adapter<Mutation.Data>

    /**
     * Writes three name/value pairs in a fixed order, each name immediately followed by its single
     * value, as JsonWriter requires.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, this.flowKey)
        writer.name("fields")
        // fields is an input object, so obj() makes SignupRegistrationInputAdapter write it as a
        // nested JSON object instead of a scalar.
        SignupRegistrationInputAdapter.obj().toJson(writer, customScalarAdapters, this.fields)
        // isTrialOnly is always sent as true
        writer.name("isTrialOnly")
        // Written as a literal, so no constructor argument or field value can change what is sent.
        BooleanAdapter.toJson(writer, customScalarAdapters, true)
    }

    /**
     * The root field is named data and typed as the schema Mutation type, with children from
     * SignupRegistrationSubmitSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type)
        .selections(SignupRegistrationSubmitSelections.signupRegistrationSubmitSelections)
        .build()

    override fun name() = OPERATION_NAME

    /**
     * Prints isTrialOnly=true so the string matches the variables actually sent, though it is not
     * a property.
     */
    override fun toString() = "NgpSignupRegistrationSubmitMutation(flowKey=$flowKey, fields=$fields, isTrialOnly=true)"

    /**
     * isTrialOnly is left out of the comparison because it is the same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupRegistrationSubmitMutation) return false
        if (flowKey != other.flowKey) return false
        if (fields != other.fields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flowKey.hashCode()
        result = 31 * result + fields.hashCode()
        // true.hashCode() is the fixed JVM value 1231, so this step shifts every hash by the same
        // amount and never breaks consistency with equals.
        result = 31 * result + true.hashCode()
        return result
    }

    companion object {
        /**
         * id() returns this value so the operation can be sent without its document text.
         */
        const val OPERATION_ID: String = "c075c666-15f2-4c23-81d2-5911c5b6f010"

        const val OPERATION_NAME: String = "NgpSignupRegistrationSubmit"
    }
}
