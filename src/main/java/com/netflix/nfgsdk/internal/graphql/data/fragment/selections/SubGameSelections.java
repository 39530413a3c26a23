/*
 * Selects the optional subGame object with two nullable string children: a universal link URI and
 * a display subtitle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.SubGameType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SubGameSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // The child fields are built here, and the subGame field builder is passed unbuilt.
        // FieldFactory.fieldWithSelections combines the two and returns the list this class
        // exposes.
        selections = FieldFactory.fieldWithSelections(
                new CompiledField.Builder(
                        "subGame",
                        SubGameType.type
                ),
                CollectionsKt.listOf(
                        new CompiledField.Builder(
                                "universalLinkUri",
                                StringScalarType.type
                        ).build(),
                        new CompiledField.Builder(
                                "displaySubtitle",
                                StringScalarType.type
                        ).build()
                )
        );
    }
}
