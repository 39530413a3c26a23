/*
 * Parses a polymorphic SectionTreatment. fromJson reads __typename, then, for each of three
 * treatment types, rewinds the reader and hands the whole object to that type's adapter only when
 * the type matches. The result holds the typename and three fragment fields, each null unless its
 * type matched. writeFragment writes __typename and then every non-null fragment into the same
 * object; toJson only delegates to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Custom Adapter to parse fragment data class SectionTreatment.
 */
object SectionTreatmentAdapter : Adapter<SectionTreatment> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatment {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)!!
                else -> break
            }
        }

        // Without __typename no fragment can be chosen, so parsing stops with
        // IllegalStateException.
        checkNotNull(typename) { "__typename was not found" }
        // Each fragment adapter reads the object from its first field, so the reader must support
        // rewind and is rewound before each check.
        reader.rewind()
        // Attempt to read fields specific to the typeName
        val pinotStandardSectionTreatment: PinotStandardSectionTreatmentData? = if (
            possibleTypes("PinotStandardSectionTreatment").evaluate(
                customScalarAdapters.variables(), typename
            )
        ) {
            // evaluate is true when typename is among the given possible types under the
            // operation's variables. For example, typename PinotBillboardSectionTreatment leaves
            // this field and the multi-headline field null and fills only the billboard field.
            PinotStandardSectionTreatmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // The previous adapter may have read the object to its end, so rewinding again lets the
        // next check start from the first field.
        reader.rewind()

        val pinotMultiHeadlineSectionTreatmentFields: MultiHeadlineSectionTreatment? = if (
            possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(
                customScalarAdapters.variables(), typename
            )
        ) {
            BannerFragmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment? = if (
            possibleTypes("PinotBillboardSectionTreatment").evaluate(
                customScalarAdapters.variables(), typename
            )
        ) {
            // No rewind follows this last read, because nothing reads the object after it.
            PinotBillboardSectionTreatmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return SectionTreatment(
            typename,
            pinotStandardSectionTreatment,
            pinotMultiHeadlineSectionTreatmentFields,
            pinotBillboardSectionTreatment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatment) {
        writeFragment(writer, customScalarAdapters, value)
    }

    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.pinotStandardSectionTreatment != null) {
            PinotStandardSectionTreatmentAdapter.writeFragment(writer, customScalarAdapters, value.pinotStandardSectionTreatment)
        }
        if (value.pinotMultiHeadlineSectionTreatment != null) {
            BannerFragmentAdapter.writeFragment(writer, customScalarAdapters, value.pinotMultiHeadlineSectionTreatment)
        }
        if (value.pinotBillboardSectionTreatment != null) {
            PinotBillboardSectionTreatmentAdapter.writeFragment(writer, customScalarAdapters, value.pinotBillboardSectionTreatment)
        }
    }
}
