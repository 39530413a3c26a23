/*
 * Holds a single selection, the createSSOToken field as a non-null string with no arguments or
 * sub-selections, built directly in the field initializer instead of in a static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CreateSsoTokenSelections {
    public static final List<? extends CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("createSSOToken", new CompiledNotNullType(StringScalarType.type)).build());
}
