/*
 * Reads and writes ModeFields, an object keyed on __typename with up to five type-specific parts.
 * fromJson scans for __typename, then rewinds before each of five type checks. Only when a check
 * matches does the matching adapter parse the whole object again; parts that do not match stay
 * null. writeSignupModes writes __typename and then the fields of every non-null part into the
 * same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object SignupModesAdapter : Adapter<ModeFields> {
    private val selectionNames: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without __typename no part can be chosen, so parsing stops here with
        // IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each branch rewinds first, because an adapter that ran in the previous branch has moved
        // the reader through the object.
        reader.rewind()
        // evaluate is true when typename is in the given possible-type set. takeIf turns false
        // into null, so let skips the adapter. For example, with typename
        // NGPSignupOrderConfirmMode only the second check passes, and only orderConfirmMode is
        // set. The five names differ, so one typename matches at most one branch.
        val signupRegistrationMode: SignupRegistrationMode? = possibleTypes("NGPSignupRegistrationMode").evaluate(
                customScalarAdapters.variables(), typename).takeIf { it }?.let { SignUpFormAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val orderConfirmMode: TitleWrapper? = possibleTypes("NGPSignupOrderConfirmMode").evaluate(
                customScalarAdapters.variables(), typename).takeIf { it }?.let { TitleWrapperAdapter.fromJson(reader,
                customScalarAdapters)
        }
        reader.rewind()
        val membershipActiveMode: OnNGPMembershipActiveMode? = possibleTypes("NGPSignupMembershipActiveMode").evaluate(
                customScalarAdapters.variables(), typename).takeIf { it }?.let { AccountAdapter.fromJson(reader,
                customScalarAdapters)
        }
        reader.rewind()
        val returningAccountMode: ModeFields.OnNGPSignupReturningAccountMode? = possibleTypes("NGPSignupReturningAccountMode").evaluate(
                customScalarAdapters.variables(), typename).takeIf { it }?.let {
            ReturningAccountModeAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val accountConfirmMode: ModeFields.OnNGPSignupAccountConfirmMode? = possibleTypes("NGPSignupAccountConfirmMode").evaluate(
                customScalarAdapters.variables(), typename).takeIf { it }?.let {
            SignupAccountConfirmModeAdapter.fromJson(reader, customScalarAdapters)
        }
        return ModeFields(
            __typename = typename,
            onNGPSignupRegistrationMode = signupRegistrationMode,
            onNGPSignupOrderConfirmMode = orderConfirmMode,
            onNGPSignupMembershipActiveMode = membershipActiveMode,
            onNGPSignupReturningAccountMode = returningAccountMode,
            onNGPSignupAccountConfirmMode = accountConfirmMode
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
        writeSignupModes(writer, customScalarAdapters, value)
    }

}

/**
 * No field names are written for the parts. Each adapter's fields go straight into the current
 * object beside __typename, so the caller must already have begun that object. Null parts are
 * skipped rather than written as null.
 */
internal fun SignupModesAdapter.writeSignupModes(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPSignupRegistrationMode?.let { SignUpFormAdapter.writeValue(writer, customScalarAdapters, it) }
    value.onNGPSignupOrderConfirmMode?.let { TitleWrapperAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPSignupMembershipActiveMode?.let { AccountAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPSignupReturningAccountMode?.let {
        ReturningAccountModeAdapter.writeValue(writer, customScalarAdapters, it)
    }
    value.onNGPSignupAccountConfirmMode?.let {
        SignupAccountConfirmModeAdapter.toJson(writer, customScalarAdapters, it)
    }
}
