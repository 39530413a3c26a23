/*
 * Declares the createAutoLoginToken mutation as a single non-null String field with no child
 * selections, since a scalar result has nothing to select beneath it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the createAutoLoginToken mutation. */
public abstract class AutoLoginTokenSelections {
    /**
     * The scope argument is read from the operation variable tokenScope when the mutation runs.
     * The field is built directly with arguments(...) rather than through a helper.
     */
    public static final List<? extends CompiledSelection> autoLoginTokenSelections = CollectionsKt.listOf(new CompiledField.Builder("createAutoLoginToken",
            new CompiledNotNullType(StringScalarType.type))
            .arguments(CollectionsKt.listOf(new CompiledArgument("scope", new CompiledVariable("tokenScope"), false))).build());
}
