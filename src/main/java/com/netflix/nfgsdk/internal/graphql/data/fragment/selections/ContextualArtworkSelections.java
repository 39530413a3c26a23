/*
 * Defines the selection set for reading contextual artwork: a unified entity read through its own
 * fragment, plus a vertical artwork image fetched with caller-supplied parameters. The inner lists
 * are built first because each outer field embeds the list beneath it. EntityTreatmentSelections
 * reuses the resulting list for one treatment type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntityType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ContextualArtworkSelections {
    public static final List<CompiledSelection> selections;

    static {
        // __typename is fetched beside the fragment so the parser can tell whether the returned
        // entity is one of the listed types, and apply VideoSelections2.__root only then. For
        // example, a Movie object gets those fields, while a type outside the list yields only
        // __typename.
        List<CompiledSelection> listOf2 = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("UnifiedEntity", CollectionsKt.listOf("Character", "Episode", "Game", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental")).selections(VideoSelections2.__root).build()
        );
        // The image is read the same way: its fields come from ImageSelections only when
        // __typename is Image.
        List<CompiledSelection> listOf3 = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("Image", CollectionsKt.listOf("Image")).selections(ImageSelections.selections).build()
        );
        // artwork is requested under the alias verticalArtwork, with its params argument bound to
        // the query variable imageParamsForBoxart. The response key is therefore verticalArtwork,
        // and any query using this fragment must declare that variable.
        List fieldWithArgumentAndSelections = ArgumentFieldFactory.fieldWithArgumentAndSelections(
                new CompiledArgument("params", new CompiledVariable("imageParamsForBoxart"), false),
                new CompiledField.Builder("artwork", ImageType.type).alias("verticalArtwork"),
                listOf3
        );
        // The two top-level fields, unifiedEntity and contextualArtwork, are both nullable, so
        // either may come back null without failing the parse.
        selections = CollectionsKt.listOf(
                new CompiledField.Builder("unifiedEntity", UnifiedEntityType.type
                ).selections(listOf2).build(),
                new CompiledField.Builder("contextualArtwork", PinotContextualArtworkType.type).selections(fieldWithArgumentAndSelections).build()
        );
    }
}
