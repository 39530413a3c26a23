/*
 * Requests a nullable string value field with its format argument fixed to HTML.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class HtmlValueSelections {
    /**
     * The argument is part of the compiled field, so every query using this list asks for the HTML
     * form. ValueSelections requests the same field without it.
     */
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).arguments(CollectionsKt.listOf(new CompiledArgument("format", "HTML", false))).build());
}
