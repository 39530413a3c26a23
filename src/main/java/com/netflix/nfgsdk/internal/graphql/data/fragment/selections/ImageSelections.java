/*
 * Selects two nullable string fields, key and url, from an image object. The list is built once in
 * the static block and has the same fields as the artwork sub-selection in ArtworkSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ImageSelections {

    public static final List<? extends CompiledSelection> selections ;
    static {
        selections = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("key",
                                StringScalarType.type).build(),
                        new CompiledField.Builder("url",
                                StringScalarType.type).build()
                }
        );
    }

}
