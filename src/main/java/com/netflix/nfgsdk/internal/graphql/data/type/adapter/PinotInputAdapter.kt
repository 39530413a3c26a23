/*
 * Writes a PinotCapabilitiesByButtonInput as a GraphQL input object, handing each of its nine
 * Optional fields to a matching per-field input adapter in a fixed order. Reading this type is not
 * supported and throws. Each field adapter is wrapped as obj, then nullable, then optional, so one
 * call covers three cases: an absent field, an explicit null and a nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByButtonInput

object PinotInputAdapter : Adapter<PinotCapabilitiesByButtonInput> {
    /**
     * Any attempt to parse this input type from a response ends here with the "Input type used in
     * output position" error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesByButtonInput {
        throw AdapterErrors.outputNotSupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    // Only fields that were explicitly set are written.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesByButtonInput) {
        // This method writes only name and value pairs and never opens or closes an object itself.
        // The caller must already have begun the enclosing JSON object, as the obj() wrapper does.
        // An Absent field is skipped entirely. A Present(null) still writes the name, followed by
        // a JSON null.
        if (value.pinotPlayback is Optional.Present) {
            writer.name("pinotPlayback")
            // On writing, the wrappers act from the outside in. optional unwraps the Present
            // value, nullable writes null or passes the value on, and obj wraps the nested
            // adapter's fields in braces.
            InputOnlyUntypedAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPlayback)
        }
        if (value.pinotAddToList is Optional.Present) {
            writer.name("pinotAddToList")
            AddToListInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotAddToList)
        }
        if (value.pinotTextWithChevron is Optional.Present) {
            writer.name("pinotTextWithChevron")
            TextWithChevronInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotTextWithChevron)
        }
        if (value.pinotPrePostPlayCountdown is Optional.Present) {
            writer.name("pinotPrePostPlayCountdown")
            PrePostPlayCountdownInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPrePostPlayCountdown)
        }
        if (value.pinotPrePostPlayCountdownWithProgressBar is Optional.Present) {
            writer.name("pinotPrePostPlayCountdownWithProgressBar")
            PrePostPlayCountdownWithProgressBarInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPrePostPlayCountdownWithProgressBar)
        }
        if (value.pinotPrePostPlayDefault is Optional.Present) {
            writer.name("pinotPrePostPlayDefault")
            NoOutputInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotPrePostPlayDefault)
        }
        if (value.pinotHawkins is Optional.Present) {
            writer.name("pinotHawkins")
            BaseOptionalInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotHawkins)
        }
        if (value.pinotCountdownHawkins is Optional.Present) {
            writer.name("pinotCountdownHawkins")
            CountdownHawkinsInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pinotCountdownHawkins)
        }
        // The key keeps the ab67034_ prefix exactly as the property has it, so the JSON name and
        // the property name stay identical.
        if (value.ab67034_pinotArtwork is Optional.Present) {
            writer.name("ab67034_pinotArtwork")
            ArtworkInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.ab67034_pinotArtwork)
        }
    }
}
