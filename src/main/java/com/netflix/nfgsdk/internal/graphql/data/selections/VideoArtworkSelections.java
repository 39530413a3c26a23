/*
 * Builds, at class load, a fixed selection tree for the videos field and, for each video, the url
 * of its artwork. The field is aliased so the response key is globalAssets. Unlike the other
 * selection classes, every argument here is a literal rather than an operation variable. The query
 * therefore needs no variables and always requests the same video and artwork settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceTypeConstants2;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Compiled selections for the global video artwork, aliased as "globalAssets".
 */
public abstract class VideoArtworkSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        CustomScalarType urlType = StringScalarType.type;
        // Only url is read from the artwork object, typed with the string scalar.
        List artworkFields = CollectionsKt.listOf(new CompiledField.Builder("url", urlType).build());
        ObjectType artworkType = ImageType.type;
        CompiledField.Builder artworkBuilder = new CompiledField.Builder("artwork", artworkType);
        // The params map has three keys, and two of them, features and dimension, hold nested
        // maps; dimension, for example, becomes {height: 96}. All values are plain strings or an
        // Integer, fixed when the class loads.
        Map artworkParams = MapsKt.mapOf(TuplesKt.to("artworkType", "NETFLIX_ORIGINAL_CROPPED"),
                TuplesKt.to("features",
                MapsKt.mapOf(TuplesKt.to("forceGenreBranding", "NETFLIX_GAMES"), TuplesKt.to("tone", "LIGHT"))),
                TuplesKt.to("dimension", MapsKt.mapOf(TuplesKt.to("height", Integer.valueOf(96)))));
        // This inner withArgument call yields the artwork field with its params, and the returned
        // list becomes the child selections of videos.
        List videoFields = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("params",
                artworkParams, false), artworkBuilder, artworkFields);
        // Neither the list nor its items are wrapped in CompiledNotNullType, so both may be null.
        CompiledListType videosType = new CompiledListType(InterfaceTypeConstants2.type);
        // With the alias, the result data appears under globalAssets while the server field stays
        // videos.
        CompiledField.Builder videosBuilder = new CompiledField.Builder("videos", videosType).alias("globalAssets");
        // A one-element list holding a fixed integer id, so the request targets only that video.
        List videoIds = CollectionsKt.listOf(Integer.valueOf(80148069));
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("videoIds", videoIds, false), videosBuilder, videoFields);
    }
}
