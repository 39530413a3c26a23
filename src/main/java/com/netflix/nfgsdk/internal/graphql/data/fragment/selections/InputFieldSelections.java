/*
 * Compiled selections for an input-field fragment: a localized label read through its value
 * member, a validation pattern, a masked flag, minimum and maximum lengths, and the current value.
 * No field is wrapped in CompiledNotNullType, so each one may be null in a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class InputFieldSelections {
    public static final List<? extends CompiledSelection> __root ;

    static {
        // The label is an object, so its single value subfield is built first and then attached
        // via selections().
        List labelSelections = CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build());
        __root = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("label", LocalizedStringType.type).selections(labelSelections).build(), new CompiledField.Builder("validationPattern", StringScalarType.type).build(), new CompiledField.Builder("masked", BooleanScalarType.type).build(), new CompiledField.Builder("minLength", IntType.type).build(), new CompiledField.Builder("maxLength", IntType.type).build(), new CompiledField.Builder("value", StringScalarType.type).build()});
    }
}
