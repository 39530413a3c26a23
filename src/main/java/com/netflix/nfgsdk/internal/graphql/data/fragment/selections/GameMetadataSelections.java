/*
 * Builds the selection for a game's recommended trailer in a static initializer. The video leaf
 * comes first, then the trailer that wraps it, then the top-level list that embeds the trailer.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection set of a game's recommended trailer (the fields GameRecommendationAdapter reads).
 */
public abstract class GameMetadataSelections {
    /**
     * Assigned once by the static block below.
     */
    public static final List<? extends CompiledSelection> selections;

    static {
        // Both video fields are non-null, so a video that is present always has its __typename and
        // videoId.
        List<CompiledSelection> video = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("videoId", new CompiledNotNullType(IntType.type)).build()});
        // The trailer level has one nullable field, video.
        List<CompiledSelection> trailer = CollectionsKt.listOf(new CompiledField.Builder("video", new ObjectType.Builder("Video").build()).selections(video).build());
        // gameId is a non-null Int. recommendedTrailer is typed PromoVideo and is nullable, so a
        // game with no trailer still matches.
        selections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("gameId", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("recommendedTrailer", new ObjectType.Builder("PromoVideo").build()).selections(trailer).build()});
    }
}
