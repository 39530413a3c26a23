/*
 * Selects a string value object by its __typename and its nullable value field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProviderBravo;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StringValueSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Takes the type from the companion's getter, whereas several other files read the static
        // StringScalarType.type.
        StringScalarType.StringScalarTypeCompanion stringScalarType = StringScalarType.companion;
        // __typename is non-null while value stays nullable, so the object can be present with no
        // text.
        selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(stringScalarType.getType())).build(), new CompiledField.Builder("value", stringScalarType.getType()).build()});
    }
}
