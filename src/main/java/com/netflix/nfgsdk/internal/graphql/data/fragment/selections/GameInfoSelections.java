/*
 * Builds the billboard selection for a game in a static initializer: the video leaf first, then
 * the promo video wrapping it, then a shared image list, then the four top-level fields. Each
 * inner list must be ready before the level that embeds it.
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
 * Selection set of a game's billboard: its promo video and its two hero images (the fields
 * GameSummaryAdapter2 reads).
 */
public abstract class GameInfoSelections {
    /**
     * Written once in the static block below.
     */
    public static final List<? extends CompiledSelection> selections;

    static {
        // __typename and videoId are both non-null, so any video that is present always carries
        // both.
        List<CompiledSelection> video = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("videoId", new CompiledNotNullType(IntType.type)).build()});
        // The promo video selects only its nullable video object, with the two fields above.
        List<CompiledSelection> promoVideo = CollectionsKt.listOf(new CompiledField.Builder("video", new ObjectType.Builder("Video").build()).selections(video).build());
        // Built once and passed to both hero image fields below, so a change here changes what
        // both of them return. url and key are both nullable.
        List<CompiledSelection> image = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("url", StringScalarType.type).build(), new CompiledField.Builder("key", StringScalarType.type).build()});
        // Four top-level fields: non-null gameId, then the nullable promoVideo, heroImageAsset and
        // landscapeHeroImageAsset objects.
        selections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("gameId", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("promoVideo", new ObjectType.Builder("PromoVideo").build()).selections(promoVideo).build(), new CompiledField.Builder("heroImageAsset", new ObjectType.Builder("Image").build()).selections(image).build(), new CompiledField.Builder("landscapeHeroImageAsset", new ObjectType.Builder("Image").build()).selections(image).build()});
    }
}
