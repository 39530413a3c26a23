/*
 * Decodes and encodes Achievement2, which has a required name, an optional Definition object and a
 * required status object. fromJson matches each incoming field by its index in RESPONSE_NAMES, so
 * the fields may arrive in any order. writeStatDefinition always emits them in the order name,
 * definition, status, delegating nested objects to DefinitionAdapter and DetailedTypenameAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StatDefinitionAdapter : Adapter<Achievement2> {

    /**
     * Positions in this list drive the when branches below: 0 is name, 1 is definition and 2 is
     * status. Reordering the list without the branches makes the wrong adapter read each field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name", "definition", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement2 {
        var name: String? = null
        var definition: Definition? = null
        var status: Status2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object, which lets DefinitionAdapter rewind and
                // read it twice; nullable() accepts a JSON null.
                1 -> definition = DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // status uses no nullable() wrapper, so a JSON null here is not accepted as a
                // value.
                2 -> status = DetailedTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // name!! and status!! throw NullPointerException when either field is missing, while
        // definition may stay null.
        return Achievement2(
            name = name!!,
            definition = definition,
            status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement2) {
        writeStatDefinition(writer, customScalarAdapters, value)
    }

    fun writeStatDefinition(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement2) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("definition")
        // A null definition is written as a JSON null, so the definition key is always present in
        // the output.
        DefinitionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.definition)
        writer.name("status")
        DetailedTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
    }
}
