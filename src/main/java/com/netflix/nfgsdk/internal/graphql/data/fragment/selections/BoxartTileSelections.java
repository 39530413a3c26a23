/*
 * Declares the selection set for a box-art tile: the tile's unified entity and its contextual
 * artwork. The entity is read through a UnifiedEntity fragment that reuses
 * VideoSelections2.__root, and the artwork is read as an image field aliased to verticalArtwork.
 * The initializer builds the two inner lists first. It then hands the artwork field builder, a
 * params argument and the image subselection to ArgumentFieldFactory.withArgument, and the
 * returned list becomes contextualArtwork's children. Any operation using these selections must
 * supply the imageParamsForBoxart variable.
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

public abstract class BoxartTileSelections {

    /**
     * Final and assigned once, below; both of its top-level fields are nullable.
     */
    public static final List<CompiledSelection> __fields;

    static {
        // The fragment covers eleven concrete types. For a typename outside that list, only
        // __typename is read.
        List<CompiledSelection> __unifiedEntity = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("UnifiedEntity", CollectionsKt.listOf("Character", "Episode", "Game", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental")).selections(VideoSelections2.__root).build()
                );
                
        // Image subselection for the aliased artwork; its type condition matches only the Image
        // type itself.
        List<CompiledSelection> __verticalArtwork = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("Image", CollectionsKt.listOf("Image")).selections(ImageSelections.selections).build()
                );

        // The aliased "verticalArtwork" artwork field, taking its image params from a query variable
        CompiledField.Builder __verticalArtworkBuilder = new CompiledField.Builder("artwork", ImageType.type).alias("verticalArtwork");
        // The argument refers to the variable by name. Renaming imageParamsForBoxart here
        // therefore requires the same rename in the operation's declared variables.
        List<CompiledSelection> __contextualArtwork = ArgumentFieldFactory.withArgument(
                new CompiledArgument("params", new CompiledVariable("imageParamsForBoxart"), false),
                __verticalArtworkBuilder,
                __verticalArtwork
                );
                
        __fields = CollectionsKt.listOf(
                new CompiledField.Builder("unifiedEntity", UnifiedEntityType.type).selections(__unifiedEntity).build(), 
                new CompiledField.Builder("contextualArtwork", PinotContextualArtworkType.type).selections(__contextualArtwork).build()
        );
    }
}
