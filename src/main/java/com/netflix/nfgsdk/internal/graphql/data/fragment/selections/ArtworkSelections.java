/*
 * Builds the selections for an image field named artwork whose params argument is taken from the
 * operation variable imageParamsForGamesIcon at execution time. The key and url sub-selection
 * list, the argument and the field builder are passed together to ArgumentFieldFactory.create, and
 * its result becomes the public list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ArtworkSelections {

    public static final List<? extends CompiledSelection> selections ;
    static {
        // Both key and url are nullable strings; the fields match ImageSelections.selections, but
        // this is a separate list.
        List artworkSelections = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("key",
                                StringScalarType.type).build(),
                        new CompiledField.Builder("url",
                                StringScalarType.type).build()
                }
        );

        // The value is a variable reference rather than a literal, so any operation using these
        // selections has to define imageParamsForGamesIcon.
        CompiledArgument param = new CompiledArgument("params",
                new CompiledVariable("imageParamsForGamesIcon"), false
        );

        // The builder is passed unbuilt, with its alias set equal to the field name, so the
        // response key stays artwork.
        List artwork = ArgumentFieldFactory.create(
                param, new CompiledField.Builder("artwork",
                        ImageType.type).alias("artwork"), artworkSelections
        );

        selections = artwork;
    }

}
